/*
 * Routes clicks on an inserted-ad screen to an action chosen by the mode given at construction.
 * Mode 1 opens an action sheet backed by a SwitchAction, and mode 2 switches the video's mute
 * state. Every other mode, including 0, finishes the activity.
 */
package app.ad.ui;

import android.view.View;

import ad.log.DialogHelper;
import app.callback.SwitchAction;
import xyz.doikki.videoplayer.player.VideoView;

import com.welveno.android.ad.activity.LocalInsertAdActivity;

public final class LocalInsertAdClickListener implements View.OnClickListener {
    public final int mode;
    public final LocalInsertAdActivity activity;

    public LocalInsertAdClickListener(LocalInsertAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.mode;
        LocalInsertAdActivity activity2 = this.activity;
        switch (tag) {
            case 0:
                activity2.finish();
                return;
            case 1:
                DialogHelper.showActionSheet(activity2, (kotlin.jvm.functions.Function0) new SwitchAction(activity2, 1));
                return;
            case 2:
                {
                    // Toggles the video sound and keeps the button state in step
                    boolean selected = view.isSelected();
                    VideoView videoView = activity2.videoView;
                    // The new mute value is the opposite of the current selection. An unselected
                    // button mutes the video and becomes selected, and the next click reverses
                    // both, so selected means muted.
                    boolean mute = !selected;
                    videoView.setMute(mute);
                    view.setSelected(mute);
                    return;
                }
            default:
                activity2.finish();
                return;
        }
    }
}
