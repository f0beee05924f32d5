/*
 * Sends the mobile number and verification code under keys mobile and verifyCode to doMobileLogin,
 * returning its raw result.
 */
package app.account

suspend fun MobileLoginCoroutine(mobile: String, verifyCode: String, apiProvider: ApiProvider): Any? {
    val map = HashMap<String, String>()
    map["mobile"] = mobile
    map["verifyCode"] = verifyCode
    return apiProvider.api.doMobileLogin(map)
}
