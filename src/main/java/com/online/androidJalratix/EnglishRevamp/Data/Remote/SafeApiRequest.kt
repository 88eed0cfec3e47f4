/*
 * Runs a suspend Retrofit call and either returns its body or throws. Status 403 and 412 read
 * error.message from the error body into info and throw ApiException with it. Other failing codes
 * throw ApiException carrying the raw error-body text, and a host lookup or socket timeout failure
 * becomes NoInternetException. info is shared instance state that holds the message of the latest
 * 403 or 412 call.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class SafeApiRequest() {

    var errorInvalidAuthentication :String? = "You are not connected to store wifi, Please connect to the store wifi and allow GPS permission to validate."
       /**
        * Holds the server message of the latest 403 or 412 response; it is cleared when such a
        * response arrives, so a message from an earlier call is not carried over.
        */
       var info: String? = null
    var invalid: String? = "Invalid credentials"
    var somthing_error:String?="Something error happened"
    var errorNoData: String? = "No data found"
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                // Retrofit gives no body for a 204, so the !! throws and the catch reports
                // errorNoData instead.
                return if (response.code() == 204){
                    try {
                        response.body()!!
                    } catch (e: Exception) {
                        throw ApiException(errorNoData!!)
                    }
                }else{
                    // A null body on any other 2xx status throws here and reaches the outer catch,
                    // which rethrows it unchanged.
                    try {
                        response.body()!!
                    } catch (e: Exception) {
                        throw e
                    }
                }


            } else {
                if (response.code() == 403) {
                    try {
                        // the server's message is read from "error.message" of the error body
                        info = null
                        val string = response.errorBody()?.string()
                        // A missing error body, or one that is not JSON with an error object,
                        // throws here. info then stays null and somthing_error becomes the
                        // message.
                        val jsonObj = JSONObject(string!!)
                        val errorJSONObject = jsonObj.getJSONObject("error")
                        // For an error body of {"error":{"message":"Session expired"}}, info
                        // becomes Session expired.
                        info = errorJSONObject.getString("message")


                        // On an error response body() is null, so this throws and the catch below
                        // throws ApiException with info. This branch therefore never returns
                        // normally.
                        return response.body()!!

                    } catch (ex: Exception) {

                        throw ApiException(info ?: somthing_error!!)
                    }
                    catch (ex: Throwable) {

                        // Only throwables that are not Exceptions reach here, and their own
                        // message is dropped.
                        throw ApiException(somthing_error!!)
                    }
                }
               else if (response.code() == 412) {
                    try {
                        info = null
                        val string = response.errorBody()?.string()
                        val jsonObj = JSONObject(string!!)
                        val errorJSONObject = jsonObj.getJSONObject("error")
                        info = errorJSONObject.getString("message")


                        return response.body()!!

                    } catch (ex: Exception) {

                        throw ApiException(info ?: somthing_error!!)
                    }
                    catch (ex: Throwable) {

                        throw ApiException(somthing_error!!)
                    }
                }
                else {
                        val error = response.errorBody()?.string()
                        println("Error " + Gson().toJson(error))
                        val message = StringBuilder()
                        error?.let {
                            try {
                                message.append(JSONObject(it).getString("message"))
                            } catch (e: JSONException) {
                                message.append("")
                            }
                            message.append("\n").append("Error Code: ${response.code()}")
                        }
                        // The thrown message is the whole error-body text, such as a JSON
                        // document, not the parsed message.
                        throw ApiException(error!!)
                    }
                }

        } catch (ex: Exception) {
            // An ApiException thrown inside the try also lands here. Unless it is one of these two
            // network types, it is rethrown as it is.
            if (ex is UnknownHostException) {
                throw NoInternetException("NO INTERNET")
            } else if (ex is SocketTimeoutException) {
                throw NoInternetException("NO RESPONSE FROM SERVER")
            } else {


                // Coroutine cancellation is rethrown here as well, so cancelling the caller still
                // stops the call.
                throw ex
            }
        }

    }
}
