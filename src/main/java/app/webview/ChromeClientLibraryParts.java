package app.webview;

import android.view.View;

import ks.adapter.DispatchRunnable;

/*
 * ChromeClient's kind 0, moved out of it verbatim: the Alipay SDK's H5 web container (WebContainer,
 * ActivityFinisher, the merged ks.adapter.DispatchRunnable), library internals that link against no
 * published build; the app builds ChromeClient with kinds 1 (AdWebViewActivity) and 2
 * (SimpleBrowserActivity) only. These are the case 0 branches of onJsPrompt, onProgressChanged and
 * onReceivedTitle, in that order.
 */
final class ChromeClientLibraryParts {
		case 0:
			/**
			 * owner must be a WebContainer whose host is an ActivityFinisher, or these casts throw
			 * ClassCastException.
			 */
			WebContainer webContainer=(WebContainer)owner;
			ActivityFinisher finisher = (ActivityFinisher) webContainer.host;
			/**
			 * This takes the same lock as the title update below, so a dispatch check and a title
			 * change on one host never interleave.
			 */
			synchronized (finisher) {
				// Only prompts starting with an HTML head and carrying sdk_result_code trigger
				// dispatch; every prompt is cancelled and reported handled, so no prompt dialog
				// appears.
				if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
					Runnable runnable = new DispatchRunnable(finisher,8);
					// runOnUiThread runs the runnable at once when already on the UI thread, so it
					// may run while this lock is held.
					finisher.activity.runOnUiThread(runnable);
				}
				result.cancel();
			}

			return true;

		case 0:
			WebContainer webContainer = (WebContainer)owner;
			if(webContainer.config.showProgress){
				// Above 90 the bar hides early; a later value of 90 or less makes it visible
				// again.
				if(i>90){
					// 4 is View.INVISIBLE: the bar keeps its layout space, unlike the GONE branch
					// below.
					webContainer.progressBar.setVisibility(4);
				}else{
					if(webContainer.progressBar.getVisibility()==View.INVISIBLE)webContainer.progressBar.setVisibility(View.VISIBLE);
					// Progress is only set at 90 or less. At 95 the bar hides and still holds its
					// last value.
					webContainer.progressBar.setProgress(i);
				}
			}else{
				// With progress disabled the bar is GONE and takes no layout space.
				webContainer.progressBar.setVisibility(View.GONE);
			}
			break;

		case 0:
			WebContainer webContainer=(WebContainer)owner;
			ActivityFinisher activityFinisher=(ActivityFinisher)webContainer.host;
			synchronized(activityFinisher) {
				// Titles starting with http or matching the end of the current URL are skipped,
				// leaving the toolbar title unchanged.
				if(!str.startsWith("http")&&!webContainer.getUrl().endsWith(str)){
					// Example: with a URL ending in /index.html and the title index.html, the
					// toolbar keeps its old title.
					activityFinisher.toolbar.getTitle().setText(str);
				}
				return;
			}
}
