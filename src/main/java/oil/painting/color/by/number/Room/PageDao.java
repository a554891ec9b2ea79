/*
 * Data access contract for page rows: read all, find by title, insert, delete, update.
 */
package oil.painting.color.by.number.Room;

import java.util.List;

public interface PageDao {
    List<PageEntity> getAll();

    PageEntity findByTitle(String key);

    List<Long> insertAll(List<PageEntity> pages);

    int delete(PageEntity page);

    int update(PageEntity page);
}
