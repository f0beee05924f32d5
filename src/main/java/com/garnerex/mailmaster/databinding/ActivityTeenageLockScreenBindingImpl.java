/*
 * Connects the teenage lock screen layout to ActivityTeenageLockScreenBinding and binds no data.
 * mapBindings fills eleven slots: the LinearLayout root at 0 and ten ids from the table. The
 * constructor passes four pairs of a View and a TextView, then an EditText and a final TextView.
 * One dirty-flag field is set by invalidateAll and cleared by executeBindings.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTeenageLockScreenBindingImpl extends ActivityTeenageLockScreenBinding {

    // view ids of the layout mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the EditText. Slots 2 to 9 come in pairs whose even slot is a TextView and
        // odd slot a plain View, and slot 10 is the last TextView.
        sViewsWithIds.put(2131231794, 1);
        sViewsWithIds.put(2131231787, 2);
        sViewsWithIds.put(2131231786, 3);
        sViewsWithIds.put(2131231789, 4);
        sViewsWithIds.put(2131231788, 5);
        sViewsWithIds.put(2131231791, 6);
        sViewsWithIds.put(2131231790, 7);
        sViewsWithIds.put(2131231793, 8);
        sViewsWithIds.put(2131231792, 9);
        sViewsWithIds.put(2131231840, 10);
    }

    public ActivityTeenageLockScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityTeenageLockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each pair is passed View first, so slot 3 precedes slot 2, slot 5 precedes slot 4, and
        // so on; the EditText from slot 1 comes ninth.
        super(bindingComponent, root
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[9]
                , (TextView) bindings[8]
                , (EditText) bindings[1]
                , (TextView) bindings[10]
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
