/*
 * Supplies ActivityWriteBinding with the write screen's six views and evaluates no data.
 * mapBindings fills seven slots: the LinearLayout root at 0 and the table's ids at 1 to 6. The
 * constructor casts them to two TextViews, three EditTexts and a ShapeTextView in the base
 * constructor's order. invalidateAll sets the single dirty flag and requests a rebind;
 * executeBindings only clears it.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public class ActivityWriteBindingImpl extends ActivityWriteBinding {

    // view ids of the layout mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231754, 1);
        sViewsWithIds.put(2131231822, 2);
        sViewsWithIds.put(2131231814, 3);
        sViewsWithIds.put(2131231841, 4);
        sViewsWithIds.put(2131231767, 5);
        sViewsWithIds.put(2131231818, 6);
    }

    public ActivityWriteBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven is the root plus six table slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three EditTexts come from slots 5, 3 and 4 in that order. Because they share a type,
        // a swapped slot would still compile and run but fill the wrong field.
        super(bindingComponent, root
                , (TextView) bindings[1]
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (ShapeTextView) bindings[6]
                , (TextView) bindings[2]
                , (EditText) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers the work to executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
