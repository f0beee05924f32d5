/*
 * Concrete Room database for the search history table. createOpenHelper wraps a
 * MailDatabaseOpenHelper in a RoomOpenHelper. That helper reaches back into this instance through
 * the static accessors to run callbacks, store the opened database and start invalidation
 * tracking. mailDao lazily builds one shared access object wired to this database, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.garnerex.mailmaster.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.MailDatabaseOpenHelper;
import app.searchhistory.FeedAdViewHolder;
import app.searchhistory.SearchHistoryDeleteStatement;
import app.searchhistory.SearchHistoryInsertAdapter;

public final class MailDatabase_Impl extends MailDatabase {
    public volatile FeedAdViewHolder daoInstance;

    // Static accessors to protected RoomDatabase state, used by the open helper callback.
    public static List getCallbacksForDrop(MailDatabase_Impl impl) {
        // Drop, create and open all return the same mCallbacks list; the names only tell the
        // caller which stage it serves.
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(MailDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(MailDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(MailDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getCallbacksForOpen(MailDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hex strings are passed as the schema identity hash and the legacy hash, which
        // RoomOpenHelper checks against the hash stored in an existing database file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new MailDatabaseOpenHelper(this),
                "ca7e137d235fb86592008f606ee8535a", "7672dd7cf3e7e33d7daa1aba93e27049");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        return configuration.sqliteOpenHelperFactory.create(builder.name(configuration.name).callback(callback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so observers are notified only of changes to
        // tb_search_history.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tb_search_history");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction has ended: the checkpoint flushes the
            // write-ahead log, and VACUUM is skipped while an outer transaction is still open,
            // because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final FeedAdViewHolder mailDao() {
        // Double-checked locking: the unlocked read is cheap once the field is set, and volatile
        // makes another thread see the fully wired object. All fields are filled before
        // publishing, so no caller gets a half-built one.
        if (daoInstance != null) {
            return daoInstance;
        }
        synchronized (this) {
            if (daoInstance == null) {
                FeedAdViewHolder dao = new FeedAdViewHolder();
                dao.button = this;
                dao.platformIcon = new SearchHistoryInsertAdapter(this);
                dao.introView = new SearchHistoryDeleteStatement(this, 0);
                dao.titleView = new SearchHistoryDeleteStatement(this, 1);
                daoInstance = dao;
            }
            return daoInstance;
        }
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Lists the access object class with an empty list, meaning it requires no type
        // converters.
        hashMap.put(FeedAdViewHolder.class, Collections.emptyList());
        return hashMap;
    }
}
