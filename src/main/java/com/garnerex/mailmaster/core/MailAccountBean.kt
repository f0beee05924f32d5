/*
 * Holds one mail account's login and server settings and turns them into an EmailItem. The service
 * type id decides where hosts and ports come from. A built-in type reads its preset from
 * MailServiceRepository on every access, while OTHER uses the values written into these
 * properties. The body properties are declared outside the constructor, so equals and copy ignore
 * them.
 */
package com.garnerex.mailmaster.core

import androidx.annotation.Keep
import app.mail.MailServiceRepository
import com.welveno.android.repository.network.api.model.EmailItem

@Keep
data class MailAccountBean(
    val id: Int? = null,
    val mailAccount: String = "",
    val mailPassword: String = "",
    val mailServiceTypeId: Int = MailServiceType.OTHER.id,
    val imapEncryption: Int = 1,
    val smtpEncryption: Int = 1
) {

    companion object

    /**
     * Looked up by mailServiceTypeId on every read. The fallback is the backing field, which
     * starts as null and can only be set inside this class.
     */
    var mailServiceBean: MailServiceBean? = null
        get() = MailServiceRepository.findByTypeId(mailServiceTypeId) ?: field
        private set

    /**
     * An id that matches no enum entry falls back to OTHER, so that account uses its own hosts and
     * ports.
     */
    val mailServiceType: MailServiceType = MailServiceType.OTHER
        get() = MailServiceType.entries.find {
            it.id == mailServiceTypeId
        } ?: field

    // 内置服务商使用其预设配置,自定义服务商 (OTHER) 使用手动填写的值
    var imapHost = ""
        get() {
            // A built-in type with no preset found returns an empty string, not the stored value.
            if (mailServiceType != MailServiceType.OTHER) {
                return mailServiceBean?.imapHost.orEmpty()
            }
            return field
        }
    var imapPort = ""
        get() {
            if (mailServiceType != MailServiceType.OTHER) {
                return mailServiceBean?.imapPort.orEmpty()
            }
            return field
        }
    var imapPortSSL = ""
        get() {
            if (mailServiceType != MailServiceType.OTHER) {
                return mailServiceBean?.imapPortSSL.orEmpty()
            }
            return field
        }
    var smtpHost = ""
        get() {
            if (mailServiceType != MailServiceType.OTHER) {
                return mailServiceBean?.smtpHost.orEmpty()
            }
            return field
        }
    var smtpPort = ""
        get() {
            if (mailServiceType != MailServiceType.OTHER) {
                return mailServiceBean?.smtpPort.orEmpty()
            }
            return field
        }
    var smtpPortSSL = ""
        get() {
            if (mailServiceType != MailServiceType.OTHER) {
                return mailServiceBean?.smtpPortSSL.orEmpty()
            }
            return field
        }


    /**
     * An encryption value of 1 picks the SSL port and any other value picks the plain port. For
     * example, imapEncryption 1 on a built-in type sends the preset's imapPortSSL.
     */
    fun toEmailItem(): EmailItem {
        return EmailItem(
            id = id,
            email = mailAccount,
            email_code = mailPassword,
            type_id = mailServiceTypeId,
            imap_address = imapHost,
            imap_port = if (imapEncryption == 1){imapPortSSL}else{imapPort},
            imap_encrypted = imapEncryption,
            smtp_address = smtpHost,
            smtp_port = if(smtpEncryption == 1){smtpPortSSL}else{smtpPort},
            smtp_encrypted = smtpEncryption,
        )
    }
}
