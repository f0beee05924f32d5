/*
 * Runs one delayed screen action picked by kind. Kinds 8 and 9 take the activity's data binding
 * and focus its mustInputEt field before asking the input method to show the keyboard, kind 11
 * calls LoginActivity.startCountdown, and any other kind does nothing.
 */
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garnerex.mailmaster.databinding.ActivityTeenageLockScreenBinding;
import com.garnerex.mailmaster.databinding.ActivityTeenagePasswordBinding;
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity;
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity;
import com.garnerex.mailmaster.ui.basic.LoginActivity;

/**
 * The screens' delayed runnables, by kind: 8 and 9 open the soft keyboard on the teenage lock and
 * password screens' code input once it is laid out; 11 is the login screen's resend countdown tick.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                // target must be a TeenageLockScreenActivity whose binding is an
                // ActivityTeenageLockScreenBinding, or the casts throw ClassCastException.
                showKeyboard(((ActivityTeenageLockScreenBinding) ((TeenageLockScreenActivity) target).getDataBinding()).mustInputEt);
                return;
            case 9:
                showKeyboard(((ActivityTeenagePasswordBinding) ((TeenagePasswordActivity) target).getDataBinding()).mustInputEt);
                return;
            case 11:
                ((LoginActivity) target).startCountdown();
                return;
            default:
        }
    }

    private static void showKeyboard(EditText input) {
        // showSoftInput acts on the focused view, so the input takes focus first.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service the keyboard is simply not shown; SHOW_IMPLICIT marks the
        // request as one the user did not explicitly ask for.
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
