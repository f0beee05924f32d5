/*
 * Runs one of several unrelated tasks through a single Runnable, chosen by the integer selector:
 * showing a feed ad in a container, reporting a rendered ad's size, opening a mail folder and
 * listing its messages, parsing messages into beans, and adding a bean to the mail center list.
 * Each branch casts the three captured values to the types it needs, so a selector paired with the
 * wrong arguments fails with a ClassCastException when run. Selectors that have no branch do
 * nothing.
 */
package androidx.room

import android.app.Activity
import android.view.ViewGroup
import app.ad.loader.AdLoadCallback as RenderCallback
import ads.feed.TtFeedAdWrapper as FeedAd
import ads.feed.FeedAdRenderer as FeedAdRender
import app.mail.BeanContentSetter
import app.mail.MailManager
import app.mail.ParsedMessageHandler
import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.main.adapter.MailCenterAdapter
import javax.mail.Flags
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.internet.InternetAddress

/**
 * Shared runnable: [a] selects the task, which runs with the captured [b], [c] and [d].
 */
class e(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    /**
     * The argument order differs from the fields: folderName goes into c and onFailed into b,
     * which matches the casts in branch 9.
     */
    constructor(folderName: String, onFailed: Function1<*, *>, onSuccess: Function1<*, *>) :
        this(9, onFailed, folderName, onSuccess)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            2 -> {
                val showFeedAd = b as Function2<Any?, Any?, Any?>
                val activity = c as Activity
                val adContainer = d as ViewGroup
                // The function gets the activity and the container, and its return value is
                // ignored.
                showFeedAd.invoke(activity, adContainer)
            }
            3 -> {
                val renderCallback = b as RenderCallback
                val ad = c as FeedAd
                val render = d as FeedAdRender
                // Width and height are read when this runs, so a container that has not been laid
                // out yet reports zero.
                val adView = render.adContainer
                renderCallback.onAdReady(ad, adView.width, adView.height)
            }
            9 -> {
                val folderName = c as String
                val onFailed = b as Function1<Any?, Any?>
                val onSuccess = d as Function1<Any?, Any?>
                // When no store is connected, nothing happens and neither callback fires.
                if (MailManager.store != null) {
                    try {
                        // An empty folder name also skips both callbacks without any report.
                        if (folderName.length != 0) {
                            // Switching folders first closes the open folder with expunge, then
                            // opens the requested one.
                            if (folderName != MailManager.currentFolderName) {
                                val openedFolder = MailManager.currentFolder
                                if (openedFolder != null && openedFolder.isOpen) {
                                    MailManager.currentFolder?.close(true)
                                }
                                MailManager.openFolder(folderName)
                            } else {
                                // For the same folder, it is reopened only if closed; an open
                                // folder is reused as is.
                                val sameFolder = MailManager.currentFolder
                                if (sameFolder != null && !sameFolder.isOpen) {
                                    MailManager.openFolder(folderName)
                                }
                            }
                            val folder = MailManager.currentFolder
                            // If opening left no current folder, neither callback is called.
                            if (folder != null) {
                                val list = ArrayList<Message>()
                                // The count check skips fetching when the folder is empty, so
                                // onSuccess then receives an empty list.
                                if (folder.messageCount > 0) {
                                    val messages = folder.messages
                                    list.addAll(messages)
                                }
                                onSuccess.invoke(list)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception from opening, reading or onSuccess itself sends a fixed
                        // failure message to onFailed.
                        onFailed.invoke("请求失败")
                    }
                }
            }
            10 -> {
                val listMessage = b as ArrayList<Message>
                val callback = c as Function2<Any?, Any?, Any?>
                val onSuccess = d as Function1<Any?, Any?>
                val parsedList = ArrayList<MessageBean>()
                // The counter, result list and start time are created once and given to a new
                // handler for every message, so all handlers share them.
                val progressRef = kotlin.jvm.internal.Ref.IntRef()
                val startTime = System.currentTimeMillis()
                // Messages are parsed one after another on the calling thread, and each ends in a
                // handler call with a bean, or with null when parsing throws.
                listMessage.forEachIndexed { _, message ->
                    val handler = ParsedMessageHandler(progressRef, parsedList, callback, listMessage, startTime, onSuccess)
                    try {
                        val bean = MessageBean()
                        bean.title = message.subject ?: ""
                        // A null sent or received date throws here, and the generic catch turns
                        // that into a null result.
                        bean.sendTime = message.sentDate.time
                        // Text and HTML parts are gathered in separate passes, each writing into
                        // the bean through its own setter.
                        MailManager.collectTextParts(message, BeanContentSetter(bean, 0))
                        MailManager.collectHtmlParts(message, BeanContentSetter(bean, 1))
                        bean.receiveTime = message.receivedDate.time
                        // Only the first From address is used, so a missing or empty From array
                        // throws and the message is reported as null.
                        bean.sender = (message.from as Array<InternetAddress>)[0].personal ?: ""
                        bean.senderAccount = (message.from as Array<InternetAddress>)[0].address ?: ""
                        // A message without To recipients gets empty recipient fields instead of
                        // failing.
                        val recipients = message.getRecipients(Message.RecipientType.TO)
                        if (recipients != null) {
                            bean.recipient = (recipients as Array<InternetAddress>)[0].personal ?: ""
                            bean.recipientAccount = (recipients as Array<InternetAddress>)[0].address ?: ""
                        } else {
                            bean.recipient = ""
                            bean.recipientAccount = ""
                        }
                        // The read state follows the message's SEEN flag.
                        bean.isRead = message.flags.contains(Flags.Flag.SEEN)
                        bean.message = message
                        handler.invoke(bean)
                    } catch (e: MessagingException) {
                        e.printStackTrace()
                        handler.invoke(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        handler.invoke(null)
                    }
                }
            }
            12 -> {
                val fragment = b as MailCenterFragment
                val list = c as ArrayList<MessageBean>
                val bean = d as MessageBean
                // This branch changes views and the adapter, so it must run on the main thread.
                val binding = fragment.requireBinding() as FragmentMailCenterBinding
                // The unread count is worked out from the list captured in c, not from the
                // adapter's data.
                binding.tvUnread.text = "未读(" + list.filter { !it.isRead }.size + ')'
                val adapter: MailCenterAdapter = fragment.adapter
                val dataList = adapter.dataList
                // The new bean is placed at the top of the adapter list.
                dataList.add(0, bean)
                adapter.notifyItemInserted(0)
                // If the list was empty before this insert, a full refresh follows the insert
                // notice.
                if (dataList.size == 1) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
