/*
 * Satisfies the ViewBinding interface without holding any views, and getRoot returns null.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemAddMailHelpBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
