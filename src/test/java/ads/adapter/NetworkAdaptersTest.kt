package ads.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader
import com.bytedance.msdk.adapter.ks.KsDrawLoader
import com.bytedance.msdk.adapter.ks.KsNativeLoader
import com.bytedance.msdk.adapter.ks.KsRewardLoader
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl.AdBridge
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.kwad.sdk.api.KsLoadManager
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.PlainNativeAd
import ks.adapter.DrawAdRequester
import ks.adapter.KsNativeAdLoader
import ks.adapter.RewardAdLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.kwad.sdk.api.PlainNativeAd as KsPlainNativeAd

/**
 * GroMore's part for its GDT and Kuaishou custom adapters: a load through the adapter hands GroMore
 * the ad with its ecpm, the ad bound to a view and shown reports its show and click, and the
 * network's no-ad answer reaches GroMore's failure callback with the network's code.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkAdaptersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** GroMore's ad slot: one native ad of network slot 1001. */
    private class Slot(private val express: Boolean = false) : MediationAdSlotValueSet {
        override fun getADNId() = "1001"
        override fun getAdCount() = 1
        override fun getAdSubType() = 0
        override fun getOriginType() = 0
        override fun getExpressWidth() = 0f
        override fun getWidth() = 0
        override fun getHeight() = 0
        override fun getExtraObject(): Map<String, Any>? = null
        override fun getUserId(): String? = null
        override fun getGdtMaxVideoDuration() = 0
        override fun getGdtMinVideoDuration() = 0
        override fun getGdtVideoOption(): Any? = null
        override fun getGdtNativeLogoParams(): Any? = null
        override fun isExpress() = express
        override fun isMuted() = true
    }

    /**
     * This fails unless the load produced exactly one ad, and that ad must be an AdBridge.
     */
    private fun loaded(loader: MediationAdLoaderImpl) = loader.loadedAds.single() as AdBridge

    /** GroMore binds the ad to a container with a button as click view and shows it: the button. */
    private fun show(ad: Bridge): View {
        val container = FrameLayout(activity)
        val button = Button(activity).also { container.addView(it) }
        ad.call(8159, MediationValueSetBuilder.create().add(20033, activity).add(8067, container)
            .add(8068, mutableListOf<View>(button)).build(), Void::class.java)
        activity.setContentView(container)
        // Runs the main looper's pending tasks, so work posted while binding has finished before
        // the caller clicks.
        shadowOf(Looper.getMainLooper()).idle()
        return button
    }

    @After
    fun stop() {
        // The no-ad switches are static and would carry over into the next test. Koin is stopped
        // so the next test can start it again.
        NativeUnifiedAD.noAd = false
        KsLoadManager.noAd = false
        stopKoin()
    }

    @Test
    fun gdt() {
        // Only this first loader bids on the client; the express and no-ad loaders below do not.
        val loader = GdtNativeLoader().apply { adnId = "1001"; clientBidding = true }
        NativeLoadTask(loader).load(activity, Slot())
        val bridge = loaded(loader)
        // The value handed to GroMore must equal the network's ECPM exactly, with a delta of 0.0.
        assertEquals(PlainNativeAd.ECPM.toDouble(), bridge.values().doubleValue(8016), 0.0)
        val ad = bridge.ad as NativeAdHolder
        assertTrue("GroMore gets the ad's media view", ad.call(6164, null, View::class.java) is MediaView)
        show(ad).performClick()
        assertEquals("shown, then clicked", listOf(1008, 1009), bridge.calls)

        // GroMore's bidding results reach GDT: the win at the ad's price, a loss with its reason.
        ad.call(8142, null, Void::class.java)
        ad.call(8144, MediationValueSetBuilder.create()
            .add(8006, mapOf("bidding_lose_reason" to BiddingLossReason.TIME_OUT)).build(), Void::class.java)
        val gdtAd = ad.gdtAd as PlainNativeAd
        assertEquals(PlainNativeAd.ECPM, gdtAd.winPrice)
        assertEquals(2, gdtAd.lossReason)

        val express = GdtNativeLoader()
        NativeLoadTask(express).load(activity, Slot(express = true))
        // An express slot must come back as an AdResultHolder, not as a NativeAdHolder.
        assertTrue(loaded(express).ad is AdResultHolder)

        // From here on, GDT answers with no ad, and the loader must keep GDT's own NO_AD code.
        NativeUnifiedAD.noAd = true
        val noAd = GdtNativeLoader().apply { adnId = "1001" }
        NativeLoadTask(noAd).load(activity, Slot())
        assertEquals(NativeUnifiedAD.NO_AD, noAd.failCode)
    }

    @Test
    fun kuaishou() {
        val loader = KsNativeLoader().apply { clientBidding = true }
        // clientBidding is set here as well, so the loaded ad must carry Kuaishou's ECPM.
        KsNativeAdLoader().loadAd(activity, Slot(), loader)
        val bridge = loaded(loader)
        assertEquals(KsPlainNativeAd.ECPM.toDouble(), bridge.values().doubleValue(8016), 0.0)
        show(bridge.ad as Bridge).performClick()
        assertEquals("shown, then clicked", listOf(1008, 1009), bridge.calls)

        // The template feed and the draw ads come with their ecpm too.
        val feed = KsNativeLoader().apply { clientBidding = true }
        KsNativeAdLoader().loadAd(activity, Slot(express = true), feed)
        val draw = KsDrawLoader().apply { clientBidding = true }
        DrawAdRequester(draw).loadDrawAd(activity, Slot())
        for (it in listOf(feed, draw)) {
            assertEquals(KsPlainNativeAd.ECPM.toDouble(), loaded(it).values().doubleValue(8016), 0.0)
        }

        // The reward load takes no ad back (its listener has only the failure): Kuaishou's no ad.
        val reward = KsRewardLoader()
        RewardAdLoader(reward).loadRewardAd(Slot())
        assertEquals(KsLoadManager.NO_AD, reward.failCode)

        // This switch is reset in stop(), even if an assertion below fails.
        KsLoadManager.noAd = true
        val noAd = KsNativeLoader()
        KsNativeAdLoader().loadAd(activity, Slot(), noAd)
        assertEquals(KsLoadManager.NO_AD, noAd.failCode)
    }
}
