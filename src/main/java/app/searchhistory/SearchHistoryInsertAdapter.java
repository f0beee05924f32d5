/*
 * Lets Room insert search history entities, replacing an existing row on a conflict (INSERT OR
 * REPLACE). bind fills the three parameters in the column order id, keywords, time, and binds SQL
 * NULL for a null id or keywords.
 */
package app.searchhistory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnerex.mailmaster.database.entity.SearchHistoryEntity;

public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter {

    public SearchHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_search_history` (`id`,`keywords`,`time`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object obj) {
        // The cast throws ClassCastException for anything but a SearchHistoryEntity.
        SearchHistoryEntity shEty = (SearchHistoryEntity) obj;
        if (shEty.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, shEty.id);
        }
        if (shEty.keywords == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, shEty.keywords);
        }
        stmt.bindLong(3, shEty.time);
    }
}
