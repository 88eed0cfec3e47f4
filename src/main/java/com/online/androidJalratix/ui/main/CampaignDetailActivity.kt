/*
 * Registers the user for a campaign. A JSON asset of country codes is loaded in the background, a
 * campaign code passed in the intent is prefilled, and three text fields are validated. Location,
 * phone, country code and campaign code are then posted through the view model. The view model's
 * observed result decides the outcome: "Success" saves attended and eligibility flags, clears the
 * shared campaign code and finishes, while anything else shows a failure dialog. onCreate must
 * inflate the binding before the helpers run, since each of them reads views from it.
 */
package com.online.androidJalratix.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityCampaignDetailBinding
import com.online.androidJalratix.ui.dialogue.DialogAlerts
import com.online.androidJalratix.ui.dialogue.displayCampaignCountryCode
import com.online.androidJalratix.utils.AppUtils
import com.online.androidJalratix.utils.CampaignData
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CampaignDetailActivity : Hilt_CampaignDetailActivity() {

    lateinit var binding: ActivityCampaignDetailBinding
    private val viewModel : CampaignDetailViewModel by viewModels()

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Set from the "from_settings" extra in extractData; checkExitPath reads it to decide whether
     * to return a result before finishing.
     */
    private var from_path : Boolean = false
    /**
     * Filled asynchronously by readJsonDatas and empty until that parse completes; the country
     * picker does nothing while it is empty.
     */
    private val countryCodes : ArrayList<CampCountryCodes> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the background asset load first, so the progress bar shows while the rest of the
        // screen is being set up.
        readJsonDatas()
        extractData()
        setTitleBar()
        setListeners()
        watchTextChangeListeners()
        observeCampListeners()
    }

    private fun observeCampListeners() {
        // Registered once with the activity as lifecycle owner, so results arrive only while the
        // activity is started.
        viewModel.observeData.observe(this){
            // Exact string match, so any other result text, including a different letter case,
            // goes to the failure branch.
            if (it.result == "Success"){
                setUserAttendedCampaign()
                CampaignData.campaignCode = ""
                binding.progressBarLoading.visible(false)
                Toast.makeText(this@CampaignDetailActivity, "Thank you, You have successfully Registered", Toast.LENGTH_LONG).show()
                checkExitPath()
            }else{
                binding.progressBarLoading.visible(false)
                DialogAlerts.displayFailureDialog(this, it.message)
            }
        }
    }

    private fun checkExitPath() {
        // With from_settings the caller receives RESULT_OK and a "result" extra; otherwise the
        // activity finishes without setting a result, which Android reports as RESULT_CANCELED.
        if (from_path){
            val output = Intent().apply {
                // To be used to pass what you need to the parent activity
                this.putExtra("result", "Campaign Registered")
            }
            setResult(Activity.RESULT_OK, output)
            finish()
        }else{
            finish()
        }
    }

    private fun setUserAttendedCampaign(){
        // The application scope is used instead of lifecycleScope because finish() follows
        // immediately, and lifecycleScope would cancel the writes when the activity is destroyed.
        JalratixApp.instance.applicationScope.launch {
            userPreferences.saveUserAttended(true)
            userPreferences.saveUserEligible("0")
        }
    }

    private fun extractData() {
        val campCode = intent.getStringExtra("camp_code")
        from_path = intent.getBooleanExtra("from_settings", false)
        // When a code is supplied, the field is filled and its input layout and label are hidden,
        // so the user cannot change it; a missing or empty extra leaves the field visible and
        // blank.
        if (!campCode.isNullOrEmpty()){
            binding.etCampaignCode.setText(campCode)
            binding.tlCampaignCode.visible(false)
            binding.tvRedeemCode.visible(false)
        }
    }

    private fun watchTextChangeListeners() {
        binding.etCampaignCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable matches neither branch, an empty one shows the message, and any
                // text hides it; the location and phone watchers below follow the same rule.
                if (s?.length == 0){

                    binding.tvRedeemCodeValidation.visible(true)
                }else if (s != null){
                    binding.tvRedeemCodeValidation.visible(false)
                }
            }
        })

        binding.etLocations.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0){

                    binding.tvLocValidation.visible(true)
                }else if (s != null){
                    binding.tvLocValidation.visible(false)
                }
            }
        })

        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0){

                    binding.tvPhoneNumValidation.visible(true)
                }else if (s != null){
                    binding.tvPhoneNumValidation.visible(false)
                }
            }
        })
    }

    private fun setListeners() {

        binding.btnContinue.setOnClickListener {
            // The network is checked before validation, so when offline only the toast appears and
            // no validation messages are shown.
            if (InternetUtils.isNetworkAvailable()){
                if (doValidation()){
                    binding.progressBarLoading.visible(true)
                    // The values are trimmed here, while doValidation checks the untrimmed field
                    // text.
                    val dataToPost = hashMapOf(
                        "location" to binding.etLocations.text.toString().trim(),
                        "phone" to binding.etPhoneNum.text.toString().trim(),
                        "countryCode" to binding.tvCountryCode.text.toString().trim(),
                        "code" to binding.etCampaignCode.text.toString().trim()
                    )
                    // The progress bar shown above is hidden again by the observer in both its
                    // branches.
                    viewModel.postData(dataToPost)
                }
            }else{
                Toast.makeText(this, "No network found", Toast.LENGTH_LONG).show()
            }
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }

       setTransparentBgForEndIconDrawable()

        binding.tlLocations.setEndIconOnClickListener {
            binding.etLocations.requestFocus()
        }

        binding.llCountryCodes.setOnClickListener {
            // The chosen value is written into tvCountryCode, and that text is what gets posted as
            // "countryCode".
            if (countryCodes.isNotEmpty()){
                displayCampaignCountryCode(this, {
                    binding.tvCountryCode.text = it
                }, countryCodes)
            }

        }

        // Swaps between the colored and plain rounded backgrounds as the phone field gains or
        // loses focus.
        binding.etPhoneNum.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                binding.tlPhoneNum.setBackgroundResource(R.drawable.bg_rounded_colored)
            }else{
                binding.tlPhoneNum.setBackgroundResource(R.drawable.bg_rounded_layout)
            }
        }
    }

    private fun setTransparentBgForEndIconDrawable() {
        // Looks up the Material text field's end icon by its library id and gives it a transparent
        // background.
        val campEndEnd = binding.tlLocations.findViewById<View>(R.id.text_input_end_icon)
        campEndEnd.setBackgroundColor(ResourcesCompat.getColor(binding.tlLocations.resources, R.color.transparent, theme))
    }

    private fun setTitleBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Campaign Registration"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the toolbar up arrow to onBackPressed, which finishes this activity.
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // Every field is checked so that all validation messages are shown at once
    private fun doValidation() : Boolean{
        // Example: code "A1", phone empty, location empty. The first check sets true, the second
        // shows the phone message and sets false, the third shows the location message and keeps
        // false.
        var isValid : Boolean

        isValid = if (binding.etCampaignCode.text.toString().isEmpty()){
            binding.tvRedeemCodeValidation.visible(true)
            false
        }else{
            true
        }

        isValid = if (binding.etPhoneNum.text.toString().isEmpty()){
            binding.tvPhoneNumValidation.visible(true)
            false
        }else{
            isValid
        }

        isValid = if (binding.etLocations.text.toString().isEmpty()){
            binding.tvLocValidation.visible(true)
            false
        }else{
            isValid
        }

        return isValid
    }

    private fun readJsonDatas() {
        binding.progressBarLoading.visible(true)
        lifecycleScope.launch {
            // Reads and parses the asset on the IO dispatcher; the TypeToken keeps the generic
            // List type for Gson. await resumes on the main thread, so the views and countryCodes
            // are only touched there.
            val deferred = lifecycleScope.async(Dispatchers.IO) {
                val jsonData = AppUtils.getJsonFromAssets(
                    this@CampaignDetailActivity,
                    "countries.json"
                )

                return@async Gson().fromJson<List<CampCountryCodes>>(
                    jsonData,
                    object :
                        TypeToken<List<CampCountryCodes>>() {}.type
                )
            }
            val responseData = deferred.await()
            // Only a non-empty parsed list hides the progress bar and fills countryCodes; a null
            // or empty result leaves both unchanged.
            if (!responseData.isNullOrEmpty()) {
                binding.progressBarLoading.visible(false)
                countryCodes.addAll(responseData)
                Log.d("List of countrys", responseData.toString())
            }
        }
    }
}
