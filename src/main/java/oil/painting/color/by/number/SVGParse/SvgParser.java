/*
 * Parses an SVG document into ColoredPath objects, one per drawable <path>, plus the union of
 * their bounds. load() opens the source and parses it on a new thread, then posts the result to
 * the main thread, where it is stored in parsedPaths and parsedBounds. deliver() hands that result
 * to the listener once both the result and a listener exist, so load() and setOnParsedListener()
 * may be called in either order. While parsing, a stack holds the fill inherited by each open
 * element, and each path's fill is normalized to "#RRGGBB" or null.
 */
package oil.painting.color.by.number.SVGParse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Reads an SVG drawing and turns each <path> into a ColoredPath (its "d" geometry and its fill colour).
// load() parses on a background thread and hands the result to the listener on the main thread.
public class SvgParser {
    private static final String TAG = "SvgParser";
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String FILE_PREFIX = "file://";
    private static final String DEFAULT_FILL = "#000000";

    public interface OnParsedListener {
        void onParsed(List<ColoredPath> paths, RectF bounds);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnParsedListener listener;
    private List<ColoredPath> parsedPaths;
    private RectF parsedBounds;
    /**
     * Set once the listener has been called and never reset, so one instance reports at most one
     * result.
     */
    private boolean delivered;

    public SvgParser() {
    }

    // Parses the SVG at path (a file path, or an asset path / "file:///android_asset/..." URI) in the background
    public void load(Context ctx, final String path) {
        // The background thread keeps the application context rather than the caller's; ctx itself
        // is used when getApplicationContext() returns null.
        final Context appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ColoredPath> paths = new ArrayList<>();
                RectF bounds = new RectF();
                try {
                    InputStream in = open(appContext, path);
                    try {
                        parse(in, paths, bounds);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Cannot read SVG " + path, e);
                    // On any failure, such as a missing asset or malformed XML, paths already
                    // parsed are dropped and the listener still gets a result: an empty list and
                    // an empty RectF.
                    paths = new ArrayList<>();
                    bounds = new RectF();
                }
                final List<ColoredPath> resultPaths = paths;
                final RectF resultBounds = bounds;
                // parsedPaths and parsedBounds are assigned and read on the main thread only,
                // which is why no locking is used around them.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        parsedPaths = resultPaths;
                        parsedBounds = resultBounds;
                        deliver();
                    }
                });
            }
        }, TAG).start();
    }

    // The listener gets the result on the main thread, also when it is set after parsing has finished
    public void setOnParsedListener(OnParsedListener listener) {
        this.listener = listener;
        // On the main thread deliver() runs at once, so a listener set after the result arrived
        // gets it inside this call. From other threads the call is posted, so the fields are
        // touched only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        }
    }

    private void deliver() {
        // Both the posted result and a new listener lead here, and whichever comes second triggers
        // delivery; delivered stops a second call from repeating it.
        if (delivered || parsedPaths == null || listener == null) {
            return;
        }
        delivered = true;
        listener.onParsed(parsedPaths, parsedBounds);
    }

    private static InputStream open(Context ctx, String path) throws IOException {
        if (path.startsWith(ASSET_PREFIX)) {
            return ctx.getAssets().open(path.substring(ASSET_PREFIX.length()));
        }
        String filePath = path.startsWith(FILE_PREFIX) ? path.substring(FILE_PREFIX.length()) : path;
        File file = new File(filePath);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        String assetPath = filePath;
        while (assetPath.startsWith("/")) {
            assetPath = assetPath.substring(1);
        }
        return ctx.getAssets().open(assetPath);
    }

    private static void parse(InputStream in, List<ColoredPath> paths, RectF bounds) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, getName() returns prefixed names such as "svg:path", which
        // localName() strips, and getAttributeValue(null, ...) matches the plain attribute names.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);
        // fill inherited from enclosing elements (e.g. <g fill="...">); SVG's default fill is black
        List<String> fillStack = new ArrayList<>();
        // This bottom entry is never popped (see the size check at END_TAG), so every element can
        // inherit from it.
        fillStack.add(DEFAULT_FILL);
        boolean haveBounds = false;
        RectF pathBounds = new RectF();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // Every start tag pushes exactly one entry, even for non-path elements, so each
                // END_TAG pop matches its own element. Example: <g fill="red"><path d="..."/></g>
                // gives the stack [#000000, red, red], and the path gets "red".
                String fill = readFill(parser);
                if (fill == null) {
                    fill = fillStack.get(fillStack.size() - 1);
                }
                fillStack.add(fill);
                if (!"path".equals(localName(parser.getName()))) {
                    continue;
                }
                // A path without usable data is skipped, but its pushed fill stays until its end
                // tag, so the stack stays balanced.
                String d = parser.getAttributeValue(null, "d");
                if (d == null || d.trim().isEmpty()) {
                    continue;
                }
                Path path;
                try {
                    // Malformed data makes PathParser throw; skipping that one path keeps the rest
                    // of the drawing.
                    path = PathParser.createPathFromPathData(d);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Skipping a path whose data cannot be parsed", e);
                    continue;
                }
                if (path == null) {
                    continue;
                }
                // normalizeColor can return null (for example for "none"); such paths are still
                // added and still widen the bounds.
                paths.add(new ColoredPath(path, normalizeColor(fill)));
                path.computeBounds(pathBounds, true);
                // The first path sets bounds outright and later ones are unioned in; with no
                // paths, bounds stays an all-zero RectF.
                if (haveBounds) {
                    bounds.union(pathBounds);
                } else {
                    bounds.set(pathBounds);
                    haveBounds = true;
                }
            } else if (event == XmlPullParser.END_TAG) {
                // The size check keeps the document-default fill even if end tags outnumber start
                // tags.
                if (fillStack.size() > 1) {
                    fillStack.remove(fillStack.size() - 1);
                }
            }
        }
    }

    private static String localName(String name) {
        // "svg:path" becomes "path"; a name without a colon is returned as it is.
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    // The element's own fill: style="fill:..." wins over the fill attribute; null when it sets none
    private static String readFill(XmlPullParser parser) {
        String style = parser.getAttributeValue(null, "style");
        if (style != null) {
            // Declarations are scanned in order, and the first whose property is exactly "fill"
            // wins. "stroke:#000; fill: #ABC" yields "#ABC", while "fill-opacity" does not match,
            // and colon > 0 skips empty property names.
            for (String declaration : style.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0 && declaration.substring(0, colon).trim().equals("fill")) {
                    return declaration.substring(colon + 1).trim();
                }
            }
        }
        String fill = parser.getAttributeValue(null, "fill");
        return fill != null ? fill.trim() : null;
    }

    // Returns the fill as "#RRGGBB", the one spelling of a colour that the map and the picker compare and parse,
    // or null for no fill (none, transparent, gradients and anything else Color.parseColor rejects)
    static String normalizeColor(String fill) {
        // A null fill becomes "", which Color.parseColor rejects, so the result is null.
        String color = fill == null ? "" : fill.trim().toLowerCase(Locale.ROOT);
        try {
            if (color.matches("#[0-9a-f]{3}")) {
                // Three-digit shorthand is doubled before parsing: "#abc" becomes "#aabbcc" and is
                // returned as "#AABBCC".
                color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2)
                        + color.charAt(3) + color.charAt(3);
            } else if (color.startsWith("rgb(") && color.endsWith(")")) {
                // "rgb(255, 0, 10)" gives "#FF000A". Percentages or fewer than three parts throw,
                // and the catch below turns that into null.
                String[] rgb = color.substring(4, color.length() - 1).split(",");
                return String.format(Locale.ROOT, "#%02X%02X%02X", Integer.parseInt(rgb[0].trim()),
                        Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
            }
            // parseColor also takes names such as "red" and #AARRGGBB. The mask drops alpha, so
            // "#80ff0000" becomes "#FF0000", and %06X gives upper-case digits.
            return String.format(Locale.ROOT, "#%06X", 0xFFFFFF & Color.parseColor(color));
        } catch (RuntimeException e) {
            Log.w(TAG, "Unsupported fill " + fill);
            return null;
        }
    }
}
