/*
 * Builds the string-to-string parameter maps for contest play, winner lists and user registration.
 * Every function is stateless and returns a new HashMap. Overloads with the same name are told
 * apart by their arguments: hash-based variants send cid_hash and random_hash, while plain
 * variants send cid and hash_key. Optional inputs are handled in two ways: winner filters are left
 * out when null, and registration fields are sent as empty strings.
 */
package com.online.quizGame.data.api

import android.os.Build
import android.text.TextUtils

import com.online.commons.utils.Logger

import java.lang.reflect.Modifier

object RequestBuilder {

    fun buildContestPlayedRequest(
        cidHash: String,
        randomHash: String,
        startTimestamp: String,
        clickedTimes: ArrayList<String>,
        answersString: String,
        time: String
    ): Map<String, String> {
        val map = HashMap<String, String>()
        map["cid_hash"] = cidHash
        map["random_hash"] = randomHash
        map["start_time"] = startTimestamp
        // Finds the static Build.VERSION_CODES constant whose int value equals SDK_INT and uses
        // its name. If no constant matches, the number itself is used, so an unknown level 99
        // gives "99". If several constants share the value, the first one found wins.
        val clickFields = Build.VERSION_CODES::class.java.fields
        // Device description is sent as the last entry of the click times
        clickedTimes.apply {
            // This appends to the caller's own list, so it grows by one on every call. Even an
            // empty clickedTimes yields one entry.
            add(Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " "
                    + (clickFields.firstOrNull { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }?.name
                    ?: Build.VERSION.SDK_INT.toString()))
        }
        // The device entry is joined last, so ["5","9"] becomes "5,9,<maker> <model> <release>
        // <code name>".
        val endTimes = TextUtils.join(",", clickedTimes)
        map["click_times"] = endTimes
        map["answer"] = answersString
        map["timeTaken"] = time.toString()
        return map
    }

    /**
     * Sends the plain cid and hash_key instead of the hashed identifiers and click timing.
     */
    fun buildContestPlayedRequest(
        cid: String,
        pointsHash: String,
        answersString: String
    ): Map<String, String> {
        val map = HashMap<String, String>()
        map["cid"] = cid
        map["hash_key"] = pointsHash
        map["answer"] = answersString
        return map
    }

    /**
     * Only identifies the contest, as cid_hash plus random_hash here or as a bare cid in the next
     * overload.
     */
    fun buildQueryContestPlayedRequest(cidHash: String, randomHash: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["cid_hash"] = cidHash
        map["random_hash"] = randomHash
        return map
    }

    fun buildQueryContestPlayedRequest(cid: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["cid"] = cid
        return map
    }


    /**
     * Same keys as the plain overload, but with no answer and with gameStatus fixed to
     * "completed".
     */
    fun buildContestPlayedRequestShake(cid: String, pointsHash: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["cid"] = cid
        map["hash_key"] = pointsHash
        map["gameStatus"] = "completed";
        return map
    }

    fun buildWinnersQueryList(
        type: String?,
        page: Int?,
        selectedDate: String?,
        selectedMonth: String?,
        selectedYear: String?
    ): Map<String, String> {
        val map = HashMap<String, String>()
        // A null type defaults to "daily" and a null page to "0". These two keys are always
        // present.
        map["type"] = type ?: "daily"
        map["page"] = page?.toString() ?: "0"

        // Null date, month or year filters are left out of the map rather than sent empty, so the
        // map holds two to five entries.
        if (selectedDate != null) {
            map["date"] = selectedDate.toString()
        }

        if (selectedMonth != null) {
            map["month"] = selectedMonth.toString()
        }
        if (selectedYear != null) {
            map["year"] = selectedYear.toString()
        }


        return map
    }

       /**
        * All ten keys are always present, and each null value becomes an empty string.
        */
       fun buildRegisterData(
        name: String?,
        email: String?,
        phone: String?,
        address: String?,
        userStatus: String?,
        gender: String?,
        dob: String?,
        district: String?,
        locations: String?,
        pinCode: String?,

        ): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["name"] = name ?: ""
        map["email"] = email ?: ""
        map["phone"] = phone ?: ""
        map["address"] = address ?: ""
        map["userStatus"] = userStatus ?: ""
           map["gender"]=gender?: ""
           map["dob"]=dob?: ""
           map["district"]=district?: ""
           map["locations"]=locations?: ""
           map["pinCode"]=pinCode?: ""
        // The full map, including email and phone, goes to Logger.e under the tag "contest".
        Logger.e("contest", ":$map")
        return map
    }
     /**
      * Same as buildRegisterData plus course and institution, giving twelve keys. This variant
      * logs nothing.
      */
     fun buildRegisterDataStudent(
        name: String?,
        email: String?,
        phone: String?,
        address: String?,
        userStatus: String?,
        courseName: String?,
        schoolName: String?,
        gender: String?,
        dob: String?,
        district: String?,
        locations: String?,
        pinCode: String?,

        ): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["name"] = name ?: ""
        map["email"] = email ?: ""
        map["phone"] = phone ?: ""
        map["address"] = address ?: ""
        map["course"]=courseName?: ""
        map["institution"]=schoolName?: ""
        map["userStatus"] = userStatus ?: ""
        map["gender"]=gender?: ""
        map["dob"]=dob?: ""
        map["district"]=district?: ""
        map["locations"]=locations?: ""
        map["pinCode"]=pinCode?: ""
        return map
    }




}
