/*
 * Runnable that shows or dismisses the LoadFailure dialog kept in a DialogHolder. It builds the
 * dialog on the first show and pairs each show with a timed dismissal through the holder's
 * handler.
 */
package app.webview;

import android.app.Dialog;

import app.ads.util.RecordPrefStore;

// Mode 0 shows the holder's dialog; any other mode dismisses it.
public final class DialogToggleTask implements Runnable {

	public final int mode;

	public final DialogHolder target;

	public DialogToggleTask(DialogHolder dialogHolder, int mode) {
		this.mode = mode;
		this.target = dialogHolder;
	}

	public final void run() {
		int mode = this.mode;
		DialogHolder target = this.target;
		switch (mode) {
		case 0:
			LoadFailure dialog = target.dialog;
			// The dialog is created once per holder and reused afterwards; it is made
			// non-cancelable, so Back or a tap outside cannot close it.
			if (dialog == null) {
				dialog = new LoadFailure(target,
						target.activity);
				target.dialog = dialog;
				dialog.setCancelable(false);
			}

			Dialog dialog3 = target.dialog;

			try {
				// A dialog that is already showing is left alone, so repeated show requests don't
				// queue extra timeouts.
				if (dialog3.isShowing()) {
				} else {
					dialog3.show();

					// dismiss automatically after 10 seconds
					target.handler.sendEmptyMessageDelayed(1, 10000L);
				}
			} catch (Exception e) {
				// show() can throw, for example when the activity's window is no longer valid; the
				// error is logged and the task simply ends.
				RecordPrefStore.logStackTrace(e);
			}
			break;
		default:
			dialog = target.dialog;
			if (dialog != null && dialog.isShowing()) {
				try {
					// The pending timeout is cancelled first, so a manual dismissal is not
					// followed later by a stale timed one.
					target.handler.removeMessages(1);
					target.dialog.dismiss();
				} catch (Exception e) {
					RecordPrefStore.logStackTrace(e);
				}
			}
			break;
		}
	}
}
