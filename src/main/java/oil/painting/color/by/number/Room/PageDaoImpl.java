package oil.painting.color.by.number.Room;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;

import b.q.a.f_2;

import java.util.ArrayList;
import java.util.List;

import common.text.decoder.StringDecoder;

public final class PageDaoImpl implements PageDao {
    private final j __db;
    private final c_2<PageEntity> __insertionAdapterOfPageEntity;
    private final b_2<PageEntity> __deletionAdapterOfPageEntity;
    private final b_2<PageEntity> __updateAdapterOfPageEntity;

    public PageDaoImpl(j __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageEntity = new c_2<PageEntity>(__db) {
            public String d() {
                return StringDecoder.decode("");
            }

            public void g(f_2 stmt, PageEntity value) {
                stmt.O(1, (long)value.getId());
                if (value.getTitle() == null) {
                    stmt.v(2);
                } else {
                    stmt.l(2, value.getTitle());
                }

                if (value.getImagePath() == null) {
                    stmt.v(3);
                } else {
                    stmt.l(3, value.getImagePath());
                }

                if (value.getDescription() == null) {
                    stmt.v(4);
                } else {
                    stmt.l(4, value.getDescription());
                }

                if (value.getThumbnail() == null) {
                    stmt.v(5);
                } else {
                    stmt.l(5, value.getThumbnail());
                }

                stmt.O(6, (long)value.getProgress());
            }
        };
        this.__deletionAdapterOfPageEntity = new b_2<PageEntity>(__db) {
            public String d() {
                return StringDecoder.decode("");
            }

            public void g(f_2 stmt, PageEntity value) {
                stmt.O(1, (long)value.getId());
            }
        };
        this.__updateAdapterOfPageEntity = new b_2<PageEntity>(__db) {
            public String d() {
                return StringDecoder.decode("");
            }

            public void g(f_2 stmt, PageEntity value) {
                stmt.O(1, (long)value.getId());
                if (value.getTitle() == null) {
                    stmt.v(2);
                } else {
                    stmt.l(2, value.getTitle());
                }

                if (value.getImagePath() == null) {
                    stmt.v(3);
                } else {
                    stmt.l(3, value.getImagePath());
                }

                if (value.getDescription() == null) {
                    stmt.v(4);
                } else {
                    stmt.l(4, value.getDescription());
                }

                if (value.getThumbnail() == null) {
                    stmt.v(5);
                } else {
                    stmt.l(5, value.getThumbnail());
                }

                stmt.O(6, (long)value.getProgress());
                stmt.O(7, (long)value.getId());
            }
        };
    }

    @Override
    public int delete(PageEntity page) {
        this.__db.c();

        int _total;
        try {
            _total = this.__deletionAdapterOfPageEntity.h(page) + 0;
            this.__db.q();
        } finally {
            this.__db.g();
        }

        return _total;
    }

    @Override
    public int update(PageEntity page) {
        this.__db.c();

        int _total;
        try {
            _total = this.__updateAdapterOfPageEntity.h(page) + 0;
            this.__db.q();
        } finally {
            this.__db.g();
        }

        return _total;
    }

    @Override
    public List<Long> insertAll(List<PageEntity> pages) {
        this.__db.c();

        List<Long> _ids;
        try {
            _ids = this.__insertionAdapterOfPageEntity.i(pages);
            this.__db.q();
        } finally {
            this.__db.g();
        }

        return _ids;
    }

    @Override
    public List<PageEntity> getAll() {
        StringDecoder.decode("");
        m _statement = m.s(StringDecoder.decode(""), 0);
        Cursor _cursor = this.__db.p(_statement);

        List<PageEntity> _result;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));

            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                PageEntity _item = new PageEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.T();
        }

        return _result;
    }

    @Override
    public PageEntity findByTitle(String key) {
        StringDecoder.decode("");
        m _statement = m.s(StringDecoder.decode(""), 1);
        if (key == null) {
            _statement.v(1);
        } else {
            _statement.l(1, key);
        }

        Cursor _cursor = this.__db.p(_statement);

        PageEntity _result;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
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
            _statement.T();
        }

        return _result;
    }
}
