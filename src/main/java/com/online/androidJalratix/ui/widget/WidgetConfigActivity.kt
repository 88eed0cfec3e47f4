/*
 * Lets the user pick an edition and a news channel for a home-screen widget, then hands the choice
 * to the widget provider. onCreate reads the widget id from the launching intent and closes the
 * screen without one. It then sets up the edition spinner and the channel spinner and starts a
 * channel load through the view model. Each load result reaches the observer, which passes the
 * channel list to createUiS. That method fills the shared title list and title-to-code map and
 * arms the channel spinner's listener, whose selection sets channelname and channelCode for the OK
 * button's update broadcast.
 */
package com.online.androidJalratix.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.utils.StringUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WidgetConfigActivity : Hilt_WidgetConfigActivity() {

    /**
     * Stays 0 when the intent has no extras. AppWidgetManager.INVALID_APPWIDGET_ID is also 0, so
     * that case ends the screen in onCreate just like an explicit invalid id.
     */
    var mAppWidgetId = 0

    var spinner: Spinner? = null

    var dataAdapter: ArrayAdapter<String>? = null
    /**
     * Title of the chosen channel. The OK button ignores taps while it is null, and picking the
     * second edition resets it.
     */
    var channelname: String? = null
    /**
     * Value looked up from hash for channelname, still carrying its language suffix.
     */
    var channelCode: String? = null
    var configOkButton: Button? = null
    var progressBar: ProgressBar? = null
    /**
     * Backing list of the channel spinner: the adapter is built on this same ArrayList, so filling
     * or clearing it and then calling notifyDataSetChanged changes what the spinner shows.
     */
    var list = ArrayList<String>()
    /**
     * Maps channel title to code plus "<><>eng" or "<><>mal". It is never cleared, so titles from
     * an earlier edition remain, and a title seen again is overwritten with the newer value.
     */
    var hash = HashMap<String,String>()
    @JvmField
    var lang: String? =null
    private var mHashMap: HashMap<String, Any>? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    private val viewModel: WidgetViewModel by viewModels()
    var channels = MutableLiveData<List<Channel>>(ArrayList())


    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
        setResult(RESULT_CANCELED)

        // Set the view layout resource to use.
        setContentView(R.layout.config)

        // Find the Ok button for our UI.
        configOkButton = findViewById<View>(R.id.okconfig) as Button?
        configOkButton?.setOnClickListener(configOkButtonOnClickListener)
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar?
        progressBar?.visibility = View.GONE
        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        // If they gave us an intent without the widget id, just bail.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() does not return from onCreate, so return here to skip the setup below.
            finish()
            return
        }

        // Matches edition position 0, the position the edition spinner starts on.
        lang="cy"

        // The channel spinner starts with no listener, and createUiS attaches one only once titles
        // exist, so channelname cannot be set from an empty list.
        if (spinner == null)
            spinner = findViewById<View>(R.id.widget_spinner) as Spinner?
        spinner!!.onItemSelectedListener = null
        // Creating adapter for spinner
        dataAdapter = ArrayAdapter(this,
                R.layout.simple_spinner_item, list)
        // Drop down layout style
        dataAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        // attaching data adapter to spinner
        spinner!!.adapter = dataAdapter

        // dataAdapter must already be assigned here, since showMalayalamchannels dereferences it
        // with !!.
        showEditionSpinner()
        setupObservers()
        showMalayalamchannels()

    }
    private fun setupObservers() {
        // The branch is chosen by the runtime type of the emitted value: a list goes to createUiS,
        // an Int is shown in a toast as an error code, and anything else gets the generic
        // unknown-error text. The progress bar is hidden in every case.
        viewModel.channels.observe(this, { channels ->
            Logger.e("channel observer")
            if (progressBar != null)
                progressBar!!.visibility = View.GONE
            when (channels) {
                is List<*> -> {
                    Logger.d("channel observer")
                    // Drops titles from any earlier load so the spinner shows only this result,
                    // while hash keeps its old entries.
                    list.clear()
                    @Suppress("UNCHECKED_CAST")
                    val channels = channels as List<Channel>?
                    createUiS(channels!!)
                }
                is Int -> {
                    StringUtils.showToast("Something went wrong. Error :" + channels, this)
                }
                else -> {
                    StringUtils.showToast(getString(R.string.error_unknown), this)
                }
            }
        })
    }

    protected override fun onResume() {
        super.onResume()
    }

    protected override fun onPause() {
        super.onPause()
    }

    /**
     * Empties the spinner at once and shows the progress bar. The list is refilled only when the
     * observer receives the "cy" result.
     */
    private fun showMalayalamchannels() {
        list.clear()
        dataAdapter!!.notifyDataSetChanged()
        if (progressBar != null) progressBar!!.visibility = View.VISIBLE
        viewModel.getChannelFromAPI("cy")
    }

    /**
     * Unlike the "cy" path, this one leaves the progress bar as it is.
     */
    protected fun showEnglishChannels() {
        list.clear()
        dataAdapter!!.notifyDataSetChanged()
        viewModel.getChannelFromAPI("us")
    }

    private fun showEditionSpinner() {

        // Edition choices are fixed: position 0 loads "cy" channels and position 1 loads "us"
        // channels. The local list here shadows the channel list field.
        val select_spinner: Spinner = findViewById(R.id.edition_spinner)
        val list = ArrayList<String>()
        list.add("MALAYALAM")
        list.add("ENGLISH")

        val dataAdapter = ArrayAdapter(this,
            R.layout.simple_spinner_item, list)
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        select_spinner.adapter = dataAdapter

        select_spinner.onItemSelectedListener = object :  AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, arg2: Int, arg3: Long) {
                when {
                    arg2==0 -> {
                        showMalayalamchannels()
                        lang="cy"
                    }
                    // Switching to the second edition clears channelname and detaches the channel
                    // listener, so OK stays inert until the new list arrives and the user picks
                    // again. The first branch resets neither.
                    arg2==1 -> {
                        showEnglishChannels()
                        lang="us"
                        channelname=null
                        if (spinner == null)
                            spinner = findViewById<View>(R.id.widget_spinner) as Spinner?
                        spinner!!.onItemSelectedListener = null
                    }
                }

               // Each edition selection saves the current lang under "widget_lang" on the IO
               // dispatcher, in a coroutine tied to the activity's lifecycle scope.
               lifecycleScope.launch(Dispatchers.IO) {
                   lang?.let {
                       Logger.e("storing language")
                       userPreferences.storeString("widget_lang",
                           it
                       )
                   }
               }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

    private val configOkButtonOnClickListener: View.OnClickListener = object : View.OnClickListener {
        public override fun onClick(v: View?) {
            Logger.d("config ok button press $channelname")
            // With no channel picked, the tap is ignored and the result stays RESULT_CANCELED.
            if (channelname != null) {
                // Push widget update with the selected channel
                val context = this@WidgetConfigActivity
                val appWidgetManager = context.application.let { AppWidgetManager.getInstance(it) }
                val intent = Intent(context, MMWidgetProvider::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

                // Sends every id of this provider, while mAppWidgetId travels separately in
                // EXTRA_APPWIDGET_ID.
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.application,
                        MMWidgetProvider::class.java))
                Logger.d("where ids " + ids.size)
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId)
                intent.putExtra("channelname", channelname)
                intent.putExtra("channelCode", channelCode)
                intent.putExtra("lang",lang)
                context.sendBroadcast(intent)

                // The same intent doubles as the result, giving the host the widget id together
                // with RESULT_OK.
                setResult(RESULT_OK, intent)
                finish()
            } }
    }

    private fun createUiS(channelList: List<Channel>) {
        try {
            if (progressBar != null) progressBar!!.visibility = View.GONE
            for (channel in channelList) {
                Logger.d("channel " + channel.name)
                // Only top-level channels with these four names are offered. Example: code "abc"
                // with lang "us" stores "abc<><>eng", and with any other lang the suffix is
                // "<><>mal".
                if (channel.name=="LatestNews" || channel.name=="Just In" || channel.name=="Top news"|| channel.name=="Kerala") {
                    val code= channel.code
                    if(lang=="us"){
                        hash[channel.title] = code+"<><>eng"
                        list.add(channel.title)
                    }else{
                        hash[channel.title] = code+"<><>mal"
                        list.add(channel.title)
                    }
                    Logger.d("list:"+list)
                }
                // Sub-channels are scanned even when their parent was not one of the names above.
                if (channel.sub == null || channel.sub!!.isEmpty()) {
                } else {
                    for (sc in channel.sub!!) {
                        // Sub-channel values join parentCode and code, so parentCode "p" and code
                        // "c" with lang "cy" give "pc<><>mal". A repeated title is added to list
                        // again but keeps a single hash entry.
                        if (sc.name == "Kerala" || sc.name=="India" || sc.name == "Sports" || sc.name == "World" || sc.name=="Nation") {
                            if(lang=="us"){
                                hash[sc.title] = sc.parentCode + sc.code+"<><>eng"
                                list.add(sc.title)
                            }else{
                                hash[sc.title] = sc.parentCode + sc.code+"<><>mal"
                                list.add(sc.title)
                            }
                        }
                        Logger.d("list:"+list)
                    }
                }
            }
            Logger.d("list:"+list)

            // Persist each channel title with its code and language
            // Each title becomes a preference key, written off the main thread and without blocking it: an edit
            // begun on it (the app's night-mode flag at its start) waits for it, and the screen hung
            val hashSnapshot = HashMap(hash)
            // The loop reads the copy taken above, so later changes to hash on the main thread
            // never touch the map being iterated.
            lifecycleScope.launch(Dispatchers.IO) {
                for ((widgetChannelTitle, channelInfo) in hashSnapshot) {
                    userPreferences.storeString(widgetChannelTitle, channelInfo)
                }
            }

            if (dataAdapter != null) dataAdapter!!.notifyDataSetChanged()
            // Without a channel spinner no listener is set, so channelname stays null and OK does
            // nothing.
            if (spinner == null) {
                return
            }
            spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, arg2: Int, arg3: Long) {
                    channelname = spinner!!.getItemAtPosition(arg2).toString()
                    // A title missing from hash leaves the previous channelCode in place.
                    if (hash.containsKey(channelname!!)) {
                        channelCode = hash[channelname!!]
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {}
            }

        } catch (e: ClassCastException) {
            // Failures while building the list are only printed. Entries added before the failure
            // stay in list and hash, and the channel listener may not be attached.
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
