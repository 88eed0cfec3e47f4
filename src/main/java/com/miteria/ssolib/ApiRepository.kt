package com.miteria.ssolib

import com.miteria.ssolib.Model.Authorize.ModelAuthorize
import com.miteria.ssolib.Model.DeleteSuccessResponse
import com.miteria.ssolib.Model.ForgotPass.ModelForgotPass
import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Model.ModelChangePass.ModelChangePass
import com.miteria.ssolib.Model.User
import com.miteria.ssolib.Model.requireMents.ModelClientRequireMents
import com.miteria.ssolib.Util.ResultWrapper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each method runs one SSO request inside resultWrapper, typed with the expected response model.
 * URLs are built from SsoPrefs when the block runs, so later changes to those values affect the
 * next call.
 */
class ApiRepository : ApiRepositoryBase() {
    /**
     * Nullable: when this is null, each call's block yields null instead of making a request.
     */
    val api: SsoApi? = RetrofitProvider.createApi() as SsoApi?

    suspend fun login(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<LoginResponse> {
            // Token, user-info, delete, revoke and social-authorize calls take full URLs from
            // SsoPrefs. The rest join baseUrl with a fixed /api/v1 path.
            api?.requestToken(SsoPrefs.tokenUrl, headers, params)
        }

    /**
     * Typed as Response<ModelForgotPass>, so callers get the Retrofit response with its status
     * code and headers, not just the body.
     */
    suspend fun resetPassword(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<Response<ModelForgotPass>> {
            api?.resetPassword("${SsoPrefs.baseUrl}/api/v1/user/resetpassword", headers, params)
        }

    suspend fun verifyCode(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelChangePass> {
            api?.verifyCode("${SsoPrefs.baseUrl}/api/v1/user/verifycode", headers, params)
        }

    suspend fun changePassword(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelChangePass> {
            api?.changePassword("${SsoPrefs.baseUrl}/api/v1/user/changepassword", headers, params)
        }

    suspend fun getClientRequirements(
        headers: HashMap<String, String>,
        params: HashMap<String, String>
    ) = resultWrapper<ModelClientRequireMents> {
        api?.getClientRequirements("${SsoPrefs.baseUrl}/api/v1/client/requirements", headers, params)
    }

    /**
     * Text fields go as RequestBody values alongside the file parts in one multipart request.
     */
    suspend fun registerUser(
        headers: HashMap<String, String>,
        params: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>
    ) = resultWrapper<ModelForgotPass> {
        api?.uploadFiles("${SsoPrefs.baseUrl}/api/v1/user/register", headers, params, parts)
    }

    suspend fun getUser(headers: HashMap<String, String>) = resultWrapper<User> {
        api?.getUser(SsoPrefs.userInfoUrl, headers)
    }

    suspend fun updateMobile(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelChangePass> {
            api?.updateMobile("${SsoPrefs.baseUrl}/api/v1/user/mobile/update", headers, params)
        }

    suspend fun updateEmail(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelChangePass> {
            api?.updateEmail("${SsoPrefs.baseUrl}/api/v1/user/email/update", headers, params)
        }

    suspend fun verifyEmail(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelChangePass> {
            api?.verifyEmail("${SsoPrefs.baseUrl}/api/v1/user/email/verify", headers, params)
        }

    suspend fun verifyMobile(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelChangePass> {
            api?.verifyMobile("${SsoPrefs.baseUrl}/api/v1/user/mobile/verify", headers, params)
        }

    // The second argument is passed to the API before the first one.
    suspend fun deleteAccount(params: HashMap<String, String>, headers: HashMap<String, String>) =
        resultWrapper<DeleteSuccessResponse> {
            api?.deleteAccount(SsoPrefs.deleteUserUrl, headers, params)
        }

    // The second argument is passed to the API before the first one.
    suspend fun signOut(params: HashMap<String, String>, headers: HashMap<String, String>) =
        resultWrapper<ResponseBody> {
            api?.logout(SsoPrefs.revokeUrl, headers, params)
        }

    suspend fun authorize(headers: HashMap<String, String>, params: HashMap<String, String>) =
        resultWrapper<ModelAuthorize> {
            api?.authorize(SsoPrefs.socialAuthorizeUrl, headers, params)
        }

    companion object {
        /**
         * Set on the first getInstance call. Later calls return the same repository and its api.
         */
        @JvmStatic private var instance: ApiRepository? = null

        @JvmStatic
        fun getInstance(): ApiRepository = instance ?: ApiRepository().apply { instance = this }
    }
}
