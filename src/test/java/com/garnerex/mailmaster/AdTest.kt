package com.garnerex.mailmaster

import android.app.Activity
import android.view.View
import app.ad.loader.AdSdkInitializer
import app.mail.LocalMail
import backend.BackendServer
import com.bytedance.sdk.openadsdk.PlainAd
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.core.WriteActivity
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.main.MainActivity
import com.garnerex.mailmaster.ui.main.MainFragment
import com.welveno.android.ad.repository.localcache.AdLocalCache
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's ads on the main screen with the SDK's plain ads: the interstitial at the start, the main
 * tab's feed ad, and the mail centre's reward gate in front of writing and adding a mailbox.
 */
@RunWith(RobolectricTestRunner::class)
class AdTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(18080).also { it.start() }
        // Consent was given at an earlier start.
        AdLocalCache.setPrivacyAgree(true)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun Activity.closeView(): View? = window.decorView.findViewById(PlainAd.CLOSE_ID)

    private fun reported(path: String, eventType: String? = null) = backend.getReports().any {
        it.get("path").asString == path && (eventType == null || it.get("eventType")?.asString == eventType)
    }

    @Test
    fun plainAdsShowAndTheRewardGateOpensWritingOnceRewarded() {
        // The ad SDK has started (after the consent, as at a start from the launcher).
        LocalMail.waitUntil { AdSdkInitializer.isInitialized() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LocalMail.waitUntil { main.closeView() != null }
        // The start's interstitial shows until the user closes it.
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(main.closeView())

        // The main tab's feed container shows the feed ad.
        var home: MainFragment? = null
        LocalMail.waitUntil {
            home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
            home?.binding?.mustAdFl?.childCount == 1
        }
        assertEquals(1, home!!.binding.mustAdFl.childCount)

        main.selectTab(1)
        var found: MailCenterFragment? = null
        LocalMail.waitUntil {
            found = main.supportFragmentManager.fragments.filterIsInstance<MailCenterFragment>().firstOrNull()
            found != null
        }
        val write = found!!.binding().mustWriteAny
        // Closed before its video ends, the reward ad gives no reward: the user stays.
        write.performClick()
        LocalMail.waitUntil { main.closeView() != null }
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)

        // Watched to its end and closed, it opens the write screen.
        write.performClick()
        LocalMail.waitUntil { main.closeView() != null }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(WriteActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // The backend heard of the loads, the shows and the exposures.
        LocalMail.waitUntil { reported("ad/report/failure", "1") && reported("ad/report/failure", "2") && reported("ad/report/exposure") }
        assertTrue(reported("ad/report/failure", "1") && reported("ad/report/failure", "2") && reported("ad/report/exposure"))
    }
}
