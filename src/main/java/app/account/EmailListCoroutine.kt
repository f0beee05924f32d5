package app.account

/**
 * The raw answer is returned as Any?, and the caller checks and casts it.
 */
suspend fun EmailListCoroutine(apiProvider: ApiProvider): Any? {
    // The account list request sends an empty parameter map.
    return apiProvider.api.getEmailList(HashMap())
}
