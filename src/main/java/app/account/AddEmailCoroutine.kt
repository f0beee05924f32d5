/*
 * Copies every field of an EmailItem into a string-keyed parameter map and sends it through the
 * provider's addEmail call, returning that call's result untyped.
 */
package app.account

import com.welveno.android.repository.network.api.model.EmailItem

suspend fun AddEmailCoroutine(item: EmailItem, apiProvider: ApiProvider): Any? {
    // The map allows null values, so empty item fields are sent as null entries.
    val params = HashMap<String, Any?>()
    params["email"] = item.email
    params["email_code"] = item.email_code
    params["type_id"] = item.type_id
    params["imap_address"] = item.imap_address
    params["imap_port"] = item.imap_port
    params["imap_encrypted"] = item.imap_encrypted
    params["smtp_address"] = item.smtp_address
    params["smtp_port"] = item.smtp_port
    params["smtp_encrypted"] = item.smtp_encrypted
    return apiProvider.api.addEmail(params)
}
