/*
 * Sends a one-entry map holding the email id to delEmail and returns its raw result.
 */
package app.account

suspend fun DelEmailCoroutine(id: Int, apiProvider: ApiProvider): Any? {
    val params = HashMap<String, Any?>()
    params["id"] = id
    return apiProvider.api.delEmail(params)
}
