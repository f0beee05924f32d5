/*
 * Puts four untyped fields to three different uses, so each method needs the fields to hold what
 * it casts them to. After inflateViews they hold a button and three text views, and bindData fills
 * these from a feed item. For construct they must hold a Gson UnsafeAllocator, a Class and a Type.
 * For deleteById, findAll and deleteAll, button must hold the RoomDatabase and introView or
 * titleView a shared statement. A field holding another kind throws ClassCastException at the
 * cast.
 */
package app.searchhistory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allen.library.shape.ShapeButton;
import com.welveno.android.ad.repository.model.FeedBean;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.DispatchLambda;
import app.adapter.listener.ActionClickListener;
import com.allen.library.shape.ShapeBuilder;
import app.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import com.garnerex.mailmaster.database.entity.SearchHistoryEntity;

// The fields are shared by the view binding, the delete statement and the object constructor.
public final class FeedAdViewHolder implements ObjectConstructor {
    public Object button;
    public Object platformIcon;
    public Object introView;
    public Object titleView;

    /**
     * Expects inflateViews to have run first. Views still null are skipped, because casting null
     * succeeds and each view is checked before use. A null context or data throws.
     */
    public void bindData(Activity context, FeedBean data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView = (TextView) titleView;
        if (textView != null) {
            AppUtils.setTextIfNotEmpty(textView, data.getTitle());
        }
        textView = (TextView) introView;
        if (textView != null) {
            AppUtils.setTextIfNotEmpty(textView, data.getIntro());
        }
        ShapeButton sb = (ShapeButton) button;
        if (sb != null) {
            AppUtils.setTextIfNotEmpty(sb, data.getButtonText());
            Integer color = AppUtils.parseColor(data.getButtonTextColor());
            if (color != null) {
                sb.setTextColor(color);
            }
            // The lambda runs on the button's attribute data before the shape builder applies that
            // same data to the button.
            new DispatchLambda(data, 3).invoke(sb.getAttributeSetData());
            ShapeBuilder sb2 = sb.getShapeBuilder();
            if (sb2 != null) {
                sb2.apply(sb, sb.getAttributeSetData());
            }

            sb.setOnClickListener(new ActionClickListener(3, data, context));

        }
        // Maps the platform code to a drawable shown at the start edge of platformIcon. A null or
        // unlisted code leaves ic at -1 and hides the view, e.g. "5" shows its drawable while "2"
        // hides it.
        String platform = data.getAdPlatform();
        int ic = -1;
        if (platform != null) {
            switch (platform) {
                case "1":
                    ic = 2131165605;
                    break;
                case "5":
                    ic = 2131165604;
                    break;
                case "3":
                    ic = 2131165606;
                    break;
                case "7":
                    ic = 2131165607;
                    break;
            }
        }
        if (ic != -1) {
            textView = (TextView) platformIcon;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            textView = (TextView) platformIcon;
            if (textView != null) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ic, 0, 0, 0);
            }
        } else {
            textView = (TextView) platformIcon;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates an instance of the Class in platformIcon through the allocator in button, without
     * running a constructor. Any failure is rethrown with a message naming the Type in introView.
     */
    @Override
    public Object construct() {
        try {
            return ((UnsafeAllocator) button).newInstance((Class) platformIcon);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) introView + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * Inflates with no parent, then stores the four child views found by their resource ids.
     */
    public View inflateViews(LayoutInflater inflater, int layout_id) {
        View v = inflater.inflate(layout_id, null);
        button = (ShapeButton) v.findViewById(2131230844);
        platformIcon = (TextView) v.findViewById(2131230802);
        introView = (TextView) v.findViewById(2131232085);
        titleView = (TextView) v.findViewById(2131232086);
        return v;
    }

    /**
     * Needs button to hold the RoomDatabase and introView a statement whose single parameter is
     * the id, as in mode 0 of SearchHistoryDeleteStatement. The id is bound before the transaction
     * starts, and the outer finally releases the statement even if the delete throws.
     */
    public void deleteById(long id) {
        ((RoomDatabase) this.button).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.introView).acquire();
        statement.bindLong(1, id);
        try {
            ((RoomDatabase) this.button).beginTransaction();
            try {
                // setTransactionSuccessful is reached only when the delete did not throw;
                // otherwise endTransaction ends the transaction without marking it successful.
                statement.executeUpdateDelete();
                ((RoomDatabase) this.button).setTransactionSuccessful();
                return;
            } finally {
                ((RoomDatabase) this.button).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.introView).release(statement);
        }
    }

    /**
     * Requires button to hold the RoomDatabase, as deleteById does: every row of the search history.
     */
    public List<SearchHistoryEntity> findAll() {
        // Takes no bind arguments; the finally block returns the query to Room's pool after the
        // cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tb_search_history", 0);
        ((RoomDatabase) this.button).assertNotSuspendingTransaction();
        List<SearchHistoryEntity> rows = new ArrayList<>();
        try (Cursor cursor = ((RoomDatabase) this.button).query(query, null)) {
            while (cursor.moveToNext()) {
                SearchHistoryEntity row = new SearchHistoryEntity();
                // Columns are read by position, so this relies on SELECT * returning id, keywords
                // and time in that order; a null id or keywords stays null.
                row.id = cursor.isNull(0) ? null : cursor.getLong(0);
                row.keywords = cursor.isNull(1) ? null : cursor.getString(1);
                row.time = cursor.getLong(2);
                rows.add(row);
            }
        } finally {
            query.release();
        }
        return rows;
    }

    /**
     * Requires button to hold the RoomDatabase and titleView the statement that clears the table.
     */
    public void deleteAll() {
        ((RoomDatabase) this.button).assertNotSuspendingTransaction();
        // Uses the same acquire, transaction and release order as deleteById, with nothing to
        // bind.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.titleView).acquire();
        try {
            ((RoomDatabase) this.button).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) this.button).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.button).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.titleView).release(statement);
        }
    }

    public FeedAdViewHolder() {

    }

    /**
     * Every mode leaves all four fields null: mode 2 skips the assignments and any other mode sets
     * them to null explicitly.
     */
    public FeedAdViewHolder(int mode) {
        switch (mode) {
            case 2:
                break;
            default:
                this.button = null;
                this.platformIcon = null;
                this.introView = null;
                this.titleView = null;
                break;
        }
    }
}
