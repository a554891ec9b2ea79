/*
 * Runs the PageDao operations against Room's database. The constructor prepares three statement
 * adapters that bind a PageEntity's fields to SQL placeholders in a fixed order. delete, update
 * and insertAll each run their adapter inside a transaction. getAll and findByTitle run a pooled
 * query and copy each cursor row into a new PageEntity. The bind order here, the column reads
 * below and the columns checked in AppDatabase_Impl must stay in step.
 */
package oil.painting.color.by.number.Room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import common.text.decoder.StringDecoder;

public final class PageDaoImpl implements PageDao {
    /**
     * Shared database handle; every adapter and query in this class goes through it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PageEntity> __insertionAdapterOfPageEntity;
    private final EntityDeletionOrUpdateAdapter<PageEntity> __deletionAdapterOfPageEntity;
    private final EntityDeletionOrUpdateAdapter<PageEntity> __updateAdapterOfPageEntity;

    public PageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageEntity = new EntityInsertionAdapter<PageEntity>(__db) {
            public String createQuery() {
                return StringDecoder.decode("");
            }

            // Placeholders 1 to 6 take id, title, imagePath, description, thumbnail and progress;
            // null strings are bound as SQL NULL, while the two ints are always bound as numbers.
            public void bind(SupportSQLiteStatement stmt, PageEntity value) {
                stmt.bindLong(1, (long)value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }

                if (value.getImagePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImagePath());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }

                if (value.getThumbnail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbnail());
                }

                stmt.bindLong(6, (long)value.getProgress());
            }
        };
        this.__deletionAdapterOfPageEntity = new EntityDeletionOrUpdateAdapter<PageEntity>(__db) {
            public String createQuery() {
                return StringDecoder.decode("");
            }

            // Only the id is bound, so a PageEntity built with just an id is enough to delete its
            // row.
            public void bind(SupportSQLiteStatement stmt, PageEntity value) {
                stmt.bindLong(1, (long)value.getId());
            }
        };
        this.__updateAdapterOfPageEntity = new EntityDeletionOrUpdateAdapter<PageEntity>(__db) {
            public String createQuery() {
                return StringDecoder.decode("");
            }

            // Placeholders 1 to 6 set the same columns as the insert, and placeholder 7 repeats
            // the id, which picks the row to change.
            public void bind(SupportSQLiteStatement stmt, PageEntity value) {
                stmt.bindLong(1, (long)value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }

                if (value.getImagePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImagePath());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }

                if (value.getThumbnail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbnail());
                }

                stmt.bindLong(6, (long)value.getProgress());
                stmt.bindLong(7, (long)value.getId());
            }
        };
    }

    @Override
    public int delete(PageEntity page) {
        // The transaction makes the call all-or-nothing: if handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.__db.beginTransaction();

        int _total;
        try {
            // handle returns the number of rows affected, so 0 means no row had that id.
            _total = this.__deletionAdapterOfPageEntity.handle(page) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _total;
    }

    @Override
    public int update(PageEntity page) {
        this.__db.beginTransaction();

        int _total;
        try {
            // Returns the number of rows changed; as in delete, an exception rolls the transaction
            // back.
            _total = this.__updateAdapterOfPageEntity.handle(page) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _total;
    }

    @Override
    public List<Long> insertAll(List<PageEntity> pages) {
        this.__db.beginTransaction();

        List<Long> _ids;
        try {
            // Inserts every entity in one transaction and returns the new row ids in list order;
            // one failing row rolls back the whole batch.
            _ids = this.__insertionAdapterOfPageEntity.insertAndReturnIdsList(pages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _ids;
    }

    @Override
    public List<PageEntity> getAll() {
        StringDecoder.decode("");
        // Acquired with zero arguments from Room's statement pool; it must be released in finally,
        // along with closing the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        Cursor _cursor = this.__db.query(_statement);

        List<PageEntity> _result;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so a schema change surfaces here rather than as wrong data.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));

            // Sized to the row count up front; an empty table gives an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                PageEntity _item = new PageEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Cursor.getString gives null for SQL NULL, matching the nullable binding used
                // when writing.
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public PageEntity findByTitle(String key) {
        StringDecoder.decode("");
        // Takes one argument; a null key is bound as SQL NULL rather than as the text null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }

        Cursor _cursor = this.__db.query(_statement);

        PageEntity _result;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            // Only the first matching row is read; with no match the method returns null, so
            // callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new PageEntity();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
