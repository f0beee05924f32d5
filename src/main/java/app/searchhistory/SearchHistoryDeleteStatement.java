/*
 * Supplies Room with the SQL for one of two deletes on tb_search_history. Mode 0 deletes the row
 * whose id is bound to the single parameter, and any other mode clears the whole table.
 */
package app.searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteStatement extends SharedSQLiteStatement {

    public final int mode;

    public SearchHistoryDeleteStatement(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM tb_search_history WHERE id=?";
            default:
                return "DELETE FROM tb_search_history";
        }
    }
}
