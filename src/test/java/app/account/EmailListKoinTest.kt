package app.account

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.config.AppConfigs
import app.network.request.RequestResult
import app.network.request.SafeApiCaller
import backend.BackendServer
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.EmailListResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Config

/** Throwaway check: the app's Koin modules resolve ApiProvider, and the account list goes to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailListKoinTest {
    private lateinit var server: Any

    @Before
    fun start() {
        server = BackendServer(18080).also { it.start() }
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            androidFileProperties("host.properties")
            modules(AppConfigs.quaternaryOptions)
        }
    }

    @After
    fun stop() {
        stopKoin()
        (server as BackendServer).stop()
    }

    @Test
    fun emailListGoesToTheBackend() {
        val koin = GlobalContext.get()
        assertEquals("http://127.0.0.1:18080/", koin.getProperty<String>("host"))
        val apiProvider = koin.get<ApiProvider>()
        assertNotNull(apiProvider.api)
        val response = runBlocking { EmailListCoroutine(apiProvider) } as ApiResponse<*>
        println("email/list -> $response")
        assertTrue(response.isSuccessful())
        assertTrue(response.data is EmailListResponse)
        // The same request through SafeApiCaller's static form, as the loaders call it.
        val result = runBlocking {
            SafeApiCaller.safeCall(
                api = apiProvider.getMailApi(),
                coroutine = { EmailListCoroutine(apiProvider) },
                responseMapper = ResponseMapper.EMAIL_LIST_MAPPER
            )
        }
        println("safeCall -> $result")
        assertTrue(result is RequestResult.Success)
    }
}
