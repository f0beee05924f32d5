/*
 * Tests the hand-entry add-account screen and the add screen's help link. They run against a
 * BackendServer on a fixed port and a GreenMail server offering IMAPS and SMTPS on free ports.
 * Both servers are started before each test and stopped after it, together with Koin. Because the
 * screen connects only over SSL, a once-per-class step makes the JVM trust GreenMail's bundled
 * certificate. addByHand fills the form with the local hosts and ports, and backendAccounts reads
 * back the addresses the backend stored.
 */
package com.garnerex.mailmaster

import app.mail.LocalMail
import app.account.ApiProvider
import app.account.EmailListCoroutine
import backend.BackendServer
import com.garnerex.mailmaster.core.MailServiceType
import com.garnerex.mailmaster.databinding.ActivityAddMailBinding
import com.garnerex.mailmaster.databinding.ActivityAddMailHelpBinding
import com.garnerex.mailmaster.databinding.ActivityHandMovementAddMailBinding
import com.garnerex.mailmaster.ui.SimpleBrowserActivity
import com.garnerex.mailmaster.ui.add.AddMaiHelpActivity
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.EmailListResponse
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/**
 * Adding an account by hand (the screen connects over SSL only): it signs in to the mail server and
 * the backend keeps the account; a wrong password adds nothing. The add screen's help opens a
 * provider's authorization-code page.
 */
@RunWith(RobolectricTestRunner::class)
// The JVM's own TLS (not Robolectric's Conscrypt), for the local SSL mail server.
@ConscryptMode(ConscryptMode.Mode.OFF)
class AddAccountTest {
    private lateinit var server: GreenMail
    private lateinit var backend: BackendServer

    companion object {
        /** This JVM trusts the local mail server's own certificate, as a device would trust a real server's. */
        @BeforeClass
        @JvmStatic
        fun trustTheMailServer() {
            val own = KeyStore.getInstance("PKCS12")
            GreenMail::class.java.getResourceAsStream("/greenmail.p12").use { own.load(it, "changeit".toCharArray()) }
            val trust = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            // Only the certificates of GreenMail's bundled keystore are copied into a fresh PKCS12
            // store, so the result holds trust entries and no private keys.
            for (alias in own.aliases()) trust.setCertificateEntry(alias, own.getCertificate(alias))
            // The file is kept until the JVM exits, because the trust store is read from this path
            // when TLS is first used, not now.
            val file = File.createTempFile("mail-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { trust.store(it, "changeit".toCharArray()) }
            // JSSE reads these properties when the default SSL context is first built, so they
            // have to be set before any TLS connection is made in this JVM.
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }
    }

    @Before
    fun start() {
        backend = BackendServer(18080).also { it.start() }
        // SSL servers start slowly under Robolectric's class loader.
        server = GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAPS).apply { serverStartupTimeout = 30_000 },
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).apply { serverStartupTimeout = 30_000 }))
        server.start()
        // The login is the full address, and the password is the one the successful addByHand call
        // passes.
        server.setUser("user@example.com", "user@example.com", "secret")
        // A tourist, as after the app's first refused call (the main screen's account list).
        runBlocking { GlobalContext.get().get<ApiProvider>().getUserStoreApi().refreshToken() }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        backend.stop()
    }

    private fun addByHand(password: String): HandMovementAddMailActivity {
        // Resetting keeps the toast count local to this call. Without it, the second call would
        // see the first call's refusal toast and return before its own sign-in finishes.
        ShadowToast.reset()
        val activity = Robolectric.buildActivity(HandMovementAddMailActivity::class.java).setup().get()
        val form = activity.binding as ActivityHandMovementAddMailBinding
        form.etEmail.setText("user@example.com")
        form.etPassword.setText(password)
        form.etImapHost.setText("127.0.0.1")
        form.etImapPort.setText(server.imaps.port.toString())
        form.etSmtpHost.setText("127.0.0.1")
        form.etSmtpPort.setText(server.smtps.port.toString())
        form.mustAddAny.performClick()
        // Either outcome ends the wait: the screen finishing means the account was added, and a
        // toast means the sign-in was refused.
        LocalMail.waitUntil { activity.isFinishing || ShadowToast.shownToastCount() > 0 }
        return activity
    }

    private fun backendAccounts(): List<String> {
        val apiProvider: ApiProvider = GlobalContext.get().get()
        val response = runBlocking { EmailListCoroutine(apiProvider) } as ApiResponse<*>
        return (response.data as EmailListResponse).list.map { it.email }
    }

    @Test
    fun aWorkingAccountIsKeptAndAWrongPasswordIsNot() {
        // The wrong password goes first, so the empty list proves a refused sign-in stored nothing
        // before the working account is added.
        addByHand("wrong")
        assertEquals(emptyList<String>(), backendAccounts())

        val added = addByHand("secret")
        assertTrue("the screen closes once the account is added", added.isFinishing)
        assertEquals(listOf("user@example.com"), backendAccounts())
    }

    @Test
    fun aHelpRowOpensItsProvidersHelpPage() {
        val add = Robolectric.buildActivity(AddMailActivity::class.java).setup().get()
        (add.binding as ActivityAddMailBinding).mustGetPasswordAny.performClick()
        // The help screen is built from the intent the add screen started, so it receives the same
        // extras.
        val help = Robolectric.buildActivity(AddMaiHelpActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        (help.binding as ActivityAddMailHelpBinding).recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val browser = shadowOf(help).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, browser.component!!.className)
        assertEquals(MailServiceType.M163.helpUrl, browser.getStringExtra("url"))
        assertEquals("如何获取163邮箱授权码", browser.getStringExtra("title"))
    }
}
