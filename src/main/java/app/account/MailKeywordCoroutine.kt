package app.account

suspend fun MailKeywordCoroutine(mobile: String, apiProvider: ApiProvider): Any? {
    // The raw answer is returned untyped, and the caller checks and casts it.
    val params = HashMap<String, Any?>()
    // The verification code is sent by SMS to this number.
    params["mobile"] = mobile
    return apiProvider.api.sendSmsCode(params)
}
