/*
 * Tests the write screen against a local GreenMail server, which LocalMail starts and links the
 * app to before each test. The send helper fills the screen, clicks, then waits on MailManager's
 * executor and the main looper, so the toast and the received messages are settled before the
 * asserts.
 */
package com.garnerex.mailmaster

import app.mail.LocalMail
import app.mail.MailManager
import com.garnerex.mailmaster.databinding.ActivityWriteBinding
import com.garnerex.mailmaster.ui.core.WriteActivity
import com.icegreen.greenmail.util.GreenMail
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The write screen sends a mail through the connected account, and refuses a bad recipient. */
@RunWith(RobolectricTestRunner::class)
class WriteMailTest {
    private lateinit var server: GreenMail

    @Before
    fun start() {
        server = LocalMail.start()
        // Any answer other than "ok" stops the test here, before a send is tried.
        assertEquals("ok", LocalMail.connect(server))
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun send(recipient: String) {
        val activity = Robolectric.buildActivity(WriteActivity::class.java).setup().get()
        val binding = activity.binding as ActivityWriteBinding
        binding.c.setText(recipient)
        binding.f.setText("hello")
        binding.b.setText("text")
        binding.d.performClick()
        // Blocks until an empty task on this executor finishes, at most 20 seconds, or else
        // throws.
        MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
        // Runs work posted to the main thread, such as the toast, before the caller reads it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sendsToAGoodRecipientOnly() {
        send("not an address")
        assertEquals("收件人输入有误", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.receivedMessages.size)

        send("friend@example.com")
        // One message with this subject: the refused send before it added none.
        assertEquals(listOf("hello"), server.receivedMessages.map { it.subject })
    }
}
