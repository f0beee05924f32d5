/*
 * A Handler on the main looper that belongs to one DialogHolder. Because it overrides
 * dispatchMessage itself, Runnables posted to it and handleMessage never run, and each message
 * turns into a mode-1 DialogToggleTask on the holder activity's UI thread.
 */
package app.webview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DialogHandler extends Handler{

	public final DialogHolder owner;
	public DialogHandler(DialogHolder dialogHolder, Looper looper) {
		super(looper);
		this.owner = dialogHolder;
	}

	public final void dispatchMessage(Message message) {

		DialogHolder dialogHolder = this.owner;

		Activity activity = dialogHolder.activity;
		// Without an activity there is no UI thread to run on, so the message is dropped.
		if(activity!=null) {
			// every message dismisses the dialog
			activity.runOnUiThread(new DialogToggleTask(dialogHolder, 1));
		}
	}

}
