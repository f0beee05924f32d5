/*
 * Holds typed references to the teenage-mode lock screen's views: one EditText for input, four
 * numbered text views each paired with a line view of the same number, and an agreement text.
 * Instances come from inflate, or from bind on a view inflated from activity_teenage_lock_screen.
 * The subclass fills the protected constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_teenage_lock_screen (the teenage-mode lock screen), as data binding
 * generates it in a normal build: one final field a view with an id, set once by the constructor
 * that ActivityTeenageLockScreenBindingImpl calls.
 */
public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {
    public final View codeLine1;
    public final TextView codeText1;
    public final View codeLine2;
    public final TextView codeText2;
    public final View codeLine3;
    public final TextView codeText3;
    public final View codeLine4;
    public final TextView codeText4;
    public final EditText mustInputEt;
    public final TextView agreementText;

    /**
     * The arguments alternate View and TextView for positions 1 to 4. Because a TextView is also a
     * View, passing a text view where a line is expected still compiles, so the order must match
     * exactly.
     */
    protected ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root, View codeLine1, TextView codeText1, View codeLine2, TextView codeText2, View codeLine3, TextView codeText3, View codeLine4, TextView codeText4, EditText mustInputEt, TextView agreementText) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.codeLine1 = codeLine1;
        this.codeText1 = codeText1;
        this.codeLine2 = codeLine2;
        this.codeText2 = codeText2;
        this.codeLine3 = codeLine3;
        this.codeText3 = codeText3;
        this.codeLine4 = codeLine4;
        this.codeText4 = codeText4;
        this.mustInputEt = mustInputEt;
        this.agreementText = agreementText;
    }

    public static ActivityTeenageLockScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teenage_lock_screen, root, attachToRoot);
    }

    public static ActivityTeenageLockScreenBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teenage_lock_screen, null, false);
    }

    /**
     * Expects the root view of an inflated activity_teenage_lock_screen. The layout id passed
     * along picks which binding class is built, which is why the cast holds.
     */
    public static ActivityTeenageLockScreenBinding bind(View view) {
        return (ActivityTeenageLockScreenBinding) bind(null, view, R.layout.activity_teenage_lock_screen);
    }
}
