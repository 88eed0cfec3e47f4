/*
 * Runs a quiz contest sign-up and profile-edit form. onCreate copies the argument flags into
 * GameRegisterationViewModel. onCreateView then asks the view model for the user's data, attaches
 * observers and click handlers, and adjusts the form for student or edit mode. Stored data, or
 * failing that the account user in GameVariables, is copied into the fields, and the gender,
 * district and locality pickers write the chosen index and id back into view-model fields. Submit
 * runs validateData and then updateUserDetails, and the response either opens an OTP dialog, pops
 * the back stack or finishes the activity, while DataContainer.contestUser is shared state this
 * screen both reads and writes.
 */
package com.online.quizGame.ui.registeration

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.school.SchoolNames
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.databinding.FragmentGameRegistrationStudentBinding
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.DataContainer
import com.online.quizGame.ui.dialogues.displaySchoolNameSelection
import com.online.quizGame.utils.GameVariables
import com.online.quizGame.utils.Utils
import com.online.quizGame.utils.filter
import com.online.quizGame.utils.getValueAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements OnDateSetListener, so the fragment itself receives the date picked in the birthday
 * dialog opened from initListener.
 */
@AndroidEntryPoint
class GameRegistrationFragment : Hilt_GameRegistrationFragment(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Set once the district field is tapped. The districts observer opens the picker only while
     * this is true, so a district list that arrives before any tap does not open a dialog by
     * itself.
     */
    var districtClicked: Boolean = false
    /**
     * Raised by prefillData just before it asks for the prefilled district's schools. The next
     * school list then keeps the prefilled school name instead of clearing it, and the
     * schoolNamesList observer lowers the flag again.
     */
    private var isFromEdit: Boolean = false

    @GameAnnotation
    @Inject
    lateinit var gameModuleDependencies: GameModuleDependencies

    private val viewModel: GameRegisterationViewModel by viewModels()

    /**
     * Local copy of the latest school list from the view model. It is replaced whole on each
     * emission and handed to the school search popup.
     */
    private val schoolNamesList = ArrayList<SchoolNames>()

    /**
     * Scoped to the host activity, so a value written to its navigationValue is seen by anything
     * else sharing that activity's view model.
     */
    private val sharedViewModel: CompleteGameRegistrationViewModel by activityViewModels()

    lateinit var binding: FragmentGameRegistrationStudentBinding
    /**
     * Start date for the birthday picker. It holds today until prefillData parses a stored
     * birthday into it, and dates picked in the dialog are not written back here.
     */
    val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)

    /**
     * Runs before onCreateView, so the flags that initValues reads are already set. With no
     * arguments every flag keeps the view model's own value. With arguments, a missing key gives
     * false for edit mode and registered and true for from-intro, and the student flag is only
     * overwritten when its key exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.inEditMode =
                requireArguments().getBoolean(EXTRA_IN_EDIT_MODE, false)
            viewModel.isFromIntro =
                requireArguments().getBoolean(EXTRA_FROM_GAME_INTRO, true)
            if (arguments?.containsKey(EXTRA_STUDENT_MODE) == true) {
                viewModel.isStudentMode =
                    requireArguments().getBoolean(EXTRA_STUDENT_MODE, false)
            }
            viewModel.isRegisteredOrNot =
                requireArguments().getBoolean(EXTRA_REGISTERED_NOT, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is bound before anything else, and initValues relies on the flags from
        // onCreate. getUserData starts before the observers attach, but LiveData hands its latest
        // value to an observer when it attaches, so an early result is not lost.
        binding = FragmentGameRegistrationStudentBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.getUserData()
        initListener()
        initValues()
        validateEditTextEntrys()
        return binding.root
    }

    /**
     * Each callback switches the layout's error slot on while its field is empty and off once it
     * has text. An error shown by validateData therefore disappears as soon as the user types into
     * that field.
     */
    private fun validateEditTextEntrys() {
        binding.etName.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilName.isErrorEnabled = false
            else
                binding.tilName.isErrorEnabled = true
        }
        binding.etGender.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilGender.isErrorEnabled = false
            else
                binding.tilGender.isErrorEnabled = true
        }
        binding.etBirthday.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilBirthday.isErrorEnabled = false
            else
                binding.tilBirthday.isErrorEnabled = true
        }
        binding.etEmail.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilEmail.isErrorEnabled = false
            else
                binding.tilEmail.isErrorEnabled = true
        }
        binding.etMobile.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilPhone.isErrorEnabled = false
            else
                binding.tilPhone.isErrorEnabled = true
        }
        binding.etDistrict.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilDistrict.isErrorEnabled = false
            else
                binding.tilDistrict.isErrorEnabled = true
        }
        binding.etLocation.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilLocation.isErrorEnabled = false
            else
                binding.tilLocation.isErrorEnabled = true
        }
        binding.etAddress.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilAddress.isErrorEnabled = false
            else
                binding.tilAddress.isErrorEnabled = true
        }
        binding.etSchoolName.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilSchoolName.isErrorEnabled = false
            else
                binding.tilSchoolName.isErrorEnabled = true
        }
        binding.etCourseName.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilCourseName.isErrorEnabled = false
            else
                binding.tilCourseName.isErrorEnabled = true
        }
        binding.etPin.getValueAfterTextChanged { s ->
            if (s.isNotEmpty())
                binding.tilPin.isErrorEnabled = false
            else
                binding.tilPin.isErrorEnabled = true
        }
    }

    /**
     * The name input gets only the shared filter, replacing any filters set in the layout. The
     * mobile input keeps its existing filters and adds a 10-character limit, which matches the
     * 10-digit check in validateData.
     */
    private fun initValues() {
        binding.etName.filters = arrayOf(filter)
        binding.etMobile.filters =
            binding.etMobile.filters + InputFilter.LengthFilter(10)
        binding.btnSkip.visibility = if (viewModel.isFromIntro) View.VISIBLE else View.GONE
        // Student mode reveals the institution and course fields and the tap link, and relabels
        // the name and submit button. It also hides Skip, even when the screen was opened from the
        // intro.
        if (viewModel.isStudentMode) {
            binding.tilName.hint = "Student Name*"
            binding.tilCourseName.visibility = View.VISIBLE
            binding.tilSchoolName.visibility = View.VISIBLE
            binding.llTap.visibility = View.VISIBLE
            decorSchoolTap()
            binding.btnSubmit.text = resources.getString(R.string.txt_update)
            binding.registrationTitle.text =
                resources.getString(R.string.txt_update_your_details_student)
            binding.etEmail.isEnabled = true
            binding.etEmail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.trans_info_back
                )
            )
            binding.btnSkip.visibility = View.GONE
        }

        // Runs after the student block, so in edit mode this title is the final one. For a student
        // in edit mode both blocks set the same student title.
        if (viewModel.inEditMode) {
            if (viewModel.isStudentMode) {
                binding.registrationTitle.text =
                    resources.getString(R.string.txt_update_your_details_student)
            } else {
                binding.registrationTitle.text = resources.getString(R.string.txt_update_your_details)
            }
            binding.etEmail.isEnabled = true
            binding.etEmail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.trans_info_back
                )
            )
        }
    }

    /**
     * Shows the tap link as blue underlined text, with both spans covering the whole string from
     * index 0 to its length.
     */
    private fun decorSchoolTap() {
        val builder = SpannableStringBuilder()
        val span1 = SpannableString("click here")
        span1.setSpan(ForegroundColorSpan(Color.BLUE), 0, span1.length, 0)
        span1.setSpan(UnderlineSpan(), 0, span1.length, 0)
        builder.append(span1)
        binding.tvTapLink.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped with the view and attached
     * again when onCreateView runs for a new view.
     */
    private fun initListener() {
        // Re-enables submit, which the submit handler disabled. A null response only leaves the
        // screen: it pops the back stack in edit mode and finishes the activity otherwise.
        viewModel.registrationResponse.observe(viewLifecycleOwner) { data ->
            binding.btnSubmit.isEnabled = true
            Logger.e("registration response observing" + data)
            // The trimmed name, school and email go to Utils.setData, and the user details are
            // refreshed. When otpScreen is true the OTP dialog opens with the mobile number and
            // edit flag. False or null instead shows a toast, sets the shared navigation value to
            // 2 and leaves the screen the same way as a null response.
            data?.let {
                Utils.setData(
                    binding.etName.text.toString().trim(),
                    binding.etSchoolName.text.toString().trim(),
                    binding.etEmail.text.toString().trim()
                )
                viewModel.getUserDetailsFromNetwork()
                if (it.otpScreen == true) {
                    GameOtpVerifyDialog.newInstance(
                        viewModel.mobile.value,
                        viewModel.inEditMode, true
                    )
                        .show(
                            activity!!.supportFragmentManager,
                            "Game Dialog Fragment"
                        )
                } else {
                    Toast.makeText(
                        activity,
                        R.string.successfull_updation,
                        Toast.LENGTH_SHORT
                    ).show()
                    sharedViewModel.navigationValue.value = 2
                    if (viewModel.inEditMode) {
                        requireActivity().supportFragmentManager.popBackStack()
                    } else {
                        requireActivity().finish()
                    }
                }
            } ?: run {
                if (viewModel.inEditMode) {
                    Logger.e("contestpopbackstack", "edit")
                    requireActivity().supportFragmentManager.popBackStack()
                } else {
                    Logger.e("popbackstack", "edit")
                    requireActivity().finish()
                }
            }
        }
        // In edit or student mode, the loaded user is completed from the account, stored as
        // DataContainer.contestUser and shown. In other modes the loaded data itself is not shown,
        // and the form is filled from whatever DataContainer.contestUser already holds.
        viewModel.userDataLiveData.observe(viewLifecycleOwner) { data ->
            if (viewModel.inEditMode || viewModel.isStudentMode) {
                setSSODataToContestUser(data)
                DataContainer.contestUser = data
                prefillData(data)
            } else {
                Logger.e(" contest  prefilldata", ":" + DataContainer.contestUser?.email)
                prefillData(DataContainer.contestUser)
            }
        }
        // Any non-empty error message clears the school name field, while an empty message leaves
        // the form as it is.
        viewModel.errorResponseMessage.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.etSchoolName.setText("")
            }
        }
        // A new school list normally clears the school field, because it follows a newly picked
        // district. Only the list that prefillData requests with isFromEdit raised keeps the
        // stored school name.
        viewModel.schoolNamesList.observe(viewLifecycleOwner) {
            schoolNamesList.clear()
            schoolNamesList.addAll(it)
            if (isFromEdit) {
                isFromEdit = false
            } else {
                binding.etSchoolName.setText("")
            }
        }
        // Builds the display names, then finds the row whose id, compared as text, equals
        // districtVal. For example, districtVal "12" and a district with id 12 at index 3 give
        // checkedDistrict 3, which replaces the guess made in prefillData. With no match,
        // checkedDistrict keeps its previous value.
        viewModel.districts.observe(viewLifecycleOwner) { data ->
            if (data.size > 0) {
                val districtList = Array(viewModel.districts.value?.size ?: 0) { "" }
                for (i in 0 until (viewModel.districts.value?.size ?: 0)) {
                    districtList[i] =
                        viewModel.districts.value?.get(i)?.value ?: ""
                }
                for ((index, value) in data.withIndex()) {
                    if (value.id?.toString()?.equals(viewModel.districtVal) == true) {
                        viewModel.checkedDistrict = index
                    }
                }
                if (districtClicked) {
                    showPicker(districtList, TYPE_DISTRICT)
                }
            }
        }
        // Unlike districts, every non-empty locality list opens the picker, which is how tapping
        // the location field shows it. When localityVal is empty, as right after a district pick,
        // toInt throws and the catch skips the search, so checkedLocation stays 0.
        viewModel.localities.observe(viewLifecycleOwner) { data ->
            if (data.size > 0) {
                val localityList = Array(viewModel.localities.value?.size ?: 0) { "" }
                for (i in 0 until (viewModel.localities.value?.size ?: 0)) {
                    localityList[i] =
                        viewModel.localities.value?.get(i)?.name ?: ""
                }
                try {
                    for ((index, value) in data.withIndex()) {
                        if (value.id?.equals(viewModel.localityVal?.toInt()) == true) {
                            viewModel.checkedLocation = index
                        }
                    }
                } catch (e: Exception) {

                }
                showPicker(localityList, TYPE_LOCATION)
            }
        }

        // Maps the stored code to the row to preselect: "m" gives 0, "f" gives 1, and anything
        // else, including no gender yet, gives 2. These rows must stay in the same order as
        // genderList below.
        binding.etGender.setOnClickListener {
            if (viewModel.genderVal == "m") {
                viewModel.checkedGender = 0
            } else if (viewModel.genderVal == "f") {
                viewModel.checkedGender = 1
            } else {
                viewModel.checkedGender = 2
            }
            val genderList = arrayOf("Male", "Female", "Other")
            showPicker(genderList, TYPE_GENDER)
        }
        // If the districts are already loaded, the picker opens at once. Otherwise the list is
        // requested here, and the districts observer opens the picker when it arrives, because
        // districtClicked is now true.
        binding.etDistrict.setOnClickListener {
            districtClicked = true
            if ((viewModel.districts.value?.size ?: 0) > 0) {
                val districtList = Array(viewModel.districts.value?.size ?: 0) { "" }
                for (i in 0 until (viewModel.districts.value?.size ?: 0)) {
                    districtList[i] =
                        viewModel.districts.value?.get(i)?.value ?: ""
                }
                showPicker(districtList, TYPE_DISTRICT)
            } else {
                viewModel.getDistricts(false)
            }
        }
        // Always fetches again; the localities observer opens the picker once the list comes back.
        binding.etLocation.setOnClickListener {
            viewModel.getLocalities(false)
        }
        // The picker opens on cal's date and cannot go past the current time. Button colours are
        // set after show() because AlertDialog creates its buttons only when it is shown, and
        // getButton returns null before that.
        binding.etBirthday.setOnClickListener {
            val datePicker = DatePickerDialog(
                requireContext(),
                R.style.AppCompatAlertDateDialogStyle,
                this,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
            datePicker.datePicker.maxDate = System.currentTimeMillis()
            datePicker.show()
            datePicker.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.BLUE)
            datePicker.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.GRAY)
        }

        // Submit stays disabled while the update is in flight. The registration response and
        // message observers turn it back on.
        binding.btnSubmit.setOnClickListener {
            if (validateData()) {
                binding.btnSubmit.isEnabled = false
                viewModel.updateUserDetails()
            }
        }
        binding.tvTapLink.setOnClickListener {
            chooseSchoolTap()
        }
        // Only sets the shared navigation value to 2, the same value a successful update without
        // OTP sets. Nothing is saved.
        binding.btnSkip.setOnClickListener {
            sharedViewModel.navigationValue.value = 2
        }
        // Any message, even an empty one, re-enables submit, but only a non-empty message is shown
        // as a toast.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            binding.btnSubmit.isEnabled = true
            if (message.isNotEmpty()) {
                Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
            }
        }
        // The school search needs a district both as an id and as a checked row. Otherwise the
        // district error is pushed through message, and the observer above shows it as a toast.
        binding.etSchoolName.setOnClickListener {
            if (!viewModel.districtVal.isNullOrEmpty() && viewModel.checkedDistrict != -1) {
                showSearchSchoolOrCollegePopup(schoolNamesList)
            } else {
                viewModel.message.value =
                    resources.getString(R.string.err_enter_district)
            }
        }
    }

    /**
     * Opens a mail composer to the support mailbox with a fixed subject and prompt. ACTION_SENDTO
     * with a mailto: URI offers only mail apps. When none is installed, startActivity throws, and
     * the catch turns that into a toast.
     */
    private fun chooseSchoolTap() {
        try {
            val i = Intent(Intent.ACTION_SENDTO)
            i.data = Uri.parse("mailto:")
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@quiz.example"))
            i.putExtra(Intent.EXTRA_SUBJECT, "Example Students Quiz/Add new Institution")
            i.putExtra(Intent.EXTRA_TEXT, "Enter your institution name:")
            startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Please install an email app to continue", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing on an empty list, so the tap has no visible effect until the district's schools
     * have loaded. A picked school with no name is ignored. Otherwise its id is kept for
     * submission and its HTML name is shown as plain text.
     */
    private fun showSearchSchoolOrCollegePopup(schoolNamesList: ArrayList<SchoolNames>) {
        if (schoolNamesList.isNotEmpty()) {
            displaySchoolNameSelection(requireContext(),
                {
                    if (it.name != null) {
                        viewModel.checkedSchoolId = it.id
                        binding.etSchoolName.setText(UiUtils.fromHtml(it.name))
                    }
                },
                schoolNamesList
            )
        }
    }

    /**
     * Completes the loaded user from the account user in gameModuleDependencies. An empty name
     * becomes the first and last name joined by a space, dropping a missing part: first "Jo" and
     * last null give "Jo", and both missing give an empty string. An empty phone takes the account
     * mobile number, and the email is set from the account whenever the user is not null.
     */
    private fun setSSODataToContestUser(it: ContestUser?) {
        if (it != null && it.name.isNullOrEmpty()) {
            it.name = listOfNotNull(gameModuleDependencies.user?.firstName, gameModuleDependencies.user?.lastName).joinToString(" ")
        }
        if (it != null && it.email.isNullOrEmpty()) {
            it.email = gameModuleDependencies.user?.email
        }
        if (it != null && it.phone.isNullOrEmpty()) {
            it.phone = gameModuleDependencies.user?.mobileNumber
        }
        if (it != null) {
            it.email = gameModuleDependencies.user?.email
        }
    }

    /**
     * Name, email, phone, school, course, pin, district and location are written whenever the data
     * has them, and the email is always written. Address, gender and birthday are only filled into
     * fields that are still empty, so values already there survive a later emission. A null user
     * falls back to the name, email and mobile of GameVariables.user.
     */
    @SuppressLint("SetTextI18n")
    private fun prefillData(data: ContestUser?) {
        Logger.e("contest prefill data" + data?.toString())
        data?.let {
            if (!it.name.isNullOrEmpty()) {
                // validateData checks viewModel.userName rather than the field, so the name is set
                // in both places.
                viewModel.userName.value = UiUtils.setTextWithoutHtml(it.name).toString()
                binding.etName.setText(UiUtils.setTextWithoutHtml(it.name).toString())
            }
            viewModel.email.value = it.email
            binding.etEmail.setText(it.email)
            if (!it.phone.isNullOrEmpty()) {
                binding.etMobile.setText(it.phone)
            }
            if (!it.institutionName.isNullOrEmpty()) {
                binding.etSchoolName.setText(UiUtils.fromHtml(it.institutionName))
            }
            if (!it.institution.isNullOrEmpty()) {
                viewModel.checkedSchoolId = it.institution
            }
            if (!it.course.isNullOrEmpty()) {
                binding.etCourseName.setText(Html.fromHtml(it.course))
            }
            if (!it.address.isNullOrEmpty() && binding.etAddress.text.isNullOrEmpty()) {
                viewModel.address.value = UiUtils.setTextWithoutHtml(it.address).toString()
                binding.etAddress.setText(UiUtils.setTextWithoutHtml(it.address))
            }

            // fillGenderData turns the stored code into its label, for example "m" into "Male". An
            // unknown code leaves the field empty but is still kept in genderVal.
            if (!it.gender.isNullOrEmpty() && binding.etGender.text.toString().isEmpty()) {
                try {
                    binding.etGender.setText(fillGenderData(it.gender!!))
                    viewModel.genderVal = it.gender
                } catch (e: Exception) {

                }
            }
            // A stored "yyyy-MM-dd" date is shown as "dd-MM-yyyy": "2005-01-07" becomes
            // "07-01-2005". It is also copied into cal, so the picker opens on that date. The two
            // all-zero strings, and any text that fails to parse, are shown unchanged.
            if (!it.dob.isNullOrEmpty() && binding.etBirthday.text.toString().isEmpty()) {
                val date: Date
                try {
                    if (it.dob != "0000-00-00" && it.dob != "00-00-0000") {
                        val yearFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dateformat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        date = yearFormat.parse(it.dob)
                        val formattedDate = dateformat.format(date)
                        binding.etBirthday.setText(formattedDate)
                        cal.time = date
                    } else {
                        binding.etBirthday.setText(it.dob)
                    }
                } catch (e: Exception) {
                    binding.etBirthday.setText(it.dob)
                }
            }
            // The district row is first guessed as the id minus one: district "5" gives row 4. The
            // districts observer later replaces this with the row whose id really matches.
            // isFromEdit is raised before the school fetch so that this list does not clear the
            // prefilled school name.
            if (!it.districtName.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                binding.etDistrict.setText(it.districtName)
                viewModel.districtVal = it.district ?: "0"
                viewModel.checkedDistrict = (it.district ?: "0").toInt() - 1
                isFromEdit = true
                fetchSchoolDetails(viewModel.districtVal)
            }
            // Same guess for the location: locations "3" gives row 2, until a loaded locality list
            // matches the id.
            if (!it.townName.isNullOrEmpty() && !it.locations.isNullOrEmpty()) {
                binding.etLocation.setText(it.townName)
                viewModel.localityVal = it.locations ?: "0"
                viewModel.checkedLocation = (it.locations ?: "0").toInt() - 1
            }
            if (!it.pinCode.isNullOrEmpty()) {
                binding.etPin.setText(it.pinCode)
            }
            // A record with new set to true gets the completion label; false or null gets the
            // update label.
            if (it.new == true) {
                binding.btnSubmit.text = "Complete Registration"
            } else binding.btnSubmit.text = resources.getString(R.string.txt_update)
        } ?: run {
            val user = GameVariables.user
            val name = user?.name ?: ""
            val email = user?.email ?: ""
            val phone = user?.mobileNumber ?: ""
            if (name.isNotEmpty()) {
                binding.etName.setText(name)
            }
            if (email.isNotEmpty()) {
                binding.etEmail.setText(email)
            }
            if (phone.isNotEmpty()) {
                binding.etMobile.setText(phone)
            }
        }
    }

    /**
     * Reverse of setGender for the three known codes; any other code gives an empty string.
     */
    private fun fillGenderData(gender: String): String {
        when (gender) {
            "m" -> return "Male"
            "f" -> return "Female"
            "o" -> return "Other"
        }
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * One single-choice dialog for all three pickers; type decides the title, which view-model
     * index starts checked and what OK does. Tapping a row stores its index in the view model at
     * once, so a row tapped before Cancel stays stored. An unknown type gets the gender title and
     * row 0.
     */
    private fun showPicker(list: Array<String>, type: Int) {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        var title = "Choose Gender"
        when (type) {
            TYPE_GENDER -> title = "Choose Gender"
            TYPE_DISTRICT -> title = "Choose District"
            TYPE_LOCATION -> title = "Choose Location"
        }
        builder.setTitle(title)
        var checked = when (type) {
            TYPE_GENDER -> viewModel.checkedGender
            TYPE_DISTRICT -> viewModel.checkedDistrict
            TYPE_LOCATION -> viewModel.checkedLocation
            else -> 0
        }

        builder.setSingleChoiceItems(
            list, checked
        ) { _, i ->
            when (type) {
                TYPE_GENDER -> viewModel.checkedGender = i
                TYPE_DISTRICT -> viewModel.checkedDistrict = i
                TYPE_LOCATION -> viewModel.checkedLocation = i
            }
        }
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->
            when (type) {
                TYPE_GENDER -> {
                    // setGender keeps the lowercase first letter of the label, so "Female" becomes
                    // "f", the code that validateData and prefillData use.
                    val gender = list[viewModel.checkedGender]
                    viewModel.genderVal = setGender(gender)
                    binding.etGender.setText(list[viewModel.checkedGender])
                    viewModel.gender.value = binding.etGender.text.toString()
                }

                TYPE_DISTRICT -> {
                    // -1 means no row is checked. A district pick enables the location field and
                    // clears the location text, localityVal and checkedLocation. It then stores
                    // the district id as text and, in student mode, fetches that district's
                    // schools.
                    if (viewModel.checkedDistrict != -1) {
                        binding.etDistrict.setText(list[viewModel.checkedDistrict])
                        binding.etLocation.isEnabled = true
                        binding.etLocation.setText("")
                        viewModel.localityVal = ""
                        viewModel.checkedLocation = 0
                        viewModel.districtVal = "${viewModel.districts.value?.get(viewModel.checkedDistrict)?.id}"
                        fetchSchoolDetails(viewModel.districtVal)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please enter your district",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Any exception here, such as an index past the end of the list, just closes the
                // dialog without saving a location.
                TYPE_LOCATION -> {
                    try {
                        if (viewModel.checkedLocation != -1) {
                            binding.etLocation.setText(list[viewModel.checkedLocation])
                            // The district id is taken from the list only when it holds the checked
                            // row; before the list has loaded, the prefilled id stays.
                            viewModel.districts.value?.getOrNull(viewModel.checkedDistrict)?.id?.let { viewModel.districtVal = "$it" }
                            // The locality id is stored as text, read from the loaded list at the
                            // checked row.
                            viewModel.localityVal = "${viewModel.localities.value?.get(viewModel.checkedLocation)?.id}"
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Please enter your location",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        dialog?.dismiss()
                    }
                }
            }
        }
        builder.setNegativeButton("Cancel", null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Schools are fetched only in student mode and only for a non-empty district id, which is
     * parsed to Int before the call.
     */
    private fun fetchSchoolDetails(checkedDistrict: String?) {
        if (viewModel.isStudentMode) {
            checkedDistrict?.let {
                if (it.isNotEmpty()) {
                    viewModel.getSchoolOrCollegeDetails(it.toInt())
                }
            }
        }
    }

    /**
     * Expects a non-empty label, which the gender picker always passes.
     */
    private fun setGender(gender: String): String {
        return gender.substring(0, 1).lowercase()
    }

    /**
     * Clears every error first, then runs all checks without stopping early, so every invalid
     * field is flagged in one pass. It returns true only if no check failed. Most checks read
     * view-model values rather than the fields.
     */
    private fun validateData(): Boolean {
        var isValid = true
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
        if (viewModel.genderVal.isNullOrEmpty()) {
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
        // In student mode, a non-empty school and course are also written into the shared
        // DataContainer.contestUser, even when other checks fail.
        if (viewModel.isStudentMode) {
            if (binding.etSchoolName.text.toString().isEmpty()) {
                binding.tilSchoolName.error = "Please enter institution name"
                isValid = false
            } else {
                DataContainer.contestUser?.institution =
                    viewModel.checkedSchoolId
                DataContainer.contestUser?.institutionName =
                    binding.etSchoolName.text.toString().trim()
            }
            if (viewModel.courseName.value == "") {
                binding.tilCourseName.error = "Please enter course/class name"
                isValid = false
            } else DataContainer.contestUser?.course = viewModel.courseName.value
        }
        if (viewModel.mobile.value == "") {
            binding.tilPhone.error =
                getString(R.string.err_enter_valid_phone)
            isValid = false
        } else {
            // A phone must be exactly 10 digits starting with 5 to 9: "9876543210" passes, while
            // "1234567890" and "98765" fail.
            if (viewModel.mobile.value?.length != 10 || !viewModel.mobile.value?.matches(
                    "^[5-9]\\d{9}$".toRegex()
                )!!
            ) {
                binding.tilPhone.error =
                    getString(R.string.err_enter_valid_phone)
                isValid = false
            }
        }
        // districtVal and localityVal stay empty until picked or prefilled. A district pick resets
        // localityVal to empty, so a new location has to be picked after it.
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
        if (viewModel.addressLiveData.value == "") {
            binding.tilAddress.error =
                resources.getString(R.string.err_enter_address)
            isValid = false
        }
        // The pin must be exactly six characters; whether they are digits is not checked here.
        if (viewModel.pincode.value == "" || viewModel.pincode.value?.length != 6) {
            binding.tilPin.error =
                getString(R.string.err_enter_valid_pincode)
            isValid = false
        }
        return isValid
    }

    /**
     * Builds the date on a new Calendar, so cal keeps the date the picker opened with. The
     * picker's month is zero-based, which is what Calendar.MONTH expects.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = monthOfYear
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateLabel(calendar)
    }

    /**
     * Locale.US keeps the digits ASCII on any device: year 2005, month 0, day 7 gives
     * "07-01-2005". The text is copied into viewModel.birthDay, which is the value validateData
     * checks.
     */
    private fun updateLabel(calendar: Calendar) {
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.etBirthday.setText(sdf.format(calendar.time))
        viewModel.birthDay.value = binding.etBirthday.text.toString()
    }

    companion object {
        /**
         * Argument keys read in onCreate. newInstance writes only the keys it is given a value
         * for.
         */
        const val EXTRA_IN_EDIT_MODE = "com.online.quizGame.ui.registeration.GameRegistrationFragment.inEdit"
        const val EXTRA_STUDENT_MODE = "com.online.quizGame.ui.registeration.GameRegistrationFragment.studentMode"
        const val EXTRA_REGISTERED_NOT = "com.online.quizGame.ui.registeration.GameRegistrationFragment.inRegistered"
        const val EXTRA_FROM_DASHBOARD = "com.online.quizGame.ui.registeration.GameRegistrationFragment.fromDashboard"
        const val EXTRA_FROM_GAME_INTRO = "com.online.quizGame.ui.registeration.GameRegistrationFragment.fromGameIntro"
        /**
         * Picker types passed to showPicker to choose the title, the preselected index and the OK
         * action.
         */
        const val TYPE_GENDER = 0
        const val TYPE_DISTRICT = 1
        const val TYPE_LOCATION = 2
        /**
         * Null arguments are left out of the bundle, so onCreate's defaults apply: edit mode
         * false, from-intro true, and student mode left as the view model has it.
         */
        fun newInstance(
            isEdit: Boolean?,
            isFromIntro: Boolean?,
            isFromDashboard: Boolean?,
            isStudent: Boolean? = null,
        ): GameRegistrationFragment {
            val fragment = GameRegistrationFragment()
            val args = Bundle()
            isEdit?.let {
                args.putBoolean(EXTRA_IN_EDIT_MODE, it)
            }
            isFromIntro?.let {
                args.putBoolean(EXTRA_FROM_GAME_INTRO, it)
            }
            isStudent?.let {
                args.putBoolean(EXTRA_STUDENT_MODE, it)
            }
            isFromDashboard?.let {
                args.putBoolean(EXTRA_FROM_DASHBOARD, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
