/*
 * Gives typed access to the views of the fragment_my layout. The constructor stores each view it
 * is handed, and the static inflate and bind methods go through DataBindingUtil, which builds the
 * concrete binding for R.layout.fragment_my and returns it as this type.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnerex.mailmaster.R;

/**
 * Data binding of fragment_my (the profile tab), as data binding generates it in a normal build:
 * one final field a view with an id, set once by the constructor that FragmentMyBindingImpl
 * calls.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    public final TextView mustAboutAny;
    public final FrameLayout mustAdFl;
    public final TextView mustContactAny;
    public final TextView mustFeedbackAny;
    public final ImageFilterView avatarImage;
    public final FrameLayout mustLoginAny;
    public final TextView nicknameText;
    public final TextView mustPolicyAny;
    public final TextView mustServiceAny;
    public final TextView mustSettingAny;

    /**
     * Takes the views in the order FragmentMyBindingImpl passes them; _root is the layout's root
     * view, which ViewDataBinding keeps and returns from getRoot().
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, TextView mustAboutAny, FrameLayout mustAdFl, TextView mustContactAny, TextView mustFeedbackAny, ImageFilterView avatarImage, FrameLayout mustLoginAny, TextView nicknameText, TextView mustPolicyAny, TextView mustServiceAny, TextView mustSettingAny) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustAboutAny = mustAboutAny;
        this.mustAdFl = mustAdFl;
        this.mustContactAny = mustContactAny;
        this.mustFeedbackAny = mustFeedbackAny;
        this.avatarImage = avatarImage;
        this.mustLoginAny = mustLoginAny;
        this.nicknameText = nicknameText;
        this.mustPolicyAny = mustPolicyAny;
        this.mustServiceAny = mustServiceAny;
        this.mustSettingAny = mustSettingAny;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and the caller attaches the view.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container and
     * stays detached until the caller adds it.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my, null, false);
    }

    /**
     * Binds a view that is already inflated from fragment_my; the null component makes
     * DataBindingUtil use its default binding component.
     */
    public static FragmentMyBinding bind(View view) {
        return (FragmentMyBinding) bind(null, view, R.layout.fragment_my);
    }
}
