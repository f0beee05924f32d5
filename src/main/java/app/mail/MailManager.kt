/*
 * Holds process-wide mail state that other mail classes read and change: the connected store, the
 * active account, the open folder, the selected message and the loaded folder list. Connecting,
 * folder loading and sending are queued on one single-thread executor, so those jobs run one at a
 * time in submission order. getFolderName looks names up in the loaded folder list, so it returns
 * empty until folders are loaded. The MIME helpers walk a part tree recursively and hand each
 * matching body to a callback.
 */
package app.mail

import ad.net.ModeDispatcher as MailProtocolCommand
import app.privacy.MmkvStore as SettingStore
import app.mail.FolderType as AdDisplayHandlerType
import com.garnerex.mailmaster.core.FolderBean
import com.garnerex.mailmaster.core.MailAccountBean
import com.sun.mail.imap.IMAPFolder
import java.util.Locale
import java.util.concurrent.Executors
import javax.mail.Folder
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Store

object MailManager {
    @JvmField
    var store: Store? = null
    @JvmField
    var account: MailAccountBean? = null
    @JvmField
    var selectedMessage: Message? = null
    @JvmField
    var currentFolder: Folder? = null

    fun connectAccount(
        mailAccount: MailAccountBean,
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit
    ) {
        // The account is stored before the connect job is queued, so getAccountAddress reflects it
        // at once, even if the connection later fails.
        account = mailAccount
        executor.submit(androidx.constraintlayout.motion.widget.DispatchRunnable(17, onFailed, onSuccess))
    }

    @JvmStatic
    fun getAccountAddress(): String {
        return account?.mailAccount ?: ""
    }

    @JvmStatic
    val currentFolderName: String get() {
        return currentFolder?.fullName ?: ""
    }

    @JvmField
    val executor = Executors.newSingleThreadExecutor()
    @JvmField
    var lastAccountId: Int? = 0

    fun getLastSelectAccountId(): Int? {
        // lastAccountId is an Int?, so defaultValue is always a number; the stored int is read
        // with it as the fallback, for example 0 when nothing is saved and lastAccountId is null.
        val defaultValue: Any = lastAccountId ?: 0
        val value = if (defaultValue is String) {
            SettingStore.getKv().getString("lastSelectAccountId", defaultValue)
        } else {
            SettingStore.getKv().getInt("lastSelectAccountId", (defaultValue as Number).toInt())
        }
        return value as Int
    }

    @JvmField
    var pathPrefix = ""
    @JvmField
    var selectedFolderName = ""

    /**
     * Wraps each text/html part in a minimal page with a device-width viewport; because multipart
     * parts recurse, action runs once per HTML part.
     */
    fun collectHtmlParts(part: Part, action: (String) -> Unit) {
        try {
            when {
                part.isMimeType("text/html") -> {
                    val body = ("<html><head>" +
                            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                            "</head><body>" + part.content.toString() + "</body></html>")
                    action(body)
                }
                part.isMimeType("image/*") -> {
                    val content =
                        part.contentType.lowercase(Locale.ROOT)
                    if (content.contains("image/")) {
                        val indexStart = content.indexOf("image/") + "image/".length
                        val values = content.substring(indexStart).split(";")
                        if (values.isNotEmpty()) {
                            val fileSuffix = content.substring(
                                indexStart,
                                indexStart + values[0].length
                            )
                        }
                    }
                }
                part.isMimeType("multipart/*") -> {
                    val mp = part.content as Multipart
                    val mpCount = mp.count
                    for (m in 0 until mpCount) {
                        val bodyPart = mp.getBodyPart(m)
                        collectHtmlParts(bodyPart, action)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like collectHtmlParts but passes raw text/plain bodies; HTML and other types are
     * ignored.
     */
    fun collectTextParts(part: Part, action: (String) -> Unit) {
        try {
            when {
                part.isMimeType("text/plain") -> {
                    action(part.content.toString())
                }
                part.isMimeType("multipart/*") -> {
                    val mp = part.content as Multipart
                    val mpCount = mp.count
                    for (m in 0 until mpCount) {
                        val bodyPart = mp.getBodyPart(m)
                        collectTextParts(bodyPart, action)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField
    val folders = arrayListOf<FolderBean>()

    @JvmStatic
    fun getFolderName(type: AdDisplayHandlerType): String {
        var folderName = ""
        if (folders.isNotEmpty()) {
            // The first folder whose typeId equals the type's value wins; no match gives an empty
            // name, which FolderMoveTask treats as a failure.
            val folder = folders.firstOrNull { it.typeId == type.value }
            folderName = folder?.folderName ?: ""
        }
        return folderName
    }

    /**
     * Resolves the four folder tabs and their message counts on the mail thread, after any pending
     * connect.
     */
    fun loadFolders(onLoaded: (ArrayList<FolderBean>) -> Unit, onFailed: (message: String) -> Unit) {
        executor.submit(androidx.constraintlayout.motion.widget.DispatchRunnable(16, onFailed, onLoaded))
    }

    fun openFolder(name: String) {
        currentFolder = store?.getFolder(name)
        val accountName = account?.mailAccount ?: ""
        // For accounts on these domains, a MailProtocolCommand(28) is sent to the folder before it
        // is opened.
        if (accountName.contains("@163.com") || accountName.contains("@126.com") || accountName.contains("@yeah.net")) {
            currentFolder?.let { (it as IMAPFolder).doCommand(MailProtocolCommand(28)) }
        }
        // Read-write access is needed for the setFlag and expunge calls that FolderMoveTask makes.
        currentFolder?.open(Folder.READ_WRITE)
        // The requested name is recorded even when store is null and nothing was opened.
        selectedFolderName = name
    }

    /**
     * 发送邮件
     *
     * @param title
     * String 邮件 主题
     * @param content
     * String 邮件内容
     */
    fun sendMail(
        receiveAccount: String,
        title: String,
        content: String,
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit,
        isSingle: Boolean
    ) {
        // The send is queued on the same executor, so it waits behind any pending connect or
        // folder load.
        executor.submit(
            com.google.android.exoplayer2.source.d(receiveAccount, title, content, onSuccess, onFailed, isSingle)
        )
    }
}
