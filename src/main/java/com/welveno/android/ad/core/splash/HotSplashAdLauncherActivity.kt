/*
 * Shows one splash ad over the running app: it inflates the configured launcher view, starts its
 * progress animation and asks AdLoader for a splash ad in the view's ad container. The shown ad is
 * held weakly and destroyed on teardown, and the activity finishes when the loader reports
 * completion.
 */
package com.welveno.android.ad.core.splash

import app.ad.loader.AdItem
import app.ad.loader.AdLoader
import app.ad.loader.AdSdkInitializer
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import app.ads.util.AppUtil
import java.lang.ref.WeakReference
import app.launcher.LauncherView
import app.splash.Closed
import app.splash.HotSplashAdCallback

internal class HotSplashAdLauncherActivity : FragmentActivity() {

    lateinit var splashAdView: LauncherView
    var adRef = WeakReference<AdItem?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtil.initWindow(this)
        super.onCreate(savedInstanceState)

        splashAdView = AdSdkInitializer.adConfig.launcherView
        setContentView(splashAdView.inflateView(this))

        // The empty callback swallows back presses, so the user cannot leave before the loader
        // calls onFinish.
        onBackPressedDispatcher.addCallback { }

        splashAdView.startProgressAnimation()

        run {
            AdLoader.loadSplashAd(
                this@HotSplashAdLauncherActivity,
                splashAdView.mDataBinding.mustAdFl,
                false,
                ::onShow,
                HotSplashAdCallback(this, 0),
                ::onFinish,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, so observers of the shared splash state see Closed however
        // the activity ends.
        AdSdkInitializer.splashAdManager.splashState.value = Closed.INSTANCE

        adRef.get()?.destroy()
        adRef.clear()
    }

    private fun onShow(ad: AdItem) {
        // A weak reference keeps this activity from holding the ad alive; onDestroy destroys it
        // only if it is still reachable.
        adRef = WeakReference(ad)
    }

    private fun onFinish() {
        finish()
    }
}
