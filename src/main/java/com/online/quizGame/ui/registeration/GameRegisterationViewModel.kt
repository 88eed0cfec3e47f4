/*
 * Holds the game registration form's state and loads the data the form needs: districts on
 * creation, localities and school names once a district is picked, and the contest user's details.
 * Each result reaches the screen through LiveData fields that it observes. Each loader sets
 * progressVisibility to true before its request and sets it back to false when a result arrives.
 * The user profile is read from DataContainer.contestUser first, and a network fetch writes it
 * back there. updateUserDetails turns the form fields into a student or non-student request body,
 * then publishes the registration response or, for a 400, the server's error text in message.
 */
package com.online.quizGame.ui.registeration

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.quizGame.data.api.RequestBuilder
import com.online.quizGame.data.model.dashboard.ErrorResp
import com.online.quizGame.data.model.district.District
import com.online.quizGame.data.model.district.Localities
import com.online.quizGame.data.model.school.SchoolNames
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.data.model.user.RegistrationResponse
import com.online.quizGame.data.repository.GameRepository
import com.online.quizGame.ui.DataContainer
import java.io.UnsupportedEncodingException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException

class GameRegisterationViewModel @Inject constructor(
    private val repository: GameRepository
) : ViewModel() {

    var navigationValue = MutableLiveData<Int>(null)
    var userName = MutableLiveData("")
    var gender = MutableLiveData("")
    var schoolName = MutableLiveData("")
    var courseName = MutableLiveData("")
    var birthDay = MutableLiveData("")
    var email = MutableLiveData("")
    var mobile = MutableLiveData("")
    var address = MutableLiveData("")
    var pincode = MutableLiveData("")
    /**
     * The address sent in both registration bodies comes from this field.
     */
    var addressLiveData = MutableLiveData("")
    /**
     * Zero-based index of the chosen district, where -1 means none is chosen; getLocalities does
     * nothing while it is -1.
     */
    var checkedDistrict = -1
    var checkedLocation = -1
    /**
     * Sent only in the student request body.
     */
    var checkedSchoolId: String? = ""
    var districts = MutableLiveData<ArrayList<District>>(ArrayList())
    var localities = MutableLiveData<ArrayList<Localities>>(ArrayList())
    /**
     * genderVal, districtVal and localityVal go into the request body exactly as stored, null
     * included.
     */
    var genderVal: String? = null
    var districtVal: String? = ""
    var localityVal: String? = ""
    var checkedGender = 0
    var isRegisteredOrNot: Boolean = false
    val progressVisibility = MutableLiveData(false)
    val message = MutableLiveData("")
    /**
     * Picks which RequestBuilder method updateUserDetails uses; student mode also sends courseName
     * and checkedSchoolId.
     */
    var isStudentMode = false
    var inEditMode: Boolean = true
    var isFromIntro: Boolean = true
    var userDataLiveData =
        MutableLiveData<ContestUser>(null)

    var registrationResponse =
        MutableLiveData<RegistrationResponse>(null)

    var schoolNamesList = MutableLiveData<ArrayList<SchoolNames>>()
    /**
     * Receives the failure's errorBody rendered with toString when the school lookup fails.
     */
    val errorResponseMessage: MutableLiveData<String> = MutableLiveData()


    init {
        // Starts the district request as soon as the view model is created, so the list can
        // already be filled when the form appears.
        getDistricts(true)
    }
    fun getDistricts(isInitial: Boolean) {
        progressVisibility.value = true
        viewModelScope.launch {
            // A success with a null value clears the spinner but keeps the previous list, which
            // starts out empty.
            when (val result = repository.getDistricts()) {
                is Result.Success -> {
                    progressVisibility.value = false
                    result.value?.let {
                        districts.value = it
                    }
                }
                is Result.Failure -> {
                    progressVisibility.value = false
                }
                is Result.Loading -> {
                    progressVisibility.value = true
                }
            }
        }
    }
    fun getLocalities(isInitial: Boolean) {
        if (checkedDistrict == -1) {
            return
        }
        progressVisibility.value = true
        viewModelScope.launch {
            // The district number in the path is the index plus one, so checkedDistrict 2 requests
            // district 3. The English locale keeps the number in ASCII digits whatever the device
            // locale is.
            val result = repository.getLocalities(
                String.format(
                    Locale.ENGLISH,
                    "https://quiz.example/v4/%d/localities",
                    checkedDistrict + 1
                )
            )
            when (result) {
                is Result.Success -> {
                    progressVisibility.value = false
                    result.value?.let {
                        // With isInitial true the request still runs and the spinner is cleared,
                        // but the list is not published.
                        if (!isInitial) {
                            localities.value = it
                        }
                    }
                }
                is Result.Failure -> {
                    progressVisibility.value = false
                }
                is Result.Loading -> {
                    progressVisibility.value = true
                }
            }
        }
    }

    /**
     * Null or empty input returns false before the pattern is ever applied.
     */
    fun validateEmail(email: String?): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    fun getUserData() =
        if (DataContainer.contestUser != null) {
            Logger.e("contest is setting from local:" + DataContainer.contestUser)
            userDataLiveData.value = DataContainer.contestUser
            progressVisibility.value = false
        } else {
            viewModelScope.launch {
                val result = repository.getContestUserDetails()
                // On a failure nothing is published, and progressVisibility keeps whatever value
                // it had.
                if (result is Result.Success) {
                    result.value?.let {
                        DataContainer.contestUser = it
                        userDataLiveData.value = it
                        Logger.e("contest is setting from network:" + DataContainer.contestUser)
                        progressVisibility.value = false
                    }
                }
            }
        }
    fun getUserDetailsFromNetwork(): Job {
        // Runs on the IO dispatcher, so LiveData is updated with postValue rather than by setting
        // value. The returned Job lets a caller wait for the refresh or cancel it.
        return viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getContestUserDetails()
            if (result is Result.Success) {
                result.value?.let {
                    Logger.e("contest updating from network:$it")
                    DataContainer.contestUser = it
                    userDataLiveData.postValue(it)
                    progressVisibility.postValue(false)
                }
            }
        }
    }
    fun getSchoolOrCollegeDetails(checkedDistrict: Int) {
        progressVisibility.value = true
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getSchoolNames(checkedDistrict)) {
                is Result.Success -> {
                    progressVisibility.postValue(false)
                    val schools = result.value
                    // A null or empty result still posts an empty list, so observers get a list on
                    // every success.
                    if (!schools.isNullOrEmpty())
                        schoolNamesList.postValue(schools as ArrayList<SchoolNames>)
                    else
                        schoolNamesList.postValue(arrayListOf())
                }
                is Result.Failure -> {
                    // On failure the list is reset to empty before the error text is published.
                    schoolNamesList.postValue(arrayListOf())
                    progressVisibility.postValue(false)
                    errorResponseMessage.postValue(result.errorBody.toString())
                }
                else -> {
                }
            }
        }
    }
    fun updateUserDetails() {
        viewModelScope.launch {
            // The body is built before the spinner is shown, from whatever the LiveData fields
            // hold at that moment.
            val body = if (isStudentMode) {
                RequestBuilder.buildRegisterDataStudent(
                    userName.value,
                    email.value,
                    mobile.value,
                    addressLiveData.value,
                    "active",
                    courseName.value,
                    checkedSchoolId,
                    genderVal,
                    birthDay.value,
                    districtVal,
                    localityVal,
                    pincode.value
                )
            } else {
                RequestBuilder.buildRegisterData(
                    userName.value,
                    email.value,
                    mobile.value,
                    addressLiveData.value,
                    "active",
                    genderVal,
                    birthDay.value,
                    districtVal,
                    localityVal,
                    pincode.value
                )
            }
            // Shown only once the body is ready; both result branches clear it again.
            progressVisibility.value = true
            when (val result = repository.callGameRegistration(body)) {
                is Result.Success -> {
                    progressVisibility.value = false
                    registrationResponse
                        .value = result.value
                }
                is Result.Failure -> {
                    when (result.errorCode) {
                        // A bad request carries the server's error message in its body
                        400 -> {
                            try {
                                // If the body is not a ResponseBody, the cast throws, the outer
                                // catch handles it, and message keeps its old value.
                                val errorBody = result.errorBody as ResponseBody
                                try {
                                    // Parsing runs in a separate coroutine on the main thread, so
                                    // the later progressVisibility update can happen before
                                    // message is posted.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        try {
                                            val gsonErrorAdapter = Gson().getAdapter(ErrorResp::class.java)
                                            val customError =
                                                gsonErrorAdapter.fromJson(errorBody.string())
                                            Logger.d("contesttest", " message = " + customError.error.message)
                                            // The screen observes message to show the server's
                                            // explanation, for example a field the server
                                            // rejected.
                                            message.postValue(customError.error.message)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        else -> {
                            // Any other error code publishes null, so observers get a response
                            // value of null on these failures.
                            registrationResponse.value =
                                null
                        }
                    }
                    // Runs for every failure code, including 400, after the branch above has
                    // started any parsing.
                    progressVisibility.value = false
                }
                else -> {
                }
            }
        }
    }

}
