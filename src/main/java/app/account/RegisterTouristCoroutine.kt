/*
 * Requests a tourist registration with an empty parameter map and returns the raw result.
 */
package app.account

suspend fun RegisterTouristCoroutine(apiProvider: ApiProvider): Any? {
    return apiProvider.api.doRegisterTourist(HashMap())
}
