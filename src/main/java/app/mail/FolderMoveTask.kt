/*
 * A Runnable that moves one message out of the current folder by copying it elsewhere, then
 * flagging the original DELETED and expunging. Mode 0 deletes: outside drafts and trash, the
 * message is first copied to trash, while inside those folders it is only flagged and expunged.
 * Any other mode restores, choosing the sent folder or the inbox by comparing the addresses with
 * the account's. Folder names come from MailManager.getFolderName, so the folders must be loaded
 * first. The outcome is reported through onSuccess or onFailed.
 */
package app.mail

import app.mail.FolderType as AdDisplayHandlerType
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.internet.InternetAddress

class FolderMoveTask(
    private val message: Message,
    private val onFailed: (message: String) -> Unit,
    private val onSuccess: () -> Unit,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // 删除邮件
                try {
                    var toFolder: Folder? = null
                    // 判断是否是草稿箱或回收站
                    if (!(MailManager.currentFolder?.fullName.equals(MailManager.getFolderName(AdDisplayHandlerType.DRAFTS)) || MailManager.currentFolder?.fullName.equals(
                            MailManager.getFolderName(AdDisplayHandlerType.DELETED_MESSAGES)
                        ))
                    ) {
                        val folderName = MailManager.getFolderName(AdDisplayHandlerType.DELETED_MESSAGES)
                        // 获取邮件文件夹名称
                        if (folderName.isNotEmpty()) {
                            toFolder = MailManager.store?.getFolder(folderName)
                            MailManager.currentFolder?.copyMessages(arrayOf(message), toFolder)
                        } else {
                            // Reports failure and stops: the message stays where it is.
                            onFailed("删除失败")
                            return
                        }
                    }
                    // Flagging and then expunging removes the original from the current folder; in
                    // drafts or trash no copy exists, so the message is gone for good.
                    message.setFlag(Flags.Flag.DELETED, true) // 标记为删除
                    MailManager.currentFolder?.expunge() // 删除原邮件
                    onSuccess()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    onFailed("删除失败")
                }
            }
            else -> {
                // 恢复邮件
                try {
                    val recipients = message.getRecipients(Message.RecipientType.TO)
                    if (recipients != null) {
                        val sender = (message.from as Array<InternetAddress>)[0]
                        val sendMail = sender.address ?: ""
                        val inBox = (recipients as Array<InternetAddress>)[0]
                        val inBoxMail = inBox.address ?: ""
                        // 获取文件夹
                        var toFolder: Folder? = null
                        var folderName = ""
                        // Both checks can match, for example on a message sent to oneself; the
                        // inbox check runs second, so the inbox wins.
                        if (sendMail == MailManager.getAccountAddress()) {
                            // 判断是否是本人发送
                            folderName = MailManager.getFolderName(AdDisplayHandlerType.SENT_MESSAGES)
                        }
                        if (inBoxMail == MailManager.getAccountAddress()) {
                            // 判断是否是本人接收
                            folderName = MailManager.getFolderName(AdDisplayHandlerType.INBOX)
                        }
                        if (folderName.isNotEmpty()) {
                            toFolder = MailManager.store?.getFolder(folderName)
                            MailManager.currentFolder?.copyMessages(arrayOf(message), toFolder)
                        } else {
                            // As in delete, failure is reported and the original stays.
                            onFailed("恢复失败")
                            return
                        }
                        message.setFlag(Flags.Flag.DELETED, true) // 标记为删除
                        MailManager.currentFolder?.expunge() // 删除原邮件
                        onSuccess()
                    } else {
                        // Without a TO recipient the target folder cannot be chosen, so the
                        // restore fails.
                        onFailed("恢复失败")
                    }
                } catch (ex: Exception) {
                    // Any exception, such as a server error or a failed address cast, is printed
                    // and reported as a failure.
                    ex.printStackTrace()
                    onFailed("恢复失败")
                }
            }
        }
    }
}
