/*
 * Runs MailManager's connect, send and folder-loading jobs against a GreenMail server. LocalMail
 * starts the server before each test and it is stopped after each one, so no mail carries over
 * between tests. The jobs report through callbacks, and CompletableFutures turn those callbacks
 * into values the test thread can block on.
 */
package app.mail

import android.app.Application
import com.garnerex.mailmaster.core.FolderBean
import com.icegreen.greenmail.util.GreenMail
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
        server = LocalMail.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun connectsSendsAndCountsTheInbox() {
        assertEquals("ok", LocalMail.connect(server))

        val sent = CompletableFuture<String>()
        // Both callbacks complete the same future: success with "ok" and failure with its message.
        // A failed send therefore shows up as a mismatch that names the error, not as a timeout.
        MailManager.sendMail("user@127.0.0.1", "hello", "text", { sent.complete("ok") }, { sent.complete(it) }, true)
        assertEquals("ok", sent.get(20, TimeUnit.SECONDS))

        val folders = CompletableFuture<List<FolderBean>>()
        MailManager.loadFolders({ folders.complete(ArrayList(it)) }, { folders.completeExceptionally(AssertionError(it)) })
        // single throws unless exactly one loaded folder has type 1.
        val inbox = folders.get(20, TimeUnit.SECONDS).single { it.typeId == 1 }
        assertEquals("INBOX", inbox.folderName)
        assertEquals(1, inbox.count)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        assertEquals("请检查您填写的信息是否正确", LocalMail.connect(server, "wrong"))
    }
}
