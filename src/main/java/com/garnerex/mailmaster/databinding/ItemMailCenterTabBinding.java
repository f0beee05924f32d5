/*
 * Provides the ViewBinding interface with no stored views, and getRoot always returns null.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemMailCenterTabBinding implements ViewBinding {


    @Override
    public View getRoot() {
        return null;
    }
}
