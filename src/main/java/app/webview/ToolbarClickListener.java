/*
 * Click handler for a WebContainer's toolbar: the back button finishes the host activity, and the
 * refresh button reloads the WebView and hides itself. Before either action it disables the
 * clicked view and posts a TaskRunnable for that view 256 ms later on WebContainer's shared
 * handler.
 */
package app.webview;

import android.view.View;

import ks.adapter.TaskRunnable;

public final class ToolbarClickListener implements View.OnClickListener {

	public final WebContainer container;

	public ToolbarClickListener(WebContainer webContainer) {
		this.container=webContainer;
	}

	public final void onClick(View view) {
		WebContainer webContainer=container;
		WebHost listener=webContainer.listener;
		// Without a WebHost listener nothing happens, and the view stays enabled.
		if(listener==null)return;

		view.setEnabled(false);
		WebContainer.handler.postDelayed(new TaskRunnable(12,this,view),256);

		if(view==webContainer.backButton) {
			ActivityFinisher activityFinisher = (ActivityFinisher) listener;
			// Each action runs while holding the host's monitor.
			synchronized(activityFinisher) {
				activityFinisher.finishActivity();
			}
		}else if(view==webContainer.refreshButton) {
			ActivityFinisher activityFinisher2 = (ActivityFinisher) listener;
			synchronized(activityFinisher2) {
				webContainer.getWebView().reload();
				// 4 is View.INVISIBLE, so the hidden button still keeps its space in the layout.
				webContainer.getRefreshButton().setVisibility(4);
			}
		}

	}

}
