/*
 * Declares the Retrofit interface for the SSO endpoints. Every method takes its full URL through
 * @Url, so no endpoint path is fixed here, and callers build the header and field maps. loginCall
 * is the only method that returns a Call, which the caller must execute or enqueue. The suspend
 * methods return decoded bodies and throw on non-2xx statuses, except forgotPassword, whose
 * Response wrapper leaves the status check to the caller.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.Authorize.ModelAuthorize
import com.miteria.ssolib.Model.DeleteSuccessResponse
import com.miteria.ssolib.Model.ForgotPass.ModelForgotPass
import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Model.ModelChangePass.ModelChangePass
import com.miteria.ssolib.Model.User
import com.miteria.ssolib.Model.requireMents.ModelClientRequireMents
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface SsoApi {

    //SSO API
    @POST
    @FormUrlEncoded
    fun loginCall(
        @Url tokenEndPoint: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): Call<LoginResponse>

    /**
     * This GET sends no fields, so everything the endpoint needs must be in headerMap.
     */
    @GET
    suspend fun getUser(
        @Url userInfoEndpoint: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>
    ): User

    /**
     * The argument order here is fields first and headers second, the reverse of requestToken;
     * positional callers must follow each signature.
     */
    @POST
    @FormUrlEncoded
    suspend fun logout(
        @Url logOutEndPoint: String,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>
    ): ResponseBody

    /**
     * It has the same request shape as loginCall, but it suspends and returns the parsed
     * LoginResponse instead of a Call.
     */
    @POST
    @FormUrlEncoded
    suspend fun requestToken(
        @Url authEndpoint: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): LoginResponse



    /**
     * As in logout, the field map comes before the header map.
     */
    @POST
    @FormUrlEncoded
    suspend fun deleteAccount(
        @Url deleteUrl: String,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>
    ): DeleteSuccessResponse

    /**
     * The Response wrapper keeps non-2xx statuses as return values, so the error body stays
     * readable instead of being thrown away.
     */
    @POST
    @FormUrlEncoded
    suspend fun forgotPassword(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): Response<ModelForgotPass>

    //sso api
    @POST
    @FormUrlEncoded
    suspend fun authorize(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ):ModelAuthorize


    /**
     * confirmAccount and the password and mobile methods below all decode into ModelChangePass, so
     * a change to that model affects all of them.
     */
    @POST
    @FormUrlEncoded
    suspend fun confirmAccount(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelChangePass



    @POST
    @FormUrlEncoded
    suspend fun getClientRequirements(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelClientRequireMents



    @POST
    @FormUrlEncoded
    suspend fun changePassword(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelChangePass



    /**
     * Plain parts go in partMap keyed by part name, and files come as ready-built
     * MultipartBody.Part entries; Retrofit assembles the multipart body.
     */
    @Multipart
    @POST
    suspend fun uploadFiles(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): ModelForgotPass

    @POST
    @FormUrlEncoded
    suspend fun changeMobile(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelChangePass



    /**
     * resetPassword, updatePassword and setPassword differ only in the URL the caller passes;
     * their form fields come entirely from parameterMap.
     */
    @POST
    @FormUrlEncoded
    suspend fun resetPassword(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelChangePass

    @POST
    @FormUrlEncoded
    suspend fun updatePassword(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelChangePass

    @POST
    @FormUrlEncoded
    suspend fun setPassword(
        @Url api: String,
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String?>,
        @FieldMap parameterMap: @JvmSuppressWildcards Map<String, String?>
    ): ModelChangePass

}
