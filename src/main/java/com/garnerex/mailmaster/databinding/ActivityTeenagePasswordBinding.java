/*
 * Holds typed references to the teenage-mode password screen's views. It has the same four
 * numbered text and line pairs and input field as the lock screen, plus a back button, a title, a
 * hint text and an agreement text. Callers get it through inflate, or through bind on a view
 * inflated from activity_teenage_password, and the subclass fills the fields via the protected
 * constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_teenage_password (the teenage-mode password screen), as data binding
 * generates it in a normal build: one final field a view with an id, set once by the constructor
 * that ActivityTeenagePasswordBindingImpl calls.
 */
public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {
    public final ImageView mustBackAny;
    public final TextView hintText;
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
    public final TextView titleText;

    /**
     * Seven of the thirteen view arguments are TextViews, and the four line arguments are plain
     * Views that would also accept a TextView. Only matching the order of the call in the subclass
     * keeps each field on its own view.
     */
    protected ActivityTeenagePasswordBinding(Object _bindingComponent, View _root, ImageView mustBackAny, TextView hintText, View codeLine1, TextView codeText1, View codeLine2, TextView codeText2, View codeLine3, TextView codeText3, View codeLine4, TextView codeText4, EditText mustInputEt, TextView agreementText, TextView titleText) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.hintText = hintText;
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
        this.titleText = titleText;
    }

    /**
     * The return type drives type inference for DataBindingUtil.inflate, so no cast is written.
     */
    public static ActivityTeenagePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teenage_password, root, attachToRoot);
    }

    public static ActivityTeenagePasswordBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teenage_password, null, false);
    }

    /**
     * Unlike inflate, bind casts its result down from ViewDataBinding.
     */
    public static ActivityTeenagePasswordBinding bind(View view) {
        return (ActivityTeenagePasswordBinding) bind(null, view, R.layout.activity_teenage_password);
    }
}
