package com.garnerex.mailmaster

import android.app.Activity
import android.view.View
import app.ad.loader.AdSdkInitializer
import app.mail.LocalMail
import backend.BackendServer
import com.bytedance.sdk.openadsdk.PlainAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.google.gson.JsonObject
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.welveno.android.ad.activity.LocalRewardActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The app's ads on the main screen: with the SDK's plain ads the interstitial at the start, the main
 * tab's feed ad and the mail centre's reward gate in front of writing and adding a mailbox; with no ad;
 * and in black mode the backend's local interstitial and reward video, or none.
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
        // Each test's application starts Koin again, so the global context must be stopped first.
        stopKoin()
        backend.stop()
        // setNoAd is static and outlives the test, so it is reset for the next one.
        TTAdNative.setNoAd(false)
    }

    /**
     * Null while no plain ad is shown on this window.
     */
    private fun Activity.closeView(): View? = window.decorView.findViewById(PlainAd.CLOSE_ID)

    /**
     * A null eventType matches any report at the path. Reports without an eventType never match a
     * given one.
     */
    private fun reported(path: String, eventType: String? = null) = backend.getReports().any {
        it.get("path").asString == path && (eventType == null || it.get("eventType")?.asString == eventType)
    }

    /** The main screen once the ad SDK has started (after the consent, as at a start from the launcher). */
    private fun mainScreen(): MainActivity {
        LocalMail.waitUntil { AdSdkInitializer.isInitialized() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun mailCentre(main: MainActivity): MailCenterFragment {
        main.selectTab(1)
        var found: MailCenterFragment? = null
        LocalMail.waitUntil {
            found = main.supportFragmentManager.fragments.filterIsInstance<MailCenterFragment>().firstOrNull()
            found != null
        }
        // Null only if the 20 s wait ran out; the !! then fails the test.
        return found!!
    }

    /** Taps the view, lets the plain reward ad show, end its video and be closed: the gate opens the next screen. */
    private fun passTheRewardGate(main: MainActivity, gate: View): String? {
        gate.performClick()
        LocalMail.waitUntil { main.closeView() != null }
        // Five seconds of looper time let the video reach its end. Closed earlier, the ad gives no
        // reward.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so each check sees only activities
        // started since the last one.
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun plainAdsShowAndTheRewardGateOpensWritingOnceRewarded() {
        val main = mainScreen()
        LocalMail.waitUntil { main.closeView() != null }
        // The start's interstitial shows until the user closes it.
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(main.closeView())

        // The main tab's feed container shows the feed ad.
        var home: MainFragment? = null
        LocalMail.waitUntil {
            home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
            // Exactly one child: the feed ad's view.
            home?.binding?.mustAdFl?.childCount == 1
        }
        assertEquals(1, home!!.binding.mustAdFl.childCount)

        val centre = mailCentre(main)
        // The switch to the mail centre shows an interstitial until the user closes it.
        LocalMail.waitUntil { main.closeView() != null }
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        val write = centre.binding().mustWriteAny
        // Closed before its video ends, the reward ad gives no reward: the user stays.
        write.performClick()
        LocalMail.waitUntil { main.closeView() != null }
        main.closeView()!!.performClick()
        ShadowLooper.idleMainLooper()
        // No reward, so nothing was started.
        assertNull(shadowOf(main).nextStartedActivity)

        // Watched to its end and closed, it opens the write screen; "add mailbox" the add screen.
        assertEquals(WriteActivity::class.java.name, passTheRewardGate(main, write))
        // The add row sits in the empty view, shown while the centre has no account.
        assertEquals(AddMailActivity::class.java.name, passTheRewardGate(main, centre.binding().mustEmptyView.findViewById(R.id.mustMyMailAny)))

        // The backend heard of the loads, the shows and the exposures.
        LocalMail.waitUntil { reported("ad/report/failure", "1") && reported("ad/report/failure", "2") && reported("ad/report/exposure") }
        assertTrue(reported("ad/report/failure", "1") && reported("ad/report/failure", "2") && reported("ad/report/exposure"))
    }

    @Test
    fun withNoAdTheGateLeavesTheUserOnTheMailCentre() {
        // Reset in stop().
        TTAdNative.setNoAd(true)
        val main = mainScreen()
        val centre = mailCentre(main)
        assertEquals(0, centre.binding().mustAdFl.childCount)
        centre.binding().mustWriteAny.performClick()
        // The gate's failure report is awaited first; checked earlier, the asserts below could
        // pass before the gate had given up.
        LocalMail.waitUntil { reported("ad/report/failure", "3") }
        ShadowLooper.idleMainLooper()
        assertNull(main.closeView())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun inBlackModeTheBackendsLocalAdsShowAndTheLocalRewardOpensWriting() {
        // Set before mainScreen, so the start reads black mode from the backend.
        backend.setAdSwitch(true, true, "7", 1)
        backend.setLocalInsert(JsonObject().apply { addProperty("title", "local insert"); addProperty("template_id", "8") })
        backend.setLocalRewardVideo(JsonObject().apply { addProperty("video_url", "http://127.0.0.1:18080/video.mp4"); addProperty("countdown_time", 3) })
        val main = mainScreen()
        // The start's interstitial is the local one.
        LocalMail.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val insert = shadowOf(main).nextStartedActivity
        assertEquals(LocalInsertAdActivity::class.java.name, insert?.component?.className)
        // The local interstitial stays open with the kept config.
        assertTrue(!Robolectric.buildActivity(LocalInsertAdActivity::class.java, insert).setup().get().isFinishing)

        // A while later the switch to the mail centre shows the local interstitial again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val centre = mailCentre(main)
        LocalMail.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LocalInsertAdActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // The reward gate shows the local reward video; closed after its countdown, it opens writing.
        centre.binding().mustWriteAny.performClick()
        LocalMail.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LocalRewardActivity::class.java.name, next?.component?.className)
        val reward = Robolectric.buildActivity(LocalRewardActivity::class.java, next).setup().get()
        // The close view is visible while the countdown still runs.
        assertEquals(View.VISIBLE, reward.imageClose.visibility)
        // Closed before its countdown ends, it asks whether to give up; backing out of the
        // question goes on watching.
        reward.imageClose.performClick()
        // Backing out of the question keeps the video playing.
        ShadowDialog.getLatestDialog().onBackPressed()
        // The countdown view hides once countdown_time (3 s) has passed.
        LocalMail.waitUntil { reward.countDownContainer.visibility == View.GONE }
        reward.imageClose.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(WriteActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun inBlackModeWithNoLocalAdsNoneShowsAndTheUserStays() {
        backend.setAdSwitch(true, true, "7", 1)
        val main = mainScreen()
        val write = mailCentre(main).binding().mustWriteAny
        write.performClick()
        // Both config calls mean the gate asked and found no local ad; only then is "nothing
        // started" meaningful.
        LocalMail.waitUntil { reported("ad/config/update") && reported("ad/config/query") }
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
