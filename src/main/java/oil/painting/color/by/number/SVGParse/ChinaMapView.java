/*
 * Draws a colour-by-number picture made of coloured paths and records which parts the user has
 * painted. loadMap turns each path into a MapRegion, groups the larger ones by colour into palette
 * indexes with a label point each, and keeps smaller ones apart to draw in their own colour.
 * onDraw greys out unpainted regions with their group number, textures the group chosen through
 * applyColorGroup, and fills painted regions in their real colour. Taps reach selectRegionAt, and
 * commitColor paints a whole group; both save progress to SettingsStore and a Room table and
 * report to MapCallback, which must be set before touches or draws use it.
 */
package oil.painting.color.by.number.SVGParse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mapbox.services.commons.models.Position;
import com.mapbox.services.commons.geojson.Polygon;
import common.text.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oil.painting.color.by.number.R;
import oil.painting.color.by.number.Room.AppDatabase;
import oil.painting.color.by.number.Room.PageDao;
import oil.painting.color.by.number.Room.PageEntity;
import oil.painting.color.by.number.storage.SettingsStore;
import oil.painting.color.by.number.picker.ColorPickerAdapter;
import oil.painting.color.by.number.util.PolyLabel;

public class ChinaMapView extends View {
    private Paint paint;
    /**
     * Regions wider and taller than minRegionSize, in path order; index i here matches index i of
     * labelX, labelY and labelSize.
     */
    public List<ChinaMapView.MapRegion> regions;
    /**
     * Regions too small to select; onDraw always fills them with their own colour, beneath the
     * selectable ones.
     */
    public List<ChinaMapView.MapRegion> smallRegions;
    /**
     * Regions already painted, by a single tap or by commitColor; membership is by identity, since
     * MapRegion does not override equals.
     */
    public List<ChinaMapView.MapRegion> clickedRegions;
    /**
     * Unpainted regions of the group last chosen in setMapColor; it stays null until the first
     * applyColorGroup call, and that changes how onDraw treats every region.
     */
    public List<ChinaMapView.MapRegion> highlightedRegions;

    private GestureDetectorCompat gestureDetector;
    private List<Integer> colorPalette;

    /**
     * Map-space bounds passed to loadMap; onMeasure divides the measured width by their width to
     * get scaleFactor.
     */
    private RectF bounds;

    /**
     * Ratio from map coordinates to view pixels: set in onMeasure, applied to the canvas in onDraw
     * and divided out of touch coordinates in selectRegionAt.
     */
    private float scaleFactor = 1.0F;
    /**
     * While true, drawLabel draws nothing; setHideLabels sets it, and a posted runnable clears it
     * again.
     */
    private Boolean hideLabels;
    private PageDao dao;
    /**
     * Set by commitColor so that the next onDraw fills highlighted regions in their real colour;
     * onDraw clears it after one pass.
     */
    public Boolean forceRedraw;
    /**
     * Tiling texture that fills the highlighted group when MapRegion.draw is asked for trueFill.
     */
    private BitmapShader textureShader;
    /**
     * Last region picked by a tap; commitColor passes it to onRegionUpdated, so it is null if no
     * tap has selected a region yet.
     */
    private ChinaMapView.MapRegion selected;
    public Boolean tapEnabled;
    /**
     * When true, MapRegion.draw takes its fill-only branch for regions drawn without highlight or
     * fill.
     */
    public Boolean longPressed;
    /**
     * nameList, idList and colorHexList grow in step, one entry per painted region (label, id,
     * colour string), and each is saved whole after every append.
     */
    private ArrayList<String> nameList;
    private ArrayList<String> colorHexList;
    private ArrayList<Integer> idList;
    /**
     * codeList, codeIdList and fillColorList hold progress restored in loadMap: saved labels,
     * region ids and colour strings at matching indexes.
     */
    private ArrayList<String> codeList;
    private ArrayList<Integer> codeIdList;
    private ArrayList<String> fillColorList;

    /**
     * Label point and size from addCentroid, one entry per region in regions, appended in the same
     * order.
     */
    private List<Float> labelX;
    private List<Float> labelY;
    private List<Float> labelSize;
    /**
     * ARGB value of Color.DKGRAY, used for label text.
     */
    private int outlineColor = -12303292;
    /**
     * Maps a palette index to the number of selectable regions with that colour; filled in
     * loadMap.
     */
    private Map<Integer, Integer> regionTotals;
    /**
     * Maps a palette index to the number of regions painted so far. loadMap seeds every index with
     * 0, saved counts may overwrite those zeros, and selectRegionAt increments the entries.
     */
    private Map<Integer, Integer> regionCounts;
    /**
     * Working copy of the active group's painted count during selectRegionAt.
     */
    public int count;
    /**
     * Added at half weight to the value of greyed colours, and multiplied with the label size to
     * decide whether labels show.
     */
    public float brightness;
    /**
     * Threshold in path units, 18 or 10 depending on the map category; a region must exceed it in
     * both width and height to be selectable.
     */
    private int minRegionSize;
    /**
     * False until setMapColor runs; selectRegionAt ignores every tap while it is false.
     */
    private Boolean colorFilterOn;
    /**
     * Palette index of the group chosen in setMapColor; only regions in this group can be tapped.
     */
    private int activeGroup;
    private MapCallback calLBackListener;
    private SettingsStore colorStore;
    private String paintMode;
    /**
     * Colour of the current group, as a string formatted from its RGB bits, stored with each
     * painted region.
     */
    private String colorHex;
    /**
     * Becomes true on the first paint action, so onFirstTouch fires at most once per view.
     */
    private Boolean painted;
    /**
     * Name under which progress is saved: the prefix of every SettingsStore key and the title
     * looked up in the Room table.
     */
    private String mapKey;
    private String mapCategory;
    private String mapTitle;
    private int minWidth;
    private int minHeight;
    private int bottomPadding;
    /**
     * Saved region ids read in loadMap; when set, getSelectableRegions and commitColor skip these
     * regions.
     */
    private ArrayList<Integer> excludedIds;
    /**
     * True after a tap that painted a new region, false after any other tap.
     */
    public boolean tapHandled;
    /**
     * Set when a region is painted; the next MapRegion.draw with highlight turns it into
     * refreshNeeded.
     */
    public boolean pendingUpdate;
    /**
     * When true, onDraw skips every drawLabel call.
     */
    public boolean labelsHidden;
    /**
     * When set during a frame, the runnable posted by onDraw calls onRefresh once and then clears
     * it.
     */
    public boolean refreshNeeded;

    // Loads the string decoder together with this class.
    static {
        StringDecoder.decode("");
    }

    /**
     * Constructor used for inflation from layout XML; all state setup happens in initView.
     */
    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs, 0);
    }

    /**
     * Draws textSIze as text at the label point stored under index spot. Callers pass the group's
     * palette index as textSIze and the capped text size as rank. The label shows only when rank
     * times brightness exceeds 4 and hideLabels is false. For example, rank 22 with brightness
     * 0.25 gives 5.5 and draws, brightness 0.1 gives 2.2 and hides, and brightness 0 hides every
     * label.
     */
    private void drawLabel(Canvas canvas, Paint labelPaint, int spot, int textSIze, int rank) {
        Rect bounds = new Rect();
        String label = Integer.toString(textSIze);
        float x = this.labelX.get(spot);
        float y = this.labelY.get(spot);
        labelPaint.getTextBounds(label, 0, label.length(), bounds);
        bounds.width();
        int height = bounds.height();
        if (((float) rank * this.brightness > 4.0F) && !this.hideLabels) {
            // Moves the baseline down by a fifth of the text height so the digits sit roughly
            // centred on y; this is integer division, so a 14-pixel height shifts by 2.
            canvas.drawText(label, x, y + height / 5, labelPaint);
        }
    }

    /**
     * Finds a label position inside the path. It samples each contour every 10 units along its
     * length with PathMeasure, makes one ring per contour, and asks PolyLabel for the pole of
     * inaccessibility with precision 1.0. The x, y and third result values go to labelX, labelY
     * and labelSize, so it must run exactly once per region added to regions, in the same order.
     */
    private void addCentroid(Path path) {
        List<List<Position>> points = new ArrayList();
        PathMeasure pm = new PathMeasure(path, false);
        float[] mCurrentPosition = new float[2];

        // A do-while, so the first contour is sampled before nextContour moves on; a contour
        // shorter than 10 still yields its point at distance 0.
        do {
            List<Position> list = new ArrayList<>();
            for(float distance = 0.0F; distance < pm.getLength(); distance += 10.0F) {
                pm.getPosTan(distance, mCurrentPosition, null);
                list.add(Position.fromCoordinates(mCurrentPosition[0], mCurrentPosition[1]));
            }
            points.add(list);
        } while(pm.nextContour());

        // The first sampled contour is the first ring given to Polygon.fromCoordinates; later
        // contours follow as further rings.
        double[] label = PolyLabel.polylabel(Polygon.fromCoordinates(points), 1.0D);
        double cx = label[0];
        double cy = label[1];
        double r = label[2];
        this.labelX.add(((float)cx));
        this.labelY.add(((float)cy));
        this.labelSize.add(((float)r));
    }

    /**
     * Handles a touch at view coordinates. It maps the point to map space and finds the first
     * region under it that is in the active group. If that region is not yet painted, it adds it
     * to clickedRegions, saves the updated lists, records the page in the database, increments the
     * group's count and notifies the listener. Returns true whenever a matching region is found,
     * even one already painted.
     */
    private boolean selectRegionAt(int x, int y) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + x);
        boolean handled = false;
        // Both flags start false, so a tap that paints nothing leaves no pending refresh.
        this.pendingUpdate = false;
        this.tapHandled = false;
        if (this.regions == null) {
            return false;
        } else {
            ChinaMapView.MapRegion target = null;
            Iterator iterator = this.regions.iterator();

            while(iterator.hasNext()) {
                ChinaMapView.MapRegion region = (ChinaMapView.MapRegion)iterator.next();
                // Undoes the canvas scale: with scaleFactor 2, a tap at (300, 100) tests map point
                // (150, 50).
                int mapX = (int)((float)x / this.scaleFactor);
                int mapY = (int)((float)y / this.scaleFactor);
                // colorFilterOn is false until setMapColor runs, so no region can be picked before
                // a group is chosen.
                if (region.containsPoint(mapX, mapY) && this.colorFilterOn && region.getGroup() == this.activeGroup) {
                    target = region;
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region);
                    break;
                }
            }
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.tapHandled);
            if (target != null && !this.clickedRegions.contains(target)) {
                // The first paint action fires onFirstTouch once, unless paintMode matches a
                // decoded constant.
                if (!this.painted && !this.paintMode.equals(StringDecoder.decode(""))) {
                    this.calLBackListener.onFirstTouch();
                    this.painted = true;
                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.clickedRegions);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + target);
                this.selected = target;
                this.clickedRegions.add(this.selected);
                // Each list is saved whole, under mapKey plus a decoded suffix, right after its
                // append, which keeps the three lists the same length.
                String nameKey = this.mapKey + StringDecoder.decode("");
                this.nameList.add(this.selected.getLabel());
                this.colorStore.putStringList(nameKey, this.nameList);
                String idKey = this.mapKey + StringDecoder.decode("");
                this.idList.add(this.selected.getId());
                this.colorStore.putIntList(idKey, this.idList);
                String hexKey = this.mapKey + StringDecoder.decode("");
                this.colorHexList.add(this.colorHex);
                this.colorStore.putStringList(hexKey, this.colorHexList);
                (new Thread(new Runnable() {
                    public void run() {
                        if (ChinaMapView.this.dao.findByTitle(ChinaMapView.this.mapKey) != null) {
                            ChinaMapView.this.dao.update(new PageEntity(ChinaMapView.this.mapKey, ChinaMapView.this.mapTitle
                                    , ChinaMapView.this.mapCategory, StringDecoder.decode(""), 1));
                        } else {
                            List<PageEntity> pages = new ArrayList();
                            pages.add(new PageEntity(ChinaMapView.this.mapKey, ChinaMapView.this.mapTitle, ChinaMapView.this.mapCategory, StringDecoder.decode(""), 1));
                            ChinaMapView.this.dao.insertAll(pages);
                        }

                    }
                })).start();
                // Unboxing needs an entry for activeGroup; loadMap puts 0 under every palette
                // index, so this holds once loadMap has run.
                this.count = this.regionCounts.get(this.activeGroup);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.count);
                this.count++;
                this.regionCounts.put(this.activeGroup, this.count);
                this.calLBackListener.onRegionUpdated(target, false);
                // pendingUpdate makes the next draw of a painted region set refreshNeeded, so
                // onRefresh follows the redraw.
                this.pendingUpdate = true;
                this.tapHandled = true;
                this.postInvalidate();
            }

            return target != null ? true : handled;
        }
    }

    /**
     * Sets up paints, lists, storage and the gesture detector; the constructor calls it once,
     * before loadMap supplies any map data.
     */
    private void initView(AttributeSet attrs, int defStyleAttr) {
        this.paint = new Paint();
        this.paint.setAntiAlias(false);
        this.minWidth =
                getContext().getResources().getDimensionPixelSize(R.dimen.map_min_width);
        this.minHeight =
                getContext().getResources().getDimensionPixelSize(R.dimen.map_min_height);
        this.clickedRegions = new ArrayList<>();
        this.painted = false;
        this.forceRedraw = false;
        this.labelX = new ArrayList<>();
        this.labelY = new ArrayList<>();
        this.labelSize = new ArrayList<>();
        this.regionTotals = new HashMap<>();
        this.regionCounts = new HashMap<>();
        this.colorStore = new SettingsStore(this.getContext());
        this.nameList = new ArrayList<>();
        this.idList = new ArrayList<>();
        this.codeList = new ArrayList<>();
        this.codeIdList = new ArrayList<>();
        this.colorHexList = new ArrayList<>();
        this.fillColorList = new ArrayList<>();
        // Builds a Room database for each view, with the 1-to-2 migration; the database name is a
        // decoded constant.
        RoomDatabase.Builder builder = Room.databaseBuilder(this.getContext(), AppDatabase.class, StringDecoder.decode(""));
        builder.addMigrations(AppDatabase.MIGRATION_1_2);
        this.dao = ((AppDatabase)builder.build()).pageDao();
        this.tapEnabled = true;
        this.longPressed = false;
        Bitmap textureBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.textrue);
        // REPEAT on both axes tiles the texture over regions of any size.
        this.textureShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.gestureDetector = new GestureDetectorCompat(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Selection runs on the down event, not on tap-up, so painting starts at first
            // contact; returning true keeps the detector receiving the rest of the gesture.
            public boolean onDown(MotionEvent event) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + event);
                float x = event.getX();
                float y = event.getY();
                ChinaMapView.this.selectRegionAt((int)x, (int)y);
                return true;
            }

            // When tapEnabled is true, the chained assignment leaves both tapEnabled and
            // longPressed false, so this branch runs at most once until tapEnabled is set true
            // again.
            public void onLongPress(MotionEvent event) {
                if (ChinaMapView.this.tapEnabled) {
                    ChinaMapView.this.longPressed = true;
                    ChinaMapView.this.longPressed = ChinaMapView.this.tapEnabled = false;
                }

                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Has the same effect on tapEnabled and longPressed as onLongPress.
            public boolean onSingleTapUp(MotionEvent event) {
                if (ChinaMapView.this.tapEnabled) {
                    ChinaMapView.this.longPressed = true;
                    ChinaMapView.this.longPressed = ChinaMapView.this.tapEnabled = false;
                }

                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        });
        this.colorFilterOn = false;
        this.bottomPadding = this.getResources().getDimensionPixelSize(R.dimen.map_bottom_padding);
        this.tapHandled = false;
        this.pendingUpdate = false;
        this.labelsHidden = false;
        this.refreshNeeded = false;
        this.hideLabels = false;
    }

    /**
     * Makes group i the active group. It starts a new highlightedRegions list and turns on
     * colorFilterOn. Each unpainted, unexcluded region gets a greyed fill, and members of group i
     * are added to highlightedRegions. activeGroup changes only if group i has at least one such
     * region; otherwise the previous value stays.
     */
    private void setMapColor(int i) {
        this.highlightedRegions = new ArrayList<>();
        this.colorFilterOn = true;
        Iterator iterator = this.regions.iterator();

        while(iterator.hasNext()) {
            ChinaMapView.MapRegion region = (ChinaMapView.MapRegion)iterator.next();
            Boolean exclude = false;
            // When paintMode matches a decoded constant, a region whose id appears in the restored
            // codeIdList counts as painted; the ids are compared as strings of their int values.
            if (this.paintMode.equals(StringDecoder.decode(""))) {
                for(int j = 0; j < this.codeList.size(); ++j) {
                    if (String.valueOf(region.getId()).equals(String.valueOf(this.codeIdList.get(j)))) {
                        exclude = true;
                    }
                }
            }

            if (!this.clickedRegions.contains(region) && !exclude) {
                int hex = Color.parseColor(region.getLabel());
                float[] hsv = new float[3];
                Color.colorToHSV(hex, hsv);
                // Greying sets saturation to 0, lowers the value by 0.05 and raises it by half the
                // brightness; value 0.8 with brightness 0.4 gives 0.75 + 0.2 = 0.95.
                float saturation = hsv[1] * 0.0F;
                float hue = hsv[0];
                float value = hsv[2] - 0.05F;
                float trueBrightness = this.brightness * 0.5F;
                int newColor = Color.HSVToColor(new float[]{hue, saturation, value + trueBrightness});
                if (region.getGroup() == i) {
                    this.highlightedRegions.add(region);
                    this.activeGroup = i;
                }

                region.setFillColor(newColor);
            }
        }

    }

    /**
     * Sets hideLabels and redraws, then posts a runnable to this thread's looper that calls
     * onRefresh and sets hideLabels back to false. A true choice therefore lasts only until that
     * runnable runs.
     */
    public void setHideLabels(Boolean choice) {
        this.hideLabels = choice;
        this.postInvalidate();
        (new Handler()).post(new Runnable() {
            public void run() {
                ChinaMapView.this.calLBackListener.onRefresh();
                ChinaMapView.this.hideLabels = false;
            }
        });
    }

    /**
     * Builds the map from paths. Paths with a usable colour become regions whose id is their index
     * in paths. Those wider and taller than minRegionSize get a label point and a palette group;
     * the rest go to smallRegions. Each distinct colour among the larger regions gets a palette
     * index in HashMap iteration order, together with its region total and a painted count of 0,
     * which saved counts may replace.
     */
    public String loadMap(List<ColoredPath> paths, String imgName, String paintMode, RectF bounds, String category, String title) {
        List<ChinaMapView.MapRegion> tempRegions = new ArrayList<>();
        List<ChinaMapView.MapRegion> tempSmall = new ArrayList<>();
        List<Integer> tempColorPalette = new ArrayList<>();
        this.mapKey = imgName;
        this.paintMode = paintMode;
        this.mapCategory = category;
        this.mapTitle = title;
        int minSIze;
        // A category matching a decoded constant raises the threshold from 10 to 18.
        if (category.equals(StringDecoder.decode(""))) {
            minSIze = 18;
        } else {
            minSIze = 10;
        }

        this.minRegionSize = minSIze;
        // When paintMode matches a decoded constant, saved labels, ids and colour strings are read
        // under mapKey plus decoded suffixes. The loop reads the id and colour lists at each index
        // of the label list, so those two must be at least as long. Each entry goes both to the
        // restored lists and to nameList, idList and colorHexList, so later saves append to what
        // was restored.
        if (this.paintMode.equals(StringDecoder.decode(""))) {
            SettingsStore store = new SettingsStore(this.getContext());
            ArrayList<String> backUpCodesList = store.getStringList(this.mapKey + StringDecoder.decode(""));
            this.excludedIds = store.getIntList(this.mapKey + StringDecoder.decode(""));
            ArrayList<String> backUpFillList = store.getStringList(this.mapKey + StringDecoder.decode(""));

            for(int i = 0; i < backUpCodesList.size(); ++i) {
                this.codeList.add(backUpCodesList.get(i));
                this.codeIdList.add(this.excludedIds.get(i));
                this.fillColorList.add(backUpFillList.get(i));
                this.nameList.add(backUpCodesList.get(i));
                this.idList.add(this.excludedIds.get(i));
                this.colorHexList.add(backUpFillList.get(i));
            }
        }

        Map<String, List<String>> colorNames = new HashMap<>();
        String code;
        if (paths != null) {
            for(int i = 0; i < paths.size(); ++i) {
                ColoredPath coloredPath = paths.get(i);
                code = coloredPath.getColor();
                // Paths whose colour is null or equals a decoded constant produce no region at
                // all.
                if (code != null && !code.equals(StringDecoder.decode(""))) {
                    ChinaMapView.MapRegion region = new ChinaMapView.MapRegion();
                    region.setPath(coloredPath.getPath());
                    RectF bounds1 = new RectF();
                    coloredPath.getPath().computeBounds(bounds1, true);
                    int w = Math.round(bounds1.right - bounds1.left);
                    int h = Math.round(bounds1.bottom - bounds1.top);
                    // A region whose colour matches a restored colour string takes the saved label
                    // found at the first match.
                    if (this.paintMode.equals(StringDecoder.decode("")) && this.fillColorList.contains(code)) {
                        int index = this.fillColorList.indexOf(code);
                        String name = this.codeList.get(index);
                        region.setCode(name);
                        region.setLabel(name);
                        code = name;
                    }

                    region.setCode(code);
                    region.setLabel(code);
                    // Ids also count skipped paths, so each id stays tied to its position in
                    // paths.
                    region.setId(i);
                    // Both sides must exceed the threshold: with threshold 10, a 12 by 30 region
                    // is selectable and a 10 by 40 one is small.
                    if (w > this.minRegionSize && h > this.minRegionSize) {
                        // One entry per selectable region of this colour, so the list size becomes
                        // that colour's total.
                        List templist = colorNames.get(code);
                        if (templist == null || templist.isEmpty()) {
                            templist = new ArrayList<>();
                            colorNames.put(code, templist);
                        }

                        ((List)templist).add(code);
                        // addCentroid runs only here, right before the add, which keeps the label
                        // lists aligned with tempRegions.
                        this.addCentroid(coloredPath.getPath());
                        tempRegions.add(region);
                    } else {
                        tempSmall.add(region);
                    }
                }
            }
        }

        int colorCount = 0;

        int color;
        // colorCount is the palette index. It follows HashMap order, so group numbers do not
        // follow path order. colorPalette keeps its old value when no region is selectable.
        for(Iterator entryIterator = colorNames.entrySet().iterator(); entryIterator.hasNext(); ++colorCount) {
            Map.Entry<String, List<String>> entry = (Map.Entry)entryIterator.next();
            color = Color.parseColor(entry.getKey());
            tempColorPalette.add(color);
            this.colorPalette = tempColorPalette;
            this.regionTotals.put(colorCount, ((List)entry.getValue()).size());
            this.regionCounts.put(colorCount, 0);
        }

        if (this.paintMode.equals(StringDecoder.decode(""))) {
            code = this.mapKey + StringDecoder.decode("");
            // Saved counts are keyed by group index as strings and hold numeric strings;
            // Integer.valueOf throws NumberFormatException on anything else. They overwrite the
            // zeros seeded above.
            Map<String, String> countStrMap = ColorPickerAdapter.loadCountMap(this.getContext(), code);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + countStrMap);
            Iterator keyIterator = countStrMap.keySet().iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                color = Integer.valueOf((String)countStrMap.get(key));
                int groupid = Integer.valueOf(key);
                this.regionCounts.put(groupid, color);
            }
        }

        // Each selectable region's group is the first palette index whose colour equals its parsed
        // label; every such label was put into colorNames above, so a match exists.
        Iterator regionIterator = tempRegions.iterator();

        while(regionIterator.hasNext()) {
            ChinaMapView.MapRegion region = (ChinaMapView.MapRegion)regionIterator.next();
            color = Color.parseColor(region.getLabel());
            int i;
            if (this.colorPalette.contains(color)) {
                i = this.colorPalette.indexOf(color);
                region.setGroup(i);
            }
        }

        // The new lists replace the old ones in one step, after all parsing is done.
        this.regions = tempRegions;
        this.smallRegions = tempSmall;
        this.bounds = bounds;

        for(ChinaMapView.MapRegion region : tempRegions) {
        }

        return StringDecoder.decode("");
    }

    /**
     * Stores the brightness used for greying and label visibility and requests a redraw; the log
     * shows the previous value.
     */
    public void setBrightness(final float brightness) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.brightness);
        this.brightness = brightness;
        this.postInvalidate();
    }

    /**
     * Returns a new list of the group's unpainted regions that pass the size threshold and are not
     * in excludedIds. It reads regions directly, so loadMap must run first.
     */
    public List<MapRegion> getSelectableRegions(int group) {
        List<MapRegion> selectables = new ArrayList<>();
        Iterator iterator = this.regions.iterator();

        while(iterator.hasNext()) {
            MapRegion region = (MapRegion)iterator.next();
            if (region.getGroup() == group && !this.clickedRegions.contains(region)) {
                RectF bounds = new RectF();
                region.getPath().computeBounds(bounds, true);
                int w = Math.round(bounds.right - bounds.left);
                int h = Math.round(bounds.bottom - bounds.top);
                if (w > this.minRegionSize && h > this.minRegionSize) {
                    if (this.excludedIds != null) {
                        int regionId = region.getId();
                        if (this.excludedIds.contains(regionId)) {
                            continue;
                        }
                    }

                    selectables.add(region);
                }
            }
        }

        return selectables;
    }

    /**
     * Paints the map at scaleFactor. Small regions are filled first, so selectable ones draw over
     * them. Painted or excluded regions get their real colour. Before any group is chosen, all
     * others are greyed and labelled with their group number. Afterwards, regions outside the
     * highlighted group are greyed and labelled, while members are textured and labelled, or
     * filled in real colour on the frame after commitColor.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.scale(this.scaleFactor, this.scaleFactor);
        int regionIndex;
        int index;
        if (this.smallRegions != null) {
            Iterator iterator = this.smallRegions.iterator();

            while(iterator.hasNext()) {
                ChinaMapView.MapRegion region = (ChinaMapView.MapRegion)iterator.next();
                region.setFillColor(Color.parseColor(region.getLabel()));
                region.draw(canvas, this.paint, false, true, false);
            }
        }

        if (this.regions != null) {
            regionIndex = 0;
            Paint labelPaint = new Paint();
            // The font is loaded from an asset named by a decoded constant and is created again on
            // every draw.
            Typeface font = Typeface.createFromAsset(this.getContext().getAssets(), StringDecoder.decode(""));

            drawRegions: {
                while(true) {
                    if (regionIndex >= this.regions.size()) {
                        break drawRegions;
                    }

                    ChinaMapView.MapRegion region = this.regions.get(regionIndex);
                    Boolean exclude = false;
                    if (this.paintMode.equals(StringDecoder.decode(""))) {
                        for(index = 0; index < this.codeList.size(); ++index) {
                            if (String.valueOf(region.getId()).equals(String.valueOf(this.codeIdList.get(index)))) {
                                exclude = true;
                            }
                        }
                    }

                    int hex = Color.parseColor(region.getLabel());
                    if (!this.clickedRegions.contains(region) && !exclude) {
                        RectF bounds = new RectF();
                        region.getPath().computeBounds(bounds, true);
                        int w = Math.round(bounds.right - bounds.left);
                        int h = Math.round(bounds.bottom - bounds.top);
                        if (w > this.minRegionSize && h > this.minRegionSize) {
                            int spot;
                            int shroud;
                            if (this.highlightedRegions != null) {
                                if (!this.highlightedRegions.contains(region)) {
                                    float[] hsv = new float[3];
                                    Color.colorToHSV(hex, hsv);
                                    float saturation = hsv[1] * 0.0F;
                                    float hue = hsv[0];
                                    float value = hsv[2] - 0.05F;
                                    float trueBrightness = this.brightness * 0.5F;
                                    int newColor = Color.HSVToColor(new float[]{hue, saturation, value + trueBrightness});
                                    region.setFillColor(newColor);
                                    region.draw(canvas, this.paint, false, false, false);
                                    // Text size is 1.5 times the label size, capped at 22: 10
                                    // gives 15, while 20 gives 30 and is capped to 22. labelSize
                                    // is read at regionIndex, which relies on its order matching
                                    // regions.
                                    spot = (int)(this.labelSize.get(regionIndex) * 1.5);
                                    if (spot > 22) {
                                        labelPaint.setTextSize(22.0F);
                                        shroud = 22;
                                    } else {
                                        labelPaint.setTextSize((float)spot);
                                        shroud = spot;
                                    }

                                    labelPaint.setColor(this.outlineColor);
                                    labelPaint.setTypeface(font);
                                    labelPaint.setTextAlign(Paint.Align.CENTER);
                                    // The label text is the palette index of the region's own
                                    // colour, which is its group number.
                                    index = this.colorPalette.indexOf(hex);
                                    if (!this.labelsHidden) {
                                        this.drawLabel(canvas, labelPaint, regionIndex, index, shroud);
                                    }
                                } else {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.forceRedraw);
                                    if (this.forceRedraw) {
                                        region.setFillColor(hex);
                                        region.draw(canvas, this.paint, true, false, false);
                                    } else {
                                        // trueFill draws the tiled texture with a black outline,
                                        // setting the tappable group apart from the greyed
                                        // regions.
                                        region.draw(canvas, this.paint, false, false, true);
                                        spot = (int)(this.labelSize.get(regionIndex) * 1.5);
                                        if (spot > 22) {
                                            labelPaint.setTextSize(22.0F);
                                            shroud = 22;
                                        } else {
                                            labelPaint.setTextSize((float)spot);
                                            shroud = spot;
                                        }

                                        labelPaint.setColor(this.outlineColor);
                                        labelPaint.setTypeface(font);
                                        labelPaint.setTextAlign(Paint.Align.CENTER);
                                        index = this.colorPalette.indexOf(hex);
                                        if (!this.labelsHidden) {
                                            this.drawLabel(canvas, labelPaint, regionIndex, index, shroud);
                                        }
                                    }
                                }
                            } else {
                                float[] hsv = new float[3];
                                Color.colorToHSV(hex, hsv);
                                float saturation = hsv[1] * 0.0F;
                                float hue = hsv[0];
                                float value = hsv[2] - 0.05F;
                                float trueBrightness = this.brightness * 0.5F;
                                int newColor = Color.HSVToColor(new float[]{hue, saturation, value + trueBrightness});
                                region.setFillColor(newColor);
                                region.draw(canvas, this.paint, false, false, false);
                                spot = (int)(this.labelSize.get(regionIndex) * 1.5);
                                if (spot > 22) {
                                    labelPaint.setTextSize(22.0F);
                                    shroud = 22;
                                } else {
                                    labelPaint.setTextSize((float)spot);
                                    shroud = spot;
                                }

                                labelPaint.setColor(this.outlineColor);
                                labelPaint.setTypeface(font);
                                labelPaint.setTextAlign(Paint.Align.CENTER);
                                index = this.colorPalette.indexOf(hex);
                                if (!this.labelsHidden) {
                                    this.drawLabel(canvas, labelPaint, regionIndex, index, shroud);
                                }
                            }
                        }
                    } else {
                        // Painted or excluded regions get their real colour in highlight mode,
                        // which also turns a pending update into refreshNeeded.
                        region.setFillColor(hex);
                        region.draw(canvas, this.paint, true, false, false);
                    }

                    ++regionIndex;
                }
            }

            // forceRedraw is consumed after one pass, so only the frame right after commitColor
            // uses the real-colour branch.
            this.forceRedraw = false;
        }

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.refreshNeeded);
        (new Handler()).post(new Runnable() {
            public void run() {
                if (ChinaMapView.this.refreshNeeded) {
                    ChinaMapView.this.calLBackListener.onRefresh();
                }

                ChinaMapView.this.refreshNeeded = false;
            }
        });
    }

    /**
     * Picks a width, then a height that keeps the aspect ratio of bounds, and updates scaleFactor
     * to match. For example, bounds of 500 by 400 and a width of 1000 give scaleFactor 2 and
     * height 800. The reported height adds bottomPadding.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, 0 is UNSPECIFIED and 1073741824 is EXACTLY.
        // AT_MOST and UNSPECIFIED fall back to minWidth; EXACTLY takes the given size, but never
        // less than minWidth.
        if (widthMode != Integer.MIN_VALUE && widthMode != 0) {
            if (widthMode == 1073741824) {
                measuredWidth = widthSize > this.minWidth ? widthSize : this.minWidth;
            } else {
                measuredWidth = widthSize;
            }
        } else {
            measuredWidth = this.minWidth;
        }

        int measuredHeight;
        if (this.bounds != null) {
            double geoWidth = (double)this.bounds.width();
            double geoHeight = (double)this.bounds.height();
            this.scaleFactor = (float)((double)measuredWidth / geoWidth);
            measuredHeight = (int)((double)measuredWidth * geoHeight / geoWidth);
        } else {
            // Without bounds, the ratio of the minimum sizes is used: minWidth 300, minHeight 200
            // and width 600 give a height of 400.
            measuredHeight = this.minHeight * measuredWidth / this.minWidth;
        }

        // An EXACTLY height from the parent wins; otherwise the computed height is raised to
        // minHeight if it is smaller.
        measuredHeight = heightMode != Integer.MIN_VALUE && heightMode != 0 ? heightSize : (this.minHeight > measuredHeight ? this.minHeight : measuredHeight);
        if (this.bounds != null) {
            this.scaleFactor = (float)((double)measuredWidth / this.bounds.width());
        }

        this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight + this.bottomPadding, 1073741824));
    }

    /**
     * Every touch goes to the gesture detector; because onDown returns true, the view keeps
     * receiving the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    /**
     * Chooses group i for painting with newColor. It keeps only the RGB bits through the 0xFFFFFF
     * mask (0xFF336699 keeps 0x336699) and formats them as a string. It then greys the other
     * regions and highlights the group.
     */
    public void applyColorGroup(int i, int newColor) {
        this.colorHex = String.format(StringDecoder.decode(""), 16777215 & newColor);
        this.setMapColor(i);
        this.postInvalidate();
    }

    /**
     * Paints the whole highlighted group at once, so applyColorGroup must run first to give
     * highlightedRegions a list. It notifies the listener with the last tapped region and true. It
     * then saves colour, label and id for each selectable, non-excluded region of activeGroup and
     * records the page in the database. regionCounts is not changed here.
     */
    public void commitColor(int activeGroup, int hex) {
        if (!this.painted && !this.paintMode.equals(StringDecoder.decode(""))) {
            this.calLBackListener.onFirstTouch();
            this.painted = true;
        }

        this.colorHex = String.format(StringDecoder.decode(""), 16777215 & hex);
        this.forceRedraw = true;
        this.pendingUpdate = true;
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + activeGroup);
        this.clickedRegions.addAll(this.highlightedRegions);
        this.postInvalidate();
        this.calLBackListener.onRegionUpdated(this.selected, true);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.regions);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.clickedRegions);
        Iterator iterator = this.regions.iterator();

        // The loops end only through the return once the iterator is exhausted; continue skips
        // excluded regions.
        while(true) {
            MapRegion region;
            while(true) {
                while(true) {
                    while(iterator.hasNext()) {
                        region = (MapRegion)iterator.next();
                        if (region.getGroup() == activeGroup) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region.getId());
                            RectF bounds = new RectF();
                            region.getPath().computeBounds(bounds, true);
                            int w = Math.round(bounds.right - bounds.left);
                            int h = Math.round(bounds.bottom - bounds.top);
                            if (w > this.minRegionSize && h > this.minRegionSize) {
                                // Both branches save the same data, rewriting each whole list once
                                // per region; this branch runs only for regions not in
                                // excludedIds.
                                if (this.excludedIds != null) {
                                    int regionId = region.getId();
                                    if (this.excludedIds.contains(regionId)) {
                                        continue;
                                    }

                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region.getId());
                                    String hexKey = this.mapKey + StringDecoder.decode("");
                                    this.colorHexList.add(this.colorHex);
                                    this.colorStore.putStringList(hexKey, this.colorHexList);
                                    String nameKey = this.mapKey + StringDecoder.decode("");
                                    this.nameList.add(region.getLabel());
                                    this.colorStore.putStringList(nameKey, this.nameList);
                                    String idKey = this.mapKey + StringDecoder.decode("");
                                    this.idList.add(region.getId());
                                    this.colorStore.putIntList(idKey, this.idList);
                                } else {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region.getId());
                                    String hexKey = this.mapKey + StringDecoder.decode("");
                                    this.colorHexList.add(this.colorHex);
                                    this.colorStore.putStringList(hexKey, this.colorHexList);
                                    String nameKey = this.mapKey + StringDecoder.decode("");
                                    this.nameList.add(region.getLabel());
                                    this.colorStore.putStringList(nameKey, this.nameList);
                                    String idKey = this.mapKey + StringDecoder.decode("");
                                    this.idList.add(region.getId());
                                    this.colorStore.putIntList(idKey, this.idList);
                                }
                            }
                        }
                    }

                    (new Thread(new Runnable() {
                        public void run() {
                            if (ChinaMapView.this.dao.findByTitle(ChinaMapView.this.mapKey) != null) {
                                ChinaMapView.this.dao.update(new PageEntity(ChinaMapView.this.mapKey, ChinaMapView.this.mapTitle, ChinaMapView.this.mapCategory, StringDecoder.decode(""), 1));
                            } else {
                                List<PageEntity> pages = new ArrayList<>();
                                pages.add(new PageEntity(ChinaMapView.this.mapKey, ChinaMapView.this.mapTitle, ChinaMapView.this.mapCategory, StringDecoder.decode(""), 1));
                                ChinaMapView.this.dao.insertAll(pages);
                            }

                        }
                    })).start();
                    return;
                }
            }
        }
    }

    /**
     * Must be called before any tap or draw reaches the callback, because it is used without a
     * null check.
     */
    public void setCalLBackListener(MapCallback calLBackListener) {
        this.calLBackListener = calLBackListener;
    }

    /**
     * One paintable area: its path in map coordinates, its id as the index in loadMap's path list,
     * its group as a palette index, its label as a colour string, and its current fill colour.
     */
    public class MapRegion {
        private Path path;
        private int id;
        private int group;
        private String label;
        /**
         * -1 is opaque white (0xFFFFFFFF) until a fill colour is set.
         */
        private int fillColor = -1;

        public int getGroup() {
            return this.group;
        }

        public int getId() {
            return this.id;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Hit test: builds a Region from the path, clipped to its bounds truncated to ints, then
         * tests the pixel. The region is rebuilt on every call, once for each region a tap checks.
         */
        boolean containsPoint(int x, int y) {
            RectF bounds = new RectF();
            this.path.computeBounds(bounds, true);
            Region r = new Region();
            r.setPath(this.path, new Region((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
            return r.contains(x, y);
        }

        /**
         * highlight fills and strokes in fillColor and turns pendingUpdate into refreshNeeded;
         * fill does the same without touching the flags. Otherwise, longPressed gives a fill only,
         * trueFill gives the texture with a black outline, and the last case fills with fillColor
         * and outlines in black. The flags are checked in that order, so longPressed overrides
         * trueFill. -16777216 is Color.BLACK.
         */
        void draw(Canvas canvas, Paint paint, boolean highlight, boolean fill, boolean trueFill) {
            if (highlight) {
                paint.clearShadowLayer();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.fillColor);
                canvas.drawPath(this.path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(this.fillColor);
                paint.setStrokeWidth(1.0F);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawPath(this.path, paint);
                paint.setShader(null);
                canvas.drawPath(this.path, paint);
                // Clearing pendingUpdate here means one pending update yields one refresh, even
                // when several highlighted regions are drawn in a frame.
                if (ChinaMapView.this.pendingUpdate) {
                    ChinaMapView.this.labelsHidden = true;
                    ChinaMapView.this.pendingUpdate = false;
                    ChinaMapView.this.labelsHidden = false;
                    ChinaMapView.this.refreshNeeded = true;

                }
            } else if (fill) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.fillColor);
                canvas.drawPath(this.path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(this.fillColor);
                paint.setStrokeWidth(1.0F);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawPath(this.path, paint);
                paint.setShader(null);
                canvas.drawPath(this.path, paint);
            } else if (ChinaMapView.this.longPressed) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.fillColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setShader(null);
                canvas.drawPath(this.path, paint);
            } else if (trueFill) {
                Paint trueFillPaint = new Paint();
                trueFillPaint.setShader(ChinaMapView.this.textureShader);
                canvas.drawPath(this.path, trueFillPaint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(-16777216);
                paint.setStrokeWidth(1.0F);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawPath(this.path, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.fillColor);
                canvas.drawPath(this.path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(-16777216);
                paint.setStrokeWidth(1.0F);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawPath(this.path, paint);
                paint.setShader(null);
                canvas.drawPath(this.path, paint);
            }

        }

        /**
         * Regions of the same group share a hash code; equals is not overridden, so List.contains
         * still matches by identity.
         */
        public int hashCode() {
            return this.group;
        }

        void setCode(String newcode) {
        }

        void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        void setGroup(int group) {
            this.group = group;
        }

        void setId(int id) {
            this.id = id;
        }

        void setLabel(String label) {
            this.label = label;
        }

        void setPath(Path path) {
            this.path = path;
        }

        public Path getPath() {
            return this.path;
        }
    }

    /**
     * Events from the view: onRegionUpdated with false for a single tapped region and true from
     * commitColor; onRefresh after a frame that drew a pending update and from setHideLabels;
     * onFirstTouch on the first paint action.
     */
    public interface MapCallback {
        void onRegionUpdated(ChinaMapView.MapRegion region, Boolean fillAll);

        void onRefresh();

        void onFirstTouch();
    }
}
