/*
 * Inflates the launcher layout, keeps its binding, and runs an endlessly repeating 0-to-100
 * animation on its progress bar. inflateView must run before startProgressAnimation, because the
 * animation reads the binding that inflateView sets.
 */
package app.launcher

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garnerex.mailmaster.R
import com.garnerex.mailmaster.databinding.ActivityLauncherBinding

class LauncherView {
    lateinit var mDataBinding: ActivityLauncherBinding
    /**
     * Holds the running animator so a caller can reach it later; it stays null until
     * startProgressAnimation runs.
     */
    var progressAnimator: ObjectAnimator? = null
    fun inflateView(context: Context): FrameLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_launcher, null)
        mDataBinding = ActivityLauncherBinding.bind(view)
        return mDataBinding.root
    }

    fun startProgressAnimation() {
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 5000 // 5秒
            repeatCount = ObjectAnimator.INFINITE  // Repeat infinitely
            start()
        }
    }

}
