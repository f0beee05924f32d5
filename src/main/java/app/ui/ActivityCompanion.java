/*
 * Gathers screen-launch helpers, a text-match test and drag math in one class whose behaviour is
 * picked by the integer mode. The static methods build Intents with named extras and start
 * activities directly. Among the instance methods, acceptMatch treats mode 26 specially, the four
 * drag methods treat modes 21 and 22 specially, and start maps modes 7 to 13 and 17 to screens,
 * each sending any other mode to its default branch. The drag methods work together: applyDrag
 * moves a DragOffset within the drag view, getDragFraction reads the view's position as a
 * fraction, and getSettleOffset uses it to pick where a released drag ends.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.garnerex.mailmaster.core.MessageBean;
import com.garnerex.mailmaster.ui.SimpleBrowserActivity;
import com.garnerex.mailmaster.ui.add.AddMaiHelpActivity;
import com.garnerex.mailmaster.ui.add.AddMailActivity;
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;
import com.garnerex.mailmaster.ui.basic.AboutActivity;
import com.garnerex.mailmaster.ui.basic.FeedbackActivity;
import com.garnerex.mailmaster.ui.basic.LoginActivity;
import com.garnerex.mailmaster.ui.basic.SettingActivity;
import com.garnerex.mailmaster.ui.core.DetailActivity;
import com.garnerex.mailmaster.ui.core.WriteActivity;
import com.garnerex.mailmaster.ui.main.MainActivity;
import com.garnerex.mailmaster.ui.search.SearchActivity;

import drag.DragOffset;
import app.ads.util.Checks;
import widget.DragCallback;
import widget.DragView;

public final class ActivityCompanion implements DragCallback
{
    /**
     * Selects the branch of every switch below; it is public and not final, so changing it changes
     * the behaviour of later calls.
     */
    public int mode;

    public ActivityCompanion(final int mode) {
        this.mode = mode;
    }

    public static void startDetailActivity(final Context context, final MessageBean messageBean, final boolean restore) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("isRestore", restore);
        intent.putExtra("messageBean", messageBean);
        context.startActivity(intent);
    }

    public static void openBrowser(final Context context, final String url, final String title) {
        Checks.checkParameterNotNull(context, "context");
        // Only context and url are checked; title may be null and is passed on unchanged.
        Checks.checkParameterNotNull(url, "url");
        final Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWriteActivity(final Context context, String receive, final String title, final String content) {
        Checks.checkParameterNotNull(context, "context");
        // receive must be non-null, while title and content may be null.
        Checks.checkParameterNotNull(receive, "receive");
        final Intent intent = new Intent(context, WriteActivity.class);
        intent.putExtra("receive", receive);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Bit 0x2 of mask replaces receive with an empty string and bit 0x4 clears title; content is
     * always null. Example: mask 6 opens the screen with receive empty and no title, while mask 0
     * keeps both arguments.
     */
    public static void startWriteWithDefaults(final Context context, String receive, String title, int mask) {
        final int receiveDefault = mask & 0x2;
        if (receiveDefault != 0) {
            receive = "";
        }
        if ((mask & 0x4) != 0x0) {
            title = null;
        }
        startWriteActivity(context, receive, title, null);
    }

    public final boolean acceptMatch(final SpannableStringBuilder builder, int start, final int end) {
        final int mode = this.mode;
        boolean matched = false;
        switch (mode) {
            case 26: {
                int index = start;
                while (true) {
                    try {
                        if (index >= end) {
                            try {
                                // Reading at end looks one past the range; when end is the text
                                // length this throws, the exception is swallowed, and the end of
                                // the text counts as a boundary.
                                final char charAt = builder.charAt(end);
                                if (charAt < '\u0100' && "[$]".indexOf(charAt) < 0
                                        && !Character.isWhitespace(charAt)) {
                                    return matched;
                                }
                            } catch (Exception ignored) {}
                            if (start != 0 && builder.charAt(start - 1) == '@') {
                                return matched;
                            }
                            return true;
                        }
                        if (builder.charAt(index) > '\u0100') {
                            return matched;
                        }
                    } catch (Exception e) {
                        // An exception while reading inside the range makes the check succeed
                        // rather than fail.
                        return true;
                    }
                    index++;
                }
            }
            default: {
                int digits = 0;
                for (; start < end; start++) {
                    if (Character.isDigit(builder.charAt(start)) && ++digits >= 7) {
                        matched = true;
                        break;
                    }
                }
                return matched;
            }
        }
    }

    /**
     * Mode 21 uses left/width for directions 1 and 2 and top/height otherwise. Mode 22 is always
     * horizontal and the default always vertical. The fraction is held to [0,1]; a zero-size drag
     * view can give NaN, because float division does not throw.
     */
    public final float getDragFraction(final DragView dragView, final View view, final int direction) {
        switch (mode) {
            case 21:
                // Mode 21 takes the absolute value, matching applyDrag, which lets directions 2
                // and 4 reach negative offsets in that mode; in the other branches a negative
                // position clamps to 0.
                return kotlin.ranges.RangesKt.coerceIn(direction != 2 && direction != 1
                        ? Math.abs(view.getTop() * 1.0f / dragView.getHeight())
                        : Math.abs(view.getLeft() * 1.0f / dragView.getWidth()), 0.0f, 1.0f);
            case 22:
                return kotlin.ranges.RangesKt.coerceIn(view.getLeft() * 1.0f / dragView.getWidth(), 0.0f, 1.0f);
            default:
                return kotlin.ranges.RangesKt.coerceIn(view.getTop() * 1.0f / dragView.getHeight(), 0.0f, 1.0f);
        }
    }

    /**
     * Mode 21 maps directions 1, 2 and 3 to the flags 1, 2 and 4 and every other direction to 8;
     * mode 22 always reports 1 and other modes 4, one flag for their single axis.
     */
    public final int getDirectionFlags(final int direction) {
        final int mode = this.mode;
        int flags = 1;
        switch (mode) {
            case 21:
                if (direction != 1) {
                    flags = 2;
                    if (direction != 2) {
                        flags = direction == 3 ? 4 : 8;
                    }
                }
                return flags;
            case 22:
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Returns where a released drag should settle: the full width or height (negative for
     * directions 2 and 4 in mode 21) or 0. Velocity decides first; only at exactly zero velocity
     * does the drag fraction compared with threshold decide, and a NaN fraction fails that test.
     * Example in mode 22: velocity 0, fraction 0.6, threshold 0.5 gives the width; velocity -5
     * gives 0 whatever the fraction.
     */
    public final int getSettleOffset(final DragView dragView, final View view, final float velocity, final int direction, final float threshold) {
        final int mode = this.mode;
        int offset = 0;
        switch (mode) {
            case 21:
                if (direction == 1) {
                    if (velocity > 0.0f || velocity == 0.0f && getDragFraction(dragView, view, direction) > threshold) {
                        offset = dragView.getWidth();
                    }
                } else {
                    int size;
                    if (direction == 2) {
                        if (!(velocity < 0.0f) && (velocity != 0.0f || !(getDragFraction(dragView, view, direction) > threshold))) {
                            return offset;
                        }
                        size = dragView.getWidth();
                    } else {
                        if (direction == 3) {
                            if (!(velocity > 0.0f) && (velocity != 0.0f || !(getDragFraction(dragView, view, direction) > threshold))) {
                                return offset;
                            }
                            // Direction 3 returns the positive height directly, unlike directions
                            // 2 and 4, which fall through to the negation below.
                            return dragView.getHeight();
                        }
                        if (!(velocity < 0.0f) && (velocity != 0.0f || !(getDragFraction(dragView, view, direction) > threshold))) {
                            return offset;
                        }
                        size = dragView.getHeight();
                    }
                    offset = -size;
                }
                return offset;
            case 22:
                return velocity > 0.0f || velocity == 0.0f && getDragFraction(dragView, view, direction) > threshold ? dragView.getWidth() : offset;
            default:
                return velocity > 0.0f || velocity == 0.0f && getDragFraction(dragView, view, direction) > threshold ? dragView.getHeight() : offset;
        }
    }

    public final void applyDrag(final DragView dragView, final DragOffset dragOffset, final int direction, final float delta) {
        switch (mode) {
            case 21:
                if (direction == 1) {
                    // Each direction in mode 21 keeps its own axis and sign: 1 within [0, width],
                    // 2 within [-width, 0], 3 within [0, height], others within [-height, 0]. The
                    // float sum is cast to int, which truncates toward zero, so 10 + 0.9 stays 10.
                    dragOffset.setOffsetX(kotlin.ranges.RangesKt.coerceIn((int) (dragOffset.offsetX + delta), 0, dragView.getWidth()));
                } else if (direction == 2) {
                    dragOffset.setOffsetX(kotlin.ranges.RangesKt.coerceIn((int) (dragOffset.offsetX + delta), -dragView.getWidth(), 0));
                } else if (direction == 3) {
                    dragOffset.setOffsetY(kotlin.ranges.RangesKt.coerceIn((int) (dragOffset.offsetY + delta), 0, dragView.getHeight()));
                } else {
                    dragOffset.setOffsetY(kotlin.ranges.RangesKt.coerceIn((int) (dragOffset.offsetY + delta), -dragView.getHeight(), 0));
                }
                return;
            case 22: {
                // Vertical drags become horizontal movement in proportion: with width 1000 and
                // height 2000, a delta of 100 in direction 3 moves offsetX by 50 pixels.
                final float scaled = direction == 4 || direction == 3 ? delta * dragView.getWidth() / dragView.getHeight() : delta;
                dragOffset.setOffsetX(kotlin.ranges.RangesKt.coerceIn((int) (dragOffset.offsetX + scaled), 0, dragView.getWidth()));
                return;
            }
            default: {
                // The mirror case: horizontal directions 1 and 2 scale by height over width before
                // moving offsetY, which stays within [0, height].
                final float scaled = direction == 1 || direction == 2 ? delta * dragView.getHeight() / dragView.getWidth() : delta;
                dragOffset.setOffsetY(kotlin.ranges.RangesKt.coerceIn((int) (dragOffset.offsetY + scaled), 0, dragView.getHeight()));
                return;
            }
        }
    }

    /**
     * Modes 7 to 13 and 17 each open their own screen; every other mode, including the drag and
     * match modes 21, 22 and 26, opens the search screen.
     */
    public final void start(final Context context) {
        switch (mode) {
            case 7:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, AddMaiHelpActivity.class));
                return;
            case 8:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, AddMailActivity.class));
                return;
            case 9:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, HandMovementAddMailActivity.class));
                return;
            case 10:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, AboutActivity.class));
                return;
            case 11:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, FeedbackActivity.class));
                return;
            case 12:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            case 13:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            case 17:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, MainActivity.class));
                return;
            default:
                Checks.checkParameterNotNull(context, "context");
                context.startActivity(new Intent(context, SearchActivity.class));
                return;
        }
    }

    // Modes outside 2..20 fall back to mode 1.
    public ActivityCompanion(final int mode, final int marker) {
        // Modes 21, 22 and 26 therefore become 1 through this constructor, which takes the default
        // branch of each switch.
        this(mode >= 2 && mode <= 20 ? mode : 1);
    }
}
