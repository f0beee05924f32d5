/*
 * Builds the local splash ad view as an AdLoadRequester. It inflates the motion layout, loads up
 * to three images and wires image clicks, a skip button, an optional shake sensor and a countdown.
 * It then reports ready and adds the view. Every exit path goes through one
 * SplashDialogClickHandler, which cancels the timer, unregisters the shake listener and closes the
 * ad. When its argument is true, that handler also opens the jump link.
 */
package app.splash

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ad.loader.AdItem
import app.ad.loader.AdLoadCallback
import app.ad.loader.AdLoadRequester
import app.callback.SwitchAction
import app.ad.ui.LocalRewardClickListener
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import com.garnerex.mailmaster.R as appR

/**
 * Renders a local splash ad into the given container.
 */
class SplashAdRenderer(
    val container: FrameLayout,
    val activity: Activity,
) : AdLoadRequester {

    /**
     * Null before a load and again after the click handler closes the ad.
     */
    var timer: SplashCountDownTimer? = null

    /**
     * Resolved on first access only; the click handler touches it only when a shake listener was
     * stored, so ads without shake never fetch it.
     */
    val sensorManager by lazy {
        SwitchAction(this, 2).invoke() as SensorManager
    }

    override fun load(item: AdItem, callback: AdLoadCallback) {
        item as SplashBeanAd
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(appR.layout.ad_splash_layout_motion, container, false)
        val splashBean = item.bean
        val spImg1: ImageView = view.findViewById(appR.id.sp_img_1)
        val spImg2: ImageView = view.findViewById(appR.id.sp_img_2)
        val spImg3: ImageView = view.findViewById(appR.id.sp_img_3)
        val skipLayout: View = view.findViewById(appR.id.skip_tv_layout)

        // Shared with the click handler so it can unregister whatever listener ends up stored
        // here, or skip that step when shake is off.
        val shakeListener = Ref.ObjectRef<SensorEventListener?>()
        val onAdClicked = SplashDialogClickHandler(
            this,
            shakeListener,
            callback,
            item,
            splashBean,
            0,
        )
        // The countdown ends through SplashAction type 0, which closes the ad without opening the
        // jump link.
        timer = SplashCountDownTimer(SplashAction(0, onAdClicked))

        if (splashBean.isShakeEnabled) {
            // Shaking goes through SplashAction type 1, which closes the ad and opens its jump
            // link.
            shakeListener.element = ShakeListener(splashBean.trigger, splashBean.angle, SplashAction(1, onAdClicked))
            sensorManager.registerListener(
                shakeListener.element,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL,
            )
        }

        splashBean.img1_url?.let { loadImage(it, spImg1) }
        // A null URL skips both the image and the listener, but an empty non-null URL still gets
        // the click listener, since only loadImage checks for emptiness.
        splashBean.img2_url?.let {
            loadImage(it, spImg2)
            spImg2.setOnClickListener(
                AdCloseClickListener(
                    callback,
                    item,
                    onAdClicked,
                    0,
                )
            )
        }
        splashBean.img3_url?.let {
            loadImage(it, spImg3)
            spImg3.setOnClickListener(
                AdCloseClickListener(
                    callback,
                    item,
                    onAdClicked,
                    1,
                )
            )
        }

        skipLayout.visibility = View.VISIBLE
        skipLayout.setOnClickListener(LocalRewardClickListener(onAdClicked, 1))

        // Ready is reported before the view is attached and before the countdown starts.
        callback.onAdReady(item, 0, 0)
        container.addView(view)
        timer?.start()
    }

    companion object {
        @JvmStatic
        fun loadImage(url: String, imageView: ImageView) {
            if (url.isEmpty()) return
            // The suffix check is case-sensitive, so a URL ending in .GIF takes the plain load
            // path.
            val isGif = url.endsWith(".gif", false)
            if (isGif) {
                Glide.with(imageView).asGif().load(url).into(imageView)
            } else {
                Glide.with(imageView).load(url).into(imageView)
            }
        }
    }
}
