/*
 * Plays a local reward video whose URL, looping, mute, countdown length, jump target and bottom
 * image come from intent extras, with the countdown held in CountDownViewModel. When "videoUrl" is
 * null or empty, it reports -2 through LoadResult.callback and finishes. Otherwise it starts the
 * player, hides the countdown and close button, and hands player state changes to
 * LocalRewardCallback. LocalRewardCoroutine is launched on lifecycleScope in both cases. The
 * player is paused, resumed and released along with the activity.
 */
package com.welveno.android.ad.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welveno.android.ad.R
import com.welveno.android.ad.core.reward.CountDownViewModel
import app.adapter.listener.RewardClickListener
import ad.log.TreeRegistry
import app.player.PlaybackEvent
import reward.LoadResult
import com.bumptech.glide.Glide
import app.ad.ui.LocalRewardCallback
import app.ad.ui.LocalRewardClickListener
import ui.LocalRewardCoroutine
import app.ads.util.AppUtil
import xyz.doikki.videoplayer.player.VideoView

class LocalRewardActivity : FragmentActivity() {
    /**
     * Obtained through viewModels(), so the countdown state survives configuration changes and
     * outlives a recreated activity.
     */
    val countDownViewModel: CountDownViewModel by viewModels()

    companion object {
        const val STATE_IDLE: Int = 0
    }

    lateinit var videoView: VideoView
    lateinit var bottomImageView: ImageView
    lateinit var countDownContainer: ViewGroup
    lateinit var countDownText: TextView
    lateinit var imageClose: ImageView

    override fun finish() {
        super.finish()
        // Zero animations remove the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        AppUtil.setupWindow(this)

        setContentView(R.layout.activity_local_reward_video)

        // Initialize views using findViewById
        videoView = findViewById(R.id.reward_video_view)
        countDownContainer = findViewById(R.id.container_count_down)
        countDownText = findViewById(R.id.tv_count_down)
        bottomImageView = findViewById(R.id.iv_image)
        imageClose = findViewById(R.id.iv_close)

        val videoPlayUrl = intent.getStringExtra("videoUrl")
        if (!videoPlayUrl.isNullOrEmpty()) {
            // Absent extras default to looping, unmuted and a 10-second countdown.
            val loop = intent.getBooleanExtra("loop_player", true)
            val isMute = intent.getBooleanExtra("is_mute", false)
            val countDownTime = intent.getIntExtra("countdown_time", 10)
            val jumpType = intent.getStringExtra("jumpType")
            val jumpUrl = intent.getStringExtra("jumpUrl")
            val image = intent.getStringExtra("imageUrl")

            // A playback setup failure is only logged under the reward tag; the rest of the screen
            // is still set up.
            try {
                videoView.setPlayerFactory(PlaybackEvent(0))
                videoView.setUrl(videoPlayUrl)
                videoView.setLooping(loop)
                videoView.setMute(isMute)
                videoView.start()
            } catch (e: Exception) {
                val tree = TreeRegistry.tree
                tree.tag("CJAdSdk.AdLoad.Reward")
                tree.error(e, "Local Reward Play error.", arrayOf<Any>())
            }

            // Both start hidden; the close click is handled by LocalRewardClickListener.
            countDownContainer.visibility = View.GONE
            imageClose.visibility = View.GONE
            imageClose.setOnClickListener(LocalRewardClickListener(this, 0))

            videoView.setOnStateChangeListener(LocalRewardCallback(this))

            // Run the image task after one second and handle image clicks
            if (!image.isNullOrEmpty()) {
                // The image loads one second after setup, but its click listener is installed
                // immediately, so taps in that second already trigger the jump.
                bottomImageView.postDelayed({ Glide.with(bottomImageView).load(image).into(bottomImageView) }, 1000)
                bottomImageView.setOnClickListener(RewardClickListener(2, this, jumpType, jumpUrl))
            }

            // Back is disabled only when a video is shown; the other branch finishes anyway.
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })

            // Seeds the countdown with the extra's value, 10 by default, and marks it as running.
            countDownViewModel.run {
                countState.value = countDownTime
                isCounting = true
            }
        } else {
            // The callback is nullable, so the -2 result is silently dropped when none is
            // registered.
            LoadResult.callback?.onResult(-2)
            finish()
        }
        // Runs in both branches, even after finish; lifecycleScope cancels it when the activity is
        // destroyed.
        AppUtil.launch(
            lifecycleScope,
            null,
            0,
            LocalRewardCoroutine(this, null),
            3
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // videoView is bound in both branches, so releasing it here is reached whether or not a
        // video was started.
        videoView.release()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }
}
