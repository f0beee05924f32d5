package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.span.SpanBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's span, window and storage helpers.
 */
public final class AppUtil {

    /**
     * The window mode found for ad pages: 1 = not yet detected, 2 = notch, 3 = display cutout,
     * 4 = full screen.
     */
    public static int currentState = 1;

    /**
     * The class cannot be instantiated, and all of its members are static.
     */
    private AppUtil() {
    }

    /**
     * Runs block on a new builder and returns the text it built.
     */
    public static SpanBuilder buildText(Function1<? super SpanBuilder, ?> block) {
        SpanBuilder builder = new SpanBuilder();
        block.invoke(builder);
        return builder;
    }

    /**
     * Appends text to builder and styles it with what style sets on a builder of its own.
     */
    public static SpanBuilder span(SpanBuilder builder, CharSequence text, Function1<? super SpanBuilder, ?> style) {
        // start and end are offsets into builder, so the spans cover only the newly appended text,
        // even when builder already held text.
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // The style block runs on a scratch builder only so its settings can be read. Any text it
        // appends there is discarded.
        SpanBuilder config = new SpanBuilder();
        style.invoke(config);
        final Function0<?> clickAction = config.clickAction;
        if (clickAction != null) {
            // A ClickableSpan responds only where the TextView has a LinkMovementMethod. With
            // exclusive-exclusive flags, text inserted later at either edge is not styled.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickAction.invoke();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (config.textColor != null) {
            builder.setSpan(new ForegroundColorSpan(config.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Typeface typeface = config.typeface;
        if (typeface != null) {
            // Only the typeface's style, bold or italic, is applied. Its font family is not.
            builder.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpanBuilder appendSpan(SpanBuilder builder, CharSequence text, Function1<? super SpanBuilder, ?> style) {
        return span(builder, text, style);
    }

    /**
     * Whether external storage is mounted for reading and writing.
     */
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Lays the activity's window out full screen.
     */
    public static void initWindow(Activity activity) {
        applyFullScreen(activity.getWindow());
    }

    public static void setupWindow(Activity activity) {
        initWindow(activity);
    }

    public static void applyFullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Lets the window use the display cutout area; false where the system has no cutout API.
     */
    public static boolean applyCutoutMode(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older systems report false and the
        // window is left unchanged.
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
        return true;
    }

    /**
     * Lets the window use the notch area through the system's Window.addExtraFlags, where the
     * system has it; false where it does not.
     */
    public static boolean applyNotchMode(Window window) {
        try {
            // The three flags are passed together as one ORed int. Any failure, including the
            // method not existing, gives false.
            window.getClass().getMethod("addExtraFlags", int.class).invoke(window, 0x00000100 | 0x00000200 | 0x00000400);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The screen's density (pixels per dp).
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Whether the system is MIUI: its version property is set. Read once, when first asked.
     */
    public static final Lazy<Boolean> isMiui = LazyKt.lazy(new Function0<Boolean>() {
        @Override
        public Boolean invoke() {
            // LazyKt.lazy is synchronized by default, so the property is read once even when first
            // calls overlap. An empty value counts as not set.
            return !Checks.getSystemProperty("ro.miui.ui.version.name").isEmpty();
        }
    });

    /**
     * The status bar's height in pixels, 0 where the system does not give it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is what the 0 fallback
        // covers.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Takes the view out of the layout it is in, if any.
     */
    public static void removeFromParent(View view) {
        // A view with no parent, or one that is not a ViewGroup, is left where it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * BuildersKt.launch in its $default form: bit 1 of mask drops context, bit 2 drops start (an
     * ordinal of CoroutineStart); block is a suspend (CoroutineScope) -> Unit.
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, Object block, int mask) {
        // With mask 3, both context and start are ignored, giving EmptyCoroutineContext and
        // DEFAULT. A null context is also treated as empty.
        kotlin.coroutines.CoroutineContext ctx = (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        // Without bit 2, start indexes CoroutineStart.values(), and an out-of-range ordinal throws
        // ArrayIndexOutOfBoundsException.
        kotlinx.coroutines.CoroutineStart coroutineStart = (mask & 2) != 0 ? kotlinx.coroutines.CoroutineStart.DEFAULT : kotlinx.coroutines.CoroutineStart.values()[start];
        // block must implement Function2, or the cast throws ClassCastException.
        return kotlinx.coroutines.BuildersKt.launch(scope, ctx, coroutineStart, (kotlin.jvm.functions.Function2) block);
    }

    /** The same launch under the name the view models use. */
    public static kotlinx.coroutines.Job launchCoroutine(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** FlowKt.stateIn: the flow as a StateFlow of the scope, seeded with initialValue. */
    public static <T> kotlinx.coroutines.flow.StateFlow<T> stateIn(kotlinx.coroutines.flow.Flow<? extends T> flow, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.flow.SharingStarted started, T initialValue) {
        // The returned StateFlow holds initialValue until the flow emits. started decides when
        // collecting in scope begins and ends.
        return kotlinx.coroutines.flow.FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
