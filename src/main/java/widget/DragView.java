/*
 * Touch handling runs in two stages: onInterceptTouchEvent watches moves until one goes past the
 * touch slop towards the drag side, and more along the axis than across it, and then onTouchEvent
 * takes over. There, each move's delta goes to the callback, which changes the shared DragOffset,
 * and the first child is moved to that offset. On release, the velocity along the axis and the
 * threshold go to the callback, and a ValueAnimator carries the offset from where it is to the
 * returned target. Layout passes apply the offset again, so the child stays where the drag left
 * it.
 */
package widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import drag.DragOffset;

/**
 * A layout that drags its first child from one side (direction 1 left, 2 right, 3 top, 4 bottom).
 * The callback moves the offset on each touch move, names the axis the content moves along (its
 * edge flags) and, on release, where the content settles.
 */
public class DragView extends FrameLayout {
    /**
     * The callback changes this in applyDrag; placeContent and settle read offsetX and offsetY
     * from it.
     */
    private final DragOffset dragOffset = new DragOffset();
    /**
     * A move must cover more than this many pixels towards the drag side before the drag is
     * intercepted.
     */
    private final int touchSlop;
    private DragCallback callback;
    private int direction = 1;
    private float threshold = 0.5f;
    /**
     * Obtained on the first event in onTouchEvent and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Kept so that a new touch down can cancel a settle that is still running.
     */
    private ValueAnimator settleAnimator;
    private float downX;
    private float downY;
    /**
     * The previous event's position: each move's delta is taken from it, not from the down point.
     */
    private float lastX;
    private float lastY;
    /**
     * This is what onInterceptTouchEvent returns: once it is true, the rest of the gesture goes to
     * onTouchEvent.
     */
    private boolean dragging;

    public DragView(final Context context) {
        this(context, null);
    }

    public DragView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(final DragCallback callback) {
        this.callback = callback;
    }

    public void setDirection(final int direction) {
        this.direction = direction;
    }

    public void setThreshold(final float threshold) {
        this.threshold = threshold;
    }

    /**
     * Chooses the axis for touch deltas and velocity from the direction alone.
     */
    private boolean isHorizontalDirection() {
        return direction == 1 || direction == 2;
    }

    /**
     * Chooses the axis to animate from the callback's edge flags, where bit values 1 and 2 are
     * left and right.
     */
    private boolean movesHorizontally() {
        return (callback.getDirectionFlags(direction) & 3) != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Without a callback or a child there is nothing to drag, so touches stay with the
        // children.
        if (callback == null || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Example for direction 2: a move from x 300 to x 260 with y unchanged gives along
                // -40 and towards 40, so with a slop of 24 the drag starts.
                final float along = isHorizontalDirection() ? ev.getX() - downX : ev.getY() - downY;
                final float across = isHorizontalDirection() ? ev.getY() - downY : ev.getX() - downX;
                // Right and bottom drags start towards the opposite side.
                final float towards = direction == 1 || direction == 3 ? along : -along;
                // Needing more travel along than across leaves mostly cross-axis scrolls to the
                // children.
                if (towards > touchSlop && towards > Math.abs(across)) {
                    dragging = true;
                    // Resetting the last point here makes the first delta in onTouchEvent start
                    // from the point of interception, so the slop distance is not applied as a
                    // jump.
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            }
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (callback == null || getChildCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ValueAnimator.cancel stops at the current value, so the content is caught where
                // it is.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                // Returning true claims the gesture, so later moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                final float delta = isHorizontalDirection() ? ev.getX() - lastX : ev.getY() - lastY;
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = true;
                callback.applyDrag(this, dragOffset, direction, delta);
                placeContent();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Units of 1000 give the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                final float velocity = isHorizontalDirection() ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // The callback gets the first child as the view and returns the target offset.
                settle(callback.getSettleOffset(this, getChildAt(0), velocity, direction, threshold));
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Only the axis that movesHorizontally names is animated, from the current offset to target;
     * the other axis keeps its value.
     */
    private void settle(final int target) {
        final boolean horizontal = movesHorizontally();
        settleAnimator = ValueAnimator.ofInt(horizontal ? dragOffset.offsetX : dragOffset.offsetY, target);
        settleAnimator.addUpdateListener(animation -> {
            final int value = (Integer) animation.getAnimatedValue();
            if (horizontal) {
                dragOffset.setOffsetX(value);
            } else {
                dragOffset.setOffsetY(value);
            }
            placeContent();
        });
        settleAnimator.start();
    }

    private void placeContent() {
        final View content = getChildAt(0);
        // The offset methods move the child by a difference, so subtracting its current position
        // places it at the absolute offset: for example, left 120 with offsetX 80 moves it by -40.
        content.offsetLeftAndRight(dragOffset.offsetX - content.getLeft());
        content.offsetTopAndBottom(dragOffset.offsetY - content.getTop());
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // super.onLayout puts the child back at its laid-out position, so the offset is applied
        // again afterwards, or any relayout would snap the content back.
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() != 0) {
            placeContent();
        }
    }
}
