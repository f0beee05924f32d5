/*
 * Hands ten views from a LinearLayout-rooted layout to FragmentMyBinding: TextViews, two
 * FrameLayouts and an ImageFilterView. mapBindings fills an 11-slot array from the key table, and
 * the slots are then cast in the superclass's argument order, which does not follow slot order.
 * Apart from these views, the only state is a dirty flag, and no values are bound.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Values are slots 1 to 10 in the array mapBindings returns; a key not found in the inflated
     * layout leaves its slot null.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231826, 1);
        sViewsWithIds.put(2131231798, 2);
        sViewsWithIds.put(2131231780, 3);
        sViewsWithIds.put(2131231802, 4);
        // This key also appears in the FragmentMailCenterBindingImpl table, where it fills slot 6;
        // here it fills slot 5, cast to FrameLayout.
        sViewsWithIds.put(2131231751, 5);
        sViewsWithIds.put(2131231776, 6);
        sViewsWithIds.put(2131231765, 7);
        sViewsWithIds.put(2131231809, 8);
        sViewsWithIds.put(2131231825, 9);
        sViewsWithIds.put(2131231749, 10);
    }

    public FragmentMyBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument comes from slot 10 and the last from slot 1, so adding a view means
        // editing both the table and this list.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
