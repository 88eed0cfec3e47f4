/*
 * Hosts a TopicsListingFragment built from the intent's "url", "is_from_webview" and "title"
 * extras, and shows the title in the toolbar when one is given. The fragment is created only on
 * first launch, so after a recreation the fragment manager's restored copy is kept.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R

class TopicsListingActivity : AppCompatActivity() {

    var url:String?=null
    var isFromWebview:Boolean=false
    var title:String?=""


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_topics_listing)

        if(intent.hasExtra("url"))
        {
            url=intent.getStringExtra("url")
        }

        if(intent.hasExtra("is_from_webview"))
        {
            // A missing extra leaves the default false.
            isFromWebview=intent.getBooleanExtra("is_from_webview",false)
        }

        println("TopicsListingActivity "+intent.hasExtra("title"))
        title=intent.getStringExtra("title")

        if(title.isNullOrEmpty())
        {
            // The flag is shared by every instance in the process, and nothing in this class sets
            // it back to true.
            isTitle=false
            findViewById<ImageView>(R.id.JalratixLogo).visible(true)
            findViewById<TextView>(R.id.toolbarTextView).visible(true)
        }
        else{
            title=intent.getStringExtra("title")
            findViewById<ImageView>(R.id.JalratixLogo).visible(true)
            findViewById<TextView>(R.id.toolbarTextView).visible(true)
            findViewById<TextView>(R.id.toolbarTextView).text=title
        }

        println("shouldOverrideUrlLoading loadFragment $url")
        if (savedInstanceState == null) loadFragment(TopicsListingFragment(url,isFromWebview,title,false))

        findViewById<ImageView>(R.id.back).setOnClickListener{
            onBackPressed()
        }

        }
    /**
     * A null fragment does nothing. The first fragment replaces the frame without a back stack
     * entry, while later ones are stacked under their class name so back returns to the previous
     * one. The result is always false.
     */
    fun loadFragment(fragment: Fragment?): Boolean? {
        //switching fragment
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    if (supportFragmentManager.fragments.isNotEmpty()) {
                        addToBackStack(fragment::class.java.name)
                    }
                }
                .replace(R.id.frame, fragment)
                .commit()
        }
        return false
    }

    companion object
    {
        var isTitle:Boolean=true
    }



}
