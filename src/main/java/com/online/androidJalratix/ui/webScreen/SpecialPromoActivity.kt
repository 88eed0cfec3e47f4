/*
 * Routes an incoming intent to one destination: a web view, image slider or e-paper navigation
 * graph inside nav_host_fragment, an external browser, the article screen, or a downloaded PDF.
 * getIntentData first copies the title, type, URL and source extras, then lets a deep-link URI or
 * the "type" extra pick what to load. Every path goes through LoadFragments, which stores the
 * chosen type and URL in mType and mUrl; the graph builders and the PDF download read those fields
 * afterward. PDF links pass a storage permission check, then a coroutine downloads the file while
 * a flow reports percent progress, and the finished file is opened before the activity closes. The
 * class also implements EpaperFragmentListener so the e-paper screen can show or hide the
 * toolbar's up arrow.
 */
package com.online.androidJalratix.ui.webScreen

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivitySpecialPromoBinding
import com.online.androidJalratix.ui.epaper.EpaperFragmentListener
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.WebViewClickActivity
import com.online.androidJalratix.utils.LocaleHelper
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.showPdfFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class SpecialPromoActivity : Hilt_SpecialPromoActivity(), EpaperFragmentListener {
    /**
     * Progress dialog for the PDF download; every use goes through safe calls, so progress updates
     * do nothing while it is null.
     */
    var dialog: ProgressDialog? = null
        private set
    /**
     * Filled from the intent extras, then overwritten by the hyperlink branch or by LoadFragments;
     * setUpToolBar uses it as the toolbar title.
     */
    private var mTitle = ""
    /**
     * The type and URL last passed to LoadFragments; WebFragment, ePaperFragment, SliderFragment
     * and dowloadPdf read them instead of taking parameters.
     */
    private var mType = ""
    private var mUrl = ""
    private var from = ""
    private lateinit var binding: ActivitySpecialPromoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivitySpecialPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setUpToolBar, because the hyperlink branch can replace mTitle and the
        // toolbar reads it only once.
        getIntentData(savedInstanceState)
        setUpToolBar()

    }

    /**
     * Most branches load a destination only when savedInstanceState is null, so after recreation
     * the restored navigation state is kept; the delimiter-link branch loads on every creation.
     */
    private fun getIntentData(savedInstanceState: Bundle?) {
        if (intent.hasExtra(EXTRA_WEB_TITLE)) {
            mTitle = intent.getStringExtra(EXTRA_WEB_TITLE) ?: ""
        }
        if (intent.hasExtra(
                EXTRA_WEB_TYPE
            )
        ) {
            mType = intent.getStringExtra(EXTRA_WEB_TYPE) ?: ""
        }
        if (intent.hasExtra(
                EXTRA_WEB_URL
            )
        ) {
            mUrl = intent.getStringExtra(EXTRA_WEB_URL) ?: ""
        }
        if (intent.hasExtra(
                EXTRA_WEB_FROM
            )
        ) {
            from = intent.getStringExtra(EXTRA_WEB_FROM) ?: ""
        }

        if (intent.data != null) {
            if (intent.data.toString().contains("com.mmnews://00@#00")) {
                val hyperString = intent.data.toString()
                val hyper_Split = hyperString.split("00@#00".toRegex())
                if (hyper_Split[1] == "iFramePromotionBlock") {
                    LoadFragments("web", hyper_Split[2])
                } else if (hyper_Split[1] == "adparameter") {


                    // In this mode the link carries no URL; the markup stored in
                    // DataHolder.hyperlinkString is shown through the "webdata" path instead.
                    LoadFragments("webdata", DataHolder.hyperlinkString)
                }
            } else if (intent.data.toString().contains("com.mmnews://")) {
                val spliturl = intent.data.toString().split("//".toRegex())
                mTitle = DataHolder.hyperlinkRefURL
                from = "Hyperlink"
                val jsonData = DataHolder.hyperlinkString
                if (jsonData != null) {

                    try {

                        val jsonObj = JSONObject(jsonData)
                        if (jsonObj.has(spliturl[1])) {
                            mUrl = jsonObj.getJSONObject(spliturl[1]).getString("uri")
                            mType = jsonObj.getJSONObject(spliturl[1]).getString("type")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON closes the activity, and the return keeps LoadFragments
                        // from running.
                        e.printStackTrace()
                        finish()
                        return
                    }
                }
                // If the key is absent, mType and mUrl keep their extra values or stay empty, and
                // an empty type ends in defaultFragment.
                if (savedInstanceState == null) LoadFragments(mType, mUrl)
            }

        } else if (intent.getStringExtra("type") == "web") {
            if (savedInstanceState == null) LoadFragments(
                intent.getStringExtra("type") ?: "",
                intent.getStringExtra("url") ?: ""
            )
        } else if (intent.getStringExtra("type") == "web_url" || intent.getStringExtra("type") == "epaper") {
            if (savedInstanceState == null) LoadFragments(
                intent.getStringExtra("type") ?: "",
                intent.getStringExtra("url") ?: ""
            )
        } else if (intent.getStringExtra("type") == "image") {
            if (savedInstanceState == null) LoadFragments(
                intent.getStringExtra("type") ?: "",
                intent.getStringExtra("imageurl") ?: ""
            )
        } else if (intent.getStringExtra("type") == "article") {
            if (savedInstanceState == null) LoadFragments(
                intent.getStringExtra("type") ?: "",
                intent.getStringExtra("url") ?: ""
            )
        } else if (intent.getStringExtra("type") == "iFramePromotionBlock") {
            if (savedInstanceState == null) LoadFragments(
                intent.getStringExtra("type") ?: "",
                intent.getStringExtra("url") ?: ""
            )
        }
    }


    /**
     * Records the arguments in mType and mUrl before dispatching, because the helpers called below
     * read those fields. Several branches start another activity and finish this one.
     */
    private fun LoadFragments(type: String, url: String) {

        mType = type
        mUrl = url
        Logger.d("ad mType:$mType, mUrl:$mUrl")
        when (mType) {
            "web" -> {

                if (mUrl.contains(".pdf")) {
                    CheckPermissionCoarse()
                } else {
                    // Facebook video pages open in an outside app instead of the embedded web
                    // view.
                    if (mUrl.contains("facebook") && mUrl.contains("videos")) {
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                        startActivity(browserIntent)
                        finish()
                    } else {
                        WebFragment(false)
                    }
                }


            }
            "image" -> SliderFragment()

            "epaper" -> {
                Logger.d("epaper fragment")
                ePaperFragment(false)
            }
            "externalweb" -> {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(mUrl)
                startActivity(browserIntent)
                finish()
            }
            "youtube" -> {

                // "youtube" and "mmvideo" just close the activity.
                finish()
            }
            "article" -> {

                if (mUrl.contains(".details.json")) {
                    val split =
                        mUrl.split((".details.json").toRegex()).toTypedArray()
                    mUrl = split[0] + ".html"
                }
                if (mUrl.contains(".html")) {
                    val split =
                        mUrl.split((".html").toRegex()).toTypedArray()
                    mUrl = split[0] + ".html"
                }

                if (mUrl.contains("www.newsportal.example")) {
                    mUrl = mUrl.replace(
                        "www.newsportal.example",
                        "feeds-regional.newsportal.example"
                    )
                } else if (mUrl.contains("www.englishnews.example")) {
                    mUrl = mUrl.replace("www.englishnews.example", "feeds.newsportal.example")
                } else if (mUrl.contains("food.newsportal.example")) {
                    mUrl = mUrl.replace(
                        "food.newsportal.example",
                        "feeds.newsportal.example"
                    )
                } else if (mUrl.contains("travel.newsportal.example")) {
                    mUrl = mUrl.replace(
                        "travel.newsportal.example",
                        "feeds.newsportal.example"
                    )
                }

                Logger.d("ad : mUrl:$mUrl")

                val intent = Intent(this, WebViewClickActivity::class.java)

                // The feed host decides the article language. When it differs from the current app
                // language, the app locale, the JalratixApp lang field and the stored
                // default-language preference are all switched, and the code is passed as the
                // "lang" extra.
                if (mUrl.contains("feeds.newsportal.example") && JalratixApp.isMalayalam()) {
                    LocaleHelper.setLocale(applicationContext, "us")
                    intent.putExtra(
                        "lang",
                        "us"
                    ) //if from notification change to en article screen
                    JalratixApp.get().lang = "us"
                    // The preference write is launched and not awaited, so the article screen may
                    // start before the value is stored.
                    Coroutines.main {
                        UserPreferences(applicationContext).storeString(
                            UserPreferences.DEFAULT_LANGUAGE,
                            "us",
                        )
                    }
                } else if (mUrl.contains("feeds-regional.newsportal.example") && !JalratixApp.isMalayalam()) {
                    LocaleHelper.setLocale(applicationContext, "ml")
                    intent.putExtra(
                        "lang",
                        "cy"
                    ) //if from notification change to malayalam article screen
                    JalratixApp.get().lang = "cy"
                    Coroutines.main {
                        UserPreferences(applicationContext).storeString(
                            UserPreferences.DEFAULT_LANGUAGE,
                            "cy",
                        )
                    }
                }


                // For video articles the feed host is mapped back to the public site host, chosen
                // by the current lang. The replace only matches the exact scheme-and-host strings,
                // http for "us" and https otherwise; any other URL passes through unchanged. The
                // target then starts as a new task that clears the back stack, and this activity
                // finishes.
                if (mUrl.contains("videos")) {
                    Log.e(
                        "share ",
                        "single detail loop 1 Articleurl:$mUrl"


                    )


                    val LiveArticleurl = if (JalratixApp.get().lang == "us") {
                        mUrl.replace(
                            "http://feeds.newsportal.example",
                            "http://www.englishnews.example"
                        )
                    } else {
                        mUrl.replace(
                            "https://feeds-regional.newsportal.example",
                            "https://www.newsportal.example"
                        )
                    }

                    println("ad Articleurl1 $LiveArticleurl")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("url", LiveArticleurl)
                    intent.putExtra("title", mTitle)
                    startActivity(intent)
                    finish()
                } else {
                    // Non-video articles start without new-task flags and without finish, so this
                    // activity stays in the back stack.
                    println("ad Articleurl2 $mUrl")

                    intent.putExtra("url", mUrl)
                    startActivity(intent)
                }


            }


            "web_url" -> WebFragment(false)
            "mmvideo" -> finish()
            "webdata" -> {
                mUrl = mUrl.replace("\"//".toRegex(), "\"http://")
                if (mUrl.contains("iframe") && mUrl.contains("facebook")) {
                    try {
                        // The one-argument URLDecoder.decode uses the platform default charset.
                        val decodedUrl = URLDecoder.decode(mUrl)
                        if (decodedUrl.contains("href=")) {
                            val splitString =
                                decodedUrl.split("href=".toRegex()).toTypedArray()
                            val nextURL =
                                splitString[1].split("\"".toRegex()).toTypedArray()



                            val browserIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(nextURL[0]))
                            startActivity(browserIntent)
                            finish()
                        } else {
                            WebFragment(true)
                        }
                    } catch (e: Exception) {
                        WebFragment(true)
                    }
                } else {
                    WebFragment(true)
                }
            }
            else -> {
                // Any unrecognised type, including an empty string, shows the nav_default graph.
                defaultFragment()
            }
        }
    }

    /**
     * Inflates nav_webview and attaches url and is_data as default arguments. Assigning the graph
     * to the controller then shows its start destination with those values. Only "webdata" passes
     * true.
     */
    private fun WebFragment(isData: Boolean) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment


        val inflater = navHostFragment.navController.navInflater

        val graph = inflater.inflate(R.xml.nav_webview)

        // set id of bundle values

        graph.addArgument(
            "url", NavArgument.Builder().setDefaultValue(mUrl).build()
        )
        graph.addArgument(
            "is_data", NavArgument.Builder().setDefaultValue(isData).build()
        )
        navHostFragment.navController.graph = graph
    }

    /**
     * Builds the same nav_webview graph as WebFragment. The listener is registered only when a
     * fragment with id epaperFragment already exists and has a primary navigation child; otherwise
     * no listener is set here.
     */
    private fun ePaperFragment(isData: Boolean) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment


        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.xml.nav_webview)
        graph.addArgument(
            "url", NavArgument.Builder().setDefaultValue(mUrl).build()
        )

        supportFragmentManager.findFragmentById(R.id.epaperFragment)?.let { fragment ->
            fragment.childFragmentManager.primaryNavigationFragment?.let {
                (it as EPaperFragment).setListener(this)
            }
        }

        graph.addArgument(
            "is_data", NavArgument.Builder().setDefaultValue(isData).build()
        )
        navHostFragment.navController.graph = graph
    }

    /**
     * Shows nav_slider as a one-image gallery: page 0 of total_item 1, with mUrl as the image, an
     * empty description and both flags false.
     */
    private fun SliderFragment() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment


        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.xml.nav_slider)
        graph.addArgument(
            "page", NavArgument.Builder().setDefaultValue(0).build()
        )

        graph.addArgument(
            "page_image", NavArgument.Builder().setDefaultValue(mUrl).build()
        )
        graph.addArgument(
            "total_item", NavArgument.Builder().setDefaultValue(1).build()
        )
        graph.addArgument(
            "photo_desc", NavArgument.Builder().setDefaultValue("").build()
        )
        graph.addArgument(
            "video", NavArgument.Builder().setDefaultValue(false).build()
        )
        graph.addArgument(
            "district", NavArgument.Builder().setDefaultValue(false).build()
        )


        navHostFragment.navController.graph = graph
    }

    /**
     * Shows the nav_default graph with no arguments.
     */
    private fun defaultFragment() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment


        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.xml.nav_default)
        navHostFragment.navController.graph = graph

    }

    /**
     * Both branches send the same request, and its answer arrives in onRequestPermissionsResult
     * under request code 2. When the permission is already held, the download starts at once.
     */
    private fun CheckPermissionCoarse() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    COARSE_EXT_STORAGE_PERMISSION_REQUEST_CODE
                )
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    COARSE_EXT_STORAGE_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            dowloadPdf()
        }
    }

    private fun dowloadPdf() {
        val pdfFolder = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS)


        val fileForWrite = File(pdfFolder.absolutePath, getLastBitFromUrl(mUrl))
        // A file that already exists is opened without any network request.
        if (fileForWrite.exists()) {
            onDownloadCompleted(fileForWrite.absolutePath)
        } else {
            // Each call creates its own IO scope, and collectLatest forwards every percent value
            // to the dialog on the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    download(mUrl, fileForWrite).collectLatest {
                        runOnUiThread {
                            dialog?.progress = it
                        }
                    }
                } catch (e: IOException) {
                    fileForWrite.delete()
                    runOnUiThread {
                        Toast.makeText(this@SpecialPromoActivity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Opens the saved PDF with showPdfFile, then closes this activity.
     */
    private fun onDownloadCompleted(absolutePath: String) {
        showPdfFile(this, absolutePath)
        finish()

    }


    /**
     * A cold flow whose body runs in the collecting coroutine, on IO when started from dowloadPdf.
     * It shows the dialog, runs a blocking GET through FirebasePerfOkHttpClient with a 30 s
     * connect and 60 s read timeout, and copies the body in 1 MiB chunks while emitting percent
     * done.
     */
    fun download(url: String, file: File) = flow {
        runOnUiThread {
            dialog?.isIndeterminate = false
            dialog?.max = 100
            dialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            dialog?.setCancelable(false)
            dialog?.show()
        }

        val downloadRequest = Request.Builder().url(url).build()
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val call: Call = okHttpClient.newCall(downloadRequest)

        val response: Response = FirebasePerfOkHttpClient.execute(call)

        val responseBody = response.body
        val statusResponse = response.code
        if (statusResponse in 200..299 && responseBody != null) {
            val contentLength = responseBody.contentLength()
            responseBody.byteStream().apply {
                file.outputStream().use { fileOut ->
                    var bytesCopied = 0
                    val buffer = ByteArray(1024 * 1024)
                    var bytes = read(buffer)
                    while (bytes >= 0) {
                        fileOut.write(buffer, 0, bytes)
                        bytesCopied += bytes
                        bytes = read(buffer)
                        // Each emit follows the next read, so the final value is emitted after
                        // read has returned -1. For example, with a contentLength of 4,000,000,
                        // the first chunk gives 1,048,576 × 100 / 4,000,000 = 26, and the last
                        // emit is 100.
                        emit((bytesCopied * 100 / contentLength).toInt())
                    }
                }
            }
            // Completion runs on the UI thread, because dismissing the dialog and opening the
            // viewer both touch the UI.
            runOnUiThread {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                onDownloadCompleted(file.absolutePath)
            }

        } else throw IOException("HTTP $statusResponse")

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            COARSE_EXT_STORAGE_PERMISSION_REQUEST_CODE -> {

                // An empty result array, seen when the request is interrupted, is treated the same
                // as a denial and shows the toast. Other request codes are ignored.
                if ((grantResults.isNotEmpty() && (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED))
                ) {
                    dowloadPdf()
                } else {
                    val toast: Toast =
                        Toast.makeText(
                            this,
                            "No Permission to Download the PDF. Please turn on Permission to show the pdf",
                            Toast.LENGTH_SHORT
                        )
                    toast.show()
                }
            }
        }
    }

    fun getLastBitFromUrl(url: String): String {
        return url.replaceFirst(".*/([^/?]+).*".toRegex(), "$1")
    }


    private fun setUpToolBar() {
        // The title is read once from mTitle, which is why getIntentData has to run first.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = mTitle
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts as back, and the item is still passed on to super.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the e-paper screen through EpaperFragmentListener to show or hide the up arrow;
     * invalidateOptionsMenu makes the menu rebuild.
     */
    override fun changeBackButtonVisibility(show: Boolean) {
        Logger.d("epaper inside changing visibility")
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
        supportActionBar?.setDisplayShowHomeEnabled(show)
        invalidateOptionsMenu()
    }

    companion object {
        /**
         * The value sent with the storage request and matched again in onRequestPermissionsResult.
         */
        private const val COARSE_EXT_STORAGE_PERMISSION_REQUEST_CODE = 2

        /**
         * Extra keys read by getIntentData. The literals "type" and "url" are also read directly
         * in getIntentData and used as the extra names for WebViewClickActivity.
         */
        val EXTRA_WEB_TITLE = "title"
        val EXTRA_WEB_TYPE = "type"
        val EXTRA_WEB_FROM = "from"
        val EXTRA_WEB_URL = "url"

    }




}
