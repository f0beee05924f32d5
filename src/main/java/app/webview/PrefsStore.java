/*
 * Wraps a named SharedPreferences file: it reads strings, collects removals in a lazily created
 * editor and commits them. Its untyped fields are also reused by sendCallback, which expects prefs
 * to hold a WeakReference to a WebContainer and editor to hold a callback id String. A store
 * should serve only one of these roles, because every cast throws ClassCastException when a field
 * holds the other kind. The dirty flag governs both roles: commit writes the "t" stamp only while
 * dirty is false, and sendCallback sends only then, setting dirty to true after each send.
 */
package app.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

import util.hash.StringUtil;

// "prefs" holds either the SharedPreferences or a weak reference to a WebContainer, depending on use.
public final class PrefsStore {
	public Object owner;
	public Object prefs;
	public Object editor;
	public String name;

	public boolean dirty;

	public PrefsStore(Context context, String name){
		dirty=true;
		prefs=null;
		editor=null;

		this.name=name;
		this.owner=context;

		SharedPreferences sharedPreferences;
		// A null context leaves prefs null, so getPref returns "" and remove and commit do
		// nothing.
		if(owner!=null){
			// Mode 0 is Context.MODE_PRIVATE.
			sharedPreferences=((Context)owner).getSharedPreferences(name,0);
			prefs=sharedPreferences;
		}

	}

	public final String getPref(String str) {
		SharedPreferences sharedPreferences = (SharedPreferences) prefs;
		if (sharedPreferences != null) {
			// A missing key reads as "", and any value that StringUtil.isEmpty flags is also
			// replaced with "".
			str = sharedPreferences.getString(str, "");
			if (StringUtil.isEmpty(str)) {
				str = "";
			}
		} else {
			str = "";
		}

		return str;
	}

	public final void sendCallback(JSONObject jSONObject) {
		if (!dirty) {
			Reference reference = (WeakReference) prefs;
			WebContainer container;
			if (reference == null) {
				container = null;
			} else {
				container = (WebContainer) reference.get();
			}
			if (container != null) {
				dirty = true;
				// In this role editor holds the JavaScript callback id. Single quotes are stripped
				// from the id and from the JSON so that neither can close the quoted script
				// arguments; for example {"a":"it's"} is sent as {"a":"its"}.
				String str = (String) editor;
				String str2 = str;
				if (TextUtils.isEmpty(str)) {
					str2 = "";
				} else {
					str = str.replace("'", "");
					str2 = str;
				}
				String jSONObject2 = jSONObject.toString();
				String payload = "";
				if (!TextUtils.isEmpty(jSONObject2)) {
					jSONObject2 = jSONObject2.replace("'", "");
					payload = jSONObject2;
				}
				// The id and payload reach a bridge function on the page through a javascript:
				// URL, so the loaded page must define that window object.
				container.loadUrl(String.format("javascript:window.AlipayJSBridge.callBackFromNativeFunc('%s','%s');", str2, payload));
			}
		}

	}

	public final void commit() {
		long now = System.currentTimeMillis();

		SharedPreferences current;
		SharedPreferences existing;
		Context context;
		// The "t" timestamp is written only when an editor exists, dirty is false and prefs is
		// set; pending removals are committed synchronously in either case.
		if (editor != null) {
			if (!dirty) {
				current = (SharedPreferences) prefs;
				if (current != null) {
					((SharedPreferences.Editor) editor).putLong("t", now);
				}
			}

			((SharedPreferences.Editor) editor).commit();
		}

		// After committing, prefs is fetched again by name from the owner context, but only if it
		// was already non-null.
		existing = (SharedPreferences) prefs;
		if (existing != null) {
			context = ((Context) owner);
			if (context != null) {
				current = context.getSharedPreferences(name, 0);
				prefs = current;
			}
		}
	}

	public final void remove(String str) {
		// "t" is kept for the commit timestamp, so it cannot be removed; empty keys are ignored.
		if (!StringUtil.isEmpty(str)&&!str.equals("t")){
			// The editor is created on the first removal and then kept, so several removals go
			// into one commit.
			if(editor==null){
				SharedPreferences sharedPreferences = (SharedPreferences)prefs;
				if(sharedPreferences!=null)editor=sharedPreferences.edit();
			}

			SharedPreferences.Editor editor2 = (SharedPreferences.Editor)editor;
			if(editor2!=null)editor2.remove(str);
		}
	}

	/**
	 * The no-arg form leaves every field null and dirty false, which is the state sendCallback
	 * needs once prefs and editor are assigned.
	 */
	public PrefsStore() {}
}
