/*
 * Click handler for refusing a page with an SSL error. It cancels the pending SslErrorHandler,
 * reports the denial against the host's page URL, starts a fresh report session, and finishes the
 * activity.
 */
package app.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.ads.util.ReportUtil;
import ks.adapter.DispatchRunnable2;

public final class SslDenyListener implements DialogInterface.OnClickListener {

	public final DispatchRunnable2 holder;

	public SslDenyListener(DispatchRunnable2 handler) {
		this.holder = handler;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		((SslErrorHandler) holder.payload).cancel();
		// holder carries the SslErrorHandler as payload, the ActivityFinisher as target and the
		// Activity as context; each cast fails if some other type was stored there.
		ActivityFinisher finisher = (ActivityFinisher) holder.target;
		ReportUtil.report(finisher.pageUrl, "net", "SSLDenied", "2");
		ReportUtil.session = ReportUtil.createSession();
		((Activity) holder.context).finish();
	}

}
