package com.garnerex.mailmaster

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.ad.loader.AdSdkInitializer
import app.mail.LocalMail
import backend.BackendServer
import com.garnerex.mailmaster.ui.main.MainActivity
import com.google.gson.JsonParser
import com.welveno.android.ad.activity.AdWebViewActivity
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The ad config and local ads the backend keeps (black mode): the business-id label, the tab-switch interstitial, the feed ad. */
@RunWith(RobolectricTestRunner::class)
class LocalAdsTest {
    private lateinit var backend: BackendServer

    @Before
    fun startAds() {
        backend = BackendServer(18080).apply {
            // "B-13" is the business id the main screen is expected to show.
            setAdSwitch(true, true, "B-13", 1)
            setLocalInsert(JsonParser.parseString("""{"title": "Insert title", "intro": "Insert intro", "template_id": "9"}""").asJsonObject)
            setLocalFeed(JsonParser.parseString("""{"title": "Feed title", "intro": "Feed intro", "template_id": "1",
                "button_text": "Open", "jumpType": "1", "jumpUrl": "http://127.0.0.1:18080/feed"}""").asJsonObject)
            // Started only after the local ads are set, so the first request already sees them.
            start()
        }
        // Runs the app's startup initializers, as a process start would.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // Consent was given at an earlier start; the ad start reads the switch from the backend.
        AdLocalCache.setPrivacyAgree(true)
        // Every test starts with the ad SDK already started.
        LocalMail.waitUntil { AdSdkInitializer.isInitialized() }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** The activities main started (waiting until one of type shows, at most 20 s), of that type. */
    private fun started(main: MainActivity, type: Class<*>): List<Intent> {
        val all = mutableListOf<Intent>()
        LocalMail.waitUntil {
            // Drains every queued start, since each nextStartedActivity call removes one. Starts
            // of other types stay in all, and later calls see only new ones.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { all.add(it) }
            all.any { it.component?.className == type.name }
        }
        return all.filter { it.component?.className == type.name }
    }

    @Test
    fun theMainScreenShowsTheBusinessId() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("B-13", main.findViewById<TextView>(2131231012).text.toString())
    }

    @Test
    fun anIdThatArrivesAfterAnEarlierScreenClosedStillShowsOnTheOpenOne() {
        // Not known yet while two screens open (the backend's answer still on its way).
        LocalMail.waitUntil { AdConfigCache.businessId == "B-13" }
        // Cleared only after the backend's answer was stored, so the real answer cannot arrive
        // later and overwrite the test's value.
        AdConfigCache.businessId = ""
        val earlier = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The earlier screen is destroyed before the id arrives; the update must still reach the
        // open one.
        earlier.destroy()
        // The answer arrives and is stored as AdConfigBean.save stores it.
        AdConfigCache.businessId = "B-13"
        ShadowLooper.idleMainLooper()
        assertEquals("B-13", main.findViewById<TextView?>(2131231012)?.text?.toString())
    }

    @Test
    fun eachTabSwitchShowsTheKeptInterstitialOncePerTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start's own interstitial (the main screen's ad workflow).
        assertEquals(1, started(main, LocalInsertAdActivity::class.java).size)
        val tabs = main.findViewById<LinearLayout>(R.id.container)
        // Taps a tab once the last ad has been up a while (the screen drops a second start of the
        // same activity within 500 ms).
        fun tap(index: Int) {
            // The main looper runs 1 s first, past the 500 ms in which a second start is dropped.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            tabs.getChildAt(index).performClick()
        }

        tap(1)
        val shown = started(main, LocalInsertAdActivity::class.java)
        assertEquals(1, shown.size)
        val insert = Robolectric.buildActivity(LocalInsertAdActivity::class.java, shown[0]).setup().get()
        assertEquals("Insert title", insert.findViewById<TextView>(R.id.app_title_view).text.toString())
        assertEquals("Insert intro", insert.findViewById<TextView>(R.id.app_info).text.toString())

        tap(2)
        // Another tab not yet shown gives one more interstitial.
        assertEquals(1, started(main, LocalInsertAdActivity::class.java).size)
        // Back to a tab already shown: none; then the first tab, not yet switched to: one.
        tap(1)
        tap(0)
        // Tab 1 adds none, so this one start comes from tab 0.
        assertEquals(1, started(main, LocalInsertAdActivity::class.java).size)
        // The backend was asked for one each: the start, tabs 1, 2 and 0.
        assertEquals(4, backend.reports.count { it.get("path").asString == "ad/config/update" })
    }

    @Test
    fun theKeptFeedAdShowsItsTextsAndItsButtonOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The feed ad's views arrive asynchronously, so the title view is awaited.
        LocalMail.waitUntil { main.findViewById<TextView?>(R.id.app_title_view) != null }
        assertEquals("Feed title", main.findViewById<TextView>(R.id.app_title_view).text.toString())
        assertEquals("Feed intro", main.findViewById<TextView>(R.id.app_info).text.toString())
        main.findViewById<View>(R.id.btn_ad).performClick()
        val page = started(main, AdWebViewActivity::class.java)
        // single fails unless the button started exactly one page.
        assertEquals("http://127.0.0.1:18080/feed", page.single().getStringExtra("url"))
    }
}
