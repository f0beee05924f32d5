package widget;

import android.view.View;

import drag.DragOffset;

/**
 * What a DragView asks while its content is dragged. direction is the side the drag starts from:
 * 1 left, 2 right, 3 top, anything else bottom.
 */
public interface DragCallback {
    /** How far the content has gone, 0 (in place) to 1 (fully out). */
    float getDragFraction(DragView dragView, View view, int direction);

    /** The edge flags of the direction: 1 left, 2 right (horizontal), 4 top, 8 bottom (vertical). */
    int getDirectionFlags(int direction);

    /** Where the released content settles: a non-zero offset completes the drag, 0 returns it. */
    int getSettleOffset(DragView dragView, View view, float velocity, int direction, float threshold);

    /** Moves dragOffset by one touch delta along the direction's axis. */
    void applyDrag(DragView dragView, DragOffset dragOffset, int direction, float delta);
}
