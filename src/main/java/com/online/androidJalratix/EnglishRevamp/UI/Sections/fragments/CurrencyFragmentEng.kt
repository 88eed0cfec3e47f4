/*
 * Shows forex rates for a currency chosen from a spinner, fetching the feed through the app object
 * and getting results back as bus events. Setup fills the spinner with five label/URL maps, and
 * selecting one calls loadPage, which asks MMApp to fetch that URL. A success event hands the XML
 * to the parseXml background task, which builds one map per forexrate element and installs a
 * CricketList adapter on the list. Offline or failure events show the unable-to-connect view,
 * whose retry button rebuilds the spinner. Tracking of the viewed currency is deferred through
 * isTrackAttemptFailed until a key is known and a response arrives.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.ListFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.FontCache
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.CurrencyFailedMessage
import com.online.AndroidJalratix.beans.CurrentSuccessmessage
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import com.squareup.otto.Subscribe

import java.io.StringReader
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class CurrencyFragmentEng : ListFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Replaced by parseXml on a background thread and then handed to CricketList, so the adapter
     * holds this same list instance.
     */
    var xmlFeed: ArrayList<HashMap<String, String>>? = null
    var cricketlist: CricketList? = null
    var arraylist: ArrayList<ArrayList<String>>? = null
    var hashMaps: ArrayList<HashMap<String, String>>? = null
    /**
     * Spinner label of the selected entry, used as the tracking value; null until the first
     * selection.
     */
    private var key: String? = null
    var mSwipeRefreshLayout: CustomSwipeRefreshLayout? = null
    var refreshview: View? = null
    var progress: ProgressBar? = null
    var serializedata: ArrayList<ArrayList<String>>? = null
    var currencySpinner: Spinner? = null
    /**
     * Feed URL of the selected entry; onRefresh reloads it, and no request is made while it is
     * still null.
     */
    var currentKey: String? = null
    private var contextWeakReference: WeakReference<Context>? = null
    var unableView: LinearLayout? = null
    var retryButton: Button? = null
    private var isVisibleToUser = false

    /**
     * Marks a view-tracking event as pending; the next success response sends it with the current
     * key and clears the flag.
     */
    private var isTrackAttemptFailed = false
    var remove_data = false
    private var activityWeakReference: WeakReference<Activity>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.currency_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSwipeRefreshLayout = view.findViewById(R.id.news_swipe_refresh_layout)
        progress = view.findViewById(R.id.progress)
        currencySpinner = view.findViewById(R.id.currencySpinner)
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        // Both weak references must be set before loadCurrerncyBasePage, which dereferences the
        // activity reference with !! to build the spinner adapter.
        activityWeakReference = WeakReference(activity)
        contextWeakReference = WeakReference(requireActivity().applicationContext)

        unableView = view.findViewById(R.id.unable_connect)
        unableView?.visibility = GONE
        mSwipeRefreshLayout?.visibility = VISIBLE
        retryButton = view.findViewById(R.id.retry)
        // Retry only rebuilds the spinner adapter and listener; the fetch itself starts from the
        // spinner's selection callback.
        retryButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadCurrerncyBasePage()
            }
        })

        // Installing the adapter lets the spinner report its initial selection, position 0, and
        // that callback issues the first loadPage.
        loadCurrerncyBasePage()

    }

    override fun onPause() {
        super.onPause()
        // Bus registration follows resume/pause, so responses posted while paused are not
        // delivered to this fragment.
        MMApp.getBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        MMApp.getBus().register(this)

    }

    /**
     * If a currency is already selected the view is tracked at once; otherwise the flag is set and
     * getCurrencyResponse tracks it later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (this.isVisibleToUser) {
            //track if not tracked
            if (key != null) {
                TrackerEvents.trackViewedCurrency(
                    Tracker.instance(), context, key
                )
            } else {
                isTrackAttemptFailed = true
            }

        }
    }

    /**
     * Each entry carries "key" (spinner label) and "value" (feed URL); the selection listener and
     * getTitle read exactly these two keys. The progress bar shown here stays visible until a
     * response arrives or loadPage hides it.
     */
    private fun loadCurrerncyBasePage() {
        progress!!.visibility = VISIBLE
        hashMaps = ArrayList()
        var map = HashMap<String, String>()
        map["key"] = "INDIAN RUPEE"
        map["value"] = "https://forex-feed.example/rates?CurrencyType=INR"

        hashMaps!!.add(map)
        map = HashMap()
        map["key"] = "US DOLLAR"
        map["value"] = "https://forex-feed.example/rates?CurrencyType=USD"

        hashMaps!!.add(map)
        map = HashMap()
        map["key"] = "UK POUND"
        map["value"] = "https://forex-feed.example/rates?CurrencyType=GBP"

        hashMaps!!.add(map)
        map = HashMap()
        map["key"] = "EURO"
        map["value"] = "https://forex-feed.example/rates?CurrencyType=EUR"

        hashMaps!!.add(map)
        map = HashMap()
        map["key"] = "SWISS FRANC"
        map["value"] = "https://forex-feed.example/rates?CurrencyType=CHF"

        hashMaps!!.add(map)
        // Throws if the activity reference is empty, for example when the fragment is no longer
        // attached.
        val spinnerAdapter = SpinnerAdapter(hashMaps!!, activityWeakReference!!.get()!!)
        if (currencySpinner != null) {
            currencySpinner!!.adapter = spinnerAdapter
            currencySpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The adapter holds this same list, so the spinner position indexes it
                    // directly.
                    val item = hashMaps!![position]
                    if (item.containsKey("value")) {
                        currentKey = item["value"]
                        key = item["key"]
                        loadPage(currentKey!!)
                        // A new selection while visible marks tracking as pending, so the success
                        // response for this currency records it under the new key.
                        if (isVisibleToUser) {
                            isTrackAttemptFailed = true
                        }
                    }



                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Online, the result comes back asynchronously as a CurrentSuccessmessage or
     * CurrencyFailedMessage bus event; offline, no request is made and both loading indicators are
     * stopped.
     */
    private fun loadPage(req: String) {
        if (MMApp.get().isInternetPresent) {
            progress!!.visibility = VISIBLE
            MMApp.get().callCurrencyFeed(req)
        } else {
            unableView!!.visibility = VISIBLE
            progress!!.visibility = GONE
            mSwipeRefreshLayout?.isRefreshing = false
        }

    }

    @Subscribe
    fun getCurrencyResponse(data: CurrentSuccessmessage) {
        // Resets every loading and error indicator before parsing, so the list reappears even if
        // the last attempt had failed.
        mSwipeRefreshLayout!!.isRefreshing = false
        progress!!.visibility = GONE
        unableView!!.visibility = GONE
        mSwipeRefreshLayout?.visibility = VISIBLE
        if (isTrackAttemptFailed) {
            TrackerEvents.trackViewedCurrency(
                Tracker.instance(),context,key
            )
            isTrackAttemptFailed = false
        }
        // A new task instance is created for each response because an AsyncTask can be executed
        // only once.
        parseXml().execute(data.response)
    }

    @Subscribe
    fun getCurrencyErrorResponse(data: CurrencyFailedMessage?) {
        mSwipeRefreshLayout!!.isRefreshing = false
        progress!!.visibility = GONE
        // The swipe layout is hidden so that only the unable-to-connect view and its retry button
        // remain visible.
        unableView!!.visibility = VISIBLE
        mSwipeRefreshLayout?.visibility = GONE
    }

    override fun onRefresh() {
        // The refresh indicator is cleared only by a response event or by the offline branch of
        // loadPage.
        mSwipeRefreshLayout!!.isRefreshing = true
        progress!!.visibility = VISIBLE
        if (currentKey != null) loadPage(currentKey!!)
    }

    /**
     * A "forexrate" start tag begins a new map; any other start tag after that stores its text
     * under its tag name, and the "forexrate" end tag appends the map. Example:
     * <forexrate><symbol>A</symbol><current>1.5</current><change>-0.2</change></forexrate> yields
     * one map {symbol=A, current=1.5, change=-0.2}.
     */
    private inner class parseXml : AsyncTask<String, Int, ArrayList<HashMap<String, String>>?>() {

        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>>? {

            try {
                val factory = XmlPullParserFactory.newInstance()
                factory.isNamespaceAware = true
                val xpp = factory.newPullParser()
                xpp.setInput(StringReader(params[0]))
                var eventType = xpp.eventType
                var map: HashMap<String, String>? = null
                // A fresh list for each parse; on an exception the rates appended so far are still
                // returned.
                xmlFeed = ArrayList()
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {

                    } else if (eventType == XmlPullParser.START_TAG) {
                        when (xpp.name) {
                            "forexrate" -> map = HashMap()
                            else -> if (map != null) {
                                // nextText leaves the parser on this child's end tag, and the
                                // following next() moves past it, so that end tag never reaches
                                // the END_TAG branch.
                                map[xpp.name] = xpp.nextText()
                            }
                        }


                    } else if (eventType == XmlPullParser.END_TAG) {

                        map?.let {
                            // Only the record's own closing tag adds the map; closing tags of
                            // other elements are ignored here.
                            if ("forexrate".equals(
                                    xpp.name,
                                    ignoreCase = true
                                )
                            ) xmlFeed!!.add(it)
                        }
                    }
                    eventType = xpp.next()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            return xmlFeed
        }


        override fun onPostExecute(xmlFeed: ArrayList<HashMap<String, String>>?) {
            // Runs on the main thread; an empty result is replaced by a single map with the
            // "empty" marker, so CricketList shows the header layout instead of rate rows.
            if (xmlFeed!!.isEmpty()) {

                val uss = HashMap<String, String>()
                uss["empty"] = "empty"
                xmlFeed.add(uss)
            }
            cricketlist = CricketList(xmlFeed)
            listAdapter = cricketlist
        }
    }

    /**
     * Each rate row reads the "symbol", "current" and "change" entries of its map.
     */
    inner class CricketList(var xmlFeed: ArrayList<HashMap<String, String>>) : BaseAdapter() {


        fun remove_data() {
            this.xmlFeed.clear()
        }

        override fun getCount(): Int {
            var count = 0
            if (xmlFeed.size != 0) {
                count = xmlFeed.size
            }
            return count
        }

        /**
         * Returns the position itself rather than the row's map.
         */
        override fun getItem(i: Int): Any {
            return i
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        // The list passes a null view when it has none to recycle
        override fun getView(i: Int, v: View?, parent: ViewGroup): View? {
            // Only the first element is checked; the marker list built in onPostExecute has
            // exactly one element, so one header row is shown.
            if (xmlFeed[0].containsKey("empty")) {
                val inflater = activity!!.layoutInflater
                val view = inflater.inflate(R.layout.cricket_header, parent, false)
                // Clears the list's item click listener while the placeholder is displayed.
                listView.onItemClickListener = null
                return view
            } else {
                var v = v
                try {
                    // A row is inflated when there is no view to reuse or the reused one holds no
                    // ViewHolder, such as the placeholder header.
                    if (v?.tag !is ViewHolder) {
                        v = activity!!.layoutInflater.inflate(R.layout.currency, parent, false)
                        val holder = ViewHolder()
                        holder.currency = v.findViewById(R.id.currency)
                        holder.rates = v.findViewById(R.id.rates)
                        holder.value = v.findViewById(R.id.value)
                        holder.up_down = v.findViewById(R.id.up_down)
                        v.tag = holder
                    }
                    // The tag was either just created above or reused from an earlier rate row.
                    val holder = v!!.tag as ViewHolder
                    holder.currency!!.text = xmlFeed[i]["symbol"]
                    holder.rates!!.text = xmlFeed[i]["current"]
                    val value = xmlFeed[i]["change"]
                    // The sign decides the styling: "-0.2" contains '-' and gets the first color
                    // and the down arrow, while "0.3" gets the second color and the up arrow. A
                    // row without "change" fails the !! here, and the catch below returns the row
                    // partly bound.
                    if (value!!.contains("-")) {
                        holder.value!!.setTextColor(Color.parseColor("#CC0000"))
                        holder.up_down!!.setBackgroundResource(R.drawable.ic_arrow_drop_down_black_24dp)

                    } else {
                        holder.value!!.setTextColor(Color.parseColor("#00AA00"))
                        holder.up_down?.setBackgroundResource(R.drawable.ic_arrow_drop_up_black_24dp)
                    }
                    holder.value!!.text = xmlFeed[i]["change"]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return v
            }

        }

        /**
         * Stored in the row's tag so that reused rows skip the findViewById lookups.
         */
        private inner class ViewHolder {
            var currency: TextView? = null
            var rates: TextView? = null
            var value: TextView? = null
            var up_down: ImageView? = null
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {}

    private inner class SpinnerAdapter(items: ArrayList<HashMap<String, String>>, context: Activity)
        : BaseAdapter() {
        /**
         * Replaced in init by the list passed in, so this adapter shares the fragment's hashMaps
         * instance.
         */
        private var mItems: ArrayList<HashMap<String, String>>? = ArrayList()
        var activityWeakReference = WeakReference(context)

        init {
            mItems = items
        }


        override fun getCount(): Int {
            return mItems!!.size
        }

        override fun getItem(position: Int): Any {
            return mItems!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        fun clear() {
            mItems!!.clear()
        }

        // The spinner passes a null view when it has none to recycle
        override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View? {
            var dropDownView = view
            // Dropdown rows and the closed heading use different layouts, told apart by their
            // string tags; a recycled view from the other layout is inflated again rather than
            // reused.
            if (dropDownView?.tag?.toString() != "DROPDOWN") {
                dropDownView = activityWeakReference.get()!!.layoutInflater
                    .inflate(R.layout.currency_spinner_dropdown, parent, false)
                dropDownView.tag = "DROPDOWN"
            }
            val dropDown = dropDownView!!.findViewById<TextView>(android.R.id.text1)
            dropDown.text = getTitle(position)
            return dropDownView
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            var view = view
            if ("NON_DROPDOWN" != view?.tag?.toString()) {
                view = activityWeakReference.get()!!.layoutInflater
                    .inflate(R.layout.currency_spinner_heading, parent, false)
                view.tag = "NON_DROPDOWN"
            }

            val tv = view!!.findViewById<TextView>(android.R.id.text1)
            // Sets the font from FontCache on every bind of the heading, using the activity from
            // the weak reference.
            tv.typeface = FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get())
            tv.text = getTitle(position)

            return view
        }

        /**
         * Returns the entry's "key" label, an empty string when the list is empty or the map has
         * no "key", and null when the position holds a null map.
         */
        private fun getTitle(position: Int): String? {
            var title: String? = ""
            if (position >= 0 && mItems != null && !mItems!!.isEmpty()) {
                val map = mItems?.get(position) ?: return null
                if (map.containsKey("key")) {
                    title = map["key"]
                }
            }
            return title
        }
    }

    companion object {
        private const val KEY_POSITION = "position"


        /**
         * The position is stored under KEY_POSITION in the fragment arguments, which are kept when
         * the fragment is recreated.
         */
        fun newInstance(position: Int): CurrencyFragmentEng {
            val fragment = CurrencyFragmentEng()

            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            fragment.arguments = args

            return fragment
        }

    }
}
