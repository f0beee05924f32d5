/*
 * One WebChromeClient serves several screens: the int type picks the behaviour, and owner is cast
 * to the screen class that type expects. Type 1 checks its arguments and shows each received page
 * title in the owner's titleView, unless the title is empty or looks like a URL. Any type other
 * than 0 and 1 sends progress to the owner's progress bar. Type 2 also turns down fullscreen
 * custom views. All other calls fall through to the default WebChromeClient behaviour.
 */
package app.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.welveno.android.ad.activity.AdWebViewActivity;
import com.garnerex.mailmaster.ui.SimpleBrowserActivity;

import app.ads.util.Checks;
import kotlin.text.StringsKt;

public final class ChromeClient extends WebChromeClient{

	public final int type;
	/**
	 * Type 1 casts owner to AdWebViewActivity for titles, and progress with any type other than 0
	 * or 1 casts it to SimpleBrowserActivity; a mismatch throws ClassCastException.
	 */
	public final KeyEvent.Callback owner;

	public ChromeClient(KeyEvent.Callback callback, int type){
		this.type=type;
		this.owner=callback;
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
		// Every type delegates here, so JavaScript prompts always get the default handling.
		switch (type) {
		default:
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
	}

	@Override
	public final void onProgressChanged(WebView webView,int i) {
		switch (type){
		case 1:
			// Type 1 rejects a null view before delegating.
			Checks.checkParameterNotNull(webView,"view");
			super.onProgressChanged(webView,i);
			break;
		case 0:
			super.onProgressChanged(webView,i);
			break;
		default:
			super.onProgressChanged(webView,i);
			SimpleBrowserActivity activity =(SimpleBrowserActivity)owner;
			// Progress only moves forward: with the bar at 60, i=40 leaves it alone, while i=80
			// calls updateProgress with 1, 80 and 100.
			if (i > activity.getBinding().progressBar.getProgress()) {
				SimpleBrowserActivity.updateProgress(activity, 1, i, 100);
				break;
			}
			break;
		}
	}

	@Override
	public final void onReceivedTitle(WebView webView,String str) {
		switch(type) {
		case 1:
			Checks.checkParameterNotNull(webView,"view");
			Checks.checkParameterNotNull(str,"title");
			super.onReceivedTitle(webView,str);
			AdWebViewActivity activity=(AdWebViewActivity)owner;
			if(!TextUtils.isEmpty(str)&&!StringsKt.startsWith(str,"http",false)&&!StringsKt.startsWith(str,"www.",false)){
				TextView textView2=activity.titleView;
				if(textView2==null){
					// Reached only if titleView was never assigned; throw null makes sure
					// execution stops here even if throwUninitialized returns.
					Checks.throwUninitialized("titleView");
					throw null;
				}
				textView2.setText(str);
			}else{
				TextView textView3=activity.titleView;
				if(textView3==null){
					Checks.throwUninitialized("titleView");
					throw null;
				}
				textView3.setText("");
			}
			return;
		default:
			super.onReceivedTitle(webView,str);
		}
	}

	@Override
	public final void onShowCustomView(View view,CustomViewCallback customViewCallback) {
		switch(type) {
		// Type 2 reports the custom view as hidden at once, so the page stays inline and never
		// goes fullscreen (for example for video).
		case 2:
			if(customViewCallback!=null)customViewCallback.onCustomViewHidden();
			return ;
		default:
			super.onShowCustomView(view,customViewCallback);
		}
	}

}
