/*
 * Compound card view that inflates its own layout into itself in every constructor and then fills
 * it from MeteringData. The text and the button label are set as HTML, and the card and button
 * colors are picked by a night-mode flag. Clicks go to a MeteringListener set through
 * setMListener, which needs init to have found the views first.
 */
package com.jalratix.evolok.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.jalratix.evolok.R
import com.jalratix.evolok.models.payWall.MeteringData

class MeteringView: LinearLayout {
    /**
     * Cached in init from the inflated layout. It stays null if the layout lacks the id, which
     * turns later safe calls on it into no-ops.
     */
    private var mCard: CardView? = null
    private var mClose: ImageView? = null
    private var mSubscribe: Button? = null
    private var mTextCount: TextView? = null


    constructor(context: Context): super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init(context)
    }

    private fun init(ctx: Context){
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // so v is this view itself.
        val v  = inflater.inflate(R.layout.ev_metering_layout, this)

        mClose = v.findViewById<ImageView>(R.id.ivClose)
        mTextCount = v.findViewById<TextView>(R.id.tvSubscriptionCount)
        mSubscribe = v.findViewById<Button>(R.id.btnSubscribe1)
        mCard = v.findViewById<CardView>(R.id.metering_layout)

        mSubscribe?.setClickable(true)
    }

    fun setCount(s: Spanned){
        // Unlike processData, this throws if the count view was not found.
        mTextCount!!.text = s
    }

    fun processData(data: MeteringData?, isNightModeEnable: Boolean){
            data?.let { data ->
                data.text?.let { text ->
                  mTextCount?.setText(Html.fromHtml(text))
                    // The night text color is applied only when text is present; in day mode the
                    // layout's color is kept.
                    if (isNightModeEnable){
                        mTextCount?.setTextColor(Color.parseColor("#dddddd"));
                    }
                }
                data.btnText?.let { text ->
                    mSubscribe?.setText(Html.fromHtml(text))
                }
                // Night mode falls back to a fixed dark default when darkBgColor is null or only
                // whitespace. Day mode uses bgColor as is, and a null value skips the card color.
                val backgroundColor = if (isNightModeEnable){
                    data.darkBgColor.let {
                        if (it.isNullOrBlank()){
                            "#1b1b1b"
                        }else{
                            data.darkBgColor
                        }
                    }

                }else{
                    data.bgColor
                }
                backgroundColor?.let { color ->
                    try {
                        // An unparsable color is swallowed, leaving the card's previous
                        // background.
                        val parsedColor = Color.parseColor(color)
                        mCard?.setCardBackgroundColor(parsedColor)
                    }catch (e:Exception){

                    }
                }
                // There is no fallback here: a null night or day button color leaves the tint
                // unchanged.
                val subscriptionBtnColor = if (isNightModeEnable){
                    data.darkBtnColor
                }else{
                    data.btnColor
                }
                subscriptionBtnColor?.let { subscriptionBtnColor ->
                    try {
                        val subscriptionButtonColor = Color.parseColor(subscriptionBtnColor)
                        mSubscribe?.backgroundTintList= ColorStateList.valueOf(subscriptionButtonColor)
                        mSubscribe?.backgroundTintMode= PorterDuff.Mode.SRC_ATOP
                    }catch (e:Exception){

                    }
                    }

            }

    }

    /**
     * The click handlers capture the listener passed to setMListener directly, not this field.
     */
    private var meteringListener:MeteringListener?=null
    /**
     * Callbacks for the two clickable parts: the subscribe button and the close icon.
     */
    interface MeteringListener {
        fun onSubscribeClicked()
        fun onCloseButtonClicked()
    }

    /**
     * The subscribe button and the close icon get click handlers. Call this after inflation,
     * because while they are null no handler is set.
     */
    fun setMListener(listener:MeteringListener) {
        this.meteringListener = listener
        mSubscribe?.setOnClickListener {
            listener.onSubscribeClicked()
        }
        mClose?.setOnClickListener { listener.onCloseButtonClicked() }
    }

}
