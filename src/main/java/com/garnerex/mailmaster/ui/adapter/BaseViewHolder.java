/*
 * Abstract view-holder base; the ad adapter keeps each holder it creates in a variable of this
 * type.
 */
package com.garnerex.mailmaster.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
