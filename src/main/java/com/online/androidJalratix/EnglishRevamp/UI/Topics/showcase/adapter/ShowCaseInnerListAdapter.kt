/*
 * Binds a nullable list of showcase articles into rows of show_case_inner_layout_eng. Each row
 * shows the lastModified text, an HTML-decoded title, a Glide-loaded image, and media icons chosen
 * from the string flags video, podcast, infographics and slideshowIcon. Tapping a row copies the
 * whole list into the detail screen's article model and opens ArticleDetailRevampViewPager at the
 * tapped position. All per-row view state is set in onBindViewHolder, and the adapter must be
 * built with a non-null context because a property initializer reads resources from it.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.R

/**
 * A null items list yields zero rows rather than an error, since getItemCount catches that case.
 */
class ShowCaseInnerListAdapter(val items: List<ArticleItem>?,
                               val context: Context?): RecyclerView.Adapter<ShowCaseInnerListAdapter.ViewHolder>() {

    private var selectedPosition: Int? = RecyclerView.NO_POSITION
    /**
     * Read once at construction through context!!, so a null context throws here; onBindViewHolder
     * applies it through TextView.setTextSize(float), which treats the number as sp.
     */
    var mediumTextSize = context!!.resources.getInteger(R.integer.medium_text_size_system)
     var ingredientId: String?=null

    /**
     * Looks up each row's views once when the holder is created; the !! lookups throw at that
     * point if the layout lacks one of those ids.
     */
    class ViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val date = view.findViewById<TextView>(R.id.textViewSlugName)
        val textViewArticleName = view.findViewById<MaterialTextView>(R.id.textViewArticleName)!!
        val bottomView = view.findViewById<View>(R.id.view)!!
        val imageViewArticle = view.findViewById<ImageView>(R.id.imageViewArticle)!!
        val imageViewPlay = view.findViewById<ImageView>(R.id.imageViewPlay)!!
        val imageView2= view.findViewById<CardView>(R.id.imageView2)!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         // Inflated with attachToRoot false because RecyclerView attaches the row itself.
         val vi =R.layout.show_case_inner_layout_eng
        val view = LayoutInflater.from(parent.context)
            .inflate(vi, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every visibility below is set explicitly on each bind because recycled holders keep whatever
     * the previous row left.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)

        println("")
        holder.imageView2.visibility=View.GONE
        holder.date.text=item?.lastModified
                // Only the final row hides its divider; with 5 items, position 4 hides it and
                // positions 0 to 3 show it.
                if (items != null && position==items.size-1){
            holder.bottomView.visibility=View.GONE
        }else{
            holder.bottomView.visibility=View.VISIBLE
        }
        // Titles are decoded from HTML to plain text, so tags and entities never appear raw.
        holder.textViewArticleName.text=fromHtml(item?.title)
        holder.textViewArticleName.setTextSize(mediumTextSize.toFloat())

        // The listener is replaced on every bind and captures the position as it was at bind time.
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, ArticleDetailRevampViewPager::class.java)
            // Convert the showcase items to the article model used by the detail screen
            val datalist= arrayListOf<com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem>()
            // items!! cannot fail in practice here, because a null list gives a count of 0 and no
            // rows to tap; a null element still yields an article whose title is "" and whose
            // other fields are null.
            for (i in items!!){
                val item= com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem()
                item.title= fromHtml(i?.title)
                item.articleUrl=i?.articleUrl
                item.thumbnail=i?.thumbnail
                item.hybridContent=i?.hybridContent
                item.video=i?.video
                item.squareImageUrl=i?.squareImageUrl
                item.slideshowIcon=i?.slideshowIcon
                item.video=i?.video
                item.podcast=i?.podcast
                item.infographics=i?.infographics
                item.slideshowIcon=i?.slideshowIcon
                datalist.add(item)
            }

            // The detail screen gets the full converted list so it can page through it, and the
            // tapped index is sent under both "pos" and "position".
            intent.putParcelableArrayListExtra("articlelist", datalist)
            intent.putExtra("pos", position)
            intent.putExtra("position", position)
            it.context?.startActivity(intent)
        }



        // The same noimages drawable serves as placeholder and as error image, so a null or
        // failing image URL still shows it.
        Glide.with(context!!).load(item?.image)
            .placeholder(R.drawable.noimages)
            .error(R.drawable.noimages)
            .into(holder.imageViewArticle)

        // Kotlin's String?.equals returns false for a null receiver compared with "false", so a
        // null flag makes the play icon visible here; the check below then hides it again unless
        // the flag is exactly "true" (case-sensitive).
        if (item?.video.equals("false",ignoreCase=false)){
            holder.imageViewPlay.visibility=View.GONE
        }else{
            holder.imageViewPlay.visibility=View.VISIBLE
        }

        if (item?.video.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).setImageDrawable(context?.resources?.getDrawable(R.drawable.video_indicator,null))

        }else{
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.GONE
        }
        // Each single-flag block shows its icon only for the exact string "true"; any other value,
        // including null or "True", hides it.
        if (item?.podcast.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).setImageDrawable(context?.resources?.getDrawable(R.drawable.poscast_icon,null))

        }else{
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.GONE
        }
        if (item?.infographics.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).setImageDrawable(context?.resources?.getDrawable(R.drawable.visual_stories_icon,null))

        }else{
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.GONE
        }
        if (item?.slideshowIcon.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).setImageDrawable(context?.resources?.getDrawable(R.drawable.image_gallery_icon,null))

        }else{
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.GONE
        }


        // When two flags are "true", exactly those two icons are shown and the others hidden,
        // overriding the single-flag blocks; the branches are tried in order and the first match
        // wins. With video, podcast and infographics all "true", the first branch matches and
        // infographics is hidden; with podcast, infographics and slideshowIcon, the
        // podcast-infographics branch hides the slideshow icon. With one flag or none, no branch
        // matches and the single-flag results above stand.
        if (item?.video.equals("true",ignoreCase=false) && item?.podcast.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.GONE

        }else if (item?.video.equals("true",ignoreCase=false) && item?.infographics.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.GONE


        }else if (item?.video.equals("true",ignoreCase=false) && item?.slideshowIcon.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.VISIBLE


        }else if (item?.podcast.equals("true",ignoreCase=false) && item?.infographics.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.GONE


        }else if (item?.podcast.equals("true",ignoreCase=false) && item?.slideshowIcon.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.VISIBLE

        }else if (item?.infographics.equals("true",ignoreCase=false) && item?.slideshowIcon.equals("true",ignoreCase=false)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility=View.VISIBLE

        }

    }

    /**
     * A null list throws inside the try and is caught, so the count falls back to 0.
     */
    override fun getItemCount(): Int {
        var count = try {
            items?.size ?: throw NullPointerException()
        } catch (e:Exception){
            0
        }
        return count
    }
    /**
     * Drops the last five characters, splits on commas and returns the second piece; for
     * "a,b12345" that gives "a,b" and then "b". With no comma, get(1) throws and the input comes
     * back unchanged, and a null input returns null.
     */
    private fun changeDateFormat(date:String?):String?{
        return try {
            var data = date?.dropLast(5)?.split(",")
            data?.get(1)
        }catch (e: Exception){
            date
        }
    }
    /**
     * Null or empty input gives "". From Android N onward the legacy HTML mode is used and older
     * versions use the one-argument overload; toString drops any styling spans, and any exception
     * during parsing also returns "".
     */
    private fun fromHtml(html: String?): String {
        return try {
            if (html.isNullOrEmpty()) {
                ""
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    Html.fromHtml(html).toString()
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

}
