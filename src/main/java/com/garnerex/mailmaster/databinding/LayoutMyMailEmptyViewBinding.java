/*
 * Satisfies ViewBinding with no view fields, and its getRoot always returns null.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutMyMailEmptyViewBinding implements ViewBinding {


    @Override
    public View getRoot() {
        return null;
    }
}
