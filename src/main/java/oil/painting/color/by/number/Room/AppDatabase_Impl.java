/*
 * Concrete AppDatabase that wires Room's open helper to a single table. createOpenHelper supplies
 * a delegate that creates, drops and validates that table, and it forwards create and open events
 * to registered callbacks. pageDao lazily builds one PageDaoImpl over this database.
 * clearAllTables empties the table and compacts the file.
 */
package oil.painting.color.by.number.Room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import common.text.decoder.StringDecoder;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the double-checked locking in pageDao publishes a fully built DAO to other
     * threads.
     */
    private volatile PageDao _pageDao;

    public AppDatabase_Impl() {
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Room's invalidation tracker watches the one table named here so observers can be told
        // when it changes.
        return new InvalidationTracker(this, StringDecoder.decode(""));
    }

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate declares schema version 1; the two strings after it are what RoomOpenHelper
        // uses as the identity hash and legacy hash checked against the opened database.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(""));
            }

            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the database and starts invalidation tracking before user callbacks run,
                // so queries made by a callback already see a ready database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected layout has six columns: the first is not null with primary key position
                // 1, the last is not null but not a key, and the four in between may be null;
                // there are no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsPages = new HashMap(6);
                _columnsPages.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
                _columnsPages.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet(0);
                HashSet<TableInfo.Index> _indicesPages = new HashSet(0);
                TableInfo _infoPages = new TableInfo(StringDecoder.decode(""), _columnsPages, _foreignKeysPages, _indicesPages);
                TableInfo _existingPages = TableInfo.read(_db, StringDecoder.decode(""));
                // TableInfo equality compares name, columns, foreign keys and indices, so any
                // drift after a migration fails here with both descriptions in the message.
                if (!_infoPages.equals(_existingPages)) {
                    throw new IllegalStateException(StringDecoder.decode("") + _infoPages + StringDecoder.decode("") + _existingPages);
                }
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // Opens the file under the configured name through the configured factory, with the
        // RoomOpenHelper receiving the SQLite lifecycle callbacks.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration _db = _sqliteConfig.build();
        return configuration.sqliteOpenHelperFactory.create(_db);
    }

    @Override
    public PageDao pageDao() {
        // Fast path without locking; the synchronized block checks again, so two threads racing
        // here still create only one PageDaoImpl.
        if (this._pageDao != null) {
            return this._pageDao;
        } else {
            synchronized(this) {
                if (this._pageDao == null) {
                    this._pageDao = new oil.painting.color.by.number.Room.PageDaoImpl(this);
                }

                return this._pageDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room's check throws on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + StringDecoder.decode("") + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even when the delete failed; the FULL checkpoint
            // writes the WAL back into the main file, and its cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the connection is
            // still inside an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
