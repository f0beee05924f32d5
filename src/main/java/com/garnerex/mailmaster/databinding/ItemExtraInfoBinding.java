/*
 * A ViewBinding implementation holding no views, whose getRoot simply returns null.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemExtraInfoBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
