package app.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Text built piece by piece through AppUtil.span / appendSpan. As the receiver of a style block it
 * holds the style of one piece: a colour, a typeface and a click action, each left null when unset.
 */
public class SpanBuilder extends SpannableStringBuilder {
    /**
     * Boxed, so an unset colour (null) is told apart from the colour value 0.
     */
    public Integer textColor;
    public Typeface typeface;
    public Function0<?> clickAction;
}
