package app.mail

import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MailServiceType
import com.garnerex.mailmaster.ui.main.MainActivity
import com.garnerex.mailmaster.ui.main.MainFragment
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.icegreen.greenmail.util.GreenMailUtil
import com.welveno.android.repository.network.api.model.EmailItem
import jakarta.mail.Flags
import jakarta.mail.internet.MailDateFormat
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The tests' local mail server (GreenMail, plain IMAP and SMTP on free ports) and the app's account on it. */
object LocalMail {
    const val ADDRESS = "user@127.0.0.1"

    /** Starts the server with the user ADDRESS / "secret"; no folder is left open from an earlier server. */
    fun start(): GreenMail {
        // MailManager is an object shared by every test in the JVM, so the folder it holds is
        // cleared before each new server.
        MailManager.currentFolder = null
        // Port 0 lets the system pick free ports, so servers never clash; account() reads the
        // chosen ports back.
        return GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))).apply {
            start()
            // The login is the address itself, as the account below signs in with ADDRESS.
            setUser(ADDRESS, ADDRESS, "secret")
        }
    }

    /**
     * listedMailboxes shows only accounts whose id is above zero, so the default 1 counts as a
     * listed account.
     */
    fun account(server: GreenMail, password: String = "secret", id: Int? = 1) =
        MailAccountBean(id, ADDRESS, password, MailServiceType.OTHER.id, 0, 0).apply {
            imapHost = "127.0.0.1"
            imapPort = server.imap.port.toString()
            smtpHost = "127.0.0.1"
            smtpPort = server.smtp.port.toString()
        }

    /** A mailbox kept at the backend only, with no server behind it. */
    fun mailbox(email: String) = EmailItem(null, email, "code", 1, "imap.example.com", "993", 1, "smtp.example.com", "465", 1)

    /** What the main screen's 我的邮箱 tab lists: its accounts' addresses, without the add and delete rows. */
    fun listedMailboxes(main: MainActivity): () -> List<String> = {
        main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.mailList.orEmpty()
            .map { it as MailAccountBean }.filter { it.id!! > 0 }.map { it.mailAccount }
    }

    /** Puts a mail from friend@127.0.0.1 straight into the user's folder on the server. */
    fun put(server: GreenMail, subject: String, body: String, type: String = "text/plain", seen: Boolean = false,
            to: String = ADDRESS, folder: String = "INBOX") {
        // Headers end at a blank CRLF line. The date is now, so the mail reads as just received.
        val message = GreenMailUtil.newMimeMessage("From: friend@127.0.0.1\r\nTo: $to\r\nSubject: $subject\r\n" +
            "Date: ${MailDateFormat().format(Date())}\r\nContent-Type: $type; charset=utf-8\r\n\r\n$body")
        // Appended straight into the server's store, bypassing SMTP, so the mail is there at once
        // with the chosen flags.
        server.managers.imapHostManager.getFolder(server.managers.userManager.getUser(ADDRESS), folder)
            .appendMessage(message, if (seen) Flags(Flags.Flag.SEEN) else Flags(), Date())
    }

    /** Which of the server's inbox mails are seen, in the server's order. */
    fun seen(server: GreenMail) = server.managers.imapHostManager
        .getInbox(server.managers.userManager.getUser(ADDRESS)).messages.map { it.isSet(Flags.Flag.SEEN) }

    /** Connects MailManager to the account: "ok", or the failure message. */
    fun connect(server: GreenMail, password: String = "secret"): String {
        val result = CompletableFuture<String>()
        // Both callbacks complete the same future, so get returns either "ok" or the failure text.
        MailManager.connectAccount(account(server, password), { result.complete("ok") }, { result.complete(it) })
        return result.get(20, TimeUnit.SECONDS)
    }

    /** Lets the mail thread and the main looper run until done (at most 20 s). */
    fun waitUntil(done: () -> Boolean) {
        // Reaching the deadline does not fail anything; callers assert after the wait.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Waiting on an empty job gives jobs queued ahead of it on the mail executor their
            // turn.
            MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
            // Callbacks posted to Robolectric's paused main looper run only when it is idled.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }
}
