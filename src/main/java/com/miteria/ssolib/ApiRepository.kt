/*
 * Gathers the SSO network calls behind one shared repository. Each suspend method picks a URL,
 * either from SsoPrefs or from a base URL the caller passes, and turns the caller's header and
 * parameter maps into Retrofit's map type with m(). It then runs the api call inside resultWrapper
 * from ApiRepositoryBase. Every call goes through the single api field, so a null api makes each
 * lambda yield null without sending a request. getInstance hands out one stored repository, and
 * deleteUser only reorders its arguments into deleteAccount.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.Authorize.ModelAuthorize
import com.miteria.ssolib.Model.DeleteSuccessResponse
import com.miteria.ssolib.Model.ForgotPass.ModelForgotPass
import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Model.ModelChangePass.ModelChangePass
import com.miteria.ssolib.Model.User
import com.miteria.ssolib.Model.UserInfo
import com.miteria.ssolib.Model.requireMents.ModelClientRequireMents
import com.miteria.ssolib.Util.ResultWrapper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class ApiRepository : ApiRepositoryBase() {
    /**
     * Built once per repository. The nullable cast keeps a null from createApi as null, while an
     * object of another type throws ClassCastException here, when the repository is constructed.
     */
    val api: SsoApi? = RetrofitProvider.createApi() as SsoApi?

    suspend fun login(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<LoginResponse> {
            api?.requestToken(SsoPrefs.tokenUrl, headers.m(), params.m())
        }

    suspend fun resetPassword(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<Response<ModelForgotPass>> {
            // Typed as Response<ModelForgotPass>, unlike registerUser's plain ModelForgotPass, so
            // the caller gets the Retrofit response wrapper rather than only the parsed body.
            api?.forgotPassword("${SsoPrefs.baseUrl}/api/v1/user/resetpassword", headers.m(), params.m())
        }

    suspend fun verifyCode(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelChangePass> {
            // Reaches the verifycode path through the api method named resetPassword, so the path
            // string and not the Kotlin name shows which endpoint is called.
            api?.resetPassword("${SsoPrefs.baseUrl}/api/v1/user/verifycode", headers.m(), params.m())
        }

    suspend fun changePassword(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelChangePass> {
            api?.changePassword("${SsoPrefs.baseUrl}/api/v1/user/changepassword", headers.m(), params.m())
        }

    suspend fun getClientRequirements(
        headers: HashMap<out String?, out String?>,
        params: HashMap<out String?, out String?>
    ) = resultWrapper<ModelClientRequireMents> {
        api?.getClientRequirements("${SsoPrefs.baseUrl}/api/v1/client/requirements", headers.m(), params.m())
    }

    suspend fun registerUser(
        headers: HashMap<out String?, out String?>,
        params: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>
    ) = resultWrapper<ModelForgotPass> {
        // The form fields are already String to RequestBody, so they skip m(). The parts list goes
        // alongside them as the multipart parts of the same request.
        api?.uploadFiles("${SsoPrefs.baseUrl}/api/v1/user/register", headers.m(), params, parts)
    }

    suspend fun getUser(headers: HashMap<out String?, out String?>) = resultWrapper<User> {
        api?.getUser(SsoPrefs.userInfoUrl, headers.m())
    }

    suspend fun updateMobile(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelChangePass> {
            api?.changeMobile("${SsoPrefs.baseUrl}/api/v1/user/mobile/update", headers.m(), params.m())
        }

    suspend fun updateEmail(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelChangePass> {
            // As in verifyCode, the path string names the endpoint. The api methods
            // updatePassword, confirmAccount and setPassword here carry the email and mobile
            // calls.
            api?.updatePassword("${SsoPrefs.baseUrl}/api/v1/user/email/update", headers.m(), params.m())
        }

    suspend fun verifyEmail(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelChangePass> {
            api?.confirmAccount("${SsoPrefs.baseUrl}/api/v1/user/email/verify", headers.m(), params.m())
        }

    suspend fun verifyMobile(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelChangePass> {
            api?.setPassword("${SsoPrefs.baseUrl}/api/v1/user/mobile/verify", headers.m(), params.m())
        }

    suspend fun deleteAccount(params: HashMap<out String?, out String?>, headers: HashMap<out String?, out String?>) =
        resultWrapper<DeleteSuccessResponse> {
            // The api call takes params before headers, matching this method's own order.
            // deleteUser below accepts headers first and swaps them before calling here.
            api?.deleteAccount(SsoPrefs.deleteUserUrl, params.m(), headers.m())
        }

    suspend fun signOut(params: HashMap<out String?, out String?>, headers: HashMap<out String?, out String?>) =
        resultWrapper<ResponseBody> {
            // Same params-before-headers order as deleteAccount. logOutUser uses the same logout
            // call on its own base URL.
            api?.logout(SsoPrefs.revokeUrl, params.m(), headers.m())
        }

    suspend fun authorize(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        resultWrapper<ModelAuthorize> {
            api?.authorize(SsoPrefs.socialAuthorizeUrl, headers.m(), params.m())
        }

    /** Calls of SSO.SSOConfig, on the base URL it passes. */
    suspend fun getRefreshIdToken(headers: HashMap<out String?, out String?>, baseUrl: String?, params: HashMap<out String?, out String?>) =
        resultWrapper<LoginResponse> {
            // The path is appended to whatever base the caller gives: baseUrl "b" yields
            // "b/token", and a null baseUrl yields the text "null/token".
            api?.requestToken("$baseUrl/token", headers.m(), params.m())
        }

    suspend fun getUserInfo(headers: HashMap<out String?, out String?>, baseUrl: String?, params: HashMap<out String?, out String?>) =
        resultWrapper<UserInfo> {
            // Only a non-null User is wrapped in a fresh UserInfo. A null api or a null result
            // leaves the lambda's value null.
            api?.getUser("$baseUrl/userinfo", headers.m())?.let { UserInfo().apply { user = it } }
        }

    suspend fun logOutUser(headers: HashMap<out String?, out String?>, baseUrl: String?, body: HashMap<out String?, out String?>) =
        resultWrapper<ResponseBody> {
            api?.logout("$baseUrl/token/revoke", body.m(), headers.m())
        }

    suspend fun deleteUser(headers: HashMap<out String?, out String?>, params: HashMap<out String?, out String?>) =
        deleteAccount(params, headers)

    companion object {
        @JvmStatic private var instance: ApiRepository? = null

        // The first call creates a repository and stores it in instance. Later calls return that
        // same object, so its api is created only once.
        @JvmStatic
        fun getInstance(): ApiRepository = instance ?: ApiRepository().apply { instance = this }
    }
}

/** The maps the callers build, as the map type Retrofit takes. */
@Suppress("UNCHECKED_CAST")
private fun HashMap<out String?, out String?>.m() = this as Map<String, String?>
