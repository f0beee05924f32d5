/*
 * Binds the teenage password screen's layout to ActivityTeenagePasswordBinding, with no data
 * expressions. mapBindings fills fourteen slots: the LinearLayout root at 0 and thirteen ids from
 * the table. The constructor casts them to an ImageView, pairs of Views and TextViews, an EditText
 * and further TextViews, in the base constructor's parameter order. invalidateAll sets the single
 * dirty flag and requests a rebind; executeBindings only clears it.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTeenagePasswordBindingImpl extends ActivityTeenagePasswordBinding {

    // view ids of the layout mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids in slots 4 to 13 match those of the lock screen table, moved up by three slots.
        // Slot 4 is the EditText, and slots 5 to 12 form pairs whose odd slot is a TextView and
        // even slot a View.
        sViewsWithIds.put(2131231754, 1);
        sViewsWithIds.put(2131231843, 2);
        sViewsWithIds.put(2131231771, 3);
        sViewsWithIds.put(2131231794, 4);
        sViewsWithIds.put(2131231787, 5);
        sViewsWithIds.put(2131231786, 6);
        sViewsWithIds.put(2131231789, 7);
        sViewsWithIds.put(2131231788, 8);
        sViewsWithIds.put(2131231791, 9);
        sViewsWithIds.put(2131231790, 10);
        sViewsWithIds.put(2131231793, 11);
        sViewsWithIds.put(2131231792, 12);
        sViewsWithIds.put(2131231840, 13);
    }

    public ActivityTeenagePasswordBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Fourteen slots: the root plus thirteen table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityTeenagePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first as the ImageView, and slot 2 goes last as a TextView. Each pair is
        // passed as its even View slot before its odd TextView slot, for example 6 then 5.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[12]
                , (TextView) bindings[11]
                , (EditText) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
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
