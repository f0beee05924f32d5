/*
 * Connects a layout with a LinearLayout root and twelve child views to the
 * FragmentMailCenterBinding fields, with no variables or observable fields. The public constructor
 * lets mapBindings fill a 13-slot array from the static key-to-slot table, and the private one
 * casts each slot to the type the superclass expects. One dirty-flag word, read and written under
 * this object's lock, marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

public class FragmentMailCenterBindingImpl extends FragmentMailCenterBinding  {

    /**
     * mapBindings looks up each key and stores the match in the slot given by its value; slot 0
     * holds the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231843, 1);
        sViewsWithIds.put(2131231835, 2);
        sViewsWithIds.put(2131231819, 3);
        sViewsWithIds.put(2131231827, 4);
        sViewsWithIds.put(2131231803, 5);
        // This key fills slot 6, which goes to the superclass first, cast to FrameLayout.
        sViewsWithIds.put(2131231751, 6);
        sViewsWithIds.put(2131231813, 7);
        sViewsWithIds.put(2131231812, 8);
        sViewsWithIds.put(2131231845, 9);
        sViewsWithIds.put(2131231816, 10);
        sViewsWithIds.put(2131231774, 11);
        sViewsWithIds.put(2131231850, 12);
    }

    public FragmentMailCenterBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 13 covers slot 0 plus slots 1 to 12 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentMailCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (com.garnerex.mailmaster.views.MyMailEmptyView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // By now the field initializer has set every flag bit, so this call leaves exactly 0x1 and
        // asks for a rebind.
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
