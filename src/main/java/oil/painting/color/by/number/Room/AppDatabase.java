package oil.painting.color.by.number.Room;

import androidx.room.j;

import common.text.decoder.StringDecoder;

public abstract class AppDatabase extends j {

    public abstract PageDao pageDao();

    public static final androidx.room.p.a_2 MIGRATION_1_2 = new androidx.room.p.a_2(1,2) {
        @Override
        public void a(b.q.a.b_2 database) {
            database.k(StringDecoder.decode(""));
        }
    };
}
