/*
 * Each test starts a BackendServer on port 18080 and its own Koin context with
 * AppConfigs.quaternaryOptions and host.properties, then takes the ApiProvider from Koin and
 * drives the app's request coroutines with runBlocking. Some calls run a coroutine directly and
 * cast its ApiResponse. Others go through SafeApiCaller.safeCall, which returns a RequestResult
 * Success or Failure built with the mapper it is given. The tests cover tourist registration on a
 * refused call, adding, listing and deleting accounts, separate account lists after SMS login, and
 * the error codes for a server refusal and for an unreachable server.
 */
package app.account

import android.app.Application
import app.config.AppConfigs
import app.datastore.UserStoreApi
import app.mail.LocalMail
import app.mail.MailAccountMapper
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MailServiceType
import app.network.request.RequestResult
import app.network.request.SafeApiCaller
import backend.BackendServer
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.EmailAddResponse
import com.welveno.android.repository.network.api.model.EmailItem
import com.welveno.android.repository.network.api.model.EmailListResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login and mail-account jobs against the backend stand-in, through the app's own Koin modules. */
@RunWith(RobolectricTestRunner::class)
// Its own Koin start with the app's modules, without the rest of App's start (the ad SDK, the database).
@Config(application = Application::class)
class AccountBackendTest {
    private lateinit var backend: BackendServer
    /**
     * Taken from Koin once startKoin has run; every request in these tests goes through it.
     */
    private lateinit var apiProvider: ApiProvider

    @Before
    fun start() {
        // The restart in unreachableBackendGivesMinus100 uses port 18080 again.
        backend = BackendServer(18080).also { it.start() }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties("host.properties")
            modules(AppConfigs.quaternaryOptions)
        }
        apiProvider = GlobalContext.get().get()
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test's @Before call startKoin, since Koin fails to start
        // while another context is still running.
        stopKoin()
        backend.stop()
    }

    /**
     * Reads the list straight from the raw ApiResponse's data, without SafeApiCaller.
     */
    private fun accounts(): List<EmailItem> =
        (runBlocking { EmailListCoroutine(apiProvider) } as ApiResponse<*>).data.let { (it as EmailListResponse).list }

    /** What the app does on a refused call: it registers as a tourist and keeps that token. */
    private fun asTourist() = runBlocking { apiProvider.getUserStoreApi().refreshToken() }

    /**
     * Adds through the raw coroutine; LocalMail.mailbox gives a mailbox with fixed example servers
     * and a "code" password.
     */
    private fun add(email: String) = runBlocking {
        AddEmailCoroutine(LocalMail.mailbox(email), apiProvider)
    } as ApiResponse<*>

    @Test
    fun aFreshInstallBecomesATouristOnItsFirstRefusedCallAndKeepsItsAccounts() {
        // A lambda, so that the same safe call can be made twice: once before the tourist token
        // exists and once after.
        val listThroughSafeCall = {
            runBlocking {
                SafeApiCaller.safeCall(
                    api = apiProvider.getMailApi(),
                    coroutine = { EmailListCoroutine(apiProvider) },
                    responseMapper = ResponseMapper.EMAIL_LIST_MAPPER
                )
            }
        }
        // No token yet: the backend refuses (403), and the app registers a tourist before failing.
        assertEquals(-100, (listThroughSafeCall() as RequestResult.Failure).error.errorCode)
        // The stored login type 1 shows the tourist registration; logIn expects 3 after a mobile
        // login.
        val stored = runBlocking { apiProvider.getUserStoreApi().dataStore.data.first() }
        assertEquals(1, stored[UserStoreApi.loginTypeKey])
        // The second call carries the tourist token and succeeds with an empty list, total 0.
        assertEquals(0, ((listThroughSafeCall() as RequestResult.Success).data as EmailListResponse).total)
        assertTrue(add("me@example.com").isSuccessful())
        assertEquals(listOf("me@example.com"), accounts().map { it.email })
    }

    @Test
    fun addedAccountIsListedUntilDeleted() {
        asTourist()
        val added = add("me@example.com")
        assertTrue(added.isSuccessful())
        // The id the backend gave the new account is the one DelEmailCoroutine needs.
        val id = (added.data as EmailAddResponse).info.id!!
        assertEquals(listOf("me@example.com"), accounts().map { it.email })

        val deleted = runBlocking { DelEmailCoroutine(id, apiProvider) } as ApiResponse<*>
        assertTrue(deleted.isSuccessful())
        assertTrue(accounts().isEmpty())
    }

    @Test
    fun accountsComeBackFromTheBackendWithTheirServers() {
        asTourist()
        // A preset provider takes its servers and SSL ports from the repository...
        val qq = MailAccountBean(null, "me@qq.com", "code", MailServiceType.QQ.id, 1, 1)
        // ...a manual account without SSL keeps its own hosts and plain ports.
        val manual = MailAccountBean(null, "me@example.com", "pw", MailServiceType.OTHER.id, 0, 0).apply {
            imapHost = "imap.example.com"; imapPort = "143"; smtpHost = "smtp.example.com"; smtpPort = "25"
        }
        // Both beans go through toEmailItem here and come back through MailAccountMapper below, so
        // the mapping is checked in both directions.
        for (bean in listOf(qq, manual)) {
            assertTrue((runBlocking { AddEmailCoroutine(bean.toEmailItem(), apiProvider) } as ApiResponse<*>).isSuccessful())
        }
        // The assertions rely on the list coming back in the order the accounts were added:
        // back[0] is the QQ account and back[1] the manual one.
        val back = accounts().map { MailAccountMapper.convertToMailAccount(it) }
        // For the preset provider the SSL port fields are read; for the manual account, the plain
        // ones.
        assertEquals(listOf("imap.qq.com", "993", "smtp.qq.com", "465"),
            back[0].let { listOf(it.imapHost, it.imapPortSSL, it.smtpHost, it.smtpPortSSL) })
        assertEquals(listOf("imap.example.com", "143", "smtp.example.com", "25"),
            back[1].let { listOf(it.imapHost, it.imapPort, it.smtpHost, it.smtpPort) })
        // Each account's password survives the round trip unchanged.
        assertEquals(listOf("code", "pw"), back.map { it.mailPassword })
    }

    /**
     * Requests an SMS code for the number, reads the code from the backend's record, then logs in
     * through safeCall with SaveUserInfoHandler as its error handler.
     */
    private fun logIn(mobile: String): UserInfoResponse {
        runBlocking { MailKeywordCoroutine(mobile, apiProvider) }
        val code = backend.getSmsCode(mobile)
        val result = runBlocking {
            SafeApiCaller.safeCall(
                api = apiProvider.getMailApi(),
                coroutine = { MobileLoginCoroutine(mobile, code, apiProvider) },
                errorHandler = { SaveUserInfoHandler(it, apiProvider) },
                responseMapper = ResponseMapper.USER_INFO_MAPPER
            )
        }
        val user = (result as RequestResult.Success).data as UserInfoResponse
        // The user is saved after the result comes back, in the caller's scope.
        val stored = runBlocking {
            // Waits up to 5 seconds for the DataStore to hold the new user's token, since the save
            // can finish after safeCall returns; a timeout fails the test.
            withTimeout(5000) {
                apiProvider.getUserStoreApi().dataStore.data.first { it[UserStoreApi.tokenKey] == user.token }
            }
        }
        assertEquals(mobile, stored[UserStoreApi.mobileKey])
        assertEquals(3, stored[UserStoreApi.loginTypeKey])
        return user
    }

    @Test
    fun eachMobileUserListsOnlyItsOwnAccounts() {
        val first = logIn("13800000000")
        assertTrue(add("me@example.com").isSuccessful())
        // After switching to the second number, the first user's account is no longer in the list.
        logIn("13900000000")
        assertTrue(accounts().isEmpty())
        // The same number logs in to the same user, who finds its accounts again.
        assertEquals(first.id, logIn("13800000000").id)
        assertEquals(listOf("me@example.com"), accounts().map { it.email })
    }

    private fun deleteThroughSafeCall(id: Int) = runBlocking {
        SafeApiCaller.safeCall(
            api = apiProvider.getMailApi(),
            coroutine = { DelEmailCoroutine(id, apiProvider) },
            responseMapper = ResponseMapper.DEL_EMAIL_MAPPER
        )
    }

    @Test
    fun refusalKeepsTheServersCodeAndMessage() {
        asTourist()
        // 42 is the id of no account, so the backend refuses the delete.
        val result = deleteThroughSafeCall(42)
        assertTrue(result is RequestResult.Failure)
        val error = (result as RequestResult.Failure).error
        // The Failure carries the server's own code and message rather than a generic one.
        assertEquals(404, error.errorCode)
        assertEquals("no such mail account", error.errorMessage)
    }

    @Test
    fun unreachableBackendGivesMinus100() {
        // With the server stopped, the connection fails and safeCall reports -100, the same code
        // as the refused first call in the tourist test.
        backend.stop()
        val result = deleteThroughSafeCall(1)
        assertTrue(result is RequestResult.Failure)
        assertEquals(-100, (result as RequestResult.Failure).error.errorCode)
        // Restarted so that @After's stop finds a running server.
        backend = BackendServer(18080).also { it.start() }
    }
}
