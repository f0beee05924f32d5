package emptyview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnerex.mailmaster.databinding.LayoutEmptyViewBinding;

/**
 * The empty view of a list (the search results): a centred message, whose binding the screen
 * reaches to set its text.
 */
public final class EmptyViewHelper extends FrameLayout {
    public final LayoutEmptyViewBinding binding;

    public EmptyViewHelper(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView messageView = new TextView(context);
        root.addView(messageView);
        // The column fills this frame, so its centre gravity centres the message in the whole
        // empty view.
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The binding wraps the views built here rather than an inflated layout; root is its root
        // view.
        binding = new LayoutEmptyViewBinding(root, messageView);
    }
}
