/*
 * Concrete binding that looks up the about layout's views and hands them to ActivityAboutBinding.
 * The constructor calls mapBindings with 4 slots: slot 0 is the root, and slots 1 to 3 are filled
 * by matching view ids from viewsWithIds and cast to their view types. It declares no variables or
 * expressions, so binding only toggles mDirtyFlags. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welveno.android.extrainfo.ExtraInfoLayout;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtraInfoLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // The -1 set here is overwritten by the invalidateAll call two lines below.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131231754, 1);
        viewsWithIds.put(2131231846, 2);
        viewsWithIds.put(2131230963, 3);
    }

    public ActivityAboutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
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
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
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
