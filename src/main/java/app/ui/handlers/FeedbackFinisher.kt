/*
 * A click handler that closes the feedback screen; every kind value, 0 or otherwise, ends in
 * finish().
 */
package app.ui.handlers

import android.view.View
import com.garnerex.mailmaster.ui.basic.FeedbackActivity

class FeedbackFinisher(private val activity: FeedbackActivity, private val kind: Int) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            when (kind) {
                0 -> activity.finish()
                else -> activity.finish()
            }
        }
    }
