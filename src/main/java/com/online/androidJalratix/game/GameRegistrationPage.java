/*
 * Shows a contest registration form inside a fragment, checks it, and submits it through MMApp.
 * Every server reply comes back as an Otto bus event and is handled by the @Subscribe methods,
 * which only run between onResume and onPause. In edit mode the form is first filled from the
 * fetched contest user; otherwise it is filled from MMApp's current user. Gender, district and
 * locality are chosen in single-choice dialogs, and the district and locality lists are fetched
 * when their field is tapped. The chosen indexes and the codes sent to the server (genderVal,
 * districtVal, localeVal) are fields shared by the dialogs, the prefill and the submit.
 */
package com.online.AndroidJalratix.game;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.district.District;
import com.online.AndroidJalratix.beans.GameRegistrationSuccess;
import com.online.quizGame.data.model.district.Localities;
import com.online.AndroidJalratix.beans.RegistrationIntroEvent;
import com.online.AndroidJalratix.beans.User;
import com.online.quizGame.data.model.user.ContestUser;
import com.online.AndroidJalratix.game.service.events.DistrictSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnDateSetListener so the birthday picker opened in onCreateView calls back onDateSet
 * on this fragment.
 */
public class GameRegistrationPage extends Fragment implements DatePickerDialog.OnDateSetListener {


    /**
     * Argument keys read in onCreate; getBoolean returns false for any key that is absent.
     */
    public static final String EDIT_MODE = "editMode";
    public  static final String  FROM_TIMEDQUIZ="from_timed_quiz";
    public  static final String FROM_DASHBOARD="from_dashBoard";
    public static final String FROM_GAME_INTRO = "from_game_intro";
    private Button submitButton;
    private TextView title;
    private EditText nameEt;
    private EditText emailEt;
    private EditText mobNoEt;
    private EditText addressEt;
    private ProgressBar progressBar;
    private LinearLayout mainContentView;
    private boolean  isEditMode;
    private Typeface typeface;
    private TextInputEditText inputBirthDay;
    private boolean  fromDashBoard;
    private boolean  fromGameIntro;
    private TextView errorText;
    private Button btnSkip;

    /**
     * Passing the flags through setArguments lets onCreate read them again after the fragment is
     * recreated.
     */
    public static GameRegistrationPage newInstance(Bundle bundle) {
        GameRegistrationPage page = new GameRegistrationPage();
        page.setArguments(bundle);
        return page;
    }

    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    private Pattern pattern;
    private Matcher matcher;
    String[] strDistrict;
    private TextInputEditText inputPin;
    private TextInputEditText inPutDistrict;
    private TextInputEditText inPutGender;
    private TextInputEditText inPutLocalities;

    private TextInputLayout inputLayoutName,inputLayoutEmail,inputLayoutPin,inputLayoutphone,inputLayoutAddress,inputLayoutBirthDay;
    private TextInputLayout inputLayoutGender,inputLayoutDistrict,inputLayoutLocation;

    private String userName,userEmail,userMobNumber,userAddress,userGender,userBirthDay,userPin,districtVal,genderVal,localeVal;
    /**
     * Parallel to strDistrict: strDistrict[i] is the label of mDistrict[i], so one dialog index
     * selects both the label and the id.
     */
    District[] mDistrict;
    Localities[] localities;
    String correctAnswers,pointsEarned;
    String[] strLocalities;
    boolean isFromTimedQuiz=false;
    /**
     * The pattern is compiled once per instance and reused by validateEmail.
     */
    public GameRegistrationPage(){
        pattern = Pattern.compile(EMAIL_PATTERN);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments every flag stays false, which is treated as a new registration that
        // restyles the host toolbar.
        if (bundle != null) {
            isEditMode = (boolean)bundle.getBoolean(EDIT_MODE,false);
           correctAnswers=(String)bundle.getString("correctAnswers");
            pointsEarned=(String)bundle.getString("pointsEarned");
            isFromTimedQuiz=(boolean)bundle.getBoolean(FROM_TIMEDQUIZ);
            fromDashBoard=(boolean) bundle.getBoolean(FROM_DASHBOARD);
            fromGameIntro=(boolean) bundle.getBoolean(FROM_GAME_INTRO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.game_registration_page, container, false);
        // The host is cast to BaseGameActivity and its toolbar restyled only when none of the
        // three entry flags is set.
        if(!isFromTimedQuiz){
            if(!fromDashBoard) {
                if(!fromGameIntro) {
                    BaseGameActivity gameActivity = (BaseGameActivity) getActivity();
                    gameActivity.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.white));
                    gameActivity.backButton.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.quiz_Titie), PorterDuff.Mode.SRC_ATOP);
                    gameActivity.setTitle("");
                }
            }
        }
        title = (TextView) view.findViewById(R.id.registration_title);
        errorText = (TextView) view.findViewById(R.id.error_text);
        nameEt = (EditText) view.findViewById(R.id.contest_reg_name);
        emailEt = (EditText) view.findViewById(R.id.contest_reg_email);
        mobNoEt = (EditText) view.findViewById(R.id.contest_reg_mobile);
        addressEt = (EditText) view.findViewById(R.id.contest_reg_address);
        submitButton = (Button) view.findViewById(R.id.contest_reg_submit);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mainContentView = (LinearLayout) view.findViewById(R.id.main_content_view);
        btnSkip=(Button)view.findViewById(R.id.contest_reg_skip);
        inputLayoutGender=(TextInputLayout)view.findViewById(R.id.textInputLayoutGender);
        inputLayoutAddress=(TextInputLayout)view.findViewById(R.id.textInputLayoutAddress);
        inputLayoutphone=(TextInputLayout)view.findViewById(R.id.textInputLayoutPhone);
        inputLayoutPin=(TextInputLayout)view.findViewById(R.id.textInputLayoutPincode);
        inputLayoutName=(TextInputLayout)view.findViewById(R.id.textInputLayoutName);
        inputLayoutEmail=(TextInputLayout)view.findViewById(R.id.textInputLayoutEmail);
        inputLayoutDistrict=(TextInputLayout)view.findViewById(R.id.textInputLayoutDistrict);
        inputLayoutLocation=(TextInputLayout)view.findViewById(R.id.textInputLayoutLocation);
        inputLayoutBirthDay=(TextInputLayout)view.findViewById(R.id.textInputLayoutBirthDay);
        // Skip posts a RegistrationIntroEvent whose intent carries skip=true; the button is shown
        // only when fromGameIntro is set.
        btnSkip.setOnClickListener(view1 -> {
            Intent result = new Intent();
            result.putExtra("skip", true);
            MMApp.getBus().post(new RegistrationIntroEvent(result));
        });

        inputBirthDay=(TextInputEditText)view.findViewById(R.id.contest_reg_birthday);
        inputBirthDay.setOnClickListener(view12 -> {
            // The picker opens on today's date, and the chosen date reaches onDateSet.
            Calendar newCalendar = Calendar.getInstance(Locale.ENGLISH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.AppCompatAlertDateDialogStyle,  this,
                    newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });
        if(fromGameIntro){
            btnSkip.setVisibility(View.VISIBLE);
        }

        inPutGender=(TextInputEditText)view.findViewById(R.id.contest_reg_gender);
        inPutGender.setOnClickListener(view13 -> showGender(strDistrict));

        inPutDistrict=(TextInputEditText)view.findViewById(R.id.contest_district);
        inPutDistrict.setOnClickListener(view14 -> getDistricts());

        inPutLocalities=(TextInputEditText)view.findViewById(R.id.contest_reg_location);
        // Locality stays disabled until a district is confirmed in showdistricts, because its
        // click reads mDistrict[checkedDistrict], which only a district fetch fills.
        inPutLocalities.setEnabled(false);
        inPutLocalities.setOnClickListener(view15 -> getLocations(mDistrict[checkedDistrict].getId()));


        inputPin=(TextInputEditText)view.findViewById(R.id.contest_reg_pin_code);

        // Submit is disabled while a request is in flight and enabled again by both the success
        // handler and the error handler.
        submitButton.setOnClickListener(v -> sendRegistrationRequest());
        if (isEditMode) {
            submitButton.setText(R.string.update_text);
            title.setText(R.string.update_text_details);
            emailEt.setEnabled(false);
            emailEt.setTextColor(ContextCompat.getColor(getActivity(),R.color.trans_info_back));
        }
        // The email field is disabled in both modes, so its value comes only from prefill.
        emailEt.setEnabled(false);
        typeface=FontCache.get("fonts/pt_serif_web_regular.ttf",getActivity());
        title.setTypeface(typeface);
        // In edit mode the details arrive later as a GameSuccessEvent carrying a ContestUser, and
        // that event calls prefillData; otherwise the prefill runs at once from the app user.
        if (isEditMode) {
            getRegistrationDataRequest();
        } else {
            prefillData(null);
        }

        return view;
    }

    /*Gender*/
    int checkedDistrict=0;
    private void showGender(String[]strDistrict){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Choose Gender");
        final String[] strGender = {"Male","Female","Other"};

        // checkedGender changes on every tap, even if the dialog is then cancelled, so the next
        // opening preselects the last tapped item; the field and genderVal change only on OK.
        builder.setSingleChoiceItems(strGender , checkedGender, (dialog, which) -> checkedGender = which);
        builder.setPositiveButton("OK", (dialog, id) -> {

            // The field shows the label while genderVal keeps the one-letter code, e.g. Male gives
            // m.
            genderVal=setGender(strGender[checkedGender]);
            inPutGender.setText(strGender[checkedGender]);

        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
    int checkedGender=0;

    /**
     * Returns the first letter in lowercase: Female gives f and Other gives o; fillGenderData maps
     * these back to labels.
     */
    private String setGender(String gender) {
        return gender.substring(0,1).toLowerCase();
    }

    /*Districts*/

    private void showdistricts(String[]strDistrict){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Choose Districts");
        // The pending choice sits in a one-element array because the lambda needs an effectively
        // final holder. It is copied to checkedDistrict only on OK, so Cancel keeps the previous
        // district.
        final int[] selectedDistrict = {checkedDistrict};
        builder.setSingleChoiceItems(strDistrict , checkedDistrict, (dialog, which) -> selectedDistrict[0] = which);
        builder.setPositiveButton("OK", (dialog, id) -> {
            checkedDistrict = selectedDistrict[0];
            // A new district resets the locality index to 0 and clears its field, so validation
            // fails until a locality is picked again.
            checkedLocalities = 0;
            inPutDistrict.setText(strDistrict[checkedDistrict]);
            inPutLocalities.setEnabled(true);
            inPutLocalities.setText("");
            // districtVal is the district id as a string, e.g. id 12 gives "12".
            districtVal=mDistrict[checkedDistrict].getId()+"";
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /*Localities*/

    private void showLocations(String[]strDistrict){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Choose Localities");
        // Taps write checkedLocalities directly, so a cancelled dialog still moves the next
        // preselection.
        builder.setSingleChoiceItems(strDistrict , checkedLocalities, (dialog, which) -> checkedLocalities = which);
        builder.setPositiveButton("OK", (dialog, id) -> {
            inPutLocalities.setText(strDistrict[checkedLocalities]);
            // strLocalities is built in the same order as localities, so the dialog index picks
            // the matching id.
            localeVal=localities[checkedLocalities].getId()+"";

        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }
    int checkedLocalities=0;


    private void getLocations(int districtId){
        // The bar is hidden again in onSuccessful(DistrictSuccessEvent), which then opens the
        // locality dialog.
        progressBar.setVisibility(View.VISIBLE);
        // The district id fills the path, e.g. id 12 gives /v4/12/localities.
        String url = String.format(Locale.ENGLISH,"https://api.news.example/v4/%d/localities",districtId);
        MMApp.get().getLocalities(this,url);
    }



    private void getRegistrationDataRequest() {
        // Hides the form until the details arrive; hideProgress after the prefill shows it again.
        showProgress();
        MMApp.get().getContestUserDetails(this);
    }

    private void getDistricts() {
        progressBar.setVisibility(View.VISIBLE);
        String url = String.format(Locale.ENGLISH, "https://api.news.example/v4/districts");
        MMApp.get().getDistricts(this, url);
    }
    
    private void prefillData(ContestUser details) {
        if (details != null ) {
            nameEt.setText(details.getName());
            // When the name is non-null, the text set on the line above is replaced by the result
            // of Utils.setTextWithoutHtml.
            if (details.getName()!=null){
                String name=details.getName();
                nameEt.setText(Utils.setTextWithoutHtml(name));
            }

            emailEt.setText(details.getEmail());
            mobNoEt.setText(details.getPhone());
            if (details.getAddress()!=null){
                String address=details.getAddress();
                addressEt.setText(Utils.setTextWithoutHtml(address));
            }

           /*Gender*/
           if (details.getGender()!=null){
               // The field shows the label from fillGenderData while genderVal keeps the raw
               // server code for resubmission.
               inPutGender.setText(fillGenderData(details.getGender()));
               genderVal=details.getGender();
           }
            /*Birthday*/
            if (details.getDob()!=null){
                inputBirthDay.setText(details.getDob());
            }

            /*District*/
            if (details.getDistrictName()!=null){
                // District and locality show their names, while districtVal and localeVal keep the
                // server values, so an unchanged form sends those values back.
                inPutDistrict.setText(details.getDistrictName());
                districtVal=details.getDistrict();
            }
            /*Locality*/

            if (details.getTownName()!=null){
                inPutLocalities.setText(details.getTownName());
                localeVal=details.getLocations();
            }
            /*Pin*/

            if (details.getPinCode()!=null){
                inputPin.setText(details.getPinCode());
            }

        }
        else {
            // New registration path: no request is pending, so the progress is hidden here; the
            // phone is copied only when it is non-empty.
            User user = MMApp.get().getUser_2();
            if (user != null) {
                String name = user.getName();
                String email = user.getEmail();
                String phone = user.getMobileNumber();
                nameEt.setText(name);
                emailEt.setText(email);
                if (phone != null && !phone.equals("")) {
                    mobNoEt.setText(phone);
                }
            }
            hideProgress();
        }
    }

    private String fillGenderData(String gender){
        String g;

        // Maps a one-letter code back to a label. Any other code, including an uppercase one,
        // gives an empty label, which validateData then reports as a missing gender.
        switch (gender) {
            case "m":
                g = "Male";
                break;
            case "f":
                g = "Female";
                break;
            case "o":
                g = "Other";
                break;
            default:
                g = "";
        }
        return g;
    }

    @Override
    public void onResume() {
        // The @Subscribe handlers receive events only while the fragment is registered, from here
        // until onPause.
        MMApp.getBus().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MMApp.getBus().unregister(this);
        super.onPause();
    }


    private void sendRegistrationRequest() {

        if(validateData()){
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
        // Sends the gender, district and locality codes, not the displayed texts; userGender is
        // used only for the empty check.
        MMApp.get().callGameRegistrationRequest(userName,userEmail, userMobNumber,userAddress,genderVal,userBirthDay,districtVal,localeVal,userPin,this);
        }else {
            // When validation fails the form stays visible with the field errors set.
            hideProgress();
        }

    }

    private boolean validateData(){
        boolean isValidated = true;

        // Clears earlier errors so only the current problems are shown.
        inputLayoutName.setError(null);
        inputLayoutPin.setError(null);
        inputLayoutGender.setError(null);
        inputLayoutBirthDay.setError(null);
        inputLayoutLocation.setError(null);
        inputLayoutDistrict.setError(null);
        inputLayoutphone.setError(null);
        inputLayoutAddress.setError(null);
        inputLayoutEmail.setError(null);

        userName=nameEt.getText().toString();
        userEmail=emailEt.getText().toString();
        userMobNumber=mobNoEt.getText().toString();
        userAddress=addressEt.getText().toString();
        userBirthDay=inputBirthDay.getText().toString();
        userGender=inPutGender.getText().toString();
        userPin=inputPin.getText().toString();

        // The checks do not stop at the first failure, so every invalid field shows its error at
        // once.
        if (userName.equals("")) {
            inputLayoutName.setError("Please enter your name");
            isValidated = false ;
        }

        if (userGender.equals("")) {
            inputLayoutGender.setError("Please enter your gender");
            isValidated = false;
        }

        if (userBirthDay.equals("")) {
            inputLayoutBirthDay.setError("Please enter your birthday");
            isValidated = false;
        }

        // An empty email or one the regex rejects gets the same message.
        if ((userEmail.equals("")) || !validateEmail(userEmail)) {
            inputLayoutEmail.setError(getString(R.string.enter_valid_email));
            isValidated = false;
        }
        // Only the length is checked: exactly 10 characters, so a 9-digit number fails.
        if ((userMobNumber.equals("")) || !(userMobNumber.length() == 10)) {
            inputLayoutphone.setError(getString(R.string.enter_valid_phone));
            isValidated = false;
        }
        // District and locality are checked by their displayed text, not by districtVal or
        // localeVal.
        if (inPutDistrict.getText().toString().equals("")) {
            inputLayoutDistrict.setError("Please enter your district");
            isValidated = false;
        }
        if (inPutLocalities.getText().toString().equals("")) {
            inputLayoutLocation.setError("Please enter your location");
            isValidated = false;
        }
        if (userAddress.equals("")) {
            inputLayoutAddress.setError("Please enter your address");
            isValidated = false;

        }

        // The pin must be exactly 6 characters long; for example, 56001 fails.
        if (userPin.equals("")||!(userPin.length() == 6)) {
            inputLayoutPin.setError(getString(R.string.enter_valid_pincode));
            isValidated = false;
        }


        return isValidated;


    }




    /**
     * Errors
     */
    @Subscribe
    public void onErrorEvent(GameErrorEvent errorEvent) {
        // Only errors for requests this page sent are handled; the generic error text is shown
        // first and may be hidden again below.
        if(errorEvent.sender.equals(this)){
        submitButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        try {


        	// If networkResponse is null, the NullPointerException is caught by the outer catch,
        	// leaving the generic error text visible and the form shown.
        	if (errorEvent.error.networkResponse.statusCode == 400) {
				try {
					String responseBody = new String(errorEvent.error.networkResponse.data, "utf-8");
					JSONObject jsonObject = new JSONObject(responseBody);
					jsonObject = jsonObject.getJSONObject("error");
					// A mobileExists error shows the server message as a toast and hides the
					// generic text; any other 400 body keeps the generic text with the form still
					// visible.
					if (jsonObject.has("type") && jsonObject.getString("type").equals("mobileExists")) {
						String message = jsonObject.getString("message");
						Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
						errorText.setVisibility(View.GONE);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// Any status other than 400 hides the form, leaving only the error text.
				mainContentView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	}
    }

    /**
     * Displays the Success Response
     */

    @Subscribe
    public void onSuccessful(DistrictSuccessEvent event) {
        // There is no sender check here; the array type of the response decides which dialog
        // opens.
        progressBar.setVisibility(View.GONE);
        if (event.mResponse instanceof District[]) {
            mDistrict = (District[]) event.mResponse;
            strDistrict = new String[mDistrict.length];
            // Builds label arrays in the same order as the models so dialog indexes map back to
            // ids.
            for (int i=0; i<mDistrict.length;i++ ) {
                strDistrict[i] = mDistrict[i].getValue();
            }
            showdistricts(strDistrict);
        }
        else if (event.mResponse instanceof Localities[]) {
            localities = (Localities[]) event.mResponse;
            strLocalities = new String[localities.length];
            for (int i=0; i<localities.length;i++ ) {
                strLocalities[i] = localities[i].getName();
            }
            showLocations(strLocalities);
        }
    }

    @Subscribe
    public void onSuccessful(GameSuccessEvent event) {
        // Events sent by other subscribers end here by identity.
        if (event.sender != this) {
            return;
        }
        if (event.sender.equals(this)) {
            submitButton.setEnabled(true);
            if (event.mResponse instanceof ContestUser) {
                //Registration Details Request
                prefillData((ContestUser) event.mResponse);
                hideProgress();
            } else if (event.mResponse instanceof GameRegistrationSuccess) {
                hideProgress();
                // If the server asks for OTP, the dialog gets the mobile number and the flags.
                // Otherwise a toast is shown and the page leaves: it pops the back stack in edit
                // mode and finishes the activity for a new registration.
                if(((GameRegistrationSuccess)event.mResponse).getOtp_screen()) {
                    GameOtpVerifyDialog.newInstance(userMobNumber,isEditMode,isFromTimedQuiz)
                            .show(getActivity().getSupportFragmentManager(), "Game Dialog Fragment");
                }else{
                    Toast.makeText(getActivity(),R.string.successfull_updation,Toast.LENGTH_SHORT).show();
                    if(isEditMode){
                        getActivity().getSupportFragmentManager().popBackStack();
                    }else {
                        getActivity().finish();
                    }

                }
            }
        }
    }

    private void hideProgress() {
        mainContentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        mainContentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }


    public boolean validateEmail(final String hex) {

        // The matcher field is replaced on every call.
        matcher = pattern.matcher(hex);
        return matcher.matches();

    }



    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, as Calendar.MONTH is, so it is set unchanged.
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel(newDate);

    }

    private void updateLabel(Calendar newDate) {

        // Year 1990, month 4 and day 7 give 07-05-1990; this text is what validateData reads as
        // userBirthDay.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        inputBirthDay.setText(sdf.format(newDate.getTime()));

    }


}
