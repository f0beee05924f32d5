/*
 * Connects the search screen's layout to ActivitySearchBinding, with nothing computed from data.
 * The id table assigns nine views to slots 1 to 9 of a ten-entry array filled by mapBindings. The
 * constructor casts each slot to its widget type, including a RecyclerView and a TagFlowLayout, in
 * the base constructor's parameter order. One dirty-flag field drives rebinding: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    // view ids of the layout mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array; the id put with slot 7 arrives as
        // bindings[7] and is cast to TagFlowLayout.
        sViewsWithIds.put(2131231994, 1);
        sViewsWithIds.put(2131231754, 2);
        sViewsWithIds.put(2131231820, 3);
        sViewsWithIds.put(2131231819, 4);
        sViewsWithIds.put(2131231781, 5);
        sViewsWithIds.put(2131231770, 6);
        sViewsWithIds.put(2131231836, 7);
        sViewsWithIds.put(2131231817, 8);
        sViewsWithIds.put(2131231816, 9);
    }

    public ActivitySearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots: the root at 0 plus nine from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (2, 6, 5, 9, ...) because each position must match
        // the base constructor's parameter. A wrong slot either fails its cast or silently swaps
        // two views of the same type, such as the two LinearLayouts from slots 5 and 8.
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[9]
                , (LinearLayout) bindings[8]
                , (ShapeTextView) bindings[4]
                , (EditText) bindings[3]
                , (TagFlowLayout) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
