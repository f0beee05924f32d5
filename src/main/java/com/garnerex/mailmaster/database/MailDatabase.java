/*
 * Declares the Room database at schema version 1 with a single entity table, SearchHistoryEntity,
 * and no exported schema; mailDao supplies its access object.
 */
package com.garnerex.mailmaster.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.searchhistory.FeedAdViewHolder;

import com.garnerex.mailmaster.database.entity.SearchHistoryEntity;

@Database(entities = {SearchHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class MailDatabase extends RoomDatabase {
    public abstract FeedAdViewHolder mailDao();
}
