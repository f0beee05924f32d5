package com.welveno.android.ad.core.splash

import app.ad.loader.AdItem
import app.ad.loader.AdLoader
import app.ad.loader.AdSdkInitializer
import app.ad.loader.PermissionCallback
import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.util.AppUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.launcher.LauncherView
import ad.log.Logger
import app.splash.Closed
import splashad.SplashAdContract

public abstract class SplashAdLauncherActivity : FragmentActivity(),
    SplashAdContract {

    private val viewModel by viewModels<SplashAdViewModel>()

    private lateinit var splashAdView: LauncherView

    private var adRef = WeakReference<AdItem?>(null)

    /**
     * Number of splash ads shown in sequence; subclasses may override to show more.
     */
    override val total: Int
        get() = 1

    abstract override fun onSplashAdResult(result: PermissionCallback, success: Boolean)

    abstract override fun onSplashFinished()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtil.initWindow(this)
        super.onCreate(savedInstanceState)

        // The empty callback swallows the back press, so the splash cannot be skipped.
        onBackPressedDispatcher.addCallback { }

        splashAdView = AdSdkInitializer.adConfig.launcherView
        setContentView(splashAdView.inflateView(this))

        splashAdView.startProgressAnimation()

        lifecycleScope.launch {
            checkAndLoadSplashAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AdSdkInitializer.splashAdManager.events.value = Closed

        adRef.get()?.destroy()
        adRef.clear()
    }

  private fun checkAndLoadSplashAd() {
  Logger.log("CJAdSdk.AdLoad.Splash", "loadSplashAd for count ${viewModel.count}，" +
      " total $total")
    // With total 1, the first pass loads one ad; onFinish bumps count to 1 and the next pass ends
    // the screen.
    if (viewModel.count >= total) {
      // Published before onSplashFinished so subclasses already see the Closed state when they
      // react.
      AdSdkInitializer.splashAdManager.events.value = Closed
      onSplashFinished()

      finish()
      // API 34 added overrideActivityTransition; older releases need the deprecated
      // overridePendingTransition, called right after finish.
      if (android.os.Build.VERSION.SDK_INT >= 34) {
        overrideActivityTransition(
          Activity.OVERRIDE_TRANSITION_OPEN,
          android.R.anim.fade_in,    // new page enters
          android.R.anim.fade_out    // current page exits
        )
      } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(
          android.R.anim.fade_in,   // new page enters
          android.R.anim.fade_out   // current page exits
        )
      }
      return
    }

    with(AdLoader) {
      loadSplashAd(
        context = this@SplashAdLauncherActivity,
        container = splashAdView.mDataBinding.mustAdFl,
        showingForeground = true,
        dispatchLambda = ::runOnUiThread,
        onShow = ::onShow,
        onFinish = ::onFinish,
      )
    }
  }

    private fun onShow(ad: AdItem) {
        adRef = WeakReference(ad)
    }

    private fun onFinish() {
        // Count lives in the view model so it survives recreation; after a rotation the loop
        // resumes instead of restarting at zero.
        viewModel.count += 1
        checkAndLoadSplashAd()
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
