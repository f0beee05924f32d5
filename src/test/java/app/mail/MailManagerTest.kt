package app.mail

import android.app.Application
import com.garnerex.mailmaster.core.FolderBean
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MailServiceType
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Connecting an account, sending a mail and the mail centre's folder counts, through MailManager against GreenMail. */
@RunWith(RobolectricTestRunner::class)
// The mail jobs alone, without App's start (Koin, the ad SDK, the database).
@Config(application = Application::class)
class MailManagerTest {
    private lateinit var server: GreenMail

    @Before
    fun start() {
        // A fresh process: no folder still open on an earlier test's (stopped) server.
        MailManager.currentFolder = null
        server = GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)))
        server.start()
        server.setUser("user@127.0.0.1", "user@127.0.0.1", "secret")
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun account(password: String) =
        MailAccountBean(1, "user@127.0.0.1", password, MailServiceType.OTHER.id, 0, 0).apply {
            imapHost = "127.0.0.1"
            imapPort = server.imap.port.toString()
            smtpHost = "127.0.0.1"
            smtpPort = server.smtp.port.toString()
        }

    /** Completes with "ok" on success, or with the failure message. */
    private fun connect(password: String): String {
        val result = CompletableFuture<String>()
        MailManager.connectAccount(account(password), { result.complete("ok") }, { result.complete(it) })
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun connectsSendsAndCountsTheInbox() {
        assertEquals("ok", connect("secret"))

        val sent = CompletableFuture<String>()
        MailManager.sendMail("user@127.0.0.1", "hello", "text", { sent.complete("ok") }, { sent.complete(it) }, true)
        assertEquals("ok", sent.get(20, TimeUnit.SECONDS))

        val folders = CompletableFuture<List<FolderBean>>()
        MailManager.loadFolders({ folders.complete(ArrayList(it)) }, { folders.completeExceptionally(AssertionError(it)) })
        val inbox = folders.get(20, TimeUnit.SECONDS).single { it.typeId == 1 }
        assertEquals("INBOX", inbox.folderName)
        assertEquals(1, inbox.count)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        assertEquals("请检查您填写的信息是否正确", connect("wrong"))
    }
}
