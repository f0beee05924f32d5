/*
 * Keeps a single static, publicly writable reference to the mail database.
 */
package app.database;

import com.garnerex.mailmaster.database.MailDatabase;

public abstract class DatabaseHolder {
   public static MailDatabase instance;
}
