/*
 * Concrete binding for the help layout. mapBindings fills three slots, the root LinearLayout at 0
 * and two id-matched views at 1 and 2, which the constructor casts to ImageView and RecyclerView
 * for the parent. With no variables, the binding lifecycle only moves mDirtyFlags between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityAddMailHelpBindingImpl extends ActivityAddMailHelpBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    private ActivityAddMailHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131231754, 1);
        // Each put maps a view id to a slot index, and the slot count 3 passed to mapBindings must
        // exceed the largest index here, 2.
        viewsWithIds.put(2131231816, 2);
    }

    public ActivityAddMailHelpBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since no observables are registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
