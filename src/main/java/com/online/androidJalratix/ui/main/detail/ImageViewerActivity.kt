/*
 * Shows a swipeable, full-screen gallery of the photos passed in the launching intent and opens it
 * at a requested index. onCreate marks the window secure and inflates the binding. getData then
 * reads the photo list, the start position and whether a "district" extra is present. It installs
 * ScreenSlidePagerAdapter on the pager only if the list is non-empty. The adapter turns each photo
 * into an ImageViewerSliderFragment, picks an image path from the photo's mobile, web and plain
 * paths, flags video entries, and passes the district flag unchanged to every page.
 */
package com.online.androidJalratix.ui.main.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.online.androidJalratix.data.models.detail.MorePhoto
import com.online.androidJalratix.databinding.ActivityImageViewerBinding

class ImageViewerActivity : AppCompatActivity() {

    lateinit var binding:ActivityImageViewerBinding
    var position = 0
    private var districtABoolean: Boolean = false
    private var morePhotos: ArrayList<MorePhoto>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding  = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        getData()

    }

    private fun getData() {
        morePhotos = ArrayList<MorePhoto>()
        // Without this extra the empty list remains, no adapter is set and the pager shows
        // nothing.
        if (intent.hasExtra("imagesArrayList")) {
            morePhotos = intent.getSerializableExtra("imagesArrayList") as ArrayList<MorePhoto>
        }

        // A missing position leaves 0, which opens the first photo.
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", 0)
        }

        // Only the presence of the extra matters here, and its value is never read.
        districtABoolean = intent.hasExtra("district")
        if (!morePhotos.isNullOrEmpty()) {
            val imageViewerAdapter =
                ScreenSlidePagerAdapter(supportFragmentManager,morePhotos!!,districtABoolean)
            binding.pager.adapter = imageViewerAdapter
            // The current item is set after the adapter is attached, because the index is resolved
            // against the adapter's page count.
            binding.pager.currentItem = position
        }
    }

    private fun setupToolbar() {

    }


    inner class ScreenSlidePagerAdapter: FragmentStatePagerAdapter {

        var mMorePhotos = ArrayList<MorePhoto>()

        var mDistrictABoolean: Boolean = false

        constructor(fm: FragmentManager?, mMorePhotos: ArrayList<MorePhoto>, mDistrictABoolean: Boolean) : super(fm!!) {
            this.mMorePhotos = mMorePhotos
            this.mDistrictABoolean = mDistrictABoolean
        }

        /**
         * Returning null means no fragment states are saved, so after a restore the pages are
         * rebuilt from getItem.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun getCount(): Int {
            return mMorePhotos.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }

        /**
         * POSITION_NONE makes any data-set change recreate every page instead of keeping the
         * existing fragments.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            if (mMorePhotos.size > position) {
                var morePhotos = mMorePhotos.get(position)

                // Prefer the mobile image path, then the web one, then the plain path
                var url = morePhotos.photoPathMob
                // A non-empty mobile path wins. An empty one is replaced by the web path. The
                // plain path is used when the mobile path is null and the web path is null or empty.
                if (url != null) {
                    if (url == "") {
                        // An empty mobile path with a null web path leaves url null, so that page
                        // falls through to the last branch below and gets an empty url.
                        url = morePhotos.photoPathWeb
                    }
                } else {
                    url = morePhotos.photoPathWeb
                    if (url != null) {
                        if (url == "") {
                            url = morePhotos.photoPath
                        }
                    } else {
                        url = morePhotos.photoPath
                    }
                }
                var photoDesc = morePhotos.photoDesc
                var videoForImage = false

                var photoPos = morePhotos.position

                if (photoPos != null) {
                    // Any position text containing "<>video" marks the entry as a video.
                    if (photoPos.contains("<>video")) {
                        videoForImage = true;
                    }
                }
                // The description and the video flag are forwarded only together with a url. A
                // photo with a url but no description gets an empty description, and its video
                // flag becomes false.
                if (url != null && photoDesc != null) {
                    println("ImageViewerSlideFragment "+url)

                    return ImageViewerSliderFragment.newInstance(position, url, mMorePhotos.size,photoDesc,videoForImage,mDistrictABoolean)
                } else if (url != null) {
                    println("ImageViewerSlideFragment else "+url)

                    return ImageViewerSliderFragment.newInstance(position, url,mMorePhotos.size, "",false,mDistrictABoolean)
                } else {

                    return ImageViewerSliderFragment.newInstance(position, "", mMorePhotos.size,"",false,mDistrictABoolean)
                }
            } else {

                // An index past the end of the list still yields a page, but with an empty url and
                // no description.
                return ImageViewerSliderFragment.newInstance(position, "", mMorePhotos.size,"",false,mDistrictABoolean)
            }

        }
    }
}
