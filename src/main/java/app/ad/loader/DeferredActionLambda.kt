/*
 * Bundles three UI actions behind one Function0 so Java code can schedule them with plain
 * arguments. DeferredActionLambda picks the action by kind and casts its three Any fields to the
 * types that action needs. The actions show an ad status badge, dismiss a self-rendered ad, or
 * start a password login.
 */
package app.ad.loader

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garnerex.mailmaster.ui.basic.LoginActivity
import app.ad.loader.AdItem
import ads.feed.SelfRenderAdRenderer as AdViewHolder
import kotlinx.coroutines.launch
import app.ui.handlers.passwordLoginCoroutine
import common.ScreenUtil
import com.garnerex.mailmaster.R

/**
 * Inflates the badge layout, sets its text and adds it to the top end of parentView.
 */
internal val showAdv = { activity: Activity, text: String, parentView: FrameLayout ->
    with(LayoutInflater.from(activity).inflate(R.layout.include_ad_view_layout, null)) {
        val tvAdvStatus = findViewById<TextView>(R.id.tvAdvStatus)
        tvAdvStatus.text = text
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.END
        val statusBarHeight = ScreenUtil.getStatusBarHeight(activity)
        // Uses the status bar height as the top margin, or 30dp when that height is not positive;
        // with density 2.75 that is 30 × 2.75 + 0.5 = 83.0, giving 83px, and the end margin is 10
        // × 2.75 + 0.5 = 28.0, giving 28px.
        val topMargin = if (statusBarHeight <= 0) (30 * ScreenUtil.density + 0.5f).toInt() else statusBarHeight
        val endMargin = (10 * ScreenUtil.density + 0.5f).toInt()
        layoutParams.setMargins(
            layoutParams.leftMargin,
            topMargin,
            endMargin,
            layoutParams.bottomMargin,
        )
        parentView.addView(this, layoutParams)
    }
}

// 容器所在页面未结束时才移除广告视图并回调关闭
internal val onAdDismiss = { holder: AdViewHolder, adListener: AdLoadCallback, item: AdItem ->
    if (holder.container.context !is Activity || !holder.activity.isFinishing) {
        holder.container.removeAllViews()
        adListener.onAdClosed(item)
    }
}

/**
 * Shows the dialog first, then runs the login in the activity's lifecycleScope, so the login is
 * cancelled if the activity is destroyed.
 */
internal val doInvite = { activity: LoginActivity, account: String, password: String ->
    activity.showDialog()
    activity.lifecycleScope.launch {
        passwordLoginCoroutine(activity, account, password)
    }
    Unit
}

/**
 * The actions above as one Function0 that the Java callers build with their arguments: kind 0
 * shows the ad badge (activity, text, parentView), kind 1 dismisses a self-rendered ad (holder,
 * listener, item), kind 2 logs in with a password (activity, account, password).
 */
class DeferredActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1 runs the login; arguments that do not match the kind throw
        // ClassCastException at the cast.
        when (kind) {
            0 -> showAdv(first as Activity, second as String, third as FrameLayout)
            1 -> onAdDismiss(first as AdViewHolder, second as AdLoadCallback, third as AdItem)
            else -> doInvite(first as LoginActivity, second as String, third as String)
        }
    }
}
