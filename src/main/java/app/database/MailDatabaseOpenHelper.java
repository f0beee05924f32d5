/*
 * Supplies Room's open helper with the schema for version 1 of a database holding one
 * search-history table, and relays lifecycle events to the owning database object. Room calls
 * createAllTables for a fresh file, onValidateSchema to compare the table on disk with the
 * expected shape, dropAllTables when it falls back to destructive migration, and onOpen once the
 * connection is ready. The drop, create and open hooks each pass the event on to any callbacks the
 * owner has registered; onOpen first gives the owner its connection and starts invalidation
 * tracking.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garnerex.mailmaster.database.MailDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MailDatabaseOpenHelper extends RoomOpenHelper.Delegate {
   public final MailDatabase_Impl owner;

   public MailDatabaseOpenHelper(MailDatabase_Impl impl) {
      // Schema version 1, which Room compares with the version stored in the file to decide
      // whether a migration is needed.
      super(1);
      this.owner = impl;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `tb_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keywords` TEXT, `time` INTEGER NOT NULL)");
      // The master table holds the fixed row id 42 with the identity hash that Room checks on
      // later opens to detect a schema that no longer matches this code.
      database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca7e137d235fb86592008f606ee8535a')");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase database) {
      database.execSQL("DROP TABLE IF EXISTS `tb_search_history`");
      // Callbacks are told only after the table is dropped, so they see the emptied database; a
      // null list means none were registered.
      List callbacks = MailDatabase_Impl.getCallbacksForDrop(this.owner);
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(database);
         }
      }
   }

   @Override
   public void onCreate(SupportSQLiteDatabase database) {
      List callbacks = MailDatabase_Impl.getCallbacksForCreate(this.owner);
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onCreate(database);
         }
      }
   }

   @Override
   public void onOpen(SupportSQLiteDatabase database) {
      // The connection and invalidation tracking are set up before any user callback runs, so
      // callbacks observe an owner that is already initialized.
      MailDatabase_Impl.setDatabase(this.owner, database);
      MailDatabase_Impl.initInvalidationTracker(this.owner, database);
      List callbacks = MailDatabase_Impl.getCallbacksForOpen(this.owner);
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onOpen(database);
         }
      }
   }

   @Override
   public void onPostMigrate(SupportSQLiteDatabase database) {
   }

   @Override
   public void onPreMigrate(SupportSQLiteDatabase database) {
      // Removes full-text-search sync triggers before any migration step runs.
      DBUtil.dropFtsSyncTriggers(database);
   }

   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
      HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
      // Arguments are name, affinity, not-null flag, primary-key position and default value; id is
      // the first and only key column, so it gets 1, while the other columns get 0.
      TableInfo.Column column = new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1);
      columns.put("id", column);
      column = new TableInfo.Column("keywords", "TEXT", false, 0, (String)null, 1);
      columns.put("keywords", column);
      column = new TableInfo.Column("time", "INTEGER", true, 0, (String)null, 1);
      columns.put("time", column);
      HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> indices = new HashSet<>(0);
      TableInfo expected = new TableInfo("tb_search_history", columns, foreignKeys, indices);
      TableInfo existing = TableInfo.read(database, "tb_search_history");
      // A mismatch in columns, types, nullability, keys or indices fails validation; the message
      // names the entity class and prints both shapes so the difference can be read from the
      // error.
      if(!expected.equals(existing)) {
         StringBuilder message = new StringBuilder();
         message.append("tb_search_history(com.garnerex.mailmaster.database.entity.SearchHistoryEntity).\n Expected:\n");
         message.append(expected);
         message.append("\n Found:\n");
         message.append(existing);
         return new RoomOpenHelper.ValidationResult(false, message.toString());
      } else {
         return new RoomOpenHelper.ValidationResult(true, (String)null);
      }
   }
}
