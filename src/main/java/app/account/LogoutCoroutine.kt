/*
 * Calls doLoginOut with an empty string map and returns its raw result.
 */
package app.account

suspend fun LogoutCoroutine(apiProvider: ApiProvider): Any? {
    val params = HashMap<String, String>()
    return apiProvider.api.doLoginOut(params)
}
