/*
 * Before each test, setup starts the backend on port 18080, stores privacy consent and logs a
 * fixed mobile number in through the app's own API coroutines, so every screen built afterwards
 * sees a logged-in user. The helpers build screens in Robolectric and poll them with
 * LocalMail.waitUntil: confirmInSettings taps a settings button and then its dialog's confirm,
 * profile opens the third tab, and mailboxes adds one address and returns a function that re-reads
 * the main screen's list on each call. After each test, Koin's global context and the backend are
 * stopped.
 */
package com.garnerex.mailmaster

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.mail.LocalMail
import app.account.AddEmailCoroutine
import app.account.EmailListCoroutine
import app.privacy.PrivacyDialogHelper
import app.account.ApiProvider
import app.account.MailKeywordCoroutine
import app.account.MobileLoginCoroutine
import app.account.ResponseMapper
import app.account.SaveUserInfoHandler
import app.datastore.UserStoreApi
import app.network.request.SafeApiCaller
import backend.BackendServer
import com.garnerex.mailmaster.databinding.ActivityAboutBinding
import com.garnerex.mailmaster.databinding.ActivitySettingBinding
import com.garnerex.mailmaster.databinding.ActivitySimpleBrowserBinding
import com.garnerex.mailmaster.ui.SimpleBrowserActivity
import com.garnerex.mailmaster.ui.basic.AboutActivity
import com.garnerex.mailmaster.ui.basic.SettingActivity
import com.garnerex.mailmaster.databinding.FragmentMyBinding
import com.garnerex.mailmaster.ui.main.MainActivity
import com.garnerex.mailmaster.ui.main.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import com.google.gson.JsonParser
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.EmailListResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import app.network.request.RequestResult
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The logged-in user: the profile tab shows the number (masked); logging out in settings clears it,
 * deleting the account (注销) removes it at the backend. The profile's rows: the policy in the
 * browser, the contact dialog's picture saved, the about screen with the backend's rows.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: BackendServer
    private lateinit var apiProvider: ApiProvider

    /**
     * The user from setup's login; tests compare its token and id with what is stored or returned
     * later.
     */
    private lateinit var user: UserInfoResponse

    @Before
    fun start() {
        backend = BackendServer(18080).also { it.start() }
        // Consent was given at an earlier start.
        AdLocalCache.setPrivacyAgree(true)
        apiProvider = GlobalContext.get().get()
        user = logIn()
    }

    /**
     * Runs MailKeywordCoroutine and then MobileLoginCoroutine for the same number, passing the
     * code that backend.getSmsCode returns for that number.
     */
    private fun logIn(): UserInfoResponse = runBlocking {
        MailKeywordCoroutine("13800000000", apiProvider)
        val result = SafeApiCaller.safeCall(
            api = apiProvider.getMailApi(),
            coroutine = { MobileLoginCoroutine("13800000000", backend.getSmsCode("13800000000"), apiProvider) },
            errorHandler = { SaveUserInfoHandler(it, apiProvider) },
            responseMapper = ResponseMapper.USER_INFO_MAPPER
        )
        // If the call does not return a Success, this cast throws and fails the setup.
        val user = (result as RequestResult.Success).data as UserInfoResponse
        // Suspends until the data store holds the new token, or throws after 5000 ms. Without this
        // wait, a screen built next could read the token from before the login.
        withTimeout(5000) { apiProvider.getUserStoreApi().dataStore.data.first { it[UserStoreApi.tokenKey] == user.token } }
        user
    }

    /**
     * Runs the main looper's pending work before the tap so the screen is ready. It then confirms
     * the most recent dialog, which is taken to be the one the tap opened, and polls until the
     * activity finishes.
     */
    private fun confirmInSettings(button: (ActivitySettingBinding) -> View): SettingActivity {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        button(activity.binding as ActivitySettingBinding).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        LocalMail.waitUntil { activity.isFinishing }
        return activity
    }

    private fun profile(): Pair<MainActivity, FragmentMyBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 selects the third tab, the one that hosts MyFragment.
        main.selectTab(2)
        var binding: FragmentMyBinding? = null
        // The fragment and its binding appear only after the tab switch is processed, so the
        // lookup is repeated until the binding is found.
        LocalMail.waitUntil {
            binding = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull()?.binding as FragmentMyBinding?
            binding != null
        }
        return main to binding!!
    }

    /** The main screen, open on 我的邮箱 once it lists the user's mailbox: what that tab lists (accounts only). */
    private fun mailboxes(): () -> List<String> {
        // Registers one address with the backend for the logged-in user before the main screen is
        // built, so its first load can list it.
        runBlocking { AddEmailCoroutine(LocalMail.mailbox("me@example.com"), apiProvider) }
        // The returned function reads the screen again on every call, so callers can watch this
        // same main screen after logging out or deleting the account.
        val listed = LocalMail.listedMailboxes(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        LocalMail.waitUntil { listed().isNotEmpty() }
        assertEquals(listOf("me@example.com"), listed())
        return listed
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun loggingOutClearsTheUserAndClosesTheScreenAndTheMainScreenListsNoneOfTheUsersMailboxes() {
        val listed = mailboxes()
        val activity = confirmInSettings { it.mustExitAny }
        assertTrue("the settings screen closes once logged out", activity.isFinishing)
        // The app becomes a tourist (no mobile, a token of its own), as after a refused call.
        val stored = runBlocking { withTimeout(5000) { apiProvider.getUserStoreApi().dataStore.data.first { it[UserStoreApi.tokenKey] != null } } }
        assertNull(stored[UserStoreApi.mobileKey])
        assertNotEquals(user.token, stored[UserStoreApi.tokenKey])
        // The main screen built in mailboxes() is still alive; its list has to empty itself once
        // the user is gone.
        LocalMail.waitUntil { listed().isEmpty() }
        assertEquals(emptyList<String>(), listed())
    }

    @Test
    fun theProfileShowsTheLoggedInNumberMasked() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(2)
        var name = ""
        // The nickname is filled in after the fragment loads, so the test polls until it matches.
        LocalMail.waitUntil {
            val profile = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull()
            name = (profile?.binding as FragmentMyBinding?)?.nicknameText?.text?.toString().orEmpty()
            name == "138****0000"
        }
        assertEquals("138****0000", name)
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndItsMailAccountsAtTheBackendAndFromTheMainScreen() {
        val listed = mailboxes()
        val activity = confirmInSettings { it.mustLogoutAny }
        assertTrue("the settings screen closes once the account is deleted", activity.isFinishing)
        LocalMail.waitUntil { listed().isEmpty() }
        assertEquals(emptyList<String>(), listed())
        // The same number now logs in to a new user, without the old one's accounts.
        assertNotEquals(user.id, logIn().id)
        // Asks the backend for the new user's mail accounts; a total of 0 shows the old user's
        // accounts were not carried over.
        val left = runBlocking { EmailListCoroutine(apiProvider) } as ApiResponse<*>
        assertEquals(0, (left.data as EmailListResponse).total)
    }

    @Test
    fun thePolicyRowOpensTheBrowserOnItsPageAndBackClosesIt() {
        val (main, my) = profile()
        my.mustPolicyAny.performClick()
        // The browser is built from the intent the row actually started, so its title and URL come
        // from that intent's extras.
        val browser = Robolectric.buildActivity(SimpleBrowserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val binding = browser.binding as ActivitySimpleBrowserBinding
        assertEquals("隐私政策", binding.titleText.text.toString())
        assertEquals(PrivacyDialogHelper.policyUrl, shadowOf(browser.webView).lastLoadedUrl)
        binding.mustBackAny.performClick()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun theContactDialogSavesThePictureToTheGallery() {
        val (main, my) = profile()
        my.mustContactAny.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_save).performClick()
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast())
        // Exactly one insert must reach the resolver, and it must target the external images
        // collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(main.contentResolver).insertStatements.single().uri)
    }

    @Test
    fun theAboutScreenShowsTheBackendsRowsAndALinkRowOpensTheBrowser() {
        // Set before the about screen is built, so the screen's request receives these two rows;
        // only the second row has a link.
        backend.setAppExtraInfo(JsonParser.parseString(
            """[{"label": "客服邮箱", "value": "help@example.com"}, {"label": "官网", "value": "帮助中心", "link": "https://example.com/help"}]""").asJsonArray)
        val (main, my) = profile()
        my.mustAboutAny.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = (about.binding as ActivityAboutBinding).extraInfoLayout
        // The rows are added once the backend answers, so the test waits until there are two.
        LocalMail.waitUntil { rows.childCount == 2 }
        assertEquals(listOf("客服邮箱 help@example.com", "官网 帮助中心"), (0 until rows.childCount).map { i ->
            val row = rows.getChildAt(i)
            "${row.findViewById<TextView>(R.id.app_extra_info_title).text} ${row.findViewById<TextView>(R.id.app_extra_info_content).text}"
        })
        // Tapping the linked row must start the browser with that row's link in its url extra.
        rows.getChildAt(1).performClick()
        val opened = shadowOf(about).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, opened.component?.className)
        assertEquals("https://example.com/help", opened.getStringExtra("url"))
    }
}
