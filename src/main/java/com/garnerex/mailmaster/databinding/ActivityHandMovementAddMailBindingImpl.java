/*
 * Concrete binding for the HandMovementAddMail layout. mapBindings fills eleven slots, the root at
 * 0 and ten id-matched views at 1 to 10, and the constructor passes all ten to
 * ActivityHandMovementAddMailBinding: six EditTexts, three ImageViews and one ShapeTextView. Some
 * ids also appear in ActivityAddMailBindingImpl's table, but each table is per layout, so one id
 * sits at slot 10 here and at slot 4 there.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;

public class ActivityHandMovementAddMailBindingImpl extends ActivityHandMovementAddMailBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    private ActivityHandMovementAddMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments take slots 2, 10, 1, 9, 7, 8, 3, 6, 4, 5 in that order.
        super(bindingComponent, root, (EditText) bindings[2], (ShapeTextView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[9], (EditText) bindings[7], (EditText) bindings[8], (EditText) bindings[3], (ImageView) bindings[6], (EditText) bindings[4], (EditText) bindings[5]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131231754, 1);
        viewsWithIds.put(2131231750, 2);
        viewsWithIds.put(2131231805, 3);
        viewsWithIds.put(2131231829, 4);
        viewsWithIds.put(2131231830, 5);
        viewsWithIds.put(2131231828, 6);
        viewsWithIds.put(2131231784, 7);
        viewsWithIds.put(2131231785, 8);
        viewsWithIds.put(2131231783, 9);
        viewsWithIds.put(2131231752, 10);
    }

    public ActivityHandMovementAddMailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewsWithIds));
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the same lock invalidateAll uses, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
