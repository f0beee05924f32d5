/*
 * Holds one mailbox with its IMAP and SMTP server settings; only id may be null.
 */
package com.welveno.android.repository.network.api.model

data class EmailItem(
    val id: Int?,
    val email: String,
    val email_code: String,
    val type_id: Int,
    val imap_address: String,
    val imap_port: String,
    val imap_encrypted: Int,
    val smtp_address: String,
    val smtp_port: String,
    val smtp_encrypted: Int,
)
