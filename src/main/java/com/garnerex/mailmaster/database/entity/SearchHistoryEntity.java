package com.garnerex.mailmaster.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of tb_search_history (schema in MailDatabaseOpenHelper): a searched keyword and when.
 */
@Entity(tableName = "tb_search_history")
public class SearchHistoryEntity {
    /**
     * Keep this a boxed Long. A null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String keywords;
    public long time;
}
