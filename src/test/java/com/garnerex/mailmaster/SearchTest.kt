package com.garnerex.mailmaster

import app.database.DatabaseHolder
import app.mail.MailManager
import backend.BackendServer
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MailServiceType
import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.databinding.ActivitySearchBinding
import com.garnerex.mailmaster.ui.search.SearchActivity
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

/** The search screen finds the open folder's mails by keyword and keeps the keyword in its history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var server: GreenMail
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // A fresh process: no folder still open on an earlier test's (stopped) server.
        MailManager.currentFolder = null
        backend = BackendServer(18080).also { it.start() }
        server = GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)))
        server.start()
        server.setUser("user@127.0.0.1", "user@127.0.0.1", "secret")
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        backend.stop()
    }

    private fun openInboxWith(vararg subjects: String) {
        val account = MailAccountBean(1, "user@127.0.0.1", "secret", MailServiceType.OTHER.id, 0, 0).apply {
            imapHost = "127.0.0.1"
            imapPort = server.imap.port.toString()
            smtpHost = "127.0.0.1"
            smtpPort = server.smtp.port.toString()
        }
        val connected = CompletableFuture<String>()
        MailManager.connectAccount(account, { connected.complete("ok") }, { connected.complete(it) })
        assertEquals("ok", connected.get(20, TimeUnit.SECONDS))
        for (subject in subjects) {
            MailManager.sendMail("user@127.0.0.1", subject, "text", {}, {}, true)
        }
        MailManager.executor.submit { MailManager.openFolder("INBOX") }.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun findsByKeywordAndKeepsTheKeyword() {
        openInboxWith("hello there", "other news")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = activity.binding as ActivitySearchBinding
        binding.etSearch.setText("hello")
        binding.mustSearchAny.performClick()

        val deadline = System.currentTimeMillis() + 20_000
        while (activity.mailAdapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(listOf("hello there"), activity.mailAdapter.data.map { (it as MessageBean).title })
        // Room refuses the main thread: the history is read on the mail thread, once the save is in.
        var keywords = emptyList<String?>()
        while (keywords.isEmpty() && System.currentTimeMillis() < deadline) {
            keywords = MailManager.executor.submit<List<String?>> {
                DatabaseHolder.instance!!.mailDao().findAll().map { it.keywords }
            }.get(20, TimeUnit.SECONDS)
        }
        assertEquals(listOf("hello"), keywords)
    }
}
