package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the my mail item. It declares no view fields.
 */
public final class ItemMyMailBinding implements ViewBinding {


    @Override
    public View getRoot() {
        return null;
    }
}
