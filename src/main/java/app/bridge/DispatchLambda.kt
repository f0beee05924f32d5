/*
 * Routes one call to one of many unrelated callbacks, chosen by the kind number fixed at
 * construction. The object in target is cast to whatever type that kind expects. invoke unpacks
 * its single argument and either runs the body inline or hands off to onClick, applyStyle or
 * onAdLoaded. Pairing a kind with the wrong target or argument type throws ClassCastException at
 * the cast, and kinds with no branch simply return Unit.
 */
package app.bridge

import ad.log.Logger
import app.ad.loader.AdItem
import app.ad.loader.AdSdkInitializer
import app.splash.LoadSuccess
import com.allen.library.shape.ShapeAttributes as StyleBuilder
import android.view.View
import app.util.AppUtils
import com.welveno.android.ad.core.splash.HotSplashAdLauncherActivity
import com.welveno.android.ad.core.splash.SplashAdLauncherActivity
import com.welveno.android.ad.repository.model.FeedBean
import com.welveno.android.ad.repository.model.InsertBean
import com.garnerex.mailmaster.App
import com.garnerex.mailmaster.databinding.DialogPrivacyBinding
import com.garnerex.mailmaster.ui.SimpleBrowserActivity
import com.garnerex.mailmaster.ui.add.AddMaiHelpActivity
import com.garnerex.mailmaster.ui.basic.AboutActivity
import com.garnerex.mailmaster.ui.main.MainActivity
import com.garnerex.mailmaster.views.MyMailEmptyView
import app.config.AppConfigs
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * Both fields are fixed for the instance's lifetime, so one instance always performs the same
 * action.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached from invoke for kinds 8 to 13. Kind 13, like any unlisted kind, falls to the else
     * branch, which runs the empty view's listener only when it is non-null.
     */
    fun onClick(view: View) {
        when (kind) {
            8 -> (target as SimpleBrowserActivity).finish()
            9 -> (target as AddMaiHelpActivity).finish()
            10 -> (target as AboutActivity).finish()
            11 -> (target as MainActivity).selectTab(1)
            // Clicking the agree button programmatically runs whatever click listener that button
            // already has.
            12 -> (target as DialogPrivacyBinding).agreeButton.performClick()
            else -> (target as MyMailEmptyView).listener?.invoke()
        }
    }

    /**
     * Kind 3 reads a FeedBean and any other kind reads an InsertBean, applying the same rule to
     * both. Each color is set only when parseColor returns non-null, so a missing or malformed
     * color leaves the builder's current value. For example, "FF0000" is parsed as "#FF0000".
     */
    fun applyStyle(style: StyleBuilder) {
        when (kind) {
            3 -> {
                val bean = target as FeedBean
                val buttonColor = AppUtils.parseColor(bean.buttonColor)
                if (buttonColor != null) {
                    style.solidColor = buttonColor
                }
                val borderColor = AppUtils.parseColor(bean.buttonBorderColor)
                if (borderColor != null) {
                    style.strokeColor = borderColor
                }
            }
            else -> {
                val bean = target as InsertBean
                val buttonColor = AppUtils.parseColor(bean.buttonColor)
                if (buttonColor != null) {
                    style.solidColor = buttonColor
                }
                val borderColor = AppUtils.parseColor(bean.buttonBorderColor)
                if (borderColor != null) {
                    style.strokeColor = borderColor
                }
            }
        }
    }

    /**
     * Kind 1 feeds the hot-splash activity and other kinds feed the cold-splash activity. The
     * activity keeps the ad only through a WeakReference, so the ad can still be collected. The
     * LoadSuccess is then published on the shared splash manager's state, so observers see it
     * after the activity holds the ad.
     */
    fun onAdLoaded(ad: AdItem) {
        when (kind) {
            1 -> {
                (target as HotSplashAdLauncherActivity).adRef = WeakReference(ad)
                val manager = AdSdkInitializer.getSplashAdManager()
                manager.splashState.value = LoadSuccess(ad)
                Logger.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            }
            else -> {
                Logger.log("CJAdSdk.AdLoad.Splash", "splash ad loaded ")
                (target as SplashAdLauncherActivity).adRef = WeakReference(ad)
                val manager = AdSdkInitializer.getSplashAdManager()
                manager.splashState.value = LoadSuccess(ad)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 18 and 19 on were OkHttp's and Retrofit's own lambdas, merged in here by R8: their
        // bodies use library members that no published build exports, and stand verbatim in
        // DispatchLambdaLibraryParts.kt (out of the build). The app builds none of these kinds.
        0 -> Unit
        1, 2 -> { onAdLoaded(p1 as AdItem); Unit }
        3, 4 -> { applyStyle(p1 as StyleBuilder); Unit }
        // Sets up Koin in order: logger, then the App as context, then three property files, then
        // modules.
        5 -> {
            val koinApplication = p1 as KoinApplication
            koinApplication.androidLogger(Level.DEBUG)
            koinApplication.androidContext(target as App)
            koinApplication.androidFileProperties("ad.properties")
            koinApplication.androidFileProperties("project.properties")
            koinApplication.androidFileProperties("host.properties")
            koinApplication.modules(AppConfigs.quaternaryOptions)
            Unit
        }
        // The caller reads the string back from the shared ObjectRef after this runs.
        6 -> { (target as Ref.ObjectRef<String?>).element = p1 as String; Unit }
        // The numeric argument is converted and discarded, so only the target function's call
        // matters.
        7 -> { (p1 as Number).toInt(); (target as Function0<*>).invoke(); Unit }
        8, 9, 10, 11, 12, 13 -> { onClick(p1 as View); Unit }
        // A collection that contains itself prints "(this Collection)" instead of recursing
        // forever.
        14 -> (if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString())
        15 -> (target as String) + (p1 as String)
        // The range end is inclusive, so "abcdef" with 1..3 gives "bcd".
        16 -> (target as CharSequence).substring(p1 as IntRange)
        // The Throwable is only cast and never read. Kind 17 resumes the continuation with Unit
        // whatever the error was, and kind 18 does nothing.
        17, 18 -> {
            p1 as Throwable
            when (kind) {
                17 -> (target as CancellableContinuation<Unit>).resume(Unit)
                else -> Unit
            }
            Unit
        }
        else -> Unit
    }
}
