package drag;

/**
 * Where a DragView's content stands, in pixels from its laid-out place. The DragCallback moves it
 * (applyDrag) and DragView lays the content out there.
 */
public final class DragOffset {
    /**
     * Plain public fields, set directly or through the setters; 0, 0 is the laid-out place.
     */
    public int offsetX;
    public int offsetY;

    public void setOffsetX(final int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(final int offsetY) {
        this.offsetY = offsetY;
    }
}
