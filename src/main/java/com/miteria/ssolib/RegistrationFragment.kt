/*
 * Runs the sign-up screen of the login flow. It inflates a registration form and decides which
 * contact fields are required from the shared session flags. It validates each field through
 * AuthPresenter as the user moves between fields, and on Register it submits the collected values
 * with an optional photo. Presenter results come back through the AuthView overrides, which set or
 * clear error text on each TextInputLayout or pass the flow to the host's MobileNavigator. Picking
 * a photo goes from a storage-permission check to the gallery and then to Glide, which saves a
 * compressed JPEG copy into tempFile and also shows a circular preview; tempFile later becomes the
 * multipart image part.
 */
package com.miteria.ssolib

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.miteria.ssolib.Util.CountryCodePicker

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as both the fragment and the AuthView that its own AuthPresenter reports back to. View
 * fields live from onCreateView to onDestroyView, while the entered values, tempFile and callback
 * live until onDestroy.
 */
class RegistrationFragment : BaseFragment(), AuthView {
    /**
     * Stays null unless Register finds a non-empty tempFile. It is then passed to
     * submitRegistration and exposed through getPhotoPart.
     */
    private var photoPart: MultipartBody.Part? = null
    /**
     * Glide target that only receives the decoded gallery bitmap and writes it to disk. It is
     * separate from the preview target so the saved file does not depend on the circular on-screen
     * image.
     */
    private val photoTarget: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
            try {
                // A failed write leaves tempFile pointing at a file that may be empty. Register
                // skips files of length 0, so no photo part is built in that case.
                saveBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Presenter
    var presenter: AuthPresenter? = null
        private set
    /**
     * Holds one boolean keyed by the WRITE_EXTERNAL_STORAGE permission name. It records that the
     * permission has been asked for at least once, which lets the picker tell a first request
     * apart from a later one.
     */
    private var permissionPrefs: SharedPreferences? = null
    /**
     * Set by saveBitmap and read by onRegisterClick. It is null until a picked image has been
     * saved.
     */
    private var tempFile: File? = null

    // Callback and UI Elements
    private var callback: MobileNavigator? = null
    private var logoView: ImageView? = null

    // Input Fields and Layouts
    private var firstNameLayout: TextInputLayout? = null
    private var firstNameEdit: TextInputEditText? = null
    private var lastNameLayout: TextInputLayout? = null
    private var lastNameEdit: TextInputEditText? = null
    private var emailLayout: TextInputLayout? = null
    private var emailEdit: TextInputEditText? = null
    private var mobileLayout: TextInputLayout? = null
    private var mobileEdit: TextInputEditText? = null
    private var countryPicker: CountryCodePicker? = null
    private var passwordLayout: TextInputLayout? = null
    private var passwordEdit: TextInputEditText? = null
    private var confirmPasswordLayout: TextInputLayout? = null
    private var confirmPasswordEdit: TextInputEditText? = null

    // User Photo
    private var userPhoto: ImageView? = null

    // Buttons and Terms
    private var registerButton: MaterialButton? = null
    private var loginButton: MaterialButton? = null
    private var termsText: TextView? = null

    // User Input Data
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var email: String? = null
        private set
    var mobile: String? = null
        private set
    var countryCode: String? = null
        private set
    var password: String? = null
        private set
    var rootView: View? = null

    // Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The steps below run in a fixed order. UiView must fill the view fields before
        // configureUiVisibility, the terms text and bindListeners use them. configureUiVisibility
        // may swap emailLayout and emailEdit, so it must run before bindListeners, otherwise the
        // listeners would attach to the hidden email field.
        rootView = inflater.inflate(R.layout.sso_layout_registration1_new, container, false)
        UiView()
        activity?.let { loadUiSettings(it.applicationContext) }
        permissionPrefs = activity?.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE)
        configureUiVisibility()
        setupTermsAndPrivacyText()
        // Created before the listeners are bound. Every handler reaches the presenter with a
        // null-safe call, while onRegisterClick dereferences it with !!.
        presenter = AuthPresenter(this)
        bindListeners()
        return rootView
    }

    /**
     * Resolves every view by id from rootView into the fields. Several lookups go into locals that
     * are never used after this method.
     */
    private fun UiView() {
        // Initialize UI elements using rootView reference
        logoView = rootView!!.findViewById(R.id.longLogo)
        val linearLayout = rootView!!.findViewById<LinearLayout>(R.id.linearLayout)
        val layoutSignin = rootView!!.findViewById<LinearLayout>(R.id.layoutSignin)
        val diff = rootView!!.findViewById<LinearLayout>(R.id.LayoutSignInBackground)
        val layoutSignUp = rootView!!.findViewById<LinearLayout>(R.id.LayoutSignUp)
        val signup = rootView!!.findViewById<LinearLayout>(R.id.layoutSignUpbackground)
        val createAcc = rootView!!.findViewById<TextView>(R.id.textViewCreateAccount)
        val closeacc = rootView!!.findViewById<TextView>(R.id.textViewloginto)
        val finalscroll = rootView!!.findViewById<ScrollView>(R.id.scroll)
        val finalCard = rootView!!.findViewById<MaterialCardView>(R.id.cardFields)
        val constraintTopLayout = rootView!!.findViewById<ConstraintLayout>(R.id.constraintTopLayout)
        firstNameLayout = rootView!!.findViewById<TextInputLayout>(R.id.Tilfirstname)
        firstNameEdit = rootView!!.findViewById<TextInputEditText>(R.id.EdfirstName)
        lastNameLayout = rootView!!.findViewById<TextInputLayout>(R.id.Tillastname)
        lastNameEdit = rootView!!.findViewById<TextInputEditText>(R.id.Edlastname)
        emailLayout = rootView!!.findViewById(R.id.TilEmail)
        emailEdit = rootView!!.findViewById(R.id.EdEmail)
        mobileLayout = rootView!!.findViewById(R.id.Tilmobile)
        mobileEdit = rootView!!.findViewById(R.id.EdMobile)
        val pickerLayout = rootView!!.findViewById<LinearLayout>(R.id.pickerLayout)
        countryPicker = rootView!!.findViewById(R.id.picker)
        passwordLayout = rootView!!.findViewById(R.id.TilPassword)
        passwordEdit = rootView!!.findViewById(R.id.EdPassword)
        confirmPasswordLayout = rootView!!.findViewById(R.id.Tilconfirmpass)
        confirmPasswordEdit = rootView!!.findViewById(R.id.EdConfirmpass)
        val cardPhoto = rootView!!.findViewById<MaterialCardView>(R.id.cardPhoto)
        userPhoto = rootView!!.findViewById(R.id.imageViewUser)
        val uploadPhotoText = rootView!!.findViewById<TextView>(R.id.textViewuploadPhoto)
        val optionalText = rootView!!.findViewById<TextView>(R.id.textViewOptional)
        registerButton = rootView!!.findViewById(R.id.buttonRegister)
        loginButton = rootView!!.findViewById(R.id.buttonLogin)
        val closeButton = rootView!!.findViewById<ImageView>(R.id.closeBtn)
        termsText = rootView!!.findViewById(R.id.textViewterms)
    }

    /**
     * Handles only request code 100, the storage request made from the picker flow and from the
     * two Grant buttons.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // An empty grantResults array counts as not granted. The Android framework can deliver
            // that when the request is interrupted.
            if (((if (grantResults.isNotEmpty()) grantResults[0] else null) == PackageManager.PERMISSION_GRANTED)) {
                // Permission granted, so the gallery opens at once with request code 103.
                // onActivityResult listens for that code.
                val pickerIntent = Intent(Intent.ACTION_PICK)
                pickerIntent.type = "image/*"
                startActivityForResult(pickerIntent, 103)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // Denied, but the system still allows an explanation. This dialog's Grant button
                // asks again with the same code 100, which brings the flow back into this method.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Need Storage Permission")
                builder.setMessage("Storage permission is required in order to share content.")
                builder.setPositiveButton("Grant") { dialog: DialogInterface, which: Int ->
                    requestStoragePermission(dialog, which)
                }
                builder.setNegativeButton("Cancel") { dialog: DialogInterface, which: Int -> dismissDialog(dialog, which) }
                builder.show()
            } else {
                // Denied with no rationale allowed, so nothing more is asked from here. The next
                // photo tap takes the settings-dialog branch in checkStoragePermissionAndPick.
                Toast.makeText(activity, "Unable to get Permission", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Chooses one of four outcomes. If the permission is held, it opens the gallery. If a
     * rationale is allowed, it shows a dialog that asks again. If the permission has never been
     * asked for, it makes the system request. Otherwise it shows a dialog that sends the user to
     * app settings. For example, the first tap finds the flag false and requests; if the user then
     * blocks further prompts, a later tap finds the flag true and goes to settings.
     */
    private fun checkStoragePermissionAndPick() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val builder1 = AlertDialog.Builder(activity)
                builder1.setTitle("Need Storage Permission")
                builder1.setMessage("Storage permission is required in order to Upload Image.")
                builder1.setPositiveButton("Grant") { dialog: DialogInterface, which: Int ->
                    onStoragePermissionRetry(dialog, which)
                }
                builder1.setNegativeButton("Cancel", DismissDialogListener())
                builder1.show()
            } else if (!permissionPrefs!!.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                // Code 100 routes the answer to onRequestPermissionsResult.
                requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
            } else {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Need Storage Permission")
                builder.setMessage("Storage permission is required in order to upload Image.")
                builder.setPositiveButton("Grant") { dialog: DialogInterface, which: Int ->
                    dialog.cancel()
                    // Opens this app's system details page. The result comes back as code 101,
                    // which onActivityResult does not act on, so the user must tap the photo again
                    // after granting.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, 101)
                    Toast.makeText(activity, "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show()
                }
                builder.setNegativeButton("Cancel", DismissDialogSettingsListener())
                builder.show()
            }
            // Runs after whichever of the three denied branches was taken, so the flag becomes
            // true from the first tap onward. It is written synchronously with commit before the
            // method returns.
            val editor = permissionPrefs!!.edit()
            editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
            editor.commit()
        } else {
            val pickerIntent = Intent(Intent.ACTION_PICK)
            pickerIntent.type = "image/*"
            startActivityForResult(pickerIntent, 103)
        }
    }

    // Activity result callback
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful gallery pick is processed. Cancelled picks and the settings return are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            try {
                // If the returned intent is null, !! throws here. The catch below logs the error,
                // so neither the save nor the preview happens.
                val selectedImageUri: Uri? = data!!.data
                CryptoUtils.persistUri(activity, selectedImageUri)
                // First load: the full bitmap goes to photoTarget, which saves it as the upload
                // file.
                Glide.with(this)
                    .asBitmap().load(selectedImageUri)
                    .into(photoTarget)
                // Second load: the same image is center-cropped and cached on disk for the
                // on-screen preview. It only starts while the fragment is still attached.
                if (isAdded && activity != null) {
                    Glide.with(activity!!)
                        .asBitmap().load(selectedImageUri)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : BitmapImageViewTarget(userPhoto) {
                            override fun setResource(resource: Bitmap?) {
                                // Glide may deliver the bitmap after the fragment has detached.
                                // The check prevents resolving resources from a missing activity.
                                if (isAdded && activity != null) {
                                    val circularBitmapDrawable = activity?.resources?.let {
                                        RoundedBitmapDrawableFactory.create(it, resource)
                                    }
                                    // Makes the rounded drawable a full circle, sized from the
                                    // smaller side of the bitmap.
                                    circularBitmapDrawable?.isCircular = true
                                    userPhoto?.setImageDrawable(circularBitmapDrawable)
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                Log.e("FileSelectorActivity", "File select error", e)
            }
        }
    }

    /**
     * If the host activity does not implement MobileNavigator, the ClassCastException is ignored
     * and callback stays null.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        try {
            callback = context as MobileNavigator
        } catch (ignored: ClassCastException) {
        }
    }

    /**
     * Clears the entered values, the photo file reference and the host callback when the fragment
     * itself is destroyed. This is separate from the view references cleared in onDestroyView.
     */
    override fun onDestroy() {
        firstName = null
        lastName = null
        email = null
        mobile = null
        countryCode = null
        password = null
        tempFile = null
        callback = null
        super.onDestroy()
    }

    /**
     * Drops every view reference so a fragment kept on the back stack does not hold the old view
     * tree. Any code running after this point sees null views.
     */
    override fun onDestroyView() {
        logoView = null
        firstNameLayout = null
        firstNameEdit = null
        lastNameLayout = null
        lastNameEdit = null
        emailLayout = null
        emailEdit = null
        mobileLayout = null
        mobileEdit = null
        countryPicker = null
        passwordLayout = null
        passwordEdit = null
        confirmPasswordLayout = null
        confirmPasswordEdit = null
        userPhoto = null
        registerButton = null
        loginButton = null
        termsText = null
        rootView = null
        super.onDestroyView()
    }

    // Helper Methods
    private fun configureUiVisibility() {
        // Uses two session flags: remembered decides whether the email field is hidden, and
        // loggedIn decides which contact field is mandatory. If either flag is null or there is no
        // view yet, the layout is left as inflated.
        val hideEmail = SsoSession.getInstance().remembered
        val loggedIn = SsoSession.getInstance().loggedIn
        if (hideEmail == null || loggedIn == null || rootView == null) {
            return
        }
        // remembered=true and loggedIn=true: the extra block and TilEmail1 are hidden, and both
        // email and mobile are marked required.
        if ((true == hideEmail) && (true == loggedIn)) {
            rootView!!.findViewById<View>(R.id.view)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.view2)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.textView3)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.TilEmail1)!!.visibility = View.GONE

            emailLayout?.hint = "Email*"
            mobileLayout?.hint = "Mobile number*"
        } else if ((true == hideEmail) && (false == loggedIn)) {
            // remembered=true and loggedIn=false: the main email field is hidden and TilEmail1 is
            // shown in its place. Email becomes optional and mobile required.
            rootView!!.findViewById<View>(R.id.view)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.view2)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.textView3)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.TilEmail)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.TilEmail1)!!.visibility = View.VISIBLE
            // From here on the fragment reads and validates the alternate email field.
            // bindListeners runs later, so its listeners attach to this field.
            emailLayout = rootView!!.findViewById(R.id.TilEmail1)
            emailEdit = rootView!!.findViewById(R.id.EdEmail1)
            emailLayout?.hint = "Email(optional)"
            mobileLayout?.hint = "Mobile number*"
        } else if ((false == hideEmail) && (true == loggedIn)) {
            // remembered=false and loggedIn=true: email is required, mobile is optional, and the
            // extra block is hidden.
            emailLayout?.hint = "Email*"
            rootView!!.findViewById<View>(R.id.view)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.view2)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.textView3)!!.visibility = View.GONE
            rootView!!.findViewById<View>(R.id.TilEmail1)!!.visibility = View.GONE
            mobileLayout?.hint = "Mobile number(optional)"
        } else {
            // remembered=false and loggedIn=false: email and mobile are both optional, and the
            // extra block is shown while TilEmail1 stays hidden.
            emailLayout?.hint = "Email(optional)"
            rootView!!.findViewById<View>(R.id.view)!!.visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.view2)!!.visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.textView3)!!.visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.TilEmail1)!!.visibility = View.GONE
            mobileLayout?.hint = "Mobile number(optional)"
        }
    }

    /**
     * Builds the consent line from two string resources and two literal link phrases. Each phrase
     * gets a clickable span that covers exactly the text just appended.
     */
    private fun setupTermsAndPrivacyText() {
        val ssb = SpannableStringBuilder()
        ssb.append(Html.fromHtml(getString(R.string.by_clicking)))
        // The phrase is 22 characters long including its leading and trailing spaces:
        // 1+5+1+3+1+10+1. That is why the span below starts at length-22.
        ssb.append(" terms and conditions ")
        // A transparent highlight keeps the link from showing a colored box when it is tapped.
        termsText!!.highlightColor = Color.TRANSPARENT
        ssb.setSpan(TermsClickableSpan(this), ssb.length - 22, ssb.length, 0)
        ssb.append(Html.fromHtml(getString(R.string.and_the)))
        ssb.append(" privacy policy ")
        // " privacy policy " is 1+7+1+6+1 = 16 characters, so the span covers the last 16.
        ssb.setSpan(PrivacyLinkSpan(this), ssb.length - 16, ssb.length, 0)
        // LinkMovementMethod is needed for the clickable spans to receive taps at all.
        termsText!!.movementMethod = LinkMovementMethod.getInstance()
        termsText!!.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Save bitmap.
     *
     * @param bmpImage the bmp image
     * @throws IOException the io exception
     */
    @Throws(IOException::class)
    fun saveBitmap(bmpImage: Bitmap) {
        // Produces a name of the form IMG + yyyyMMdd_HHmmss + .jpg. Two saves within the same
        // second get the same name, and the later one overwrites the earlier.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val photoFileName = "IMG" + timeStamp + ".jpg"
        // The folder sits under the external storage root. mkdirs returns false when the folder
        // already exists, and that result is not checked.
        val ImagesDir = File(Environment.getExternalStorageDirectory().toString() + File.separator + "SSO_EXAMPLE" + File.separator + "Images")
        ImagesDir.mkdirs()
        tempFile = File(ImagesDir, photoFileName)
        tempFile!!.createNewFile()
        val fileUri = Uri.fromFile(tempFile)
        val bytes = ByteArrayOutputStream()
        // Re-encodes the bitmap as JPEG at quality 60 on a 0–100 scale, whatever the source format
        // was. The whole image is held in memory before it is written.
        bmpImage.compress(Bitmap.CompressFormat.JPEG, 60, bytes)
        val bitmapdata = bytes.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(tempFile)
        // The finally block closes the stream even when write fails. The IOException still
        // propagates to photoTarget, which only prints it.
        try {
            fos.write(bitmapdata)
            fos.flush()
        } finally {
            fos.close()
        }
    }

    // UI Binding
    private fun bindListeners() {
        // Tapping into a field clears its error right away. These click listeners sit beside the
        // focus listeners below, which also clear the error on gaining focus.
        bindErrorClear(firstNameEdit, firstNameLayout)
        bindErrorClear(lastNameEdit, lastNameLayout)
        bindErrorClear(confirmPasswordEdit, confirmPasswordLayout)
        bindErrorClear(emailEdit, emailLayout)
        bindErrorClear(mobileEdit, mobileLayout)
        bindErrorClear(passwordEdit, passwordLayout)
        // Each field below follows the same pattern. Losing focus validates the field only when it
        // has text, and an IME action validates it even when it is empty.
        logoView?.setOnClickListener { v: View -> onLoginClick(v) }
        firstNameEdit?.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onFirstNameFocusChanged(v, hasFocus) }
        firstNameEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onFirstNameEditorAction(v, actionId, event) }
        lastNameEdit?.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onLastNameFocusChanged(v, hasFocus) }
        lastNameEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onLastNameEditorAction(v, actionId, event) }
        emailEdit?.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onEmailFocusChanged(v, hasFocus) }
        emailEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onEmailEditorAction(v, actionId, event) }
        mobileEdit?.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onMobileFocusChanged(v, hasFocus) }
        mobileEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onMobileEditorAction(v, actionId, event) }
        passwordEdit?.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onPasswordFocusChanged(v, hasFocus) }
        passwordEdit?.setOnEditorActionListener    { v: TextView?, actionId: Int, event: KeyEvent? -> onPasswordEditorAction(v, actionId, event) }
        confirmPasswordEdit?.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onConfirmPasswordFocusChanged(v, hasFocus) }
        confirmPasswordEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onConfirmPasswordEditorAction(v, actionId, event) }
        // The photo, register and login buttons each lead into a flow below: photo into the
        // permission and picker flow, register into full validation and submit, login into back
        // navigation.
        userPhoto?.setOnClickListener { v: View? -> onPhotoClick(v) }
        registerButton?.setOnClickListener { v: View? -> onRegisterClick(v) }
        loginButton?.setOnClickListener { v: View? -> onBackClick(v) }
    }

    /**
     * Attaches only a click listener. A null field or layout simply leaves the field without one.
     */
    private fun bindErrorClear(edit: TextInputEditText?, layout: TextInputLayout?) {
        edit?.setOnClickListener { v: View? -> clearErrorOnClick(layout, v) }
    }

    /**
     * Called with the loaded UI config. It replaces the logo only when the config names a
     * non-empty drawable.
     */
    override fun onUiSettingsLoaded(cfg: ModelssoUI) {
        if (cfg!!.common.logo != null) {
            if (!cfg.common.logo.isEmpty()) {
                val resources: Resources = getResources()
                // Looks the drawable up by name in this app's package. getIdentifier returns 0
                // when no drawable has that name.
                val swipeReplaceDrawable: Int = resources.getIdentifier(cfg.common.logo, "drawable", activity?.packageName)
                Glide.with(this).load(swipeReplaceDrawable).into(logoView!!)
            }
        }
    }

    /**
     * Picks the next screen after the presenter reports a registration number. A logged-in session
     * always goes to the signup fragment; otherwise a null or empty email goes to OTP verification
     * and any other email goes to signup.
     */
    override fun sendVerificationResult(registrationNumber: String?, isDuplicated: Boolean) {
        if (SsoSession.getInstance().loggedIn == true) {
            if (callback != null) {
                callback?.openSignupFragment(registrationNumber)
            }
        } else {
            // The email checked here is the value stored by onRegisterClick, where an empty field
            // was normalized to "". A registration with only a mobile number therefore goes to
            // OTP.
            if (email == null) {
                callback!!.openOtpVerificationFragment(registrationNumber)
            } else if (email!!.isEmpty()) {
                callback!!.openOtpVerificationFragment(registrationNumber)
            } else {
                callback!!.openSignupFragment(registrationNumber)
            }
        }
    }

    /**
     * The boolean means valid, not failed. false shows message under the first or last name field,
     * and true clears it; the same convention holds for every set*Error below.
     */
    override fun setNameError(error: Boolean, message: String?, isFirstName: Boolean) {
        if (isFirstName) {
            if (!error) {
                firstNameLayout?.error = message //error message after the editText control
                firstNameLayout?.isErrorEnabled = true
            } else {
                firstNameLayout?.isErrorEnabled = false
                firstNameLayout?.error = ""
            }
        } else {
            if (!error) {
                lastNameLayout?.error = message //error message after the editText control
                lastNameLayout?.isErrorEnabled = true
            } else {
                lastNameLayout?.isErrorEnabled = false
                lastNameLayout?.error = ""
            }
        }
    }

    /**
     * mobile=true means the number passed, so the error is cleared. false shows the given text.
     */
    override fun setMobileError(error: String?, mobile: Boolean) {
        if (!mobile) {
            mobileLayout!!.error = error
            mobileLayout!!.isErrorEnabled = true
        } else {
            mobileLayout!!.isErrorEnabled = false
            mobileLayout!!.error = ""
        }
    }

    /**
     * b=true means the two passwords matched, so the error is cleared.
     */
    override fun setConfirmPasswordError(s: String, b: Boolean) {
        if (!b) {
            confirmPasswordLayout!!.isErrorEnabled = true
            confirmPasswordLayout!!.error = s
        } else {
            confirmPasswordLayout!!.error = ""
            confirmPasswordLayout!!.isErrorEnabled = false
        }
    }

    /**
     * email=true means the address passed. The layout used is whichever email field
     * configureUiVisibility left in emailLayout.
     */
    override fun setEmailError(error: String?, email: Boolean) {
        if (!email) {
            emailLayout!!.error = error
            emailLayout!!.isErrorEnabled = true
        } else {
            emailLayout!!.isErrorEnabled = false
            emailLayout!!.error = ""
        }
    }

    /**
     * b=true clears the password error, and false shows s.
     */
    override fun setPasswordError(s: String?, b: Boolean) {
        if (!b) {
            passwordLayout!!.isErrorEnabled = true
            passwordLayout!!.error = s
        } else {
            passwordLayout!!.error = ""
            passwordLayout!!.isErrorEnabled = false
        }
    }

    /**
     * Returns the part built on the last Register tap, or null when no saved photo was attached.
     */
    fun getPhotoPart(): MultipartBody.Part? {
        return photoPart
    }

    /**
     * Uses error = null here, while the AuthView setters clear with an empty string.
     */
    private fun clearErrorOnClick(layout: TextInputLayout?, v: View?) {
        if (layout != null) {
            layout.isErrorEnabled = false
            layout.error = null
        }
    }

    // Click/Focus Handlers
    private fun onLoginClick(view: View) {
        (activity as LoginActivity?)!!.goBack()
    }

    /**
     * Blur validation: empty text is skipped so that leaving an untouched field shows no error.
     * Gaining focus clears any earlier error.
     */
    private fun onFirstNameFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (firstNameEdit?.text.toString().isNotEmpty())
                // The trim lambda removes every leading and trailing character whose code is at or
                // below the space character, including control characters as well as spaces.
                presenter?.validateName(firstNameEdit?.text.toString().trim { it <= ' ' }, true)
        } else {
            firstNameLayout?.isErrorEnabled = false
            firstNameLayout?.error = null
        }
    }

    private fun onLastNameFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (lastNameEdit?.text.toString().isNotEmpty())
                presenter?.validateName(lastNameEdit?.text.toString().trim { it <= ' ' }, false)
        } else {
            lastNameLayout?.isErrorEnabled = false
            lastNameLayout?.error = null
        }
    }

    private fun onEmailFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (emailEdit?.text.toString().isNotEmpty())
                presenter?.validateEmail(emailEdit?.text.toString().trim { it <= ' ' })
        } else {
            emailLayout?.isErrorEnabled = false
            emailLayout?.error = null
        }
    }

    /**
     * Only the number is validated; the country code is not passed to the presenter.
     */
    private fun onMobileFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (mobileEdit?.text.toString().isNotEmpty() && presenter != null) {
                val mobileNumber = mobileEdit?.text.toString().trim { it <= ' ' }
                countryPicker?.selectedCountryCodeWithPlus
                presenter?.validateMobile(mobileNumber)
            }
        } else {
            mobileLayout?.isErrorEnabled = false
            mobileLayout?.error = null
        }
    }

    /**
     * Validates the password on blur with the same empty-skip rule as the other fields.
     */
    private fun onPasswordFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (passwordEdit?.text.toString().isNotEmpty())
                presenter?.validatePassword(passwordEdit?.text.toString().trim { it <= ' ' })
        } else {
            passwordLayout?.isErrorEnabled = false
            passwordLayout?.error = null
        }
    }

    /**
     * Compares the trimmed password and confirmation on blur. It runs only when the confirmation
     * has text.
     */
    private fun onConfirmPasswordFocusChanged(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (confirmPasswordEdit?.text.toString().isNotEmpty())
                presenter?.checkPasswordMatch(passwordEdit?.text.toString().trim { it <= ' ' }, confirmPasswordEdit?.text.toString().trim { it <= ' ' })
        } else {
            confirmPasswordLayout?.isErrorEnabled = false
            confirmPasswordLayout?.error = null
        }
    }

    // Edit text Input Action Handlers
    private fun onFirstNameEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // NEXT, DONE and PREVIOUS each trigger validation. Returning false in every case lets the
        // keyboard's default action, such as moving focus, still happen.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            presenter?.validateName(firstNameEdit?.text.toString().trim { it <= ' ' }, true)
            return false
        }
        return false
    }

    private fun onLastNameEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            presenter?.validateName(lastNameEdit?.text.toString().trim { it <= ' ' }, false)
            return false
        }
        return false
    }

    private fun onEmailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            presenter?.validateEmail(emailEdit?.text.toString().trim { it <= ' ' })
            return false
        }
        return false
    }

    private fun onMobileEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            if (presenter != null) {
                val mobileNumber = mobileEdit?.text.toString().trim { it <= ' ' }
                countryPicker?.selectedCountryCodeWithPlus
                presenter?.validateMobile(mobileNumber)
            }
            return false
        }
        return false
    }

    private fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            presenter?.validatePassword(passwordEdit?.text.toString().trim { it <= ' ' })
            return false
        }
        return false
    }

    private fun onConfirmPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            presenter?.checkPasswordMatch(passwordEdit?.text.toString().trim { it <= ' ' }, confirmPasswordEdit?.text.toString().trim { it <= ' ' })
            return false
        }
        return false
    }

    /**
     * Every tap on the photo goes through the permission check before the gallery opens.
     */
    private fun onPhotoClick(v: View?) {
        CryptoUtils.disableForMoment(userPhoto)
        checkStoragePermissionAndPick()
    }

    /**
     * Does nothing when no network is available. Otherwise it snapshots every field into the
     * public properties, then runs all six checks.
     */
    private fun onRegisterClick(v: View?) {
        if (isNetworkAvailable()) {
            CryptoUtils.disableForMoment(registerButton)
            firstName = firstNameEdit!!.text.toString().trim { it <= ' ' }
            lastName = lastNameEdit!!.text.toString().trim { it <= ' ' }
            email = emailEdit!!.text.toString().trim { it <= ' ' }
            mobile = mobileEdit!!.text.toString().trim { it <= ' ' }
            countryCode = countryPicker!!.selectedCountryCodeWithPlus
            password = passwordEdit!!.text.toString().trim { it <= ' ' }
            val firstNameOk: Boolean
            val lastNameOk: Boolean
            val emailOk: Boolean
            val mobileOk: Boolean
            val passwordOk: Boolean
            // Each validator runs on its own line, so all of them run even when an earlier one
            // fails, instead of stopping at the first false.
            firstNameOk = presenter!!.validateName(firstNameEdit!!.text.toString().trim { it <= ' ' }, true)
            lastNameOk = presenter!!.validateName(lastNameEdit!!.text.toString().trim { it <= ' ' }, false)
            emailOk = presenter!!.validateEmail(emailEdit!!.text.toString().trim { it <= ' ' })
            val mobileNumber = mobileEdit!!.text.toString().trim { it <= ' ' }
            countryPicker!!.selectedCountryCodeWithPlus
            mobileOk = presenter!!.validateMobile(mobileNumber)
            passwordOk = presenter!!.validatePassword(passwordEdit!!.text.toString().trim { it <= ' ' })
            val confirmOk = presenter!!.checkPasswordMatch(password, confirmPasswordEdit!!.text.toString().trim { it <= ' ' })
            // Submission needs all six checks to pass. If any fails, the method returns silently,
            // and only what the presenter itself reports tells the user why.
            if (passwordOk && confirmOk) {
                if (firstNameOk && lastNameOk && emailOk && mobileOk) {
                    // An empty mobile number also blanks the country code, so a code is never sent
                    // without a number.
                    if (mobile!!.isEmpty()) {
                        mobile = ""
                        countryCode = ""
                    }
                    if (email!!.isEmpty()) {
                        email = ""
                    }
                    // At least one of email or mobile must be present, even when both are
                    // individually optional.
                    if (mobile!!.isEmpty() && email!!.isEmpty()) {
                        showSnackbar("Enter either email or mobile number Required")
                    } else {
                        SsoSession.getInstance().idToken = mobile
                        SsoSession.getInstance().userSub = email
                        SsoSession.getInstance().userEmail = countryCode
                        SsoSession.getInstance().tokenType = password
                        // The photo part is rebuilt only when a saved file exists with nonzero
                        // length; a failed save leaves photoPart unchanged. A URISyntaxException
                        // is printed, and the registration still proceeds.
                        if (tempFile != null) {
                            if (tempFile!!.length() != 0L) {
                                try {
                                    photoPart = createImagePart(tempFile!!.absolutePath)
                                } catch (e: URISyntaxException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // With a mobile number, the user must confirm the country code first;
                        // Cancel leaves the form as it is with no request sent. Without a number,
                        // the registration is submitted straight away.
                        if (mobile!!.isNotEmpty()) {

                            AlertDialog.Builder(getActivity())
                                .setTitle("Proceed")
                                .setMessage("Are you sure want to proceed with this country code $countryCode ?")
                                .setPositiveButton(
                                    "Ok"
                                ) { dialog, which ->
                                    dialog.cancel()
                                    // The loading state starts just before the request. The
                                    // presenter's later AuthView callbacks decide the next screen.
                                    showLoading()
                                    presenter?.submitRegistration(firstName, lastName, email, mobile, countryCode, password, photoPart);
                                }
                                .setNegativeButton(
                                    "Cancel"
                                ) { dialog, which -> dialog.cancel() }
                                .show()


                        } else {
                            showLoading()

                            presenter?.submitRegistration(firstName, lastName, email, mobile, countryCode, password, photoPart);
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves the screen through the activity's back handling.
     */
    private fun onBackClick(view: View?) {
        CryptoUtils.disableForMoment(loginButton)
        activity?.onBackPressed()
    }

    // Storage permissions are needed to use the device photo gallery.
    private fun requestStoragePermission(dialog: DialogInterface, which: Int) {
        // Closes the rationale dialog before the system permission prompt appears.
        dialog.cancel()
        requestPermissions(
            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            100
        )
    }

    // Requests the storage permission again after the rationale dialog.
    private fun onStoragePermissionRetry(dialog: DialogInterface, which: Int) {
        // Same request as requestStoragePermission, reached from the rationale dialog in
        // checkStoragePermissionAndPick.
        dialog.cancel()
        requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
    }

    /**
     * Wraps the saved image file as the multipart field "image", using the file's own name.
     */
    @Throws(URISyntaxException::class)
    fun createImagePart(imagePath: String): MultipartBody.Part {
        val imageFile = File(imagePath)
        val ret: RequestBody
        // The authority is the package name plus a fixed suffix and must match a FileProvider
        // declared in the manifest. If it does not match, or the file is outside that provider's
        // paths, getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            activity?.applicationContext?.packageName + ".my.package.name.provider", imageFile
        )
        var mediaType: MediaType? = null
        // The MIME type comes from the content resolver for the provider URI. If the type is
        // unknown or the activity is gone, mediaType stays null.
        activity?.apply {
            val mediaTypeString = contentResolver?.getType(uri)
            mediaType = mediaTypeString?.toMediaTypeOrNull()
        }
        // Streams from the file itself, so the file must still exist when the request body is
        // sent.
        ret = RequestBody.create(mediaType, imageFile)
        return MultipartBody.Part.createFormData("image", imageFile.name, ret)
    }

    /**
     * Cancel handler for the rationale dialog shown after a denied permission result.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Cancel handler for the rationale dialog shown when the photo is tapped.
     */
    private class DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * Cancel handler for the go-to-settings dialog. It only closes the dialog and does not reset
     * the stored permission flag.
     */
    private class DismissDialogSettingsListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }
}
