/*
 * Concrete binding for the detail layout. mapBindings fills ten slots, the root at 0 and nine
 * id-matched views at 1 to 9, and the constructor casts them for ActivityDetailBinding: seven
 * TextViews, a ShapeTextView from slot 9 and a WebView from slot 8. No variables exist, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test mDirtyFlags.
 */
package com.garnerex.mailmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments take slots in the order 1, 3, 9, 5, 4, 6, 2, 7, 8; any change to the
        // parent's parameter list must keep this mapping in step.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[3], (ShapeTextView) bindings[9], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7], (WebView) bindings[8]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131231754, 1);
        viewsWithIds.put(2131231842, 2);
        viewsWithIds.put(2131231769, 3);
        viewsWithIds.put(2131231824, 4);
        viewsWithIds.put(2131231815, 5);
        viewsWithIds.put(2131231839, 6);
        viewsWithIds.put(2131231843, 7);
        viewsWithIds.put(2131231848, 8);
        viewsWithIds.put(2131231804, 9);
    }

    public ActivityDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it at once, so
        // hasPendingBindings stays true until that pass runs.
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
