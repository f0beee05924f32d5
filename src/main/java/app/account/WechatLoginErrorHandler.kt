package app.account

import com.welveno.android.repository.network.api.ApiResponse

/** What a successful WeChat login does with its answer: the user it returns is stored. */
fun WechatLoginErrorHandler(apiProvider: ApiProvider): suspend (ApiResponse<*>) -> Unit =
    { SaveUserInfoHandler(it, apiProvider) }
