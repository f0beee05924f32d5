/*
 * Concrete binding for the add-mail layout. It finds seven view slots through mapBindings, with
 * the root at slot 0 and six id-matched views at 1 to 6, and passes them in a fixed order to
 * ActivityAddMailBinding: two EditTexts, a ShapeTextView, an ImageView and two TextViews. The
 * layout's root must be a LinearLayout and each slot must hold its cast type, or construction
 * throws ClassCastException.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;

public class ActivityAddMailBindingImpl extends ActivityAddMailBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    private ActivityAddMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 goes first, slot 4
        // second and slot 1 third, so reordering the parent constructor means remapping these
        // indices.
        super(bindingComponent, root, (EditText) bindings[2], (ShapeTextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (EditText) bindings[3]);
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
        viewsWithIds.put(2131231752, 4);
        viewsWithIds.put(2131231778, 5);
        viewsWithIds.put(2131231779, 6);
    }

    public ActivityAddMailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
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
        // Accepts any variable id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
