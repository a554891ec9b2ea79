/*
 * Abstract Room database that hands out the PageDao and defines a migration from schema version 1
 * to 2 that runs one SQL statement.
 */
package oil.painting.color.by.number.Room;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import common.text.decoder.StringDecoder;

public abstract class AppDatabase extends RoomDatabase {

    public abstract PageDao pageDao();

    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode(""));
        }
    };
}
