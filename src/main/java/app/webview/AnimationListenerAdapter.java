/*
 * Base animation listener that makes the start and repeat callbacks final no-ops, so a subclass
 * only has to supply onAnimationEnd.
 */
package app.webview;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
	
	public AnimationListenerAdapter() {
		
	}

	public final void onAnimationStart(Animation animation) {}

	public final void onAnimationRepeat(Animation animation) {}

}
