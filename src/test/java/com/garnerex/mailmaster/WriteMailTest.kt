package com.garnerex.mailmaster

import app.mail.MailManager
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MailServiceType
import com.garnerex.mailmaster.databinding.ActivityWriteBinding
import com.garnerex.mailmaster.ui.core.WriteActivity
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import java.util.concurrent.CompletableFuture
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
        // A fresh process: no folder still open on an earlier test's (stopped) server.
        MailManager.currentFolder = null
        server = GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)))
        server.start()
        server.setUser("user@127.0.0.1", "user@127.0.0.1", "secret")
        val account = MailAccountBean(1, "user@127.0.0.1", "secret", MailServiceType.OTHER.id, 0, 0).apply {
            imapHost = "127.0.0.1"; imapPort = server.imap.port.toString()
            smtpHost = "127.0.0.1"; smtpPort = server.smtp.port.toString()
        }
        val connected = CompletableFuture<String>()
        MailManager.connectAccount(account, { connected.complete("ok") }, { connected.complete(it) })
        assertEquals("ok", connected.get(20, TimeUnit.SECONDS))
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
        MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sendsToAGoodRecipientOnly() {
        send("not an address")
        assertEquals("收件人输入有误", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.receivedMessages.size)

        send("friend@example.com")
        assertEquals(listOf("hello"), server.receivedMessages.map { it.subject })
    }
}
