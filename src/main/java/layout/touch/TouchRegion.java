/*
 * Decides whether a gesture is at a scroll boundary. Each check walks up the parent chain, and the
 * topmost region answers using its own start point. checkStart asks SmartUtil.canLoadMore with the
 * horizontal flag, and checkEnd asks SmartUtil.canRefresh.
 */
package layout.touch;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class TouchRegion {
    public PointF startPoint;
    public TouchRegion parent;
    public boolean horizontal;

    public final boolean checkStart(View view) {
        TouchRegion touchRegion = this.parent;
        if (touchRegion != null) {
            return touchRegion.checkStart(view);
        }
        // startPoint and horizontal are read only on the root region; values set on child regions
        // are ignored.
        return SmartUtil.canLoadMore(view, this.startPoint, this.horizontal);
    }

    public final boolean checkEnd(View view) {
        TouchRegion touchRegion = this.parent;
        if (touchRegion != null) {
            return touchRegion.checkEnd(view);
        }
        return SmartUtil.canRefresh(view, this.startPoint);
    }
}
