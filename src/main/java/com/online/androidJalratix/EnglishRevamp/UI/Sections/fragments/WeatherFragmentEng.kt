/*
 * Shows the current weather for a place picked through two linked spinners. The first spinner
 * picks a region, which fills the second with that region's places from string arrays. Picking a
 * place looks up its request URL in the map built by loadUrl, asks WeatherViewModel for the data
 * and observes the result for as long as the view lives. A good response is unwrapped, parsed with
 * Gson into WeatherGson and drawn by setView, and a failure shows an error view with a retry
 * button. Spinner positions stored in shared preferences pick the first selection, and a tracker
 * event records the region and place once a result is shown on a visible page.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.WeatherViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.FontCache
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.WeatherAdapter
import com.online.AndroidJalratix.beans.WeatherGson
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.AndroidJalratix.view.SquareImageView
import java.util.Arrays
import org.json.JSONObject

class WeatherFragmentEng : Fragment() {

    /**
     * Region spinner; its listener refills spinnerSub, so it must be set up before any place can
     * be requested.
     */
    private var spinnerMain: AppCompatSpinner? = null
    private var spinnerSub: AppCompatSpinner? = null
    /**
     * Adapter over the region titles; onItemSelected reads the chosen title from it by position.
     */
    private var adapterMain: WeatherAdapter? = null
    /**
     * Replaced on every region change by setSubSpinner; the sub listener reads labels from it, not
     * from the spinner.
     */
    private var adapterSub: WeatherAdapter? = null
    private var appSettings: SharedPreferences? = null
    /**
     * Maps each place label shown in the sub spinner to its request URL. A label with no key here
     * gives a null URL, and callWebService then does nothing.
     */
    private var urlList: HashMap<String, String>? = null
    private var place_weather: TextView? = null
    private var unableView: View? = null
    private var unableText: TextView? = null
    private var retryButton: Button? = null
    private var bgWeather: SquareImageView? = null
    private var mprogressBar: ProgressBar? = null
    private var textViewTemperature: TextView? = null
    private var textViewTemperatureType: TextView? = null
    private var imageViewIcon: ImageView? = null
    private var mTexthumidity: TextView? = null
    private var mTextvisibility: TextView? = null
    private var mTextcloudCover: TextView? = null
    /**
     * Initial region and place indexes read from preferences. savedSubPostion is reset to 0 by
     * setSubSpinner when it is past the end of the new list, and it stays 0 after that.
     */
    private var savedMainPostion = 0
    private var savedSubPostion = 0
    /**
     * Kept by setUserVisibleHint; ProcessData sends a tracking event only while this is true.
     */
    private var isPageVisible: Boolean = false
    /**
     * Region title of the current main selection, sent with every tracking event.
     */
    private var title: String? = null
    /**
     * Place label of the last parsed response; it stays null until the first good parse, and
     * setUserVisibleHint skips tracking while it is null.
     */
    private var subTitle: String? = null
    /**
     * Label taken when a request starts and copied into subTitle only after its response parses.
     */
    private var requestedSubTitle: String? = null
    private var relWeather: RelativeLayout? = null

    /**
     * Created in onCreate, before any view exists, so the spinner listeners find it set when they
     * first fire.
     */
    var viewModel: WeatherViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same WeatherViewModel is returned across view
        // re-creation; the factory builds it over an ApiHelper that wraps the Retrofit service.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(WeatherViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.weather_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spinnerMain = view.findViewById(R.id.spinnerMain)
        relWeather = view.findViewById(R.id.weather_layout)
        mprogressBar = view.findViewById(R.id.progressBar)
        urlList = loadUrl()
        spinnerSub = view.findViewById(R.id.spinnerSub)
        place_weather = view.findViewById(R.id.place_weather)
        unableView = view.findViewById(R.id.unable)
        unableView?.visibility = View.GONE
        unableText = view.findViewById(R.id.unableReason)
        bgWeather = view.findViewById(R.id.im_clouds)
        textViewTemperature = view.findViewById(R.id.textTemperature)
        textViewTemperatureType = view.findViewById(R.id.textType)
        imageViewIcon = view.findViewById(R.id.imageWeather)
        mTexthumidity = view.findViewById(R.id.texthumidity)
        mTextvisibility = view.findViewById(R.id.textVisibility)
        mTextcloudCover = view.findViewById(R.id.textcloudCover)
        // Both positions default to 0 when the preferences or their keys are missing, so the first
        // region and first place are picked.
        appSettings = activity?.getSharedPreferences("channel_settings", 0)
        appSettings?.let {
            savedMainPostion =
                if (it.contains("weather_main_postion")) appSettings?.getInt("weather_main_postion", 0)!! else 0
            savedSubPostion =
                if (it.contains("weather_subn_postion")) it.getInt("weather_subn_postion", 0) else 0

        }
        // The third argument is a tag handed to WeatherAdapter; the sub adapter gets a different
        // one.
        adapterMain = WeatherAdapter(getMainTitles()!!, activity, "Weather_main")
        spinnerMain?.adapter = adapterMain
        // The selection is posted, so it runs after this method returns and after the listener
        // below is registered; the change of selection then reaches onItemSelected and fills the
        // sub spinner.
        spinnerMain?.post(object : Runnable {
            override fun run() {
                try {
                    spinnerMain?.setSelection(savedMainPostion)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        spinnerMain?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Titles are matched without regard to case; a title that matches none of the five
                // names leaves the sub spinner as it was.
                title = adapterMain!!.getItem(position) as String
                if (title.equals("Kerala", ignoreCase = true)) {
                    setSubSpinner(getKeralaList()!!)
                } else if (title.equals("india", ignoreCase = true)) {
                    setSubSpinner(getIndia()!!)
                } else if (title.equals("gcc countries", ignoreCase = true)) {
                    setSubSpinner(getGccCountries()!!)
                } else if (title.equals("Americas", ignoreCase = true)) {
                    setSubSpinner(getAmericanList()!!)
                } else if (title.equals("Europe", ignoreCase = true)) {
                    setSubSpinner(getEuropeList()!!)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })
        // Retry hides the error view only when a connection is present. It re-selects the saved
        // region, so the request goes through the spinner listeners; when that region is already
        // selected, the current place is requested directly.
        view.findViewById<View>(R.id.retry)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (MMApp.get().isInternetPresent) {
                    unableView?.visibility = View.GONE
                }
                if (spinnerMain?.selectedItemPosition == savedMainPostion) {
                    spinnerSub?.let {
                        val p = it.selectedItemPosition
                        // selectedItemPosition is -1 when no place is selected, and in that case
                        // no request is made.
                        if (p >= 0) callWebService(urlList?.get(it.getItemAtPosition(p) as String), p)
                    }
                }
                // When the saved region is not the current one, this change fires the main
                // listener, which rebuilds the sub spinner and requests the saved place through
                // it.
                spinnerMain?.setSelection(savedMainPostion)
            }

        })
    }

    /**
     * setupViewModel must run here, before onViewCreated, since the spinner selections posted
     * there lead to callWebService, which needs viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the spinners and adapters; posted selection runnables check spinnerMain and
        // spinnerSub for null, but setSubSpinner uses spinnerSub with !!.
        spinnerMain = null
        spinnerSub = null
        adapterMain = null
        adapterSub = null
    }


    /**
     * Builds a new adapter for the region's places, then posts the selection and sets a fresh
     * listener. Each region change repeats all of this, so the old adapter and listener are
     * replaced and not added to.
     */
    private fun setSubSpinner(list: List<String>) {
        adapterSub = WeatherAdapter(list, activity, "Weather_sub")
        spinnerSub!!.adapter = adapterSub
        spinnerSub!!.post(object : Runnable {
            override fun run() {
                try {
                    spinnerSub?.let {
                        // Keeps the saved index inside the new list: a saved 5 with 3 places
                        // becomes 0, and 0 is also stored back for later regions.
                        savedSubPostion = if (savedSubPostion >= it.count)
                            0 else savedSubPostion
                        it.setSelection(savedSubPostion)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        spinnerSub!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {

                    // The position is checked against adapterSub and not the spinner, so a late
                    // event for a longer, older list is ignored; any exception thrown while
                    // handling the selection is swallowed.
                    if (urlList != null && adapterSub != null) {

                        if (position < adapterSub!!.count) {
                            val s = adapterSub!!.getItem(position) as String
                            // The label is shown at once, before the request returns, and it is
                            // also the key into urlList, so the resource arrays and loadUrl must
                            // spell each place the same way.
                            place_weather!!.setText(s)
                            callWebService(urlList!![s], position)
                        }
                    }
                } catch (e: Exception) {
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }


    /**
     * Each of these list getters wraps its resource array with Arrays.asList, giving a fixed-size
     * list backed by the array; none of them returns null despite the nullable type, and all need
     * the fragment attached because of activity!!.
     */
    private fun getMainTitles(): List<String>? {
        val stringArray = activity!!.resources.getStringArray(R.array.main_spinner)
        return Arrays.asList(*stringArray)
    }

    private fun getKeralaList(): List<String>? {
        val stringArray = activity!!.resources.getStringArray(R.array.kerala)
        return Arrays.asList(*stringArray)
    }

    private fun getIndia(): List<String>? {
        val stringArray = activity!!.resources.getStringArray(R.array.india)
        return Arrays.asList(*stringArray)
    }

    private fun getGccCountries(): List<String>? {
        val stringArray = activity!!.resources.getStringArray(R.array.gcc_countries)
        return Arrays.asList(*stringArray)
    }

    private fun getAmericanList(): List<String>? {
        val stringArray = activity!!.resources.getStringArray(R.array.America)
        return Arrays.asList(*stringArray)
    }

    private fun getEuropeList(): List<String>? {
        val stringArray = activity!!.resources.getStringArray(R.array.europe)
        return Arrays.asList(*stringArray)
    }


    /**
     * A null URL or a null viewModel makes this call do nothing, with no error shown.
     */
    private fun callWebService(url: String?, position: Int) {
        if (url != null)
            if (viewModel != null) {
                // The label is read now, at the request position, so a later change of selection
                // does not alter which place a response is tracked under.
                val label = spinnerSub?.getItemAtPosition(position) as? String
                // Each call adds an observer tied to viewLifecycleOwner, so it is removed when the
                // view is destroyed. Several requests in flight may each deliver SUCCESS, and the
                // last one to arrive decides what is shown.
                viewModel?.getWeather(url)?.observe(viewLifecycleOwner, Observer { resource ->
                    resource?.let {
                        when (it.status) {
                            // Nothing changes on LOADING; the progress bar and error view keep
                            // their current state.
                            Status.LOADING -> {
                            }
                            Status.SUCCESS -> {
                                requestedSubTitle = label
                                // The body is read as a string and passed on with the position;
                                // the result is drawn only if ProcessData parses it.
                                it.data?.string()?.let { it1 -> ProcessData(it1, position) }
                            }
                            Status.ERROR -> {
                                mprogressBar?.visibility = View.GONE
                                unableView?.visibility = View.VISIBLE
                                // The error text is replaced only when there is no connection and
                                // the fragment is attached; otherwise the error view keeps the
                                // text it already had.
                                if (!MMApp.get().isInternetPresent && isAdded) {
                                    unableText?.text =
                                        activity?.resources?.getString(R.string.no_internet)
                                }
                            }
                        }
                    }
                })


            }
    }

    /**
     * Unwraps, parses and shows one response. A failure at any step before parsing ends leaves
     * myGson null, shows the error view and skips setView.
     */
    private fun ProcessData(json: String?, position: Int) {
        var myGson: WeatherGson? = null
        try {
            // The response wraps the JSON in two extra characters on each side and escapes it
            var json = json!!.substring(2, json.length - 2).replace("\\\\".toRegex(), "")
            // Round-tripping through JSONObject makes text that is not a JSON object throw here,
            // which lands in the catch below.
            json = JSONObject(json).toString()
            val gson = Gson()
            myGson = gson.fromJson(json, WeatherGson::class.java)
            // The label is the one read from the sub spinner when the request was started. It is
            // the value tracked as the sub title.
            subTitle = requestedSubTitle
            // A result that arrives while the page is hidden is not tracked here;
            // setUserVisibleHint tracks it later, when the page becomes visible.
            if (isPageVisible) {
                TrackerEvents.trackViewedWeather(Tracker.instance(), context, title, subTitle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mprogressBar?.visibility = View.GONE
            unableView?.visibility = View.VISIBLE
            // As with ERROR in callWebService, the message changes only when no connection is
            // present.
            if (!MMApp.get().isInternetPresent())
                unableText?.text =
                    activity?.resources?.getString(R.string.no_internet)


        }

        // The weather layout is shown and the progress bar hidden only once parsing has worked; an
        // exception thrown while drawing is printed and leaves the fields partly filled.
        if (myGson != null) {
            try {
                relWeather?.visibility = View.VISIBLE
                mprogressBar?.visibility = View.GONE
                setView(myGson)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * On becoming visible this records the last parsed place, if any; after a result, each switch
     * back to the page adds one more tracking event.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true;
            try {
                subTitle?.let {
                    TrackerEvents.trackViewedWeather(Tracker.instance(), context, title, subTitle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            isPageVisible = false;
        }
    }

    private fun setView(gson: WeatherGson) {
        // Does nothing when the fragment is not attached, since resources and activity are needed
        // below.
        if (isAdded) {
            textViewTemperature!!.text = gson.tempCelcius + "°C"
            textViewTemperatureType!!.text = gson.desc
            mTexthumidity!!.text = gson.humidity + "%"
            mTexthumidity!!.typeface = FontCache.get("fonts/Roboto-Light.ttf", activity)
            mTextvisibility!!.text = gson.visibility
            mTextvisibility!!.typeface = FontCache.get("fonts/Roboto-Light.ttf", activity)
            mTextcloudCover!!.text = gson.cloudCover + "%"
            mTextcloudCover!!.typeface = FontCache.get("fonts/Roboto-Light.ttf", activity)
            // The lowered icon class picks the background. The checks run in order and each match
            // overwrites the one before, so "partly_cloudy_rain" ends on the rain image and
            // "mostly_sunny_cloudy" on the sunny one. A class that matches none keeps the previous
            // background.
            val desc = gson.iconClass.toLowerCase()
            if (desc.contains("cloud") || desc.contains("clear")) {
                bgWeather!!.setImageDrawable(resources.getDrawable(R.drawable.cloudy))

            }
            if (desc.contains("snow") || desc.contains("fog") || desc.contains("mist")) {
                bgWeather!!.setImageDrawable(resources.getDrawable(R.drawable.snow))

            }
            if (desc.contains("rain") || desc.contains("storm") || desc.contains("thunder")) {
                bgWeather!!.setImageDrawable(resources.getDrawable(R.drawable.rain))

            }
            if (desc.contains("sunny")) {
                bgWeather!!.setImageDrawable(resources.getDrawable(R.drawable.sunny_test))
            }

            if (desc.contains("notavailable")) {
                bgWeather!!.setImageDrawable(resources.getDrawable(R.drawable.snow))
            }

            try {
                // The icon is read from an asset named by the icon class as it came, not lowered,
                // plus ".png"; the stream is closed by use.
                val ims = activity?.assets?.open(gson.iconClass + ".png")
                val drawable = ims?.use { s -> Drawable.createFromStream(s, null) }
                imageViewIcon!!.setImageDrawable(drawable)

            } catch (e: Exception) {
                // A missing or unreadable asset leaves the previous icon in place.
                return
            }

        }
    }

    /**
     * Builds the label to URL map that the sub spinner listener uses. Keys must match the resource
     * array strings exactly, spacing and commas included. Each URL names the city and region, and
     * the Gulf entries also carry a country. A label may request a different city name, as Wayanad
     * does with Kalpetta.
     */
    private fun loadUrl(): HashMap<String,String>{
        val list = hashMapOf<String, String>()
        list["Thiruvananthapuram"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Thiruvananthapuram%2C+India&country=&region=IndiaInternational"
        list["Kollam"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kollam%2C+India&country=&region=IndiaInternational"
        list["Pathanamthitta"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Pathanamthitta%2C+India&country=&region=IndiaInternational"
        list["Alappuzha"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Alappuzha%2C+India&country=&region=IndiaInternational"
        list["Kottayam"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kottayam%2C+India&country=&region=IndiaInternational"
        list["Idukki"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Idukki%2C+India&country=&region=IndiaInternational"
        list["Ernakulam"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ernakulam%2C+India&country=&region=IndiaInternational"
        list["Thrissur"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Thrissur%2C+India&country=&region=IndiaInternational"
        list["Palakkad"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Palakkad%2C+India&country=&region=IndiaInternational"
        list["Malappuram"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Malappuram%2C+India&country=&region=IndiaInternational"
        list["Kozhikode"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kozhikode%2C+India&country=&region=IndiaInternational"
        list["Wayanad"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kalpetta%2C+India&country=&region=IndiaInternational"
        list["Kannur"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kannur%2C+India&country=&region=IndiaInternational"
        list["Kasaragod"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kasaragod%2C+India&country=&region=IndiaInternational"
        list["Mumbai"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Mumbai%2C+India&country=&region=IndiaInternational"
        list["Delhi"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Delhi%2C+India&country=&region=IndiaInternational"
        list["Bangalore"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Bangalore%2C+India&country=&region=IndiaInternational"
        list["Hyderabad"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Hyderabad%2C+India&country=&region=IndiaInternational"
        list["Chennai"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Chennai%2C+India&country=&region=IndiaInternational"
        list["Kolkata"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kolkata%2C+India&country=&region=IndiaInternational"
        list["Ahmedabad"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ahmedabad%2C+India&country=&region=IndiaInternational"
        list["Jaipur"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Jaipur%2C+India&country=&region=IndiaInternational"
        list["Lucknow"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Lucknow%2C+India&country=&region=IndiaInternational"
        list["Patna"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Patna%2C+India&country=&region=IndiaInternational"
        list["Srinagar"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Srinagar%2C+India&country=&region=IndiaInternational"
        list["Ranchi"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ranchi%2C+India&country=&region=IndiaInternational"
        list["Surat"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Surat%2C+India&country=&region=IndiaInternational"
        list["Visakhapatnam"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Visakhapatnam%2C+India&country=&region=IndiaInternational"
        list["Agra"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Agra%2C+India&country=&region=IndiaInternational"
        list["Varanasi"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Varanasi%2C+India&country=&region=IndiaInternational"
        list["Coimbatore"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Coimbatore%2C+India&country=&region=IndiaInternational"

        list["Chandigarh"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Chandigarh%2C+India&country=&region=IndiaInternational"
        list["Mysore"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Mysore%2C+India&country=&region=IndiaInternational"
        list["Panaji"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Panaji%2C+India&country=&region=IndiaInternational"

        list["Dubai, United Arab Emirates"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Dubai%2C+United%20Arab%20Emirates&country=UAE&region=Gulf"
        list["Abu Dhabi , United Arab Emirates"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Abu%20Dhabi%2C+United%20Arab%20Emirates&country=UAE&region=Gulf"
        list["Fujairah, United Arab Emirates"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Fujairah%2C+United%20Arab%20Emirates&country=UAE&region=Gulf"
        list["Mecca, Saudi Arabia"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Mecca%2C+Saudi%20Arabia&country=Saudi%20Arabia&region=Gulf"
        list["Kuwait City, Kuwait"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Kuwait%20City%2C+Kuwait&country=Kuwait&region=Gulf"
        list["Doha, Qatar"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Doha%2C+Qatar&country=Qatar&region=Gulf"
        list["Muscat, Oman"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Muscat%2C+Oman&country=Oman&region=Gulf"
        list["Manama, Bahrain"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Manama%2C+Bahrain&country=Bahrain&region=Gulf"
        list["Sharjah, United Arab Emirates"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Sharjah%2C+United%20Arab%20Emirates&country=UAE&region=Gulf"
        list["Umm Al Qaiwain,United Arab Emirates"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Umm%20Al%20Qaiwain%2C+United%20Arab%20Emirates&country=UAE&region=Gulf"

        list["Washington, DC"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Washington%2C+United%20States%20Of%20America&country=&region=Americas"
        list["NewYork,NY"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=New%20York%2C+United%20States%20Of%20America&country=&region=Americas"
        list["LosAngeles,CA"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Los%20Angeles%2C+United%20States%20Of%20America&country=&region=Americas"
        list["Chicago,IL"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Chicago%2C+United%20States%20Of%20America&country=&region=Americas"
        list["Ottawa, Canada"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Ottawa%2C+Canada&country=&region=Americas"
        list["Toronto, Canada"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Toronto%2C+Canada&country=&region=Americas"

        list["London,United Kingdom"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=London%2C+United%20Kingdom&country=&region=Europe"
        list["Paris,France"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Paris%2C+France&country=&region=Europe"
        list["Berlin,Germany"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Berlin%2C+Germany&country=&region=Europe"
        list["Amsterdam,Netherlands"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Amsterdam%2C+Netherlands&country=&region=Europe"
        list["Moscow,Russia"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Moscow%2C+Russia&country=&region=Europe"

        list["Istanbul,Turkey"] = "https://www.news-portal.example/mm/malayalam/weather/getweatherforcity?city=Istanbul%2C+Turkey&country=&region=Europe"
        return list
    }

    /**
     * Builds the same map off the main thread and, when it gets a result, stores it in urlList and
     * makes both spinners visible.
     */
    private inner class LoadDataFromResource : AsyncTask<Void, Void, HashMap<String, String>>() {

        override fun doInBackground(vararg p0: Void?): HashMap<String, String>? {
            return loadUrl()
        }

        override fun onPostExecute(result: HashMap<String, String>?) {
            super.onPostExecute(result)
            // doInBackground always returns a map, so this branch runs whenever the task
            // completes.
            if (result != null) {
                urlList = result
                spinnerMain!!.visibility = View.VISIBLE
                spinnerSub!!.visibility = View.VISIBLE
            }

        }


    }

    companion object {

        @JvmStatic
        fun newInstance(): WeatherFragmentEng {
            return WeatherFragmentEng()
        }
    }
}
