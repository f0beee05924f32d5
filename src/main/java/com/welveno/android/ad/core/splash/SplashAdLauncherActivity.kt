/*
 * Runs a sequence of splash ads before the host app continues, leaving the privacy request and the
 * finish step to subclasses. onCreate starts collecting the splash lifecycle, and the companion's
 * startSplash or checkAndLoadSplashAd enters the loop. Each pass loads one ad, and each loader
 * completion adds one to a count in the view model and checks again. Once the count reaches total,
 * the shared splash state goes Closed, onSplashFinished runs and the activity fades out.
 */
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
import app.splash.SplashAdCallback
import app.splash.collectSplashLifecycle
import splashad.SplashAdContract

public abstract class SplashAdLauncherActivity : FragmentActivity(),
    SplashAdContract {

    /**
     * The view model keeps count across configuration changes, so a rotation does not restart the
     * ad sequence.
     */
    val viewModel by viewModels<SplashAdViewModel>()

    lateinit var splashAdView: LauncherView

    var adRef = WeakReference<AdItem?>(null)

    /**
     * This is the number of completed ads before finishing. For example, from count 0 the first
     * pass loads an ad, onFinish makes count 1, and the next check sees 1 >= 1 and ends.
     */
    override val total: Int
        get() = 1

    abstract override fun onSplashAdResult(result: PermissionCallback, success: Boolean)

    abstract override fun onSplashFinished()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtil.initWindow(this)
        super.onCreate(savedInstanceState)

        // The empty callback swallows back presses, so the splash cannot be skipped.
        onBackPressedDispatcher.addCallback { }

        splashAdView = AdSdkInitializer.adConfig.launcherView
        setContentView(splashAdView.inflateView(this))

        splashAdView.startProgressAnimation()

        // Collection runs in lifecycleScope, so it is cancelled together with the activity.
        lifecycleScope.launch {
            collectSplashLifecycle(this@SplashAdLauncherActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AdSdkInitializer.splashAdManager.splashState.value = Closed.INSTANCE

        adRef.get()?.destroy()
        adRef.clear()
    }

  private fun checkAndLoadSplashAd() {
  Logger.log("CJAdSdk.AdLoad.Splash", "loadSplashAd for count ${viewModel.count}，" +
      " total $total")
    // The >= test means a count past total still ends the sequence instead of loading more ads.
    if (viewModel.count >= total) {
      AdSdkInitializer.splashAdManager.splashState.value = Closed.INSTANCE
      onSplashFinished()

      // The transition is overridden right after finish; API 34 and above use
      // overrideActivityTransition, and older versions use the deprecated
      // overridePendingTransition with the same fade pair.
      finish()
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

    run {
      // Each pass loads one ad, and its onFinish re-enters this method, so the loop advances one
      // ad at a time.
      AdLoader.loadSplashAd(
        this@SplashAdLauncherActivity,
        splashAdView.mDataBinding.mustAdFl,
        true,
        ::onShow,
        SplashAdCallback(this, 0),
        ::onFinish,
      )
    }
  }

    private fun onShow(ad: AdItem) {
        // A later ad replaces this reference, so onDestroy destroys only the most recently shown
        // ad.
        adRef = WeakReference(ad)
    }

    private fun onFinish() {
        // The count is increased before the recheck so that the >= test sees this completion.
        viewModel.count += 1
        checkAndLoadSplashAd()
    }

    /**
     * Called while the privacy dialog blocks the SDK start: the launcher shows its dialog, and the
     * answer goes to request.
     */
    fun loadSplashAd(request: PermissionCallback, strict: Boolean) {
        // The call passes straight to the subclass, with strict arriving as the success argument.
        onSplashAdResult(request, strict)
    }

    companion object {
        const val INITIAL_COUNT = 0

        /** Starts the splash ads once the SDK start has succeeded. */
        @JvmStatic
        fun startSplash(activity: SplashAdLauncherActivity) {
            activity.checkAndLoadSplashAd()
        }

        @JvmStatic
        fun checkAndLoadSplashAd(activity: SplashAdLauncherActivity) {
            activity.checkAndLoadSplashAd()
        }
    }
}
