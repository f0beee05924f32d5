/*
 * Handles the close control of a reward-video screen, plus a plain close callback. In mode 0 the
 * activity's countdown value decides what happens. At zero or below, the reward listener, if one
 * is registered, gets onAdClose and the activity finishes. Above zero the video pauses, counting
 * stops, and a full-screen dialog shows the seconds left with give-up and continue buttons. Each
 * button is wired through a RewardDialogClickListener to a RewardDialogAction. Mode 1 calls the
 * supplied function with false.
 */
package app.ad.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.listener.RewardAdListener;
import app.reward.RewardAdHolder;
import xyz.doikki.videoplayer.player.VideoView;

import com.welveno.android.ad.activity.LocalRewardActivity;

/**
 * The target's type depends on the mode: a LocalRewardActivity for 0, a Function1 for 1 (other
 * modes do nothing); a mismatched pair fails with a ClassCastException at the cast.
 */
public final class LocalRewardClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; the constructor does not check it against the target's type.
     */
    public final int mode;
    public final Object target;

    public LocalRewardClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.mode;
        Object target2 = this.target;
        switch (tag) {
            case 0:
                {
                    LocalRewardActivity activity = (LocalRewardActivity) target2;
                    // countState must hold a non-null Number or the unboxing throws; a count of 0
                    // and any negative count both mean the countdown is over.
                    if (((Number) activity.getCountDownViewModel().countState.getValue()).intValue() <= 0) {
                        // Countdown over: the reward is earned, close right away
                        RewardAdListener listener = RewardAdHolder.listener;
                        if (listener != null) {
                            listener.onAdClose();
                        }
                        activity.finish();
                    } else {
                        // Countdown still running: pause and ask whether to give up
                        VideoView videoView = activity.videoView;
                        videoView.pause();
                        // Clearing isCounting alongside the pause marks the countdown as halted
                        // while the dialog is open.
                        activity.getCountDownViewModel().isCounting = false;
                        // Read after pausing, so the message shows the seconds left at this
                        // moment; for example, 7 gives a prompt naming 7s.
                        int intValue = ((Number) activity.getCountDownViewModel().countState.getValue()).intValue();
                        RewardDialogAction giveUpAction = new RewardDialogAction(activity, 0);
                        RewardDialogAction continueAction = new RewardDialogAction(activity, 1);
                        Dialog dialog = new Dialog(activity, 2131820891);
                        View contentView = LayoutInflater.from(activity).inflate(2131434087, null);
                        TextView messageView = (TextView) contentView.findViewById(2131238851);
                        View giveUpButton = contentView.findViewById(2131232147);
                        View continueButton = contentView.findViewById(2131232145);
                        messageView.setText("观看视频" + intValue + "s后即可获得奖励");
                        // Button mode 0 pairs with action mode 0, and mode 1 with mode 1; the
                        // listener dismisses the dialog before it runs the action.
                        giveUpButton.setOnClickListener(new RewardDialogClickListener(dialog, giveUpAction, 0));
                        continueButton.setOnClickListener(new RewardDialogClickListener(dialog, continueAction, 1));
                        dialog.setContentView(contentView);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // The dialog window fills the screen.
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                            window.setAttributes(attributes);
                        }
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        // A back press or an outside touch cancels the dialog, and routing that
                        // through the continue button makes cancelling behave exactly like
                        // choosing continue.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface d) {
                                continueButton.performClick();
                            }
                        });
                        dialog.show();
                    }
                    return;
                }
            case 1:
                {
                    Function1 close = (Function1) target2;
                    // Passes false to the supplied function, which decides what false means.
                    close.invoke(Boolean.FALSE);
                    return;
                }
        }
    }
}
