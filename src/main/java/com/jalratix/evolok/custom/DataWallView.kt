/*
 * Shows a vertical paywall-style panel, inflating a fixed layout and filling its texts, button and
 * bottom card from a DataWallData object. Construction inflates the layout and caches its child
 * views. It then wires three click handlers that forward to the current DataWallListener, and
 * fills the texts with resource defaults through setViews. processData later overrides texts,
 * visibility and colors from the data and a dark-mode flag. The listener is read at click time, so
 * setClickListener may be called after construction.
 */
package com.jalratix.evolok.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jalratix.evolok.R
import com.jalratix.evolok.listeners.DataWallListener
import com.jalratix.evolok.models.payWall.DataWallData

class  DataWallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Every cached view is nullable because findViewById returns null for an id missing from the
     * layout. Each use goes through ?., so a missing view is silently skipped.
     */
    var eVPremiumText: MaterialTextView? = null
    var evtitleText: MaterialTextView? = null
    var evDescText: MaterialTextView? = null
    var evbutton: MaterialButton? = null
    var evLoginText :MaterialTextView? = null

    var evbottomText1 :MaterialTextView? = null
    var evbottomText2 :MaterialTextView? = null
    var evbottomCard:LinearLayout? = null
    var evTopCard:LinearLayout? = null
    var evtopView:LinearLayout? = null

    var evTopcardBg:ConstraintLayout? = null
    var evBottomCardBg:ConstraintLayout?=null


    /**
     * Stays null until setClickListener is called, and clicks before then do nothing.
     */
    var mlistener: DataWallListener? = null
    fun setClickListener(listener: DataWallListener) {
        mlistener = listener
    }

    init {
        orientation = VERTICAL;
        // Passing this as root attaches the inflated children to this view and returns it, so the
        // lookups below search inside this view.
        val reviewView =inflate(context, R.layout.ev_subscription_layout_new, this)
        eVPremiumText = reviewView.findViewById<MaterialTextView>(R.id.premium_textview)
        evtitleText = reviewView.findViewById<MaterialTextView>(R.id.TitleText)
        evTopcardBg = reviewView.findViewById<ConstraintLayout>(R.id.topcardBg)
        evBottomCardBg = reviewView.findViewById<ConstraintLayout>(R.id.bottomcardBg)
        evDescText = reviewView.findViewById<MaterialTextView>(R.id.DescriptionText)
        evbutton = reviewView.findViewById<MaterialButton>(R.id.LoginButton)
        evbottomText1 = reviewView.findViewById<MaterialTextView>(R.id.bottomText1)
        evbottomText2 = reviewView.findViewById<MaterialTextView>(R.id.bottomText2)
        evbottomCard = reviewView.findViewById<LinearLayout>(R.id.bottomcard)
        evLoginText = reviewView.findViewById<MaterialTextView>(R.id.loginText)
        evtopView = reviewView.findViewById<LinearLayout>(R.id.toplayout)
        evTopCard = reviewView.findViewById<LinearLayout>(R.id.topcard)


        evbutton?.setOnClickListener {
            mlistener?.buttonClicked()
        }
        evLoginText?.setOnClickListener {
            mlistener?.loginTextClicked()
        }
        evbottomText2?.setOnClickListener {
            mlistener?.bottomTextClicked()
        }
        // Empty strings make setViews fall back to the resource texts, so placeholder content
        // shows before processData runs.
        setViews("","","","")
    }

    /**
     * With null data only the dark-mode background change happens. Any null field leaves whatever
     * text the view already had.
     */
    fun processData(data: DataWallData?,isdarkMode:Boolean) {
        if(isdarkMode){
            evtopView?.setBackgroundColor(Color.TRANSPARENT)
        }

        data?.run {
            title?.run {
                evtitleText?.setText(Html.fromHtml(this))
            }
            content?.run{
                evDescText?.setText(Html.fromHtml(this))
            }
            if(text.isNullOrEmpty()){
                evLoginText?.visibility=View.GONE
            } else{
                evLoginText?.visibility=View.VISIBLE
            }

            // String.toBoolean is true only for "true", ignoring case. So "TRUE" shows the sign-in
            // text and "yes" hides it. This visibility decision replaces the one made just above.
            if(!signIn.isNullOrEmpty() &&signIn.toBoolean()){
                evLoginText?.setText(Html.fromHtml(signInText))
                evLoginText?.visibility=View.VISIBLE
            }else{
                evLoginText?.visibility=View.GONE
            }

            Log.e("evolok wall", " button text getting"+btnText)

            btnText?.run{
                evbutton?.setText(Html.fromHtml(this))
            }
            // A null color gives black here. A string Color.parseColor rejects, such as "#12",
            // throws and also falls back to black. "#FF0000" gives red text.
            if(btnTextColor.isNullOrEmpty()){
                evbutton?.setTextColor(Color.BLACK)
            }
            btnTextColor?.run{
               try {
                   val color = Color.parseColor(this)
                   evbutton?.setTextColor(color)
               } catch (e:Exception){
                   evbutton?.setTextColor(Color.BLACK)
               }
            }

            if(!isdarkMode){
                bgColor?.run{
                }
            }

            // Dark mode forces a fixed light grey on every text view, replacing any earlier
            // colors.
            if(isdarkMode){
                eVPremiumText?.setTextColor(Color.parseColor("#dddddd"))
                evtitleText?.setTextColor(Color.parseColor("#dddddd"))
                evDescText?.setTextColor(Color.parseColor("#dddddd"))
                evDescText?.setShadowLayer(1f, 1f, 1f, Color.WHITE)
                evLoginText?.setShadowLayer(1f, 1f, 1f, Color.WHITE)
                evLoginText?.setTextColor(Color.parseColor("#dddddd"))
                evbottomText1?.setTextColor(Color.parseColor("#dddddd"))
                evbottomText2?.setTextColor(Color.parseColor("#dddddd"))
            }

            // The button tint comes from darkBtnColor in dark mode and btnColor otherwise. An
            // unparseable value is swallowed and leaves the existing tint in place.
            val colorval = if (isdarkMode) darkBtnColor else btnColor
            colorval?.run {
                try {
                    val color = Color.parseColor(this)
                    evbutton?.backgroundTintList = ColorStateList.valueOf(color)
                    evbutton?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
                } catch (ignored: Exception) {

                }
            }
            // The bottom card is hidden when bottom is missing or when bottomPanel is set to
            // anything but "true". A null bottomPanel with a present bottom shows it. Because run
            // is inline, return leaves processData itself.
            if(bottom==null || (bottomPanel != null && !bottomPanel.toBoolean())){
                bottomViewsEnabled(false)
                return
            }

            bottomViewsEnabled(true)
            bottom?.run{
                title?.run{
                    evbottomText1?.setText(Html.fromHtml(this))
                }
            }
            bottom?.run{
                actionText?.run{
                    evbottomText2?.setText(Html.fromHtml(this))
                }
            }
        }
    }

    /**
     * Each argument that is null or empty falls back to its string resource. Any other value is
     * parsed as HTML before it is shown.
     */
    fun setViews(
        titleText: String?,
        descriptionText: String?,
        buttontext: String?,
        logintext: String?
    ) {
        if (titleText.isNullOrEmpty()) evtitleText?.setText(context.resources.getString(R.string.click_dummy)) else evtitleText?.setText(
            Html.fromHtml(titleText)
        )
        if (descriptionText.isNullOrEmpty()) evDescText?.setText(context.resources.getString(R.string.content_dummy1)) else evDescText?.setText(
            Html.fromHtml(descriptionText)
        )
        if (buttontext.isNullOrEmpty()) evbutton?.setText(context.resources.getString(R.string.create_free_account)) else evbutton?.setText(
            Html.fromHtml(buttontext)
        )
        if (logintext.isNullOrEmpty()) evLoginText?.setText(Html.fromHtml(context.resources.getString(R.string.already_have_an_account_login))) else evLoginText?.setText(
            Html.fromHtml(logintext)
        )

    }

    /**
     * GONE rather than INVISIBLE, so a hidden card takes no space in the vertical layout.
     */
    fun bottomViewsEnabled(status: Boolean){
        if (status) evbottomCard?.visibility = View.VISIBLE else evbottomCard?.visibility = View.GONE
    }

    /**
     * Unlike setViews, this applies no defaults and leaves the card's visibility unchanged.
     */
    fun setBottomViews(bottomtext1:String? ,bottomtext2:String?){
        evbottomText1?.setText(Html.fromHtml(bottomtext1))
        evbottomText2?.setText(Html.fromHtml(bottomtext2))
    }

}
