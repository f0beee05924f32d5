/*
 * Concrete binding for the feedback layout: mapBindings fills eight slots, the root at 0 and seven
 * id-matched views at 1 to 7. The constructor passes six of them to ActivityFeedbackBinding in the
 * order 1, 3, 7, 5, 6, 2, typed as an ImageView, an EditText, two ShapeTextViews, a LinearLayout
 * and a TextView. It declares no variables, so its lifecycle only sets, clears and tests
 * mDirtyFlags.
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

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to LinearLayout, so the view with that id must be a LinearLayout or
        // construction throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (EditText) bindings[3], (ShapeTextView) bindings[7], (ShapeTextView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[2]);
        EditText text = (EditText) bindings[4];
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131231754, 1);
        viewsWithIds.put(2131231843, 2);
        viewsWithIds.put(2131231767, 3);
        viewsWithIds.put(2131231766, 4);
        viewsWithIds.put(2131231832, 5);
        viewsWithIds.put(2131231833, 6);
        viewsWithIds.put(2131231777, 7);
    }

    public ActivityFeedbackBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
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
        // Reports every variable as handled without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
