/*
 * Binds the simple browser layout's views to ActivitySimpleBrowserBinding, without any data
 * expressions. mapBindings fills six slots: the LinearLayout root at 0 and five ids from the
 * table. The constructor casts them to an ImageView, a QMUILoadingView, a ProgressBar, a TextView
 * and a QMUIWebViewContainer. Rebind state lives in one dirty-flag field that invalidateAll sets,
 * hasPendingBindings tests and executeBindings clears.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public class ActivitySimpleBrowserBindingImpl extends ActivitySimpleBrowserBinding {

    // view ids of the layout mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231754, 1);
        sViewsWithIds.put(2131231843, 2);
        sViewsWithIds.put(2131231811, 3);
        sViewsWithIds.put(2131231849, 4);
        sViewsWithIds.put(2131231797, 5);
    }

    public ActivitySimpleBrowserBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six is the root plus the five table slots; any slot added to the table must raise it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySimpleBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the last table entry, is passed second as the loading view, and slot 4 is passed
        // last as the web view container; positions follow the base constructor, not the table.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (QMUILoadingView) bindings[5]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
                , (QMUIWebViewContainer) bindings[4]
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
