/*
 * Hosts a screen whose window is kept out of screenshots, showing mUrl in an EPaperFragment, and
 * can save that URL as a PDF in the shared Documents folder before opening it. onCreate inflates
 * the layout, creates the one progress dialog, copies the intent extras into fields and then adds
 * the fragment or reattaches to the restored one. A granted storage permission leads to
 * dowloadPdf, which opens a file that already exists or collects download on an IO coroutine.
 * download pushes each percentage to the dialog on the UI thread, and a finished copy closes the
 * dialog, opens the file and finishes the activity.
 */
package com.online.androidJalratix.ui.epaper

import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityEpaperBinding
import com.online.androidJalratix.ui.webScreen.EPaperFragment
import com.online.commons.utils.Logger
import com.online.commons.utils.showPdfFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@AndroidEntryPoint
class EPaperActivity : Hilt_EPaperActivity(), EpaperFragmentListener {

    private lateinit var binding: ActivityEpaperBinding

    /**
     * Created in onCreate. download configures and shows it, the collector updates its progress,
     * and both completion and an IOException dismiss it.
     */
    var dialog: ProgressDialog? = null
        private set

    companion object {
        private const val COARSE_EXT_STORAGE_PERMISSION_REQUEST_CODE = 2
        val EXTRA_WEB_TITLE = "title"
        val EXTRA_WEB_TYPE = "type"
        val EXTRA_WEB_FROM = "from"
        val EXTRA_WEB_URL = "url"
    }

    /**
     * Each field stays empty when its extra is absent or null.
     */
    private var mTitle: String = ""
    private var mType: String = ""
    private var mUrl: String = ""
    private var from: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and stops the window from showing on non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityEpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog = ProgressDialog(this)
        getIntentData(savedInstanceState)
        setUpToolBar()
    }


    private fun getIntentData(savedInstanceState: Bundle?) {
        if (intent.hasExtra(EXTRA_WEB_TITLE)) {
            mTitle = intent.getStringExtra(EXTRA_WEB_TITLE) ?: ""
        }

        if (intent.hasExtra(EXTRA_WEB_TYPE)) {
            mType = intent.getStringExtra(EXTRA_WEB_TYPE) ?: ""
        }

        if (intent.hasExtra(EXTRA_WEB_URL)) {
            mUrl = intent.getStringExtra(EXTRA_WEB_URL) ?: ""
        }

        if (intent.hasExtra(EXTRA_WEB_FROM)) {
            from = intent.getStringExtra(EXTRA_WEB_FROM) ?: ""
        }

        intent.data
        // After recreation the fragment manager has already restored the fragment, so adding
        // another would stack a duplicate. Only the listener is pointed back at this new activity.
        if (savedInstanceState == null) {
            ePaperFragment(false)
        } else {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? EPaperFragment)?.setListener(this)
        }
    }

    /**
     * Each call adds a new fragment instance to fragment_container.
     */
    private fun ePaperFragment(isData: Boolean) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val ePaperFragment = EPaperFragment.newInstance(mUrl, isData)
        ePaperFragment.setListener(this)
        beginTransaction.add(R.id.fragment_container, ePaperFragment)
        beginTransaction.commit()
    }

    private fun dowloadPdf() {
        val dirName = File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOCUMENTS
        )

        // The file is named after the last segment of mUrl, so a file with that name that is
        // already saved gets opened with no network access.
        val pdfName = File(dirName.absolutePath, getLastBitFromUrl(mUrl))
        if (pdfName.exists()) {
            onDownloadCompleted(pdfName.absolutePath)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // download runs on the IO dispatcher, so each percentage has to be posted to
                    // the UI thread before it touches the dialog.
                    download(mUrl, pdfName).collectLatest {

                        runOnUiThread {
                            dialog?.setProgress(it)
                        }

                    }
                } catch (e: IOException) {
                    // Only an IOException from the request or the copy is handled here. The dialog
                    // is closed and a toast is shown.
                    Logger.d("epaper download failed " + e.message)
                    runOnUiThread {
                        if (dialog != null && dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        Toast.makeText(this@EPaperActivity, "Unable to download the PDF", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (mType == null || mType == "epaper") {
        }
        super.onBackPressed()
    }

    /**
     * Opens the file through showPdfFile and then closes this screen, whether the file was just
     * downloaded or already there.
     */
    private fun onDownloadCompleted(absolutePath: String) {
        showPdfFile(this, absolutePath)
        finish()
    }

    /**
     * The flow is cold: nothing runs until it is collected. The blocking execute call then runs on
     * the collector's IO thread.
     */
    fun download(url: String, file: File): Flow<Int> = flow {
        runOnUiThread {
            dialog?.isIndeterminate = false
            dialog?.max = 100
            dialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            dialog?.setCancelable(false)
            dialog?.show()
        }

        val request = Request.Builder()
                .url(url)
                .build()

        val response: Response
        val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

        // execute blocks until the headers arrive. A connect that takes over 30 s, or a gap over
        // 60 s between reads, throws an IOException.
        response = client.newCall(request).execute()
        try {
            val body = response.body
            // A non-2xx status or a missing body ends the download as failed, with no file written.
            if (response.code < 200 || response.code >= 300 || body == null) throw IOException("HTTP " + response.code)

            val contentLength = body.contentLength()

            val input = body.byteStream()
            // Bytes go to a side file that takes the final name only once the copy is complete.
            val partFile = File(file.absolutePath + ".part")
            partFile.outputStream().use { fileOut ->
                var bytesCopied = 0L
                // Copies in 1 MiB chunks.
                val buffer = ByteArray(1024 * 1024)
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    fileOut.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    bytes = input.read(buffer)
                    // A percentage is emitted only when the server sent a length. For example,
                    // 3145728 of 12582912 bytes gives 3145728*100/12582912 = 25. With an unknown
                    // length of -1 the bar stays at 0.
                    if (contentLength > 0) {
                        emit((bytesCopied * 100 / contentLength).toInt())
                    }
                }
            }
            partFile.renameTo(file)
        } finally {
            // Releases the connection whether the copy succeeded or threw.
            response.close()
        }

        // This runs only when no exception escaped the copy.
        runOnUiThread {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }

            onDownloadCompleted(file.absolutePath)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == COARSE_EXT_STORAGE_PERMISSION_REQUEST_CODE) {
            // grantResults can be empty if the request was interrupted, so its size is checked
            // before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dowloadPdf()
            } else {
                Toast.makeText(this, "No Permission to Download the PDF. Please turn on Permission to show the pdf", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Keeps the text after the last slash and drops anything from '?' on, so a/b/paper.pdf?v=2
     * gives paper.pdf. A string with no match is returned unchanged.
     */
    fun getLastBitFromUrl(url: String): String {
        return url.replaceFirst(".*/([^/?]+).*".toRegex(), "$1");
    }

    private fun setUpToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = mTitle
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, yet the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Called by the fragment through EpaperFragmentListener. invalidateOptionsMenu makes the menu
     * get rebuilt.
     */
    override fun changeBackButtonVisibility(show: Boolean) {
        Logger.d("epaper inside changing visibility" + show)
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
        supportActionBar?.setDisplayShowHomeEnabled(show);
        invalidateOptionsMenu()
    }

}
