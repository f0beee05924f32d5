/*
 * Shows a full-screen interstitial ad built from an InsertBean passed as the parcelable extra
 * "insertBean", and finishes at once when that extra is missing. onCreate inflates the bean's
 * template layout and binds its title, intro, button, platform icon and logo. It then either plays
 * a looping video with skip, feedback and mute controls or shows a close button for an image ad.
 * The static pendingAdData and dismissListener are set from outside and read in finish to report
 * that the ad closed. Back presses do nothing, and the video player follows the pause, resume and
 * destroy callbacks only for video ads.
 */
package com.welveno.android.ad.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bridge.DispatchLambda
import com.allen.library.shape.ShapeButton
import com.bumptech.glide.Glide
import com.welveno.android.ad.R
import com.welveno.android.ad.repository.model.InsertBean
import extensions.parseColor
import extensions.setTextIfNotEmpty
import holder.TemplateViews
import app.adapter.listener.ActionClickListener
import app.ad.loader.AdItem
import app.ad.loader.AdLoadCallback
import app.player.PlaybackEvent
import app.ad.ui.LocalInsertAdClickListener
import ui.LocalInsertAdCoroutine
import app.ads.util.AppUtil
import xyz.doikki.videoplayer.player.VideoView

class LocalInsertAdActivity : FragmentActivity() {
    /**
     * Static slots shared with whoever starts this activity; finish reads them, so both must be
     * assigned before the activity closes or no closed callback fires.
     */
    companion object {
        @JvmField
        var pendingAdData: AdItem? = null

        @JvmField
        var dismissListener: AdLoadCallback? = null
    }

    /**
     * Bound by findViewById in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundImage: ImageView
    lateinit var videoContainer: ViewGroup
    lateinit var videoView: VideoView
    lateinit var btnMute: ImageView
    lateinit var btnFeedback: TextView
    lateinit var btnSkip: TextView
    lateinit var templateLayout: FrameLayout
    lateinit var btnClose: ImageView

    /**
     * Assigned only after the intent extra is found, so it stays uninitialized when onCreate
     * finishes early.
     */
    lateinit var insertBean: InsertBean

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0)
        // Runs on every finish call, including the early one for a missing extra, and only when
        // both static values are non-null.
        pendingAdData?.let { data -> dismissListener?.onAdClosed(data) }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_insert)

        // Extract insertBean from intent
        @Suppress("DEPRECATION")
        val parcelableExtra: InsertBean? = this.intent.getParcelableExtra(
            "insertBean"
        )
        // Without the bean nothing can be bound, so the activity closes before any view is looked
        // up.
        if (parcelableExtra == null) {
            finish()
            return
        }
        insertBean = parcelableExtra

        // Ignore back presses
        onBackPressedDispatcher.addCallback { }

        // Initialize components using findViewById
        backgroundImage =findViewById(R.id.iv_background)
        videoContainer =findViewById(R.id.fl_ad_video_container)
        videoView =findViewById(R.id.csvv_id)
        btnMute =findViewById(R.id.iv_video_mute)
        btnFeedback =findViewById(R.id.tv_feedback)
        btnSkip =findViewById(R.id.tv_skip)
        templateLayout =findViewById(R.id.fl_template)
        btnClose =findViewById(R.id.btn_close)

        // Start Coroutine
        AppUtil.launch(
            lifecycleScope,
            null,
            0,
            LocalInsertAdCoroutine(this, null),
            3
        )

        // Setup Native Ad UI
        val layoutRes =insertBean.getLayoutRes()
        // Inflating with a null parent drops the template root's layout params; it is later added
        // to templateLayout with that layout's default params.
        val templateView = LayoutInflater.from(this).inflate(layoutRes, null)
        // Each lookup is null when the template lacks that id, which is why the bindings below
        // cast to nullable types and use safe calls.
        val templateViews = TemplateViews(1).apply {
            button = templateView.findViewById<ShapeButton>(R.id.btn_ad)
            platformLabel = templateView.findViewById<TextView>(R.id.app_name)
            intro = templateView.findViewById<TextView>(R.id.app_info)
            title = templateView.findViewById<TextView>(R.id.app_title_view)
            logo = templateView.findViewById<ImageView>(R.id.app_logo)
        }

        // Bind data to the native views
        (templateViews.title as TextView?)?.setTextIfNotEmpty(insertBean.title)
        (templateViews.intro as TextView?)?.setTextIfNotEmpty(insertBean.intro)

        (templateViews.button as ShapeButton?)?.let { btn ->
            btn.setTextIfNotEmpty(insertBean.buttonText)
            // parseColor yields null for a string it cannot parse, and then the button keeps its
            // default text color.
            insertBean.buttonTextColor.parseColor()?.let { color ->
                btn.setTextColor(color)
            }
            // Writes bean data into the button's attributeSetData before shapeBuilder runs, so the
            // shape is built from the updated attributes.
            DispatchLambda(insertBean, 4).invoke(btn.attributeSetData)
            btn.shapeBuilder?.apply(btn, btn.attributeSetData)
            btn.setOnClickListener(
                ActionClickListener(
                    4,
                    insertBean,
                    this
                )
            )
        }

        // Platform Label Icon
        val drawableRes = when ( insertBean.adPlatform) {
            "1" -> R.drawable.baidu_icon
            "3" -> R.drawable.ks_icon
            "5" -> R.drawable.csj_icon
            "7" -> R.drawable.gdt_icon
            else -> -1
        }
        // -1 is the fallback from the when above: "3" shows its icon at the start of the label,
        // while "2" or a null platform hides the label.
        if (drawableRes != -1) {
            (templateViews.platformLabel as TextView?)?.visibility = View.VISIBLE
            (templateViews.platformLabel as TextView?)?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        } else {
            (templateViews.platformLabel as TextView?)?.visibility = View.GONE
        }

        // Logo image
        if ( insertBean.logoUrl?.isNotEmpty() == true) {
            (templateViews.logo as ImageView?)?.visibility = View.VISIBLE
            (templateViews.logo as ImageView?)?.let { logoView ->
                Glide.with(logoView).load( insertBean.logoUrl).circleCrop().into(logoView)
            }
        } else {
            (templateViews.logo as ImageView?)?.visibility = View.GONE
        }

        // Add template to layout
        templateLayout.addView(templateView)

        // Logic based on Video vs Image
        if ( insertBean.isVideo) {
            // Video ads hide the close button and rely on the skip, feedback and mute controls
            // instead.
            videoContainer.visibility = View.VISIBLE
            btnClose.visibility = View.GONE

            val videoPlayUrl =  insertBean.videoUrl
            // With a null videoUrl the player is never started, but the controls below are still
            // wired.
            if (videoPlayUrl != null) {
                // No controller is set, so the player shows no built-in playback UI, and looping
                // keeps the video running until the ad is left.
                videoView.setPlayerFactory(PlaybackEvent(0))
                videoView.setUrl(videoPlayUrl)
                videoView.setVideoController(null)
                videoView.setLooping(true)
                videoView.start()
            }

            // Click listeners for video play controls
            btnSkip.setOnClickListener(LocalInsertAdClickListener(this, 0))
            // The same listener class serves every control; the integer passed with the activity
            // tells the controls apart.
            btnFeedback.setOnClickListener(LocalInsertAdClickListener(this, 1))
            btnMute.setOnClickListener(LocalInsertAdClickListener(this, 2))

        } else {
            // Image ads hide the video area and expose only the close button.
            videoContainer.visibility = View.GONE
            btnClose.visibility = View.VISIBLE

            btnClose.setOnClickListener(
                LocalInsertAdClickListener(
                    this,
                    3
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // insertBean stays unset when onCreate finished early
        if (::insertBean.isInitialized && insertBean.isVideo) {
            // Released only for video ads, the only case where the player was configured.
            videoView.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is touched only for video ads, matching onDestroy.
        if (insertBean.isVideo) {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (insertBean.isVideo) {
            videoView.resume()
        }
    }
}
