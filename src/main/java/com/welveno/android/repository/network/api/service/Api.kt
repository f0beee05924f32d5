/*
 * Declares the backend calls as Retrofit suspend functions. Each one posts its map as the request
 * body to a path relative to the Retrofit base URL and returns an ApiResponse typed to what that
 * endpoint answers. @JvmSuppressWildcards keeps wildcards out of the Java signatures, so Retrofit
 * sees Map<String, Object> rather than a wildcard type.
 */
package com.welveno.android.repository.network.api.service

import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.EmailAddResponse
import com.welveno.android.repository.network.api.model.EmailDelResponse
import com.welveno.android.repository.network.api.model.EmailListResponse
import com.welveno.android.repository.network.api.model.UserAssetInfoResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's own backend, written from its callers (app.account). Every call posts its parameter
 * map as a JSON body. The code names no paths: these are named here once.
 */
@JvmSuppressWildcards
interface Api {
    /**
     * The path has no leading slash, so it resolves under the base URL's path rather than the host
     * root; the paths below work the same way.
     */
    @POST("user/tourist")
    suspend fun doRegisterTourist(@Body params: Map<String, Any?>): ApiResponse<UserInfoResponse>

    @POST("user/login/mobile")
    suspend fun doMobileLogin(@Body params: Map<String, Any?>): ApiResponse<UserInfoResponse>

    @POST("user/login/wechat")
    suspend fun doWechatLogin(@Body params: Map<String, Any?>): ApiResponse<UserInfoResponse>

    /**
     * Typed as ApiResponse<Any?>, so callers get the wrapper without a typed payload; sendSmsCode
     * is typed the same way.
     */
    @POST("user/logout")
    suspend fun doLoginOut(@Body params: Map<String, Any?>): ApiResponse<Any?>

    /**
     * The list, add and delete calls each have their own response model, so a change to one
     * answer's shape touches only its model.
     */
    @POST("email/list")
    suspend fun getEmailList(@Body params: Map<String, Any?>): ApiResponse<EmailListResponse>

    @POST("email/add")
    suspend fun addEmail(@Body params: Map<String, Any?>): ApiResponse<EmailAddResponse>

    @POST("email/del")
    suspend fun delEmail(@Body params: Map<String, Any?>): ApiResponse<EmailDelResponse>

    @POST("user/sms/code")
    suspend fun sendSmsCode(@Body params: Map<String, Any?>): ApiResponse<Any?>

    @POST("user/asset")
    suspend fun getUserAssetInfo(@Body params: Map<String, Any?>): ApiResponse<UserAssetInfoResponse>
}
