/*
 * Dialog key listener that consumes the Back key, both down and up, so Back cannot cancel the
 * dialog; every other key passes through.
 */
package app.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener{

	public final boolean onKey(DialogInterface dialogInterface,int i,KeyEvent keyEvent) {
		return i==KeyEvent.KEYCODE_BACK;
	}
}
