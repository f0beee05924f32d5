/*
 * When an animation ends, this listener removes the given WebContainer from the host
 * ActivityFinisher, updates the host's toolbar with the stored name, and clears the host's loading
 * flag.
 */
package app.webview;

import android.view.animation.Animation;

public final class RemoveViewOnAnimationEnd extends AnimationListenerAdapter {

	public final ActivityFinisher host;

	public final WebContainer container;

	public final String name;

	public RemoveViewOnAnimationEnd(ActivityFinisher activityFinisher, WebContainer webContainer, String str) {
		this.host = activityFinisher;
		this.container = webContainer;
		this.name = str;
	}

	public final void onAnimationEnd(Animation animation) {
		WebContainer webContainer = container;
		ActivityFinisher activityFinisher2 = host;
		activityFinisher2.removeView(webContainer);
		activityFinisher2.toolbar.update(name);
		// The loading flag is cleared last, after the view has been removed and the toolbar shows
		// name.
		activityFinisher2.loading = false;
	}

}
