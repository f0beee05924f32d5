/*
 * Gathers static helpers: null and state checks that throw with messages naming the calling method
 * and with stack traces trimmed to start at the caller, small equality and comparison routines,
 * View visibility and click shortcuts, coroutine context and Job helpers, and parsers for shape
 * attributes, system properties, key={value} strings and Koin module trees. Many public methods
 * are thin aliases that delegate to one implementation, so behaviour changes belong in the
 * delegated method. Most throwing checks pass their exception through trimStackTrace, and the
 * parameter checks build their message with buildNullParameterMessage; both find frames by this
 * class's name. The class holds no state and every member is static.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.allen.library.R;


import click.DebouncedClickListener;


import org.koin.core.module.Module;


import com.allen.library.shape.ShapeAttributes;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;



import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobSupport;

import app.coroutine.context.ContextFolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Static checking and parsing helpers (the library parts merged in are in ChecksLibraryParts).
 */
public abstract class Checks {

	/**
	 * Throws IllegalArgumentException for null, with a message naming the calling method; trimming
	 * makes the first frame of the trace the caller instead of this class.
	 */
	public static void checkArgumentNotNull(Object argument, String parameterName) {
		if (argument == null) {
			IllegalArgumentException err = new IllegalArgumentException(buildNullParameterMessage(parameterName));
			trimStackTrace(Checks.class.getName(), err);
			throw err;
		}
	}

	/**
	 * Returns normally for an empty array; the message carries the first null position, e.g. (a,
	 * null, b) gives "at index 1". A null array itself fails on the length read.
	 */
	public static void requireNoNullElements(Object... array) {
		int length = array.length;
		for (int i = 0; i < length; i++) {
			if (array[i] == null) {
				throw new NullPointerException("at index " + i);
			}
		}
	}

	/**
	 * NullPointerException counterpart of checkArgumentNotNull, with the same message and the same
	 * trimmed trace.
	 */
	public static void checkParameterNotNull(Object parameter, String parameterName) {
		if (parameter == null) {
			NullPointerException err = new NullPointerException(buildNullParameterMessage(parameterName));
			trimStackTrace(Checks.class.getName(), err);
			throw err;
		}
	}

	/**
	 * The message is the given text plus " must not be null", e.g. "adapter" becomes "adapter must
	 * not be null".
	 */
	public static void checkStateNotNull(Object actual, String message) {
		if (actual == null) {
			IllegalStateException err = new IllegalStateException(message.concat(" must not be null"));
			trimStackTrace(Checks.class.getName(), err);
			throw err;
		}
	}

	public static void requireNotNull(Object actual) {
		if (actual == null) {
			NullPointerException err = new NullPointerException();
			trimStackTrace(Checks.class.getName(), err);
			throw err;
		}
	}

	/**
	 * Uses the message verbatim, unlike requireNotNullMessage, which appends " must not be null".
	 */
	public static void requireNotNullWithMessage(Object value, String message) {
		if (value == null) {
			NullPointerException err = new NullPointerException(message);
			trimStackTrace(Checks.class.getName(), err);
			throw err;
		}
	}

	public static void requireNotNullMessage(Object actual, String format) {
		if (actual == null) {
			NullPointerException err = new NullPointerException(format.concat(" must not be null"));
			trimStackTrace(Checks.class.getName(), err);
			throw err;
		}
	}

	/**
	 * Identity is checked first, so two nulls or the same instance are equal without calling
	 * equals; otherwise o1's equals decides.
	 */
	public static boolean equalsOrSame(Object o1, Object o2) {
		return (o1 == o2) || ((o1 != null) && o1.equals(o2));
	}

	public static void throwUninitialized(String propertyName) {
		String message = "lateinit property " + propertyName + " has not been initialized";
		UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
		trimStackTrace(Checks.class.getName(), exception);
		throw exception;
	}

	public static void throwUnreachable() {
		KotlinNullPointerException exception = new KotlinNullPointerException();
		trimStackTrace(Checks.class.getName(), exception);
		throw exception;
	}

	/**
	 * E.g. (3, 7) gives -1, (7, 7) gives 0, (9, 7) gives 1; no subtraction is done, so extreme
	 * values cannot overflow.
	 */
	public static int compareInts(int a, int b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Unlike equalsOrSame, a non-null a always goes through its equals, even when b is the same
	 * instance.
	 */
	public static boolean nullSafeEquals(Object a, Object b) {
		if (a == null) {
			return b == null;
		} else {
			return a.equals(b);
		}
	}

	/**
	 * Always throws; it never returns.
	 */
	public static void throwReifiedStub() {
		throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
	}

	/**
	 * Returns {@code prefix} followed by the string form of {@code value}.
	 */
	public static String prefixWith(Object value, String prefix) {
		return prefix + value;
	}

	/**
	 * Gets an {@link Activity Activity} from a Context
	 */
	public static Activity findActivity(Context context) {
		// Null input gives null rather than throwing.
		if (context == null) {
			return null;
		}

		if (context instanceof Activity) {
			return(Activity) context;
		}

		// Walks down the ContextWrapper chain through getBaseContext until an Activity appears; a
		// chain ending in a non-wrapper Context yields null.
		if (context instanceof ContextWrapper) {
			return findActivity(((ContextWrapper) context).getBaseContext());
		}

		return null;
	}

	/**
	 * Drops the stack frames up to and including the last frame of the given class.
	 */
	public static void trimStackTrace(String className, RuntimeException exception) {
		StackTraceElement[] stackTrace = exception.getStackTrace();
		int length = stackTrace.length;
		int index = -1;
		// Keeps the last matching index, so for frames [Checks.trimStackTrace,
		// Checks.checkParameterNotNull, Caller.run] index is 1 and the trace starts at Caller.run.
		for (int i = 0; i < length; i++) {
			if (className.equals(stackTrace[i].getClassName())) {
				index = i;
			}
		}

		// With no match index stays -1 and copying from 0 keeps the whole trace.
		exception.setStackTrace(Arrays.copyOfRange(stackTrace, index + 1, length));
	}

	public static String buildNullParameterMessage(String parameterName) {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		String className = Checks.class.getName();
		int i = 0;
		// Skip the frames before and inside this class to reach the caller
		while (!stackTrace[i].getClassName().equals(className)) {
			i++;
		}
		while (stackTrace[i].getClassName().equals(className)) {
			i++;
		}
		// Because the second loop passes all consecutive frames of this class, calls through
		// wrappers such as checkParameter still name their outside method; a parameter "x" checked
		// in Foo.bar yields "... method Foo.bar, parameter x".
		StackTraceElement caller = stackTrace[i];
		String methodName = caller.getClassName() + '.' + caller.getMethodName();
		return "Parameter specified as non-null is null: method " + methodName + ", parameter " + parameterName;
	}

	public static final void setGone(View view) {
		// GONE also removes the view from layout, unlike INVISIBLE.
		view.setVisibility(View.GONE);
	}

	public static final void setVisible(View view) {
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * gone and visible are aliases of setGone and setVisible, as onClick and setClickListener are
	 * of setOnClick.
	 */
	public static final void gone(View view) {
		setGone(view);
	}

	public static final void visible(View view) {
		setVisible(view);
	}

	public static final void setOnClick(View view, Function1<? super View, ?> block) {
		// Adapts the Kotlin lambda to an OnClickListener, discarding its return value; any
		// listener set before is replaced.
		view.setOnClickListener(v -> block.invoke(v));
	}

	public static final void onClick(View view, Function1<? super View, ?> block) {
		setOnClick(view, block);
	}

	public static final void setClickListener(View view, Function1<? super View, ?> block) {
		setOnClick(view, block);
	}

	/**
	 * checkParameter and requireNonNull alias checkParameterNotNull; the extra frame lies inside
	 * this class, so the message still names the outside caller.
	 */
	public static void checkParameter(Object parameter, String parameterName) {
		checkParameterNotNull(parameter, parameterName);
	}

	public static void requireNonNull(Object parameter, String parameterName) {
		checkParameterNotNull(parameter, parameterName);
	}

	public static void checkExpression(Object value, String expression) {
		requireNotNullMessage(value, expression);
	}

	public static void throwUninitializedProperty(String propertyName) {
		throwUninitialized(propertyName);
	}

	public static boolean objectsEqual(Object a, Object b) {
		return equalsOrSame(a, b);
	}

	public static CoroutineContext mergeContext(CoroutineContext baseContext, CoroutineContext overlayContext) {
		// Only overlayContext is checked for null, under the name "context".
		checkParameterNotNull(overlayContext, "context");
		// An empty overlay returns baseContext itself; otherwise each element of overlayContext is
		// folded into baseContext through ContextFolder.contextCombiner.
		return(overlayContext == EmptyCoroutineContext.INSTANCE) ? baseContext : (CoroutineContext) overlayContext.fold(baseContext, ContextFolder.contextCombiner);
	}

	public static final void ensureJobActive(CoroutineContext context) {
		// Passes when the context has no Job or an active one; the cast requires an inactive Job
		// to be a JobSupport.
		Job job = context.get(Job.Key);
		if ((job != null) && !job.isActive()) {
			throw ((JobSupport) job).getCancellationException();
		}
	}

	public static final void cancelJob(CoroutineContext context, CancellationException cause) {
		// A context without a Job makes this a no-op.
		Job job = context.get(Job.Key);
		if (job != null) {
			job.cancel(cause);
		}
	}

	// The numeric indices address entries of R.styleable.a
	public static ShapeAttributes parseStyleable (Context context, AttributeSet attrs) {
		checkParameterNotNull(context, "context");
		ShapeAttributes config = new ShapeAttributes();
		// Null attrs return the fresh ShapeAttributes without reading any resources.
		if (attrs == null) {
			return config;
		}
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.a);

		config.shapeType = a.getInt(35, 0);

		config.solidColor = a.getColor(30, 0xFFFFFF);
		config.selectorPressedColor = a.getColor(27,
			0x20000000);
		config.selectorDisableColor = a.getColor(25,
			0x20000000);
		config.selectorNormalColor = a.getColor(26,
			0x20000000);

		config.cornersRadius = a.getDimensionPixelSize(13, 0);
		config.cornersTopLeftRadius = a.getDimensionPixelSize(14, 0);
		config.cornersTopRightRadius = a.getDimensionPixelSize(15, 0);
		config.cornersBottomLeftRadius = a.getDimensionPixelSize(11, 0);
		config.cornersBottomRightRadius = a.getDimensionPixelSize(12, 0);
		config.strokeWidth = a.getDimensionPixelSize(34, 0);

		config.strokeDashWidth = a.getDimensionPixelSize(33, 0);
		config.strokeDashGap = a.getDimensionPixelSize(32, 0);

		config.strokeColor = a.getColor(31, 0xFFFFFF);

		config.sizeWidth = a.getDimensionPixelSize(29, 0);
		// Defaults to 48dp
		Resources resources = context.getResources();
		requireNotNullMessage(resources, "context.resources");
		// The default height is 48dp in pixels, rounded to nearest: at density 2.0, 48 * 2.0 + 0.5
		// = 96.5, cast to 96.
		config.sizeHeight = a.getDimensionPixelSize(28, (int) (48 * resources.getDisplayMetrics().density + .5f));
		// The angle is read as a float and truncated toward zero, so 45.7 becomes 45; unset gives
		// -1.
		config.gradientAngle = (int) a.getFloat(16, -1f);
		config.gradientCenterX = a.getFloat(18, 0f);
		config.gradientCenterY = a.getFloat(19, 0f);

		config.gradientRadius = a.getDimensionPixelSize(21, 0);
		config.gradientStartColor = a.getColor(22, Color.WHITE);
		config.gradientCenterColor = a.getColor(17, Color.WHITE);
		config.gradientEndColor = a.getColor(20, Color.WHITE);

		config.gradientType = a.getInt(23, 0);
		config.gradientUseLevel = a.getBoolean(24, false);

		config.useSelector = a.getBoolean(36, false);
		config.showShadow = a.getBoolean(37, false);
		config.shadowColor = a.getColor(1, Color.GRAY);
		config.shadowColorAlpha = a.getFloat(2, 0.2f);
		config.shadowLeftWidth = a.getDimensionPixelSize(8, 0);

		config.shadowTopWidth = a.getDimensionPixelSize(10, 0);
		config.shadowRightWidth = a.getDimensionPixelSize(9, 0);

		config.shadowBottomWidth = a.getDimensionPixelSize(0, 0);
		config.shadowCornersRadius = a.getDimensionPixelSize(5, 0);
		config.shadowCornersTopLeftRadius = a.getDimensionPixelSize(6, 0);
		config.shadowCornersTopRightRadius = a.getDimensionPixelSize(7, 0);
		config.shadowCornersBottomLeftRadius = a.getDimensionPixelSize(3, 0);
		config.shadowCornersBottomRightRadius = a.getDimensionPixelSize(4, 0);

		// The TypedArray must be recycled after the last read and not used afterwards.
		a.recycle();
		return config;
	}

	public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
		// Replaces any previous click listener with a DebouncedClickListener built from 200L and
		// the given listener.
		view.setOnClickListener(new DebouncedClickListener(200L, listener));
	}

	public static JobImpl createEmptyJob() {
		return new JobImpl(null);
	}

	/**
	 * Unwraps parameterized types recursively, e.g. List<String> gives List.class; any other Type
	 * kind, such as a wildcard or type variable, throws IllegalArgumentException.
	 */
	public static Class getRawClass(Type clazz) {
		if(clazz instanceof Class) {
			return (Class) clazz;
		}else if(clazz instanceof ParameterizedType) {
			return  getRawClass(((ParameterizedType) clazz).getRawType());
		}
		throw new IllegalArgumentException("TODO");
	}

	public static String getSystemProperty(String key) {
		String ret = "";
		try {
			// Looks up android.os.SystemProperties by reflection and calls its static get(key,
			// ""), where the class passed as receiver is ignored; any exception leaves the result
			// as the empty string.
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			//Parameters Types
			Class<?>[] paramTypes= { String.class, String.class };
			Method get = SystemProperties.getMethod("get", paramTypes);
			//Parameters
			Object[] params = {key, ""};
			ret = (String)get.invoke(SystemProperties, params);
		} catch(Exception e) {}
		return ret;
	}

	public static HashMap parseResultString(String result) {
		// Expects entries of the form key={value} separated by ';'. E.g. "a={1};b={2}" gives entry
		// "a={1}", key "a", prefix "a={" at 0, value substring(3, 4) = "1".
		String[] entries = result.split(";");
		HashMap map = new HashMap();
		String[] entryArray = entries;
		int count = entries.length;

		for(int i = 0; i < count; ++i) {
			String entry = entryArray[i];
			String key = entry.substring(0, entry.indexOf("={"));
			String keyPrefix = key + "={";
			int prefixIndex = entry.indexOf(keyPrefix);
			// The value runs from after the first key={ to the entry's last '}'; an entry lacking
			// "={" makes substring(0, -1) throw, and a repeated key keeps the later value.
			map.put(key, entry.substring(keyPrefix.length() + prefixIndex, entry.lastIndexOf("}")));
		}

		return map;
	}

	public static boolean isSimpleType(Class type) {
		// True for primitives (isPrimitive also holds for void.class), String, the eight boxed
		// wrappers and Void; false for everything else, arrays included.
		if (type.isPrimitive()) {
			return true;
		} else if (type.equals(String.class)) {
			return true;
		} else if (type.equals(Integer.class)) {
			return true;
		} else if (type.equals(Long.class)) {
			return true;
		} else if (type.equals(Double.class)) {
			return true;
		} else if (type.equals(Float.class)) {
			return true;
		} else if (type.equals(Boolean.class)) {
			return true;
		} else if (type.equals(Short.class)) {
			return true;
		} else if (type.equals(Character.class)) {
			return true;
		} else if (type.equals(Byte.class)) {
			return true;
		} else {
			return type.equals(Void.class);
		}
	}

	public static final void flattenInto(List list, LinkedHashSet set) {
		Iterator iterator = list.iterator();

		// Depth-first pre-order: each module is added before its included modules, and the
		// LinkedHashSet keeps first-insertion order while ignoring repeats.
		while(iterator.hasNext()) {
			Module settingsOptions = (Module) iterator.next();
			set.add(settingsOptions);
			flattenInto(settingsOptions.getIncludedModules(), set);
		}

	}
}
