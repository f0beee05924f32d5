/*
 * Builds and shows bottom dialogs on a FragmentActivity: a confirm/cancel prompt, a guide popup
 * with save and cancel buttons, and the teenage mode prompt. Each one inflates its layout, wires
 * click listeners that dismiss the dialog, sets its content view, and calls show() only when the
 * activity is not finishing.
 */
package app.privacy;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.DialogTeenageBinding;
import com.garnerex.mailmaster.teenage.TeenageActivity;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import dialog.BottomDialog;
import teenagemode.TeenageModeHolder;

public final class DialogUtils {
    /**
     * Bits of i4 choose defaults: 0x8 onCancel, 0x10 title, 0x20 confirm text, 0x40 cancel text,
     * 0x80 confirm colour. onCancel, title and textCancel always take their defaults, because no
     * caller value replaces them.
     */
    public static void showConfirmDialog(FragmentActivity activity, String content, Function0 onConfirm, String textConfirm, int confirmButtonColor, int i4) {
        // Bits of i4 mark the arguments that are left at their defaults.
        DefaultActions onCancel = DefaultActions.onCancel;
        String title = "温馨提醒";
        // With bit 0x20 the default confirm word replaces textConfirm; for example, i4 = 0xA0 sets
        // both 0x20 and 0x80, so the caller's text and colour are both ignored.
        String textConfirm2 = (i4 & 0x20) != 0 ? "确定" : textConfirm;
        String textCancel = "取消";
        int confirmButtonColor2 = confirmButtonColor;
        if ((i4 & 0x80) != 0) {
            // The red colour is parsed at run time, and black is used if parsing throws.
            try {
                confirmButtonColor2 = Color.parseColor("#FF3223");
            } catch (Exception e) {
                confirmButtonColor2 = Color.BLACK;
            }
        }
        Checks.checkParameterNotNull(activity, "activity");
        Checks.checkParameterNotNull(content, "content");
        Checks.checkParameterNotNull(onCancel, "onCancel");
        Checks.checkParameterNotNull(title, "title");
        Checks.checkParameterNotNull(textConfirm2, "textConfirm");
        Checks.checkParameterNotNull(textCancel, "textCancel");
        // The dialog is created up front so the click listeners below can capture and dismiss it.
        final BottomDialog dialog = new BottomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        View tvTitle = contentView.findViewById(R.id.tvTitle);
        final TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        // tvCancel and tvConfirm are cast to ShapeTextView, so those views must be of that type;
        // either may be absent and is then skipped, whereas tvTitle and tvContent are used without
        // a null check.
        TextView tvCancel = (ShapeTextView) contentView.findViewById(R.id.tvCancel);
        ShapeTextView tvConfirm = (ShapeTextView) contentView.findViewById(R.id.tvConfirm);
        ((TextView) tvTitle).setText(title);
        tvContent.setText(content);
        if (tvCancel != null) {
            tvCancel.setText(textCancel);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(textConfirm2);
            com.allen.library.shape.ShapeBuilder shapeBuilder = tvConfirm.getShapeBuilder();
            if (shapeBuilder != null) {
                // The confirm colour becomes the shape's solid fill, so it colours the button
                // background rather than its text.
                shapeBuilder.solidColor = confirmButtonColor2;
                shapeBuilder.apply(tvConfirm);
            }
        }
        if (tvCancel != null) {
            final DefaultActions onCancel2 = onCancel;
            // Cancel passes the dialog to onCancel and confirm calls onConfirm, each before
            // dismissing, so a callback that throws leaves the dialog open.
            Checks.setDebouncedClickListener(tvCancel, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCancel2.invoke(dialog);
                    dialog.dismiss();
                }
            });
        }
        if (tvConfirm != null) {
            final Function0 onConfirm2 = onConfirm;
            Checks.setDebouncedClickListener(tvConfirm, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onConfirm2.invoke();
                    dialog.dismiss();
                }
            });
        }
        // Back presses and outside taps do not close it, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // A finishing activity gets no dialog; it is built but never shown.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void showCustomDialog(FragmentActivity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        final BottomDialog dialog = new BottomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_guide, null);
        // Unlike the confirm prompt, this popup closes on back or an outside tap; save runs
        // SaveImageAction on the clicked view and leaves the dialog open.
        View saveButton = contentView.findViewById(R.id.btn_save);
        View cancelButton = contentView.findViewById(R.id.btn_cancel);
        // Both buttons must exist in popup_guide; requireNotNull checks this before listeners are
        // attached.
        Checks.requireNotNull(cancelButton);
        Checks.setDebouncedClickListener(cancelButton, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        Checks.requireNotNull(saveButton);
        Checks.setDebouncedClickListener(saveButton, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new SaveImageAction(activity, 0).invoke(view);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * The main screen's teenage mode dialog: its confirm word opens TeenageActivity (to turn the mode
     * on, or off while it is on), its cancel word closes it.
     */
    public static void showTeenageDialog(final FragmentActivity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        final BottomDialog dialog = new BottomDialog(activity);
        DialogTeenageBinding binding = DialogTeenageBinding.inflate(LayoutInflater.from(activity));
        // Only the mode-on case replaces the layout's content and confirm texts, with the turn-off
        // versions.
        if (TeenageModeHolder.manager.modeOpen) {
            binding.tvContent.setText(R.string.teenage_dialog_content_on);
            binding.btnConfirm.setText(R.string.teenage_dialog_turn_off);
        }
        Checks.setDebouncedClickListener(binding.btnConfirm, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.startActivity(new Intent(activity, TeenageActivity.class));
                dialog.dismiss();
            }
        });
        Checks.setDebouncedClickListener(binding.btnCancel, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }
}
