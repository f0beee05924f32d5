/*
 * WebView download listener that gives each download URL to the system as an ACTION_VIEW intent,
 * instead of fetching the file in the WebView.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

//在外部打开url.
public final class ExternalDownloadListener implements DownloadListener {

	public final Context context;

	public ExternalDownloadListener(Activity activity) {
		this.context = activity;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Any failure, such as no installed app being able to handle the URL
		// (ActivityNotFoundException), is swallowed, so the download callback never throws.
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			// NEW_TASK allows the start even from a context that has no task of its own.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Throwable ignored) { }

	}

}
