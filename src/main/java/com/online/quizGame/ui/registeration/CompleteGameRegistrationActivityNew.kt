/*
 * Collects a contest user's profile (name, gender, birthday, email, phone, district, location,
 * address, pin and, in student mode, institution and course) and submits it through
 * GameRegisterationViewModel. onCreate turns intent extras into mode flags on both the activity
 * and the view model, then wires observers and click listeners. User data arriving through
 * userDataLiveData prefills the fields, while the pickers keep their selected indices and ids in
 * the view model. Submit runs validateData and then updateUserDetails. registrationResponse then
 * either opens the OTP dialog or ends the screen, and navigationValue lets the view model close
 * the activity with a result.
 */
package com.online.quizGame.ui.registeration

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.school.SchoolNames
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.databinding.ActivityCompleteGameRegistrationNewBinding
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.DataContainer
import com.online.quizGame.ui.dialogues.displaySchoolNameSelection
import com.online.quizGame.utils.GameVariables
import com.online.quizGame.utils.filter
import com.online.quizGame.utils.getValueAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts the registration form and acts as the DatePickerDialog listener for the birthday field.
 * Shared state is split between these fields and the view model, whose checked indices and id
 * strings drive both the pickers and validation.
 */
@AndroidEntryPoint
class CompleteGameRegistrationActivityNew() : Hilt_CompleteGameRegistrationActivityNew(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val EXTRA_IS_EDIT = "com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isEdit"
        const val EXTRA_FROM_INTRO =
            "com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.fromIntro"
        const val EXTRA_IS_STUDENT =
            "com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isStudentContest"
    }

    @GameAnnotation
    @Inject
    lateinit var gameModuleDependencies: GameModuleDependencies

    /**
     * Starting date for the birthday picker. prefillData moves it to a parsed date of birth, but
     * onDateSet builds its own calendar, so picking a date never changes it.
     */
    val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
    lateinit var binding: ActivityCompleteGameRegistrationNewBinding
    /**
     * Set on the first district tap and never reset here, so from then on every districts delivery
     * opens the picker, not only the first.
     */
    var districtClicked = false
    /**
     * Stays null when the edit extra is absent; otherwise it holds the extra's actual boolean
     * value.
     */
    private var isEdit: Boolean? = null
    private var fromIntro = false
    /**
     * Only the presence of the student extra is checked, so it becomes true even if the extra's
     * value is false.
     */
    private var isStudentContest: Boolean? = null
    /**
     * Local copy of the view model's school list, refreshed by its observer and passed to the
     * school search popup.
     */
    private var schoolNamesList: ArrayList<SchoolNames> = arrayListOf()
    /**
     * One-shot flag set by prefillData just before it fetches schools, so the next school list
     * delivery keeps the prefilled institution name instead of clearing it.
     */
    private var isFromEdit = false
    private val viewModel: GameRegisterationViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before Android O the orientation is left to the system, overriding any orientation
        // requested for this activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Requests the stored user before the observers exist; the result reaches prefillData
        // through userDataLiveData, which initListener observes further down.
        viewModel.getUserData()
        binding = ActivityCompleteGameRegistrationNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel

        // Forces an English default locale, so the SimpleDateFormat calls built with
        // Locale.getDefault() in prefillData parse and print dates with Latin digits.
        val locale = Locale("en");
        Locale.setDefault(locale);
        val config = Configuration()
        config.locale = locale;
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        // Only presence is checked here, the same as for the student extra; the value carried by
        // the extra is ignored.
        if (intent.hasExtra(EXTRA_FROM_INTRO) == true) {
            fromIntro = true
            viewModel.isFromIntro = true
        }
        if (intent.hasExtra(EXTRA_IS_STUDENT) == true) {
            isStudentContest = true
            viewModel.isStudentMode = true
        }
        if (intent.hasExtra(EXTRA_IS_EDIT) == true) {
            isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
            // The non-null assertion cannot fail, because isEdit was assigned on the line above.
            viewModel.inEditMode = isEdit!!
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // initValues reads isFromIntro, isStudentMode and inEditMode, so it must run after the
        // extras above have been copied into the view model.
        initListener()
        navigate()
        validateEditTextEntrys()
        initValues()
    }

    /**
     * Each watcher hides a field's error once the field holds text. Clearing the field again
     * leaves any shown error in place; validateData resets every error on the next submit.
     */
    private fun validateEditTextEntrys() {
        binding.etName.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilName.isErrorEnabled = false
            }
        }
        binding.etGender.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilGender.isErrorEnabled = false
            }
        }
        binding.etBirthday.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilBirthday.isErrorEnabled = false
            }
        }
        binding.etEmail.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilEmail.isErrorEnabled = false
            }
        }
        binding.etMobile.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilPhone.isErrorEnabled = false
            }
        }
        binding.etDistrict.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilDistrict.isErrorEnabled = false
            }
        }
        binding.etLocation.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilLocation.isErrorEnabled = false
            }
        }
        binding.etAddress.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilAddress.isErrorEnabled = false
            }
        }
        binding.etSchoolName.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilSchoolName.isErrorEnabled = false
            }
        }
        binding.etCourseName.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilCourseName.isErrorEnabled = false
            }
        }
        binding.etPin.getValueAfterTextChanged {
            if (it.isNotEmpty()) {
                binding.tilPin.isErrorEnabled = false
            }
        }
    }

    /**
     * Turns view model navigation codes into results. Code 0 finishes with RESULT_OK. Code 1 sets
     * RESULT_CANCELED but keeps the screen open. Code 2 finishes with RESULT_OK and a "skip"
     * extra, the same result the Skip button produces.
     */
    private fun navigate() {

        viewModel.navigationValue.observe(this, Observer {
            when (it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                1 -> {
                    setResult(Activity.RESULT_CANCELED)
                }
                2 -> {
                    setResult(Activity.RESULT_OK, Intent().putExtra("skip", true))
                    finish()
                }
                else -> {}
            }
        })

    }

    /**
     * Builds GameRegistrationFragment from the current flags, passing fromIntro together with its
     * negation, and swaps it into R.id.main without adding it to the back stack.
     */
    private fun changeFragment() {
        val tfragment = GameRegistrationFragment.newInstance(
            isEdit, fromIntro,
            !fromIntro, isStudentContest
        )
        supportFragmentManager.beginTransaction().replace(R.id.main, tfragment)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Clearing the shared contestUser means a later plain-contest prefill gets null and falls back
     * to GameVariables.user.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        DataContainer.contestUser = null
        finish()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * The Skip button appears only when the screen was opened from the intro and is not in student
     * mode. Student mode hides Skip even if the intro flag is set.
     */
    private fun initValues() {
        binding.btnSkip.visibility = if (viewModel.isFromIntro) View.VISIBLE else View.GONE
        if (viewModel.isStudentMode) {
            binding.tilName.hint = "Student Name*"
            binding.tilCourseName.visibility = View.VISIBLE
            binding.tilSchoolName.visibility = View.VISIBLE
            binding.llTap.visibility = View.VISIBLE
            decorSchoolTap()
            binding.registrationTitle.text = resources.getString(R.string.txt_update_your_details_student)
            binding.etEmail.isEnabled = true
            binding.etEmail.setTextColor(ContextCompat.getColor(this, R.color.trans_info_back))
            binding.btnSkip.visibility = View.GONE
        }
        if (viewModel.inEditMode) {
            if (viewModel.isStudentMode) {
                binding.registrationTitle.text = resources.getString(R.string.txt_update_your_details_student)
            } else {
                binding.registrationTitle.text = resources.getString(R.string.txt_update_your_details)
            }
            // In edit mode email is editable in both student and contest mode; in plain contest
            // mode its enabled state is whatever the layout sets.
            binding.etEmail.isEnabled = true
            binding.etEmail.setTextColor(ContextCompat.getColor(this, R.color.trans_info_back))
        }
        // The name field gets the shared input filter from the utils package.
        binding.etName.filters = arrayOf(filter)
    }

    /**
     * Renders the add-institution link as blue underlined "click here" text; its click handler is
     * chooseSchoolTap.
     */
    private fun decorSchoolTap() {

        val builder = SpannableStringBuilder()
        val spannableString = SpannableString("click here")
        spannableString.setSpan(ForegroundColorSpan(Color.BLUE), 0, spannableString.length, 0)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0);
        builder.append(spannableString)
        binding.tvTapLink.setText(builder, TextView.BufferType.SPANNABLE)
    }

    private fun initListener() {

        // Submit is re-enabled on any response, because its click handler disabled it. A non-null
        // response refreshes user details from the network. If otpScreen is true, the OTP dialog
        // opens with the entered mobile number. Otherwise a toast appears, navigationValue becomes
        // 2 so the navigation observer finishes with the skip result, and in edit mode the back
        // stack is also popped.
        viewModel.registrationResponse.observe(this, Observer {
            binding.btnSubmit.isEnabled = true
            Logger.e("registration response observing$it")
            it?.let {
                viewModel.getUserDetailsFromNetwork()
                if (it.otpScreen == true) {
                    val govdn = GameOtpVerifyDialogNew.newInstance(
                        viewModel.mobile.value,
                        viewModel.inEditMode,
                        true,
                    )
                    govdn.show(supportFragmentManager, "Game Dialog Fragment")
                } else {
                    Toast.makeText(this, R.string.successfull_updation, Toast.LENGTH_SHORT).show()
                    viewModel.navigationValue.value = 2
                    if (viewModel.inEditMode) supportFragmentManager.popBackStack()
                    else finish()
                }

            } ?: run {
                if (viewModel.inEditMode) {
                    Logger.e("contestpopbackstack", "edit")
                    supportFragmentManager.popBackStack()
                } else {
                    Logger.e("popbackstack", "edit")
                    finish()
                }
            }
        })

        // In plain contest mode (not editing, not student), the delivered user is ignored and the
        // form is prefilled from DataContainer.contestUser. Otherwise blank fields are filled from
        // the injected SSO user, the result is stored as the shared contestUser, and then it is
        // prefilled.
        viewModel.userDataLiveData.observe(this, Observer { user ->
            if (!viewModel.inEditMode && !viewModel.isStudentMode) {

                Logger.e(" contest  prefilldata", ":" + DataContainer.contestUser?.email)
                prefillData(DataContainer.contestUser)
            } else {
                setSSODataToContestUser(user)
                DataContainer.contestUser = user
                prefillData(user)
            }

        })

        // Rebuilds the district labels from the list and finds the index whose id string equals
        // districtVal. This replaces the id-minus-one guess made in prefillData. For example,
        // districtVal "12" with ids 10, 11, 12 gives checkedDistrict 2. With no match, the earlier
        // index stays.
        viewModel.districts.observe(this) {
            viewModel.progressVisibility.value = false
            if (it.size > 0) {
                val districts = arrayOfNulls<String>(viewModel.districts.value?.size ?: 0)
                for (i in 0 until (viewModel.districts.value?.size ?: 0))
                    districts[i] = viewModel.districts.value?.get(i)?.value ?: ""

                it.forEachIndexed { index, districtRec ->
                    if (districtRec.id?.toString() == viewModel.districtVal) {
                        viewModel.checkedDistrict = index
                    }
                }
                if (districtClicked) {
                    showPicker(districts, 1)
                }
            }
        }

        // Unlike districts, every non-empty delivery opens the location picker, because the
        // location field fetches on each tap.
        viewModel.localities.observe(this) {
            if (it.size > 0) {
                val localities = arrayOfNulls<String>(viewModel.localities.value?.size ?: 0)
                for (i in 0 until (viewModel.localities.value?.size ?: 0))
                    localities[i] = viewModel.localities.value?.get(i)?.name ?: ""
                val localityIde = viewModel.localityVal

                // localityVal is parsed with toInt. An empty value (as left by a district pick) or
                // a non-numeric one throws, the catch absorbs it, and checkedLocation keeps its
                // previous value, 0 after a district pick.
                try {
                    it.forEachIndexed { index, localitiesRec ->
                        if (localitiesRec.id?.equals(localityIde?.toInt()) == true) {
                            viewModel.checkedLocation = index
                        }
                    }
                } catch (e: Exception) {

                }
                showPicker(localities, 2)
            }
        }

        // Any non-empty error message wipes the chosen institution name.
        viewModel.errorResponseMessage.observe(this) {
            if (it.isNotEmpty()) {
                binding.etSchoolName.setText("")
            }
        }

        // A new school list usually belongs to a newly picked district, so the old institution
        // text is cleared. The one exception is the list fetched right after prefill, which resets
        // isFromEdit instead.
        viewModel.schoolNamesList.observe(this) {
            schoolNamesList.clear()
            schoolNamesList.addAll(it)
            if (!isFromEdit) binding.etSchoolName.setText("")
            if (isFromEdit) isFromEdit = false
        }

        binding.etSchoolName.setOnClickListener {
            // checkedDistrict -1 means no district is chosen, so the school search needs both a
            // stored district id and a selected index.
            if (viewModel.districtVal.isNullOrEmpty() || viewModel.checkedDistrict == -1) {
                viewModel.message.value = resources.getString(R.string.err_enter_district)
            } else {
                showSearchSchoolOrCollegePopup(schoolNamesList)
            }
        }
        // Converts the stored gender code back into a picker index: "m" is 0 and "f" is 1.
        // Anything else, including null, preselects "Other" at index 2.
        binding.etGender.setOnClickListener {
            if (viewModel.genderVal.equals("m")) {
                viewModel.checkedGender = 0
            } else if (viewModel.genderVal.equals("f")) {
                viewModel.checkedGender = 1
            } else {
                viewModel.checkedGender = 2
            }
            showPicker(arrayOf("Male", "Female", "Other"), 0)
        }
        // When districts are already loaded, the picker opens at once. Otherwise a fetch starts,
        // and the districts observer opens the picker because districtClicked is now true.
        binding.etDistrict.setOnClickListener {
            districtClicked = true
            if ((viewModel.districts.value?.size ?: 0) > 0) {
                val districts = arrayOfNulls<String>(viewModel.districts.value?.size ?: 0)
                for (i in 0 until (viewModel.districts.value?.size ?: 0))
                    districts[i] = viewModel.districts.value?.get(i)?.value ?: ""
                showPicker(districts, 1)
            } else {
                viewModel.getDistricts(false)
            }
        }
        binding.etLocation.setOnClickListener {
            viewModel.getLocalities(false)
        }
        binding.tvTapLink.setOnClickListener {
            chooseSchoolTap()
        }
        binding.etBirthday.setOnClickListener {
            // The dialog starts at cal, so it shows the prefilled birth date or today. maxDate set
            // to the current time blocks picking future dates.
            val date =
                DatePickerDialog(this, R.style.AppCompatAlertDateDialogStyle, this@CompleteGameRegistrationActivityNew, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            date.datePicker.maxDate = System.currentTimeMillis();
            date.show()
            // Dialog buttons exist only after show(), so their colours are set after that call.
            date.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            date.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        }
        binding.btnSubmit.setOnClickListener {
            // Submit stays disabled until registrationResponse or a message re-enables it, which
            // blocks repeat submissions while a request is pending.
            if (validateData()) {
                binding.btnSubmit.isEnabled = false
                viewModel.updateUserDetails()
            }
        }
        binding.btnSkip.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("skip", true))
            finish()
        }

        // Any message, including the district reminder from the school field, re-enables Submit.
        // Empty messages are not toasted.
        viewModel.message.observe(this) {
            binding.btnSubmit.isEnabled = true
            if (it.isNotEmpty())
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Opens an email composer prefilled to request adding a new institution. ACTION_SENDTO with a
     * mailto URI targets only email apps, and when no app can handle it, startActivity throws and
     * the catch shows a toast instead.
     */
    private fun chooseSchoolTap() {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@quiz.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Example Students Quiz/Add new Institution")
                putExtra(Intent.EXTRA_TEXT, "Enter your institution name:")
            }
            startActivity(emailIntent)
        } catch (e: Exception) {
            Toast.makeText(this, "Please install an email app to continue", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An empty list does nothing and shows no message. A chosen school with a null name is
     * ignored; otherwise its id is stored for submission and its HTML-decoded name is shown.
     */
    private fun showSearchSchoolOrCollegePopup(schoolNamesList: ArrayList<SchoolNames>) {
        if (schoolNamesList.isNotEmpty()) {
            displaySchoolNameSelection(this, {
                if (it.name != null) {
                    viewModel.checkedSchoolId = it.id
                    binding.etSchoolName.setText(UiUtils.fromHtml(it.name))
                }
            }, schoolNamesList)
        }
    }

    /**
     * Fills only the blank name, email and phone from the injected user and leaves existing values
     * alone. The name joins the non-null first and last names with a space, so first "A" and last
     * null give "A", and both null give an empty string.
     */
    private fun setSSODataToContestUser(contestUser: ContestUser?) {
        if (contestUser?.name.isNullOrEmpty()) contestUser?.name = (
            listOfNotNull(gameModuleDependencies.user?.firstName, gameModuleDependencies.user?.lastName).joinToString(" ")
        )
        if (contestUser?.email.isNullOrEmpty()) contestUser?.email = gameModuleDependencies.user?.email
        if (contestUser?.phone.isNullOrEmpty()) contestUser?.phone = gameModuleDependencies.user?.mobileNumber
    }

    /**
     * Some fields are always overwritten: name (when non-null), email, institution, district,
     * location and pin. Mobile, course, address, gender and birthday are filled only while empty,
     * so repeated user deliveries keep what the user typed in them. A null user falls back to
     * name, email and phone from GameVariables.user.
     */
    private fun prefillData(contestUserRes: ContestUser?) {
        Logger.e("contest prefill data" + contestUserRes.toString())
        if (contestUserRes != null) {
            if (contestUserRes.name != null) {
                viewModel.userName.value = "" + UiUtils.setTextWithoutHtml(contestUserRes.name)
                binding.etName.setText("" + UiUtils.setTextWithoutHtml(contestUserRes.name))
            }
            viewModel.email.value = contestUserRes.email
            binding.etEmail.setText(contestUserRes.email)
            // The field is filled only while it is empty and the stored phone is present, so a
            // number typed by the user is never replaced.
            if (binding.etMobile.getText().isNullOrEmpty() && !contestUserRes.phone.isNullOrEmpty()) binding.etMobile.setText(
                contestUserRes.phone
            )
            if (!contestUserRes.institution.isNullOrEmpty()) {
                viewModel.checkedSchoolId = contestUserRes.institution
            }
            if (!contestUserRes.institutionName.isNullOrEmpty()) {
                binding.etSchoolName.setText(UiUtils.fromHtml(contestUserRes.institutionName))
            }
            if (!contestUserRes.course.isNullOrEmpty() && binding.etCourseName.getText()
                    .isNullOrEmpty()
            ) binding.etCourseName.setText(Html.fromHtml(contestUserRes.course))
            if (!contestUserRes.address.isNullOrEmpty() && binding.etAddress.getText()
                    .isNullOrEmpty()
            ) {
                viewModel.address.value =
                    "" + UiUtils.setTextWithoutHtml(contestUserRes.address)
                binding.etAddress.setText(UiUtils.setTextWithoutHtml(contestUserRes.address))
            }
            if (!contestUserRes.gender.isNullOrEmpty() && binding.etGender.getText().toString().isNullOrEmpty()
            ) {
                try {
                    // An unknown gender code shows as an empty label, while genderVal still takes
                    // the raw code. The null assertion is guarded by the isNullOrEmpty check
                    // above.
                    binding.etGender.setText(fillGenderData(contestUserRes.gender!!))
                    viewModel.genderVal = contestUserRes.gender
                } catch (e: java.lang.Exception) {

                }
            }
            if (!contestUserRes.dob.isNullOrEmpty() && binding.etBirthday.getText().toString().isNullOrEmpty()
            ) {
                // These all-zero placeholder dates are shown as they are instead of being parsed.
                if (contestUserRes.dob.equals("0000-00-00") || contestUserRes.dob
                        .equals("00-00-0000")
                ) binding.etBirthday.setText(contestUserRes.dob)
                else {
                    try {
                        // Stored dates are year-first and displayed day-first: "2001-07-15" shows
                        // as "15-07-2001" and moves cal to that day. If parsing fails, the raw
                        // text is shown instead.
                        val spf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val displayDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        val dateEdited = contestUserRes.dob?.let { spf.parse(it) }
                        binding.etBirthday.setText(displayDate.format(dateEdited))
                        cal.time = dateEdited
                    } catch (e: Exception) {
                        binding.etBirthday.setText(contestUserRes.dob)
                    }
                }
            }
            if (!contestUserRes.districtName.isNullOrEmpty() && !contestUserRes.district
                    .isNullOrEmpty()
            ) {
                // Both a name and an id must be present. checkedDistrict starts as id minus one,
                // so district "5" gives index 4; the districts observer later replaces it with the
                // index of the matching id.
                binding.etDistrict.setText(contestUserRes.districtName)
                viewModel.districtVal = (contestUserRes.district ?: "0").toString()
                viewModel.checkedDistrict = (contestUserRes.district ?: "0").toInt() - 1
                // Set before fetchSchoolDetails so that the school list this fetch returns does
                // not clear the institution name filled in above.
                isFromEdit = true
                fetchSchoolDetails(viewModel.districtVal)
            }

            if (!contestUserRes.townName.isNullOrEmpty() && !contestUserRes.locations
                    .isNullOrEmpty()
            ) {
                binding.etLocation.setText(contestUserRes.townName)
                viewModel.localityVal = (contestUserRes.locations ?: "0").toString()
                // Same id-minus-one index as for the district: location "3" preselects index 2
                // until the localities observer matches the real id.
                viewModel.checkedLocation = (contestUserRes.locations ?: "0").toInt() - 1
            }
            if (!contestUserRes.pinCode.isNullOrEmpty()) {
                binding.etPin.setText(contestUserRes.pinCode)
            }
            // Only new == true shows "Complete Registration"; false or null shows the update
            // label.
            if (contestUserRes.new == true) {
                binding.btnSubmit.text = "Complete Registration"
            } else {
                binding.btnSubmit.text = resources.getString(R.string.txt_update)
            }
        } else {
            val user = GameVariables.user
            user?.let {
                val name = it.name
                val email = it.email
                val phone = it.mobileNumber ?: ""
                if (!name.isNullOrEmpty()) binding.etName.setText(name)
                if (!email.isNullOrEmpty()) binding.etEmail.setText(email)
                if (phone.isNotEmpty()) binding.etMobile.setText(phone)
            }
        }
    }

    /**
     * Maps stored one-letter codes to picker labels and returns an empty string for anything else.
     * setGender performs the reverse mapping.
     */
    private fun fillGenderData(gender: String): String {
        return when (gender) {
            "f" -> "Female"
            "m" -> "Male"
            "o" -> "Other"
            else -> ""
        }
    }

    /**
     * position picks the target: 0 is gender, 1 is district and 2 is location, and any other value
     * uses the gender title with index 0. Tapping a choice writes the index to the view model at
     * once, so it stays there even if Cancel then closes the dialog.
     */
    private fun showPicker(array: Array<String?>?, position: Int) {
        val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        var titleStr = "Choose Gender"
        when (position) {
            1 -> {
                titleStr = "Choose District"
            }
            2 -> {
                titleStr = "Choose Location"
            }
        }
        builder.setTitle(titleStr)
        var checkedIndex: Int = when (position) {
            0 -> viewModel.checkedGender
            1 -> viewModel.checkedDistrict
            2 -> viewModel.checkedLocation
            else -> 0
        }
        builder.setSingleChoiceItems(
            array, checkedIndex
        ) { _, which ->
            when (position) {
                0 -> viewModel.checkedGender = which
                1 -> viewModel.checkedDistrict = which
                2 -> viewModel.checkedLocation = which
            }
        }

        builder.setPositiveButton(
            "OK"
        ) { _, _ ->
            when (position) {
                1 -> {
                    // A new district drops the old location, since localities belong to a
                    // district. It then resets the location index, stores the district id read
                    // from the districts list at the checked index, and fetches schools for that
                    // district.
                    if (viewModel.checkedDistrict != -1) {
                        binding.etDistrict.setText(array?.get(viewModel.checkedDistrict))
                        binding.etLocation.isEnabled = true
                        binding.etLocation.setText("")
                        viewModel.localityVal = ""
                        viewModel.checkedLocation = 0
                        viewModel.districtVal = "${viewModel.districts.value?.get(viewModel.checkedDistrict)?.id}"
                        Log.d("District value:", viewModel.districtVal.toString())
                        fetchSchoolDetails(viewModel.districtVal)
                    } else {
                        Toast.makeText(this, "Please enter your district", Toast.LENGTH_LONG)
                            .show()
                    }
                }
                2 -> {
                    if (viewModel.checkedLocation != -1) {
                        binding.etLocation.setText(array?.get(viewModel.checkedLocation))
                        // The district id is re-derived from the checked index, so the stored id
                        // matches the index shown in the picker; before the districts list has
                        // loaded, the prefilled id stays.
                        viewModel.districts.value?.getOrNull(viewModel.checkedDistrict)?.id?.let { viewModel.districtVal = "$it" }
                        // Stores the id of the chosen locality as a string, looked up by the
                        // checked index in the current localities list.
                        viewModel.localityVal = "${viewModel.localities.value?.get(viewModel.checkedLocation)?.id}"
                    } else {
                        Toast.makeText(this, "Please enter your location", Toast.LENGTH_LONG)
                            .show()
                    }
                }
                0 -> {
                    // genderVal takes the first letter of the label, lower-cased, so "Female" is
                    // stored as "f".
                    val gender = array?.get(viewModel.checkedGender)?.let { setGender(it) }
                    viewModel.genderVal = gender
                    binding.etGender.setText(array?.get(viewModel.checkedGender))
                }
            }
        }
        builder.setNegativeButton("Cancel", null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Runs only in student mode with a non-empty value. The parameter holds a district id string,
     * not a name, and is parsed to an Int for the request.
     */
    private fun fetchSchoolDetails(districtName: String?) {
        if (viewModel.isStudentMode) {
            if (!districtName.isNullOrEmpty()) {
                viewModel.getSchoolOrCollegeDetails(districtName.toInt())
            }
        }
    }

    /**
     * Returns the lower-cased first character, giving "m", "f" or "o" for the three picker labels.
     */
    private fun setGender(gender: String): String {
        return gender.substring(0, 1).toLowerCase()
    }

    /**
     * Clears every error first, then checks all rules without stopping, so every failing field is
     * flagged in one pass. In student mode, valid institution and course values are also copied
     * into the shared contestUser as a side effect.
     */
    private fun validateData(): Boolean {
        var isValid: Boolean = true
        binding.tilName.error = null
        binding.tilGender.error = null
        binding.tilSchoolName.error = null
        binding.tilCourseName.error = null
        binding.tilBirthday.error = null
        binding.tilLocation.error = null
        binding.tilDistrict.error = null
        binding.tilPhone.error = null
        binding.tilAddress.error = null
        binding.tilEmail.error = null
        binding.tilPin.error = null

        if (viewModel.userName.value == "") {
            if (viewModel.isStudentMode) {
                binding.tilName.error =
                    resources.getString(R.string.err_enter_student_name)
            } else {
                binding.tilName.error =
                    resources.getString(R.string.err_enter_your_name)
            }
            isValid = false
        }
        if (viewModel.genderVal == "" || viewModel.genderVal == null) {
            binding.tilGender.error =
                resources.getString(R.string.err_enter_gender)
            isValid = false
        }
        if (viewModel.birthDay.value == "") {
            binding.tilBirthday.error =
                resources.getString(R.string.err_enter_birthday)
            isValid = false
        }
        if (!viewModel.validateEmail(viewModel.email.value)) {
            binding.tilEmail.error =
                getString(R.string.err_enter_valid_email)
            isValid = false
        }

        if (viewModel.isStudentMode) {
            if (binding.etSchoolName.getText().toString()
                    .isNullOrEmpty()
            ) {
                binding.tilSchoolName.error = "Please enter institution name"
                isValid = false
            } else {
                DataContainer.contestUser?.institution = viewModel.checkedSchoolId
                DataContainer.contestUser?.institutionName =
                    binding.etSchoolName.getText().toString().trim()
            }
            if (viewModel.courseName.value == "") {
                binding.tilCourseName.error = "Please enter course/class name"
                isValid = false
            } else {
                DataContainer.contestUser?.course = viewModel.courseName.value
            }
        }
        // The phone must be exactly ten digits and start with 5 to 9. "9876543210" passes,
        // "4876543210" gets the phone error, and a nine-digit value fails the length check and
        // gets the same error.
        if (viewModel.mobile.value != "" && viewModel.mobile.value?.length == 10) {
            if (viewModel.mobile.value?.matches("^[5-9]\\d{9}$".toRegex()) != true) {
                binding.tilPhone.error =
                    getString(R.string.err_enter_valid_phone)
                isValid = false
            }
        } else {
            binding.tilPhone.error =
                getString(R.string.err_enter_valid_phone)
            isValid = false
        }
        if (viewModel.districtVal == "") {
            binding.tilDistrict.error =
                resources.getString(R.string.err_enter_district)
            isValid = false
        }
        if (viewModel.localityVal == "") {
            binding.tilLocation.error =
                resources.getString(R.string.err_enter_location)
            isValid = false
        }
        // Address is checked through addressLiveData, while prefillData writes viewModel.address.
        if (viewModel.addressLiveData.value == "") {
            binding.tilAddress.error =
                resources.getString(R.string.err_enter_address)
            isValid = false
        }
        // The pin only needs a length of 6, and its characters are not checked. A failing pin
        // returns false whatever the other checks found, with only the pin error added.
        return if (viewModel.pincode.value != "" && viewModel.pincode.value?.length == 6) {
            isValid
        } else {
            binding.tilPin.error = getString(R.string.err_enter_valid_pincode)
            false
        }

    }

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is passed on unchanged. A fresh
     * calendar is used, which leaves cal at its earlier value.
     */
    override fun onDateSet(
        view: DatePicker?,
        year: Int, month: Int,
        dayOfMonth: Int
    ) {
        val myCalendar = Calendar.getInstance()
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateLabel(myCalendar)
    }

    /**
     * Uses the same day-first pattern that prefillData shows, with Locale.US so the digits stay
     * Latin whatever the default locale is.
     */
    private fun updateLabel(cal: Calendar) {
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.etBirthday.setText(sdf.format(cal.time))
    }
}
