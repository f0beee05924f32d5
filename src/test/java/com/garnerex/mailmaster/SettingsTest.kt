package com.garnerex.mailmaster

import app.account.ApiProvider
import app.account.MailKeywordCoroutine
import app.account.MobileLoginCoroutine
import app.account.ResponseMapper
import app.account.SaveUserInfoHandler
import app.datastore.UserStoreApi
import app.network.request.SafeApiCaller
import backend.BackendServer
import com.garnerex.mailmaster.databinding.ActivitySettingBinding
import com.garnerex.mailmaster.ui.basic.SettingActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Settings: logging out clears the stored user and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: BackendServer
    private lateinit var apiProvider: ApiProvider

    @Before
    fun logIn() {
        backend = BackendServer(18080).also { it.start() }
        apiProvider = GlobalContext.get().get()
        runBlocking {
            MailKeywordCoroutine("13800000000", apiProvider)
            SafeApiCaller.safeCall(
                api = apiProvider.getMailApi(),
                coroutine = { MobileLoginCoroutine("13800000000", backend.getSmsCode("13800000000"), apiProvider) },
                errorHandler = { SaveUserInfoHandler(it, apiProvider) },
                responseMapper = ResponseMapper.USER_INFO_MAPPER
            )
            withTimeout(5000) { apiProvider.getUserStoreApi().dataStore.data.first { it[UserStoreApi.tokenKey] != null } }
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun loggingOutClearsTheUserAndClosesTheScreen() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (activity.binding as ActivitySettingBinding).mustExitAny.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue("the settings screen closes once logged out", activity.isFinishing)
        val token = runBlocking { apiProvider.getUserStoreApi().dataStore.data.first()[UserStoreApi.tokenKey] }
        assertNull(token)
    }
}
