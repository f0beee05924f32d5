/*
 * Listens for an animation's end. It first tells the WebContainer that its animation finished,
 * then clears the loading flag on the host ActivityFinisher.
 */
package app.webview;

import android.view.animation.Animation;

public final class AnimationEndListener extends AnimationListenerAdapter {

	public final ActivityFinisher host;
	public final WebContainer container;

	public AnimationEndListener(ActivityFinisher activityFinisher, WebContainer webContainer) {
		this.host = activityFinisher;
		this.container = webContainer;
	}

	public final void onAnimationEnd(Animation animation) {
		container.onAnimationFinished();
		host.loading = false;
	}
}
