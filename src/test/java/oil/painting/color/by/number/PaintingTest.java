/*
 * Tests the painting pieces under Robolectric: SVG parsing into coloured regions, how the colour
 * picker numbers those regions and hides finished colours, the finish callback, snapshot saving
 * without external storage, and label placement by PolyLabel. Each test goes through the same
 * helpers. parse writes the SVG to the cache directory and waits for the parser's callback.
 * showPicker places a ColorPickerAdapter in a horizontal RecyclerView that becomes the activity's
 * content. layout forces a measure and layout pass so cells exist, and cellOf then finds a cell by
 * the colour of its swatch.
 */
package oil.painting.color.by.number;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import oil.painting.color.by.number.SVGParse.ColoredPath;
import oil.painting.color.by.number.SVGParse.SvgParser;
import oil.painting.color.by.number.picker.ColorPickerAdapter;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.util.PolyLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The painting screen itself stops while inflating its map view (the map's database name is hidden), so its
// parts are joined here the way DrawDetailActivity joins them: SvgParser -> ColorPickerAdapter.setPaintData.
@RunWith(RobolectricTestRunner.class)
public class PaintingTest {
    /**
     * Five paths: red as hex, green inherited from the group's short hex fill, red again written
     * as rgb(), a 5x5 blue square, and an unfilled strip; the tests expect five regions but only
     * two picker cells, red and green.
     */
    static final String DRAWING = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 60\">"
            + "<path fill=\"#ff0000\" d=\"M0 0h40v40H0z\"/>"
            + "<g fill=\"#0f0\"><path d=\"M50 0h40v40H50z\"/></g>"
            + "<path fill=\"rgb(255,0,0)\" d=\"M100 10h40v40h-40z\"/>"
            + "<path fill=\"#0000ff\" d=\"M150 0h5v5h-5z\"/>"
            + "<path fill=\"none\" d=\"M0 50h200v10H0z\"/>"
            + "</svg>";

    /**
     * JUnit builds a new test instance per test, so every test gets its own activity and bounds.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RectF bounds = new RectF();

    /**
     * The SVG is written to a file because SvgParser.load takes a path; the one-element result
     * list lets the lambda hand back its regions.
     */
    static List<ColoredPath> parse(Activity activity, String svg, RectF bounds) throws Exception {
        File file = new File(activity.getCacheDir(), "drawing.svg");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(svg);
        }
        List<List<ColoredPath>> result = new ArrayList<>();
        SvgParser parser = new SvgParser();
        parser.load(activity, file.getPath());
        // The listener is set after load, and the test checks that it runs on the main looper.
        parser.setOnParsedListener((regions, regionBounds) -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            result.add(regions);
            bounds.set(regionBounds);
        });
        // Polls for at most 250 x 20 ms, about 5 s: sleeping lets the parse progress, and idling
        // runs any callback posted to the main looper; if none arrives, result.get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 250 && result.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get(0);
    }

    /**
     * Setting the list as content view is what lets cellOf find it under android.R.id.content.
     */
    static ColorPickerAdapter showPicker(Activity activity, List<ColoredPath> regions, String paintId) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter picker = new ColorPickerAdapter(activity);
        list.setAdapter(picker);
        activity.setContentView(list);
        picker.setPaintData(regions, paintId, "new", "oil");
        layout(list);
        return picker;
    }

    /**
     * Idling first runs pending posts from the adapter; an exact 1080x1920 measure then makes the
     * RecyclerView lay out and attach its cells.
     */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Only cells currently laid out are searched; the colour comes from the GradientDrawable layer
     * shape_id inside the swatch background.
     */
    private ViewGroup cellOf(int color) {
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) list.getChildAt(i);
            LayerDrawable swatch = (LayerDrawable) cell.findViewById(R.id.color_view).getBackground();
            GradientDrawable shape = (GradientDrawable) swatch.findDrawableByLayerId(R.id.shape_id);
            if (shape.getColor().getDefaultColor() == color) {
                return cell;
            }
        }
        throw new AssertionError("no picker cell of colour " + Integer.toHexString(color));
    }

    /**
     * Throws NumberFormatException if the number text is empty or not an integer.
     */
    private static int number(ViewGroup cell) {
        return Integer.parseInt(((TextView) cell.findViewById(R.id.ColorNumber)).getText().toString());
    }

    @Test
    public void eachColourLargeEnoughToPaintBecomesANumberedPickerCell() throws Exception {
        List<ColoredPath> regions = parse(activity, DRAWING, bounds);
        // The rgb() fill of region 2 must come out as the same colour string as the hex fill of
        // region 0.
        assertEquals(5, regions.size());
        assertEquals(new RectF(0, 0, 200, 60), bounds);
        assertEquals("#FF0000", regions.get(0).getColor());
        assertEquals(regions.get(0).getColor(), regions.get(2).getFillColor());

        ColorPickerAdapter picker = showPicker(activity, regions, "p1");
        // Two cells remain because the two red paths share one colour; their numbers are 0 and 1
        // in either order.
        assertEquals(2, picker.getItemCount());
        List<Integer> numbers = Arrays.asList(number(cellOf(Color.RED)), number(cellOf(Color.GREEN)));
        assertTrue(numbers.contains(0) && numbers.contains(1));
    }

    @Test
    public void aColourIsDoneOnlyWhenItsLastRegionIsPainted() throws Exception {
        ColorPickerAdapter picker = showPicker(activity, parse(activity, DRAWING, bounds), "p1");
        int red = number(cellOf(Color.RED));

        // With a last argument of 1 the red number must stay visible; only the later call with 0
        // marks the colour as done.
        picker.updateProgress(1, red, 1);
        layout(activity.findViewById(android.R.id.content));
        assertEquals(View.VISIBLE, cellOf(Color.RED).findViewById(R.id.ColorNumber).getVisibility());

        picker.updateProgress(2, red, 0);
        layout(activity.findViewById(android.R.id.content));
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The red cell is looked up by its picker number used as the adapter position, and every
        // one of its children must be GONE.
        ViewGroup redCell = (ViewGroup) list.getLayoutManager().findViewByPosition(red);
        for (int i = 0; i < redCell.getChildCount(); i++) {
            assertEquals(View.GONE, redCell.getChildAt(i).getVisibility());
        }
        assertEquals(View.VISIBLE, cellOf(Color.GREEN).findViewById(R.id.ColorNumber).getVisibility());
    }

    @Test
    public void paintingTheLastColourFinishesThePainting() throws Exception {
        ColorPickerAdapter picker = showPicker(activity,
                parse(activity, "<svg><path fill=\"#123456\" d=\"M0 0h40v40H0z\"/></svg>", bounds), "p2");
        // A one-element array gives the lambda a value it can change.
        boolean[] finished = {false};
        picker.setOnPaintFinishedListener(() -> finished[0] = true);
        // The only colour has number 0; the idle lets a finish callback posted to the looper run
        // before the check.
        picker.updateProgress(1, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished[0]);
    }

    @Test
    public void anUnreadableDrawingGivesNoRegions() throws Exception {
        // A truncated SVG still triggers the callback, with an empty list and empty bounds, rather
        // than never calling back.
        assertTrue(parse(activity, "<svg><path d=", bounds).isEmpty());
        assertTrue(bounds.isEmpty());
    }

    @Test
    public void theSnapshotIsNotSavedWhileExternalStorageIsUnavailable() {
        // A wrapper whose getExternalFilesDir returns null stands for storage that is not mounted;
        // saveImage gets this wrapper, while the store itself is built on the real activity.
        ContextWrapper noStorage = new ContextWrapper(activity) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        };
        Bitmap snapshot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertNull(new SettingsStore(activity).saveImage(noStorage, "p1", snapshot));
    }

    /**
     * Each ring is flat x,y pairs, the first ring the outline and any later ones holes; an
     * odd-length array would throw ArrayIndexOutOfBoundsException.
     */
    private static Polygon polygon(double[]... rings) {
        List<List<Position>> coordinates = new ArrayList<>();
        for (double[] ring : rings) {
            List<Position> points = new ArrayList<>();
            for (int i = 0; i < ring.length; i += 2) {
                points.add(Position.fromCoordinates(ring[i], ring[i + 1]));
            }
            coordinates.add(points);
        }
        return Polygon.fromCoordinates(coordinates);
    }

    @Test
    public void labelsSitAtThePointFarthestFromTheEdgesAndHoles() {
        double[] square = {0, 0, 10, 0, 10, 10, 0, 10};
        // The result is {x, y, distance to the nearest edge}; for the 10x10 square that is the
        // centre (5,5) at distance 5.
        double[] label = PolyLabel.polylabel(polygon(square), 0.1);
        assertEquals(5, label[0], 0.2);
        assertEquals(5, label[1], 0.2);
        assertEquals(5, label[2], 0.2);

        // With a 3..7 hole the best spots are in the corner bands: on the diagonal, the distance x
        // to the outer edge equals √2(3 − x) to the hole corner, giving x ≈ 1.76.
        double[] withHole = PolyLabel.polylabel(polygon(square, new double[]{3, 3, 7, 3, 7, 7, 3, 7}), 0.1);
        boolean inHole = withHole[0] > 3 && withHole[0] < 7 && withHole[1] > 3 && withHole[1] < 7;
        assertFalse(inHole);
        assertEquals(1.76, withHole[2], 0.1);

        // A zero-area ring of three collinear points must give the first point, x = 2, and
        // distance 0.
        double[] flat = PolyLabel.polylabel(polygon(new double[]{2, 2, 8, 2, 5, 2}), 0.1);
        assertEquals(2, flat[0], 1e-9);
        assertEquals(0, flat[2], 1e-9);
    }
}
