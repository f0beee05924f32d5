package com.garnerex.mailmaster

import app.mail.LocalMail
import app.account.AddEmailCoroutine
import app.account.ApiProvider
import app.account.MailKeywordCoroutine
import app.account.MobileLoginCoroutine
import app.account.SaveUserInfoHandler
import app.datastore.UserStoreApi
import backend.BackendServer
import android.view.View
import android.widget.TextView
import com.garnerex.mailmaster.databinding.ActivityLoginBinding
import com.garnerex.mailmaster.ui.basic.LoginActivity
import com.garnerex.mailmaster.ui.main.MainActivity
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.repository.network.api.ApiResponse
import com.garnerex.mailmaster.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The login screen. Its agreement dialog: refusing closes it, agreeing ticks the box and logs in.
 * WeChat login: the WeChat app answers the auth request through WXEntryActivity; the login screen
 * logs in at the backend with the code and stores the user. A refusal only tells the user. An SMS
 * login with the main screen open: 我的邮箱 then lists the user's mailboxes, not the tourist's.
 */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(18080).also { it.start() }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** What WeChat hands WXEntryActivity (through the SDK's handleIntent) for the auth request. */
    private fun wechatAnswers(errCode: Int, code: String?) {
        // Built without an intent; onResp is called directly instead of through the SDK.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { this.errCode = errCode; this.code = code })
        assertTrue("the entry screen never stays", entry.isFinishing)
    }

    @Test
    fun anAcceptedAuthLogsInAndARefusalOnlyTells() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        LocalMail.waitUntil { ShadowToast.getTextOfLatestToast() == "操作取消" }
        assertEquals("操作取消", ShadowToast.getTextOfLatestToast())

        // Any non-empty code will do: the backend refuses only a missing or empty one, with 400.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code")
        LocalMail.waitUntil { login.isFinishing }
        assertTrue("the login screen closes once logged in", login.isFinishing)
        val apiProvider: ApiProvider = GlobalContext.get().get()
        // The user is saved after the result comes back, in the caller's scope (an earlier test's
        // user may still be stored): the WeChat login type with its token.
        val stored = runBlocking {
            // first() suspends until a stored value has login type 2, which the backend gives
            // WeChat users; after 5000 ms it throws instead.
            withTimeout(5000) { apiProvider.getUserStoreApi().dataStore.data.first { it[UserStoreApi.loginTypeKey] == 2 } }
        }
        assertNotNull(stored[UserStoreApi.tokenKey])
    }

    @Test
    fun theAgreementDialogClosesOnRefusalAndOnAgreementTicksTheBoxAndLogsInAndTheMainScreenListsTheUsersMailboxes() {
        // The number's user has a mailbox at the backend; this device is a tourist with one of its own.
        val apiProvider: ApiProvider = GlobalContext.get().get()
        runBlocking {
            // getSmsCode on the next line finds a code only once the backend has kept one for this
            // number. A missing or wrong code makes the mobile login fail with 400.
            MailKeywordCoroutine("13800000000", apiProvider)
            SaveUserInfoHandler(MobileLoginCoroutine("13800000000", backend.getSmsCode("13800000000"), apiProvider) as ApiResponse<*>, apiProvider)
            // Added while the number's user is stored, so the backend files it under that user;
            // the tourist's mailbox is added only after refreshToken.
            AddEmailCoroutine(LocalMail.mailbox("mine@example.com"), apiProvider)
            apiProvider.getUserStoreApi().refreshToken()
            AddEmailCoroutine(LocalMail.mailbox("tourist@example.com"), apiProvider)
        }
        AdLocalCache.setPrivacyAgree(true)
        val listed = LocalMail.listedMailboxes(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        LocalMail.waitUntil { listed().isNotEmpty() }
        assertEquals(listOf("tourist@example.com"), listed())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = login.binding as ActivityLoginBinding
        binding.mustPhoneEt.setText("13800000000")
        binding.mustSendCodeTv.performClick()
        // The seeding login removed its code at the backend, so a non-null code here is the one
        // this tap asked for.
        LocalMail.waitUntil { backend.getSmsCode("13800000000") != null }
        binding.mustCodeEt.setText(backend.getSmsCode("13800000000"))

        // The box is unticked, so this tap opens the agreement dialog instead of logging in.
        binding.mustLoginAny.performClick()
        val refused = ShadowDialog.getLatestDialog()
        assertEquals("我已阅读并同意\n《用户协议》和《隐私政策》", refused.findViewById<TextView>(R.id.mustContentTv).text.toString())
        assertEquals(listOf("同意", "不同意"), listOf(R.id.mustAgreeAny, R.id.mustDisagreeAny).map { refused.findViewById<TextView>(it).text.toString() })
        refused.findViewById<View>(R.id.mustDisagreeAny).performClick()
        assertFalse(refused.isShowing)
        assertFalse(binding.mustAgreeCb.isChecked)

        binding.mustLoginAny.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mustAgreeAny).performClick()
        assertTrue(binding.mustAgreeCb.isChecked)
        LocalMail.waitUntil { login.isFinishing }
        assertTrue("the login screen closes once logged in", login.isFinishing)
        val stored = runBlocking {
            // Waits for the number's user to be saved; a tourist is stored without a mobile.
            withTimeout(5000) { apiProvider.getUserStoreApi().dataStore.data.first { it[UserStoreApi.mobileKey] != null } }
        }
        assertEquals("13800000000", stored[UserStoreApi.mobileKey])
        // The backend answers a known number with the user it already has, so the mailbox seeded
        // for it is listed again.
        LocalMail.waitUntil { listed() == listOf("mine@example.com") }
        assertEquals(listOf("mine@example.com"), listed())
    }
}
