/*
 * Declares setters for the border color and each of the four divider colors.
 */
package ui.rounded;

public interface ShapeColorable {
    void setBorderColor(int color);

    void setTopDividerColor(int color);

    void setLeftDividerColor(int color);

    void setRightDividerColor(int color);

    void setBottomDividerColor(int color);
}
