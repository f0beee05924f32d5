/*
 * Implements ViewBinding with no view fields at all; getRoot gives back null.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {


    @Override
    public View getRoot() {
        return null;
    }
}
