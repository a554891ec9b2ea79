/*
 * Each test builds a grid with the adapter, layout manager and decoration that its page would use.
 * grid() puts an adapter into a two-column staggered RecyclerView with a spacing decoration, makes
 * it the activity's content and lays it out through PaintingTest.layout. shown() collects one
 * value per adapter position from the laid-out cells, and reorder() reverses the backing list and
 * rebinds it, so cells reused from the pool are checked too. The daily grid's holders are created
 * and bound by hand on a sticky-header grid.
 */
package oil.painting.color.by.number;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.squareup.picasso.PicassoProvider;

import oil.painting.color.by.number.Room.PageEntity;
import oil.painting.color.by.number.adapter.MyAppsAdapter;
import oil.painting.color.by.number.adapter.MyWorksAdapter;
import oil.painting.color.by.number.adapter.SeasonGridAdapter;
import oil.painting.color.by.number.adapter.StaggeredAdapter;
import oil.painting.color.by.number.model.ImageItem;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.widget.SpacingItemDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The gallery pages stop on hidden strings before their lists load (an empty database name or URL), so their
// grids are shown here with the adapters, layout managers and decorations that the pages give them.
@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void startPicasso() {
        // Picasso's content provider is set up under the package's picasso authority before any
        // grid binds a cell.
        Robolectric.setupContentProvider(PicassoProvider.class, activity.getPackageName() + ".com.squareup.picasso");
    }

    private RecyclerView grid(RecyclerView.Adapter<?> adapter, RecyclerView.ItemDecoration decoration) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        activity.setContentView(list);
        PaintingTest.layout(list);
        return list;
    }

    private static ImageItem item(String title, String artist) {
        ImageItem item = new ImageItem();
        item.setTitle(title);
        item.setArtist(artist);
        return item;
    }

    // What each laid-out cell shows, by adapter position
    private static Object[] shown(RecyclerView list, Function<View, Object> what) {
        // Positions that were not laid out stay null; the others are filled in by each child's
        // adapter position.
        Object[] shown = new Object[list.getAdapter().getItemCount()];
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            shown[list.getChildAdapterPosition(cell)] = what.apply(cell);
        }
        return shown;
    }

    private static Object title(View cell) {
        return ((TextView) cell.findViewById(R.id.txt_message)).getText().toString();
    }

    private static Object started(View cell) {
        return cell.findViewById(R.id.DrawOk).getVisibility();
    }

    // The list is reordered and bound again, its cells coming back from the pool
    private static void reorder(RecyclerView list, List<?> items) {
        // The list is reversed in place and notifyDataSetChanged() rebinds every cell at a new
        // position, so a reused cell that kept state from its previous item would show in the
        // assertions.
        Collections.reverse(items);
        list.getAdapter().notifyDataSetChanged();
        PaintingTest.layout(list);
    }

    @Test
    // The daily grid's month headers stop on a hidden colour, so its cells are made and bound as the list does it:
    // two days are shown and then the first is bound again.
    public void eachGridBindsTheCellItIsGivenWhenItsCellsAreBoundAgain() {
        List<ImageItem> apps = new ArrayList<>(Arrays.asList(item("App 0", "app0"), item("App 1", "app1"),
                item("App 2", "app2")));
        RecyclerView list = grid(new MyAppsAdapter(apps, activity), new SpacingItemDecoration(2, 10, false));
        reorder(list, apps);
        // The three titles come back reversed, each cell showing the item now at its position.
        assertArrayEquals(new Object[]{"App 2", "App 1", "App 0"}, shown(list, GalleriesTest::title));

        List<ImageItem> drawings = new ArrayList<>();
        for (String name : Arrays.asList("rose", "tulip")) {
            ImageItem drawing = item(null, name);
            drawing.setLockType("lock");
            drawing.setVipType("vip");
            drawing.setDetail("oil");
            drawings.add(drawing);
        }
        // "tulip" is the only started name, so the expected array pins which of the two rebound
        // cells shows DrawOk.
        list = grid(new StaggeredAdapter("flowers", false, new ArrayList<>(), drawings, Arrays.asList("tulip"),
                activity), new SpacingItemDecoration(2, 20, true));
        reorder(list, drawings);
        assertArrayEquals(new Object[]{View.GONE, View.VISIBLE}, shown(list, GalleriesTest::started));

        SettingsStore store = new SettingsStore(activity);
        // Only "first" gets a saved snapshot before the grid is built, so just one of the two
        // rebound cells is expected to show DrawOk.
        store.saveImage(activity, "first", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        List<PageEntity> works = new ArrayList<>();
        for (String title : Arrays.asList("first", "second")) {
            works.add(new PageEntity(title, "folder", "oil", null, 0));
        }
        list = grid(new MyWorksAdapter(works, activity), new SpacingItemDecoration(2, 20, true));
        reorder(list, works);
        assertArrayEquals(new Object[]{View.VISIBLE, View.GONE}, shown(list, GalleriesTest::started));

        List<ImageItem> days = new ArrayList<>();
        for (String day : Arrays.asList("20200130", "20200131")) {
            days.add(item(null, day));
            days.get(days.size() - 1).setThumbnail("free");
        }
        SeasonGridAdapter daily = new SeasonGridAdapter(false, days, new ArrayList<>(Arrays.asList("202001")),
                new ArrayList<>(), activity, activity);
        // With one month header at position 0, the two days sit at positions 1 and 2. Binding
        // holder first again after second checks that binding one holder does not change what
        // another shows, and the later day is expected first.
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new StickyHeaderGridLayoutManager(2));
        RecyclerView.ViewHolder first = daily.createViewHolder(grid, daily.getItemViewType(1));
        daily.bindViewHolder(first, 1);
        RecyclerView.ViewHolder second = daily.createViewHolder(grid, daily.getItemViewType(2));
        daily.bindViewHolder(second, 2);
        daily.bindViewHolder(first, 1);
        assertEquals("31", ((TextView) first.itemView.findViewById(R.id.DailyNumner)).getText().toString());
        assertEquals("30", ((TextView) second.itemView.findViewById(R.id.DailyNumner)).getText().toString());
    }

    @Test
    public void moreAppsShowsAMissingAppAsAnEmptyFullWidthRow() {
        // A null entry at position 1 is expected to show an empty title in a cell that spans both
        // columns.
        List<ImageItem> apps = Arrays.asList(item("App 0", "app0"), null, item("App 2", "app2"));
        RecyclerView list = grid(new MyAppsAdapter(apps, activity), new SpacingItemDecoration(2, 10, false));
        assertArrayEquals(new Object[]{"App 0", "", "App 2"}, shown(list, GalleriesTest::title));
        View missing = list.getLayoutManager().findViewByPosition(1);
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) missing.getLayoutParams()).isFullSpan());
    }

    @Test
    public void moreAppsShowsEachAppInItsOwnCellWithEqualGuttersAlsoAfterScrolling() {
        List<ImageItem> apps = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            apps.add(item("App " + i, "app" + i));
        }
        // Sixty apps give enough rows for scrolling to recycle cells. With spacing 10 and no edge,
        // the decoration gives the left column 0/5 and the right column 5/0, with no top gap for
        // positions 0 and 1.
        RecyclerView list = grid(new MyAppsAdapter(apps, activity), new SpacingItemDecoration(2, 10, false));
        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) list.getLayoutManager();
        for (int scrolled = 0; scrolled < 6; scrolled++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View cell = list.getChildAt(i);
                int position = list.getChildAdapterPosition(cell);
                assertEquals(apps.get(position).getTitle(), ((TextView) cell.findViewById(R.id.txt_message)).getText());
                boolean left = ((StaggeredGridLayoutManager.LayoutParams) cell.getLayoutParams()).getSpanIndex() == 0;
                assertEquals(left ? 0 : 5, layout.getLeftDecorationWidth(cell));
                assertEquals(left ? 5 : 0, layout.getRightDecorationWidth(cell));
                assertEquals(position < 2 ? 0 : 10, layout.getTopDecorationHeight(cell));
            }
            // Six scrolls of 700 px, each followed by a layout. The final assertion shows the list
            // really moved past its first row, so rebound cells were checked.
            list.scrollBy(0, 700);
            PaintingTest.layout(list);
        }
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 2);
    }

    @Test
    public void categoryGridShowsWhatItsLoaderSetAndMarksTheStartedDrawing() {
        List<ImageItem> drawings = new ArrayList<>();
        for (String name : Arrays.asList("rose", "tulip")) {
            ImageItem drawing = new ImageItem();
            drawing.setName(name);
            drawing.setLink("link");
            drawing.setLockType("lock");
            drawing.setVipType("vip");
            drawing.setDetail("oil");
            drawing.setCategory("flowers");
            drawings.add(drawing);
        }
        RecyclerView list = grid(new StaggeredAdapter("flowers", false, new ArrayList<>(), drawings,
                Arrays.asList("tulip"), activity), new SpacingItemDecoration(2, 20, true));

        // The adapter puts the started drawing first in the very list it was handed, so position 0
        // is "tulip".
        assertEquals("tulip", drawings.get(0).getName());
        View started = list.getLayoutManager().findViewByPosition(0);
        View untouched = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, started.findViewById(R.id.DrawOk).getVisibility());
        // The started cell also hides its videoADS view.
        assertEquals(View.GONE, started.findViewById(R.id.videoADS).getVisibility());
        assertEquals(View.GONE, untouched.findViewById(R.id.DrawOk).getVisibility());
    }

    @Test
    public void dailyDaysAreGroupedUnderTheirMonthNewestFirst() {
        List<ImageItem> days = new ArrayList<>();
        for (String day : Arrays.asList("20200130", "20200131", "20200201")) {
            days.add(item(null, day));
        }
        SeasonGridAdapter adapter = new SeasonGridAdapter(false, days,
                new ArrayList<>(Arrays.asList("202001", "202002")), new ArrayList<>(), activity, activity);

        // Days are grouped by month, newest month first: section 0 holds the one later-month day
        // and section 1 holds the two earlier days. The adapter's paintings list also starts with
        // the newest day.
        assertEquals(2, adapter.getSectionCount());
        assertEquals(1, adapter.getSectionItemCount(0));
        assertEquals(2, adapter.getSectionItemCount(1));
        assertEquals("20200201", adapter.paintings.get(0).getArtist());
    }

    @Test
    // The finished mark is lost on the way: the list separator that SettingsStore stores the finished names with is
    // hidden (empty), so the name read back is split into letters.
    public void myWorksShowsSavedSnapshotsNewestFirstAsStarted() {
        SettingsStore store = new SettingsStore(activity);
        Bitmap snapshot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // saveImage returns the path of the written file, which decodes back to the 8-pixel-wide
        // bitmap. With a null bitmap it returns null and writes no file.
        String path = store.saveImage(activity, "first", snapshot);
        assertEquals(8, BitmapFactory.decodeFile(path).getWidth());
        store.saveImage(activity, "second", snapshot);
        assertNull(store.saveImage(activity, "third", null));
        assertTrue(!new File(activity.getExternalFilesDir(null), "third").exists());

        List<PageEntity> works = new ArrayList<>();
        for (String title : Arrays.asList("first", "second", "third")) {
            works.add(new PageEntity(title, "folder", "oil", null, 0));
        }
        RecyclerView list = grid(new MyWorksAdapter(works, activity), new SpacingItemDecoration(2, 20, true));
        // Indexed by adapter position, each entry records the visibility of DrawOk and DrawOkOver.
        int[][] badges = new int[3][];
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            badges[list.getChildAdapterPosition(cell)] = new int[]{
                    cell.findViewById(R.id.DrawOk).getVisibility(), cell.findViewById(R.id.DrawOkOver).getVisibility()};
        }
        // The adapter reorders the caller's list so "third", the one with no snapshot, comes first
        // with both badges hidden. The two saved works show DrawOk.
        assertEquals("third", works.get(0).getTitle());
        assertTrue(Arrays.equals(new int[]{View.GONE, View.GONE}, badges[0]));
        assertTrue(Arrays.equals(new int[]{View.VISIBLE, View.GONE}, badges[1]));
        assertTrue(Arrays.equals(new int[]{View.VISIBLE, View.GONE}, badges[2]));
    }
}
