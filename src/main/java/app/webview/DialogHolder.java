/*
 * Shared state for one load-failure dialog: the activity that shows it, a URL, the lazily created
 * dialog, and a main-looper handler that times its dismissal.
 */
package app.webview;

import android.app.Activity;
import android.os.Looper;

public final class DialogHolder {
	
	public LoadFailure dialog;

	public final Activity activity;

	public final String url;

	public final DialogHandler handler;

	public DialogHolder(final Activity activity,final String url){
		this.handler=new DialogHandler(this,Looper.getMainLooper());
		this.activity= activity;
		this.url=url;
	}
}
