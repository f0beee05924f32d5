package com.garnerex.mailmaster

import app.account.AddEmailCoroutine
import app.account.ApiProvider
import app.mail.LocalMail
import app.mail.MailManager
import backend.BackendServer
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.databinding.ActivityDetailBinding
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding
import com.garnerex.mailmaster.ui.core.DetailActivity
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.main.MainActivity
import com.garnerex.mailmaster.ui.main.MainFragment
import app.account.EmailListCoroutine
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.EmailListResponse
import org.robolectric.shadows.ShadowDialog
import com.icegreen.greenmail.util.GreenMail
import com.welveno.android.ad.repository.localcache.AdLocalCache
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/**
 * The main screen's mail jobs: the account kept by the backend is listed and selected, the mail
 * centre connects to it and lists its inbox, a mail opens in the detail screen, is deleted to the trash
 * and restored from it (one with no folder to go back to stays there); unread mails stay unread
 * until opened, plain-text and HTML bodies show; the selected account is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class MailCenterTest {
    private lateinit var server: GreenMail
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // A backend of its own for each test, stopped in stop(), so no accounts or users carry
        // over from the test before.
        backend = BackendServer(18080).also { it.start() }
        server = LocalMail.start()
        // The server's trash, under the name the app looks for first.
        server.managers.imapHostManager.createMailbox(server.managers.userManager.getUser(LocalMail.ADDRESS), "Deleted Messages")
        // Consent was given at an earlier start.
        AdLocalCache.setPrivacyAgree(true)
    }

    @After
    fun stop() {
        // Koin is one global context and each Robolectric test gets a new Application that starts
        // it again, so it is stopped first.
        stopKoin()
        server.stop()
        backend.stop()
    }

    /** The backend keeps the local account for the user (a tourist, as after the app's first refused call). */
    private fun keepTheAccountAtTheBackend(): ApiProvider {
        // The ApiProvider from the Koin graph the Application started, so the test's calls and the
        // app's screens share one token.
        val apiProvider: ApiProvider = GlobalContext.get().get()
        // A token must exist before the account is added, so the account is kept for this user.
        runBlocking { apiProvider.getUserStoreApi().refreshToken() }
        // With id = null the backend gives the id; the account test expects it to be 1.
        runBlocking { AddEmailCoroutine(LocalMail.account(server, id = null).toEmailItem(), apiProvider) }
        return apiProvider
    }

    /** The main screen's mail centre, once its inbox lists count mails. */
    private fun openCentre(main: MainActivity, count: Int): MailCenterFragment {
        // Tab index 1, the second tab, is the mail centre.
        main.selectTab(1)
        var found: MailCenterFragment? = null
        // The fragment is made when its tab opens and its inbox loads later, so both are polled
        // until the list has count mails.
        LocalMail.waitUntil {
            found = main.supportFragmentManager.fragments.filterIsInstance<MailCenterFragment>().firstOrNull()
            found?.mailAdapter?.data?.size == count
        }
        return found!!
    }

    @Test
    fun listsTheSelectedAccountsInboxAndOpensAMail() {
        keepTheAccountAtTheBackend()
        // A mail in the inbox, sent through the app's own SMTP task, and one in the trash sent to a list.
        assertEquals("ok", LocalMail.connect(server))
        MailManager.sendMail(LocalMail.ADDRESS, "hello", "text", {}, {}, true)
        // Not addressed to the user, and put straight into the trash.
        LocalMail.put(server, "to a list", "text", to = "list@127.0.0.1", folder = "Deleted Messages")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val center = openCentre(main, 1)
        val mails = center.mailAdapter.data
        assertEquals(listOf("hello"), mails.map { (it as MessageBean).title })

        // Position 0 is "hello", the inbox's only mail.
        center.mailAdapter.getOnItemClickListener()!!.onItemClick(center.mailAdapter, main.window.decorView, 0)
        // Robolectric only records the started intent, so the detail screen is built from it.
        val next = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(DetailActivity::class.java, next).setup().get()
        assertEquals("hello", (detail.binding as ActivityDetailBinding).mailTitleTv.text.toString())

        // Deleting it there moves it to the trash.
        (detail.binding as ActivityDetailBinding).mustDeleteAny.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // An empty task queued behind the delete on MailManager.executor; once it completes, the
        // delete is taken to be done.
        MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
        // Keys are folder typeIds, 1 the inbox and 4 the trash: inbox 0, trash 2 ("hello" and the
        // list's mail).
        assertEquals(mapOf(1 to 0, 4 to 2), folderCounts())

        // In the trash tab it opens for restoring, which puts it back in the inbox.
        val trashTab = center.tabAdapter.data.indexOfFirst { it.typeId == 4 }
        // The inbox's reload after the delete has finished, as a user would wait for it.
        ShadowLooper.idleMainLooper()
        center.tabAdapter.getOnItemClickListener()!!.onItemClick(center.tabAdapter, main.window.decorView, trashTab)
        // Waits for both the folder switch and its two mails, which load after the tap.
        LocalMail.waitUntil { MailManager.currentFolderName == "Deleted Messages" && center.mailAdapter.data.size == 2 }
        assertEquals("Deleted Messages", MailManager.currentFolderName)
        assertEquals(listOf("hello", "to a list"), center.mailAdapter.data.map { (it as MessageBean).title })
        // The list's mail has no folder to go back to: restoring it fails and it stays in the trash.
        center.mailAdapter.getOnItemClickListener()!!.onItemClick(center.mailAdapter, main.window.decorView, 1)
        val stays = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        (stays.binding as ActivityDetailBinding).mustOkTv.performClick()
        MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
        // A second later, as a user taps again (the screens drop a repeated launch within 500 ms).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The toast the app shows when a restore fails.
        assertEquals("恢复失败", ShadowToast.getTextOfLatestToast())
        // Unchanged since the delete.
        assertEquals(mapOf(1 to 0, 4 to 2), folderCounts())
        center.mailAdapter.getOnItemClickListener()!!.onItemClick(center.mailAdapter, main.window.decorView, 0)
        val restore = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        (restore.binding as ActivityDetailBinding).mustOkTv.performClick()
        MailManager.executor.submit {}.get(20, TimeUnit.SECONDS)
        // "hello" is back: inbox 1, trash 1.
        assertEquals(mapOf(1 to 1, 4 to 1), folderCounts())
    }

    @Test
    fun unreadMailsStayUnreadUntilOpenedAndPlainAndHtmlBodiesShow() {
        keepTheAccountAtTheBackend()
        LocalMail.put(server, "plain", "plain body")
        LocalMail.put(server, "html", "<b>html body</b>", "text/html")
        LocalMail.put(server, "seen", "old", seen = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val center = openCentre(main, 3)
        val binding = center.binding as FragmentMailCenterBinding
        // Two unread: "plain" and "html"; "seen" was put already read.
        assertEquals("未读(2)", binding.unreadCountText.text.toString())
        // Rows are found by title, not position; a row not laid out gives null and fails here.
        fun row(title: String) = binding.mustRecyclerView.findViewHolderForAdapterPosition(
            center.mailAdapter.data.indexOfFirst { (it as MessageBean).title == title })!!.itemView
        // The dot shows only on unread rows.
        assertEquals(listOf(false, true, true), listOf("seen", "html", "plain").map {
            row(it).findViewById<android.view.View>(R.id.view_dot).visibility == android.view.View.VISIBLE })
        // In the order the mails were put: plain, html, seen.
        assertEquals(listOf(false, false, true), LocalMail.seen(server))

        // Opening a mail shows its body and marks it, and only it, read.
        fun open(title: String): ShadowWebView.LoadDataWithBaseURL {
            // A second apart: the screens drop a repeated launch within 500 ms.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            row(title).performClick()
            val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            return shadowOf((detail.binding as ActivityDetailBinding).webView).lastLoadDataWithBaseURL
        }
        assertEquals("plain body", open("plain").data)
        // The read flag reaches the server after the screen opens, so it is polled.
        LocalMail.waitUntil { LocalMail.seen(server) == listOf(true, false, true) }
        assertEquals(listOf(true, false, true), LocalMail.seen(server))
        // An HTML body is checked by containment, a plain one as the exact text.
        assertTrue(open("html").data.contains("<b>html body</b>"))
    }

    /**
     * Bridges the callbacks of loadFolders to a blocking result; a failure becomes an
     * AssertionError, and 20 s without an answer fails the test.
     */
    private fun folderCounts(): Map<Int, Int> {
        val counts = CompletableFuture<Map<Int, Int>>()
        MailManager.loadFolders({ counts.complete(it.associate { f -> f.typeId to f.count }) }, { counts.completeExceptionally(AssertionError(it)) })
        return counts.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun deletingTheSelectedAccountDropsItHereAndAtTheBackend() {
        val apiProvider = keepTheAccountAtTheBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var found: MainFragment? = null
        LocalMail.waitUntil {
            found = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
            found?.mailList?.isNotEmpty() == true
        }
        val accounts = found!!
        // The account, then the "add" (-1) and "delete" (-2) rows.
        assertEquals(listOf(1, -1, -2), accounts.mailList.map { (it as MailAccountBean).id })

        // Position 2 is the "delete" (-2) row.
        accounts.mailAdapter.getOnItemClickListener()!!.onItemClick(accounts.mailAdapter, main.window.decorView, 2)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // Deleting the only account empties the list, the "add" and "delete" rows included.
        LocalMail.waitUntil { accounts.mailList.isEmpty() }
        assertEquals(emptyList<Any>(), accounts.mailList)
        // The backend lists no account either.
        val left = runBlocking { EmailListCoroutine(apiProvider) } as ApiResponse<*>
        assertEquals(emptyList<Any>(), (left.data as EmailListResponse).list)
    }
}
