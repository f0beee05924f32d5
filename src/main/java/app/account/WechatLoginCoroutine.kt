/*
 * Sends the given code under key code to doWechatLogin and returns its raw result.
 */
package app.account

suspend fun WechatLoginCoroutine(code: String, apiProvider: ApiProvider): Any? {
    val params = HashMap<String, String>()
    params["code"] = code
    return apiProvider.api.doWechatLogin(params)
}
