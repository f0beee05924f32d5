package com.garnerex.mailmaster

import app.database.DatabaseHolder
import app.mail.LocalMail
import app.mail.MailManager
import backend.BackendServer
import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.databinding.ActivitySearchBinding
import com.garnerex.mailmaster.ui.search.SearchActivity
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.view.children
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

/**
 * The search screen finds the open folder's mails by keyword (button or enter key), each search
 * showing only its own results, and keeps the keyword in its history, where one can be deleted.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var server: GreenMail
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(18080).also { it.start() }
        server = LocalMail.start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        backend.stop()
    }

    private fun openInboxWith(vararg subjects: String) {
        assertEquals("ok", LocalMail.connect(server))
        for (subject in subjects) {
            MailManager.sendMail(LocalMail.ADDRESS, subject, "text", {}, {}, true)
        }
        // Run on the mail executor like the app's own calls; waiting makes INBOX the open folder
        // the search looks in.
        MailManager.executor.submit { MailManager.openFolder("INBOX") }.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun findsByKeywordAndKeepsTheKeyword() {
        openInboxWith("hello there", "other news")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = activity.binding as ActivitySearchBinding
        binding.etSearch.setText("hello")
        binding.mustSearchAny.performClick()

        // Reads the adapter again at each call.
        val titles = { activity.mailAdapter.data.map { (it as MessageBean).title } }
        LocalMail.waitUntil { titles() == listOf("hello there") }
        assertEquals(listOf("hello there"), titles())
        // The enter key searches; the next search shows only its own results, none when nothing matches.
        binding.etSearch.setText("news")
        // A full key press, down then up.
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        LocalMail.waitUntil { titles() == listOf("other news") }
        assertEquals(listOf("other news"), titles())
        binding.etSearch.setText("nothing")
        binding.mustSearchAny.performClick()
        LocalMail.waitUntil { titles().isEmpty() }
        assertEquals(emptyList<String>(), titles())

        // Room refuses the main thread: the history is read on the mail thread, once the saves are in.
        val keywords = {
            MailManager.executor.submit<List<String?>> {
                // Room is read on the mail thread; keywords can be null.
                DatabaseHolder.instance!!.mailDao().findAll().map { it.keywords }
            }.get(20, TimeUnit.SECONDS).sortedBy { it }
        }
        // One keyword per search, the one with no results included.
        LocalMail.waitUntil { keywords().size == 3 }
        assertEquals(listOf("hello", "news", "nothing"), keywords())

        // Back in the history, deleting one keyword leaves the others, on screen and stored.
        binding.mustBackAny.performClick()
        // Tags are read back from the views and sorted, so their layout order does not matter.
        val tags = { binding.historyTagLayout.children.map { it.findViewById<TextView>(R.id.historyText).text.toString() }.sorted().toList() }
        LocalMail.waitUntil { tags().size == 3 }
        // Deletes the "news" tag through its own delete view.
        binding.historyTagLayout.children.first { it.findViewById<TextView>(R.id.historyText).text.toString() == "news" }
            .findViewById<android.view.View>(R.id.mustDeleteAny).performClick()
        LocalMail.waitUntil { tags() == listOf("hello", "nothing") }
        assertEquals(listOf("hello", "nothing"), tags())
        // The stored history loses "news" as well.
        assertEquals(listOf("hello", "nothing"), keywords())
    }
}
