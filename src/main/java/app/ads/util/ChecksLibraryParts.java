/*
 * Declares abstract hooks that a subclass implements to update Node links, owner threads and
 * AtomicHolder fields. It also has static helpers that fetch NetworkInfo and two cached config
 * strings through CachedLoader, and that pull values out of semicolon-separated result text. Each
 * loader hands its task the application context, and a null context reaches the task as null. The
 * parsers catch every Throwable, report or log it, and return a fallback instead of throwing.
 */
package app.ads.util;

/*
 * Members of the R8-merged Checks that belong to libraries and can't link here, moved out of
 * Checks.java verbatim: Guava AbstractFuture's compare-and-set hooks (its package-private
 * AtomicHelper, Waiter and Listener under future.*), and the Alipay SDK's network-info and config
 * caches and pay-result parsing (cache.*, adconfig.AdConfigHolder, configuration.ConfigManager,
 * ReportUtil, and its exception log through RecordPrefStore). No app code calls them. This file is
 * outside the build (README list).
 */

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import request.RequestState;
import adconfig.AdConfigHolder;
import configuration.ConfigManager;
import cache.CachedLoader;
import cache.ConfigValueTask;
import cache.ContextValueTask;
import future.AtomicHolder;
import future.Descriptor;
import future.Node;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ChecksLibraryParts extends Checks {

	public abstract void replaceEntry(Node old, Node replacement);

	public abstract void setOwnerThread(Node node, Thread owner);

	public abstract boolean compareAndSetDescriptor(AtomicHolder desc, Descriptor expected, Descriptor update);

	public abstract boolean compareAndSetValue(AtomicHolder desc, Object expected, Object update);

	public abstract boolean compareAndSetNode(AtomicHolder desc, Node expected, Node update);

	/**
	 * The loader's result is cast to NetworkInfo, so it must be that type or null; unlike the
	 * string loaders, no AdConfigHolder is passed.
	 */
	public static NetworkInfo getNetworkInfo(Context context) {
		ConcurrentHashMap map = CachedLoader.CACHE;
		Context applicationContext = null;
		if (context != null) {
			applicationContext = context.getApplicationContext();
		}

		TimeUnit timeUnit = TimeUnit.SECONDS;
		return (NetworkInfo) CachedLoader.load(2, 10L, timeUnit, new RequestState(21),
				new ContextValueTask(applicationContext, 1),
				false, 10L, timeUnit, null, false);
	}

	/**
	 * The seeded status, memo and empty result survive only when parseResultString throws; on
	 * success its map replaces them wholesale.
	 */
	public static HashMap parseResultMap(AdConfigHolder adInfo, String result) {
		int status = androidx.room.util.a_2.a(6001);
		HashMap map = new HashMap();
		map.put("resultStatus", Integer.toString(androidx.room.util.a_2.d(status)));
		map.put("memo", androidx.room.util.a_2.f(status));
		map.put("result", "");

		try {
			map = parseResultString(result);
		} catch (Throwable e) {
			ReportUtil.reportError(adInfo, "biz", "FormatResultEx", e);
		}

		return map;
	}

	/**
	 * Matches key={value} at the start or after a ';' and returns the text between the braces:
	 * "a={1};b={x}" with key "b" gives "x". No match, or a null source (caught), gives "?". The
	 * key enters the pattern unescaped, so regex characters in it act as syntax.
	 */
	public static String extractValue(String source, String key) {
		try {
			Matcher matcher = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(source);
			if (matcher.find()) {
				return matcher.group(2);
			}
		} catch (Throwable e) {
			RecordPrefStore.logStackTrace(e);
		}

		return "?";
	}

	/**
	 * Returns "" at once, without touching the cache, when ConfigManager's enabled flag is off.
	 */
	public static String getCachedString(Context context, AdConfigHolder adInfo) {
		if(!ConfigManager.getInstance().enabled) {
			return "";
		}
		
		ConcurrentHashMap map = CachedLoader.CACHE;
		Context applicationContext = context == null ? null : context.getApplicationContext();

		return (String) CachedLoader.load(1,
				1L, TimeUnit.DAYS, new RequestState(20),
				new ContextValueTask(applicationContext, 0),
				true, 200L, TimeUnit.MILLISECONDS, adInfo, true);
	}

	/**
	 * Splits on ';', then each entry at its first '=' only, trimming both sides. The last
	 * externalSdkData entry wins minus its first and last characters, so "externalSdkData={abc}"
	 * gives "abc". A value under two characters makes substring throw, which ends the loop with
	 * any earlier match or null.
	 */
	public static String parseExternalSdkData(String source) {
		String data = null;

		try {
			String[] entries = source.split(";");
			String[] entryArray = entries;
			int count = entries.length;

			for (int i = 0; i < count; ++i) {
				String entry = entryArray[i];
				String[] parts = entry.split("=", 2);
				if (parts.length == 2) {
					String key = parts[0].trim();
					String value = parts[1].trim();
					if (TextUtils.equals(key, "externalSdkData")) {
						data = value.substring(1, value.length() - 1);
					}
				}
			}
		} catch (Throwable e) {
			RecordPrefStore.logStackTrace(e);
		}

		return data;
	}
	
	/**
	 * Same as getCachedString but with no enabled check and a ConfigValueTask that also gets
	 * adInfo.
	 */
	public static String getCachedConfig(Context context,
			AdConfigHolder adInfo) {
		ConcurrentHashMap map = CachedLoader.CACHE;
		Context applicationContext = context == null ? null : context.getApplicationContext();

		return (String) CachedLoader.load(3,
				1L, TimeUnit.DAYS, new RequestState(22),
				new ConfigValueTask(applicationContext, adInfo),
				true, 3L, TimeUnit.SECONDS, adInfo, false);
	}
}
