package oil.painting.color.by.number.Room;

import androidx.room.g_2;
import androidx.room.j;
import androidx.room.l;
import androidx.room.q.d_2;

import java.util.HashMap;
import java.util.HashSet;

import common.text.decoder.StringDecoder;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile PageDao _pageDao;

    public AppDatabase_Impl() {
    }

    protected g_2 e() {
        return new g_2(this, StringDecoder.decode(""));
    }

    protected b.q.a.c_2 f(androidx.room.a_2 configuration) {
        l openHelper = new l(configuration, new l.a_2(1) {
            public void a(b.q.a.b_2 _db) {
                _db.k(StringDecoder.decode(""));
                _db.k(StringDecoder.decode(""));
                _db.k(StringDecoder.decode(""));
            }

            public void b(b.q.a.b_2 _db) {
                _db.k(StringDecoder.decode(""));
            }

            protected void c(b.q.a.b_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((j.b_2)AppDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }

            }

            public void d(b.q.a.b_2 _db) {
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.m(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((j.b_2)AppDatabase_Impl.this.g.get(_i)).b(_db);
                    }
                }

            }

            protected void g(b.q.a.b_2 _db) {
                HashMap<String, d_2.a_2> _columnsPages = new HashMap(6);
                _columnsPages.put(StringDecoder.decode(""), new d_2.a_2(StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
                _columnsPages.put(StringDecoder.decode(""), new d_2.a_2(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new d_2.a_2(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new d_2.a_2(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new d_2.a_2(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsPages.put(StringDecoder.decode(""), new d_2.a_2(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                HashSet<d_2.b_2> _foreignKeysPages = new HashSet(0);
                HashSet<d_2.d_3> _indicesPages = new HashSet(0);
                d_2 _infoPages = new d_2(StringDecoder.decode(""), _columnsPages, _foreignKeysPages, _indicesPages);
                d_2 _existingPages = d_2.a(_db, StringDecoder.decode(""));
                if (!_infoPages.equals(_existingPages)) {
                    throw new IllegalStateException(StringDecoder.decode("") + _infoPages + StringDecoder.decode("") + _existingPages);
                }
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        b.q.a.c_2.b_2.a_2 _sqliteConfig = b.q.a.c_2.b_2.a(configuration.b);
        _sqliteConfig.c(configuration.c);
        _sqliteConfig.b(openHelper);
        b.q.a.c_2.b_2 _db = _sqliteConfig.a();
        return configuration.a.a(_db);
    }

    @Override
    public PageDao pageDao() {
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
}
