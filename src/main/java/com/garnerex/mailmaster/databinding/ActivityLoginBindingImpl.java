/*
 * Binds the login screen's layout to the fields of ActivityLoginBinding and evaluates no data
 * expressions. The static id table tells mapBindings which slot of an eleven-entry array each view
 * goes into. The private constructor casts those slots to the widget types the base class expects.
 * Rebinding state is one dirty-flag word: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings only clears it.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    // view ids of the layout mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot index. For example, the id put with slot 3 arrives
        // as bindings[3], which the constructor casts to ImageView and passes as the base class's
        // first view.
        sViewsWithIds.put(2131232104, 1);
        sViewsWithIds.put(2131232097, 2);
        sViewsWithIds.put(2131231754, 3);
        sViewsWithIds.put(2131231808, 4);
        sViewsWithIds.put(2131231762, 5);
        sViewsWithIds.put(2131231823, 6);
        sViewsWithIds.put(2131231798, 7);
        sViewsWithIds.put(2131231759, 8);
        sViewsWithIds.put(2131231810, 9);
        sViewsWithIds.put(2131231799, 10);
    }

    public ActivityLoginBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 11 is slot 0 for the root plus slots 1 to 10 from the table, so it must stay
        // one above the highest slot; null means the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order, so a misplaced
        // slot either fails its cast or hands a view to the wrong field.
        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (CheckBox) bindings[8]
                , (EditText) bindings[5]
                , (ShapeTextView) bindings[7]
                , (TextView) bindings[10]
                , (EditText) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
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
