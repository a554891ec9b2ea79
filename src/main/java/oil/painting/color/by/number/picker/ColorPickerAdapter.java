/*
 * Shows a RecyclerView palette of numbered color cells for a paint-by-number picture, tracks how
 * far each number has been filled and stores that progress in SharedPreferences. setPaintData must
 * run first: it either reloads the saved maps for a paint id or builds them from the picture's
 * paths, then fills the sorted numberList and calls notifyDataSetChanged. onBindViewHolder colors
 * each cell and records its view by position, and refreshCell draws the saved progress ring.
 * updateProgress is called per fill; it moves the ring and, when delta is zero, marks the number
 * done, and after the last number it reports the whole paint finished. A tap on a cell moves the
 * checkmark and sends the color and number to the color listener; all count maps are keyed by the
 * color number as a decimal string.
 */
package oil.painting.color.by.number.picker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.text.decoder.StringDecoder;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oil.painting.color.by.number.R;
import oil.painting.color.by.number.SVGParse.ChinaMapView;
import oil.painting.color.by.number.SVGParse.ColoredPath;
import oil.painting.color.by.number.storage.SettingsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    /**
     * Receives cell taps; onClick calls it after updating the checkmark whether or not it is null,
     * so it must be set before any cell can be tapped.
     */
    private OnColorPickedListener colorListener;
    private Context context;
    /**
     * Color numbers taken from colorByNumber's keys at the end of setPaintData; onClick passes
     * numbers.get(position) as the listener's third argument.
     */
    private List<Integer> numbers;
    private LayoutInflater inflater;
    /**
     * Holds at most one view, the cell currently showing the checkmark, because each click clears
     * it before adding.
     */
    private ArrayList<View> checkedViews;
    private View selectedView;
    /**
     * Numbers whose cells are fully painted; saved to the store as an int list under a key derived
     * from paintId.
     */
    public ArrayList<Integer> completedIds;
    /**
     * Number to count of regions filled so far, as last passed to updateProgress; refreshCell
     * turns it into a ring percentage.
     */
    private Map<String, String> progressCounts;
    /**
     * Number to the cell's color as an int in decimal string form, parsed back with
     * Integer.valueOf when binding and on click.
     */
    private Map<String, String> colorByNumber;
    /**
     * Number to the total count of qualifying regions for that color, the denominator of every
     * progress percentage.
     */
    private Map<String, String> totalCounts;
    /**
     * Starts as a copy of colorByNumber; markNumberFinished removes a finished number and rewrites
     * it under a paint-keyed name.
     */
    private Map<String, String> remainingCounts;
    /**
     * Starts as a copy of totalCounts and loses entries the same way remainingCounts does.
     */
    private Map<String, String> pendingCounts;
    /**
     * Color numbers sorted ascending; adapter position i shows numberList.get(i), and getItemCount
     * is its size.
     */
    private ArrayList<Integer> numberList;
    private SettingsStore store;
    private OnPaintFinishedListener completionListener;
    /**
     * Count of numbers not yet finished, set to numberList.size() in setPaintData; when it reaches
     * zero finishPaint runs instead of markNumberFinished.
     */
    private int remaining;
    /**
     * 1000 is a sentinel meaning no number has finished in this session; onBindViewHolder only
     * hides finished cells once it has changed.
     */
    private int selectedPosition;
    /**
     * Adapter positions of numbers finished in this session, checked by onBindViewHolder.
     */
    private List<Integer> doneIndices;
    /**
     * Last view bound at each position, used by updateProgress to find a cell by position.
     */
    private Map<Integer, View> viewsByPosition;
    private String paintId;
    /**
     * Ids of completed paints, loaded in the constructor and extended by finishPaint.
     */
    private ArrayList<String> savedPaints;
    /**
     * Minimum width and height, in path-bounds units, a path must exceed to be counted when
     * building from paths.
     */
    private int minSize;
    private String mode;

    public ColorPickerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        checkedViews = new ArrayList<>();
        doneIndices = new ArrayList<>();
        viewsByPosition = new HashMap<>();
        completedIds = new ArrayList<>();
        progressCounts = new HashMap<>();
        colorByNumber = new HashMap<>();
        totalCounts = new HashMap<>();
        remainingCounts = new HashMap<>();
        pendingCounts = new HashMap<>();
        numberList = new ArrayList<>();
        savedPaints = new ArrayList<>();
        store = new SettingsStore(this.context);
        // Loads the stored completed-paint ids; when the store returns null the empty list created
        // above is kept.
        ArrayList<String> paintIds = store.getStringList(StringDecoder.decode(""));
        if (paintIds != null) {
            savedPaints = paintIds;
        }
        selectedPosition = 1000;
    }

    /**
     * Parses the JSON array stored under key and merges every object's name/value pairs into one
     * map, later objects overwriting earlier keys; for example [{"0":"5","1":"3"}] gives {0=5,
     * 1=3}. A missing key yields "", which JSONArray rejects, so the swallowed JSONException
     * leaves an empty map.
     */
    public static Map<String, String> loadCountMap(Context context, String key) {
        Map<String, String> outputMap = new HashMap<>();
        SharedPreferences pSharedPref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String jsonString = pSharedPref.getString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray keys = jsonObject.names();
                if (keys != null) {
                    for (int j = 0; j < keys.length(); j++) {
                        String k = keys.getString(j);
                        String v = jsonObject.getString(k);
                        outputMap.put(k, v);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return outputMap;
    }

    /**
     * Writes the whole map as one object inside a one-element array, the shape loadCountMap reads,
     * replacing any earlier value under key; apply() commits the write asynchronously.
     */
    public static void saveCountMap(Context context, String key, Map<String, String> inputMap) {
        JSONArray jsonArray = new JSONArray();
        Set<Map.Entry<String, String>> entrySet = inputMap.entrySet();
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : entrySet) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        jsonArray.put(jsonObject);
        SharedPreferences pSharedPref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSharedPref.edit();
        editor.putString(key, jsonArray.toString());
        editor.apply();
    }

    /**
     * Rewrites both the remaining and pending maps under their paint-keyed names so an in-progress
     * state survives a reload.
     */
    private void persistCounts(final int colorNumber) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        String s0 = String.valueOf(colorNumber);
        String key = paintId + StringDecoder.decode("");
        saveCountMap(context, key, remainingCounts);
        String key2 = paintId + StringDecoder.decode("");
        saveCountMap(context, key2, pendingCounts);
    }

    /**
     * Adds the number to completedIds and stores it, then removes it from the remaining and
     * pending maps and rewrites both, so a reload of this paint sees the number as done.
     */
    private void markNumberFinished(final int colorNumber) {
        String key = paintId + StringDecoder.decode("");
        completedIds.add(colorNumber);
        store.putIntList(key, completedIds);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingCounts.size());
        String s0 = String.valueOf(colorNumber);
        remainingCounts.remove(s0);
        key = paintId + StringDecoder.decode("");
        saveCountMap(context, key, remainingCounts);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + s0);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingCounts.size());
        pendingCounts.remove(s0);
        key = paintId + StringDecoder.decode("");
        saveCountMap(context, key, pendingCounts);
    }

    /**
     * Records the paint id as completed and stores the list; completionListener must be set before
     * the last number finishes.
     */
    private void finishPaint() {
        savedPaints.add(paintId);
        store.putStringList(StringDecoder.decode(""), savedPaints);
        completionListener.onPaintFinished();
    }

    /**
     * colorCount is the number of regions filled so far for colorNumber, and a delta of zero
     * signals that the number is now complete. Does nothing when the stored completed list already
     * contains the number; otherwise it scans the bound cells for the one whose label equals
     * colorNumber.
     */
    public void updateProgress(final int colorCount, final int colorNumber, final int delta) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        String key = paintId + StringDecoder.decode("");
        ArrayList<Integer> completed = store.getIntList(key);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorNumber);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + completed);
        // Checks the completed list read from the store, not the in-memory completedIds.
        if (!completed.contains(colorNumber)) {
            for (int i = 0; i < viewsByPosition.size(); i++) {
                View dviewAtPostion = viewsByPosition.get(i);
                TextView temp = dviewAtPostion.findViewById(R.id.ColorNumber);
                StringBuilder sb = new StringBuilder(temp.getText().length());
                sb.append(temp.getText());
                // The label holds the number set by onBindViewHolder, so it parses back to the
                // cell's color number.
                int cNum = Integer.valueOf(sb.toString());
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cNum);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorNumber);
                if (cNum == colorNumber) {
                    final RingProgressBar rp = dviewAtPostion.findViewById(R.id.progress_bar);
                    key = paintId + StringDecoder.decode("");
                    // The count is stored before the ring is updated so that refreshCell can
                    // redraw the same percentage when the cell is rebound.
                    progressCounts.put(String.valueOf(colorNumber), String.valueOf(colorCount));
                    saveCountMap(context, key, progressCounts);
                    // Percentage is truncated toward zero: 3 of 12 gives 25, and 5 of 12 gives
                    // 41.6, stored as 41.
                    int progress = (int) (100.0 *
                            (colorCount * 1.0 / Integer.valueOf(totalCounts.get(String.valueOf(colorNumber))))) ;
                    final int progressInt = progress ;
                    rp.setProgress((int) progressInt);
                    ImageView view_progress = dviewAtPostion.findViewById(R.id.color_picker_over);
                    TextView ColorNumber = dviewAtPostion.findViewById(R.id.ColorNumber);

                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + delta);
                    // A nonzero delta means the number is still in progress; saving is posted to
                    // the main looper so it runs after this pass ends.
                    if (delta != 0) {
                        view_progress.setVisibility(View.GONE);
                        ColorNumber.setVisibility(View.VISIBLE);
                        final Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                persistCounts(colorNumber);

                            }
                        });
                    } else {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + progressInt);
                        view_progress.setVisibility(View.GONE);
                        ColorNumber.setVisibility(View.VISIBLE);

                        // Decremented before posting, so the runnable sees the new value; for the
                        // last number finishPaint runs and markNumberFinished does not.
                        remaining--;
                        final Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (remaining == 0) {
                                    finishPaint();
                                } else {
                                    markNumberFinished(colorNumber);
                                }
                            }
                        });
                        // Records the finished position and rebinds it, so onBindViewHolder hides
                        // that cell's children now that selectedPosition is no longer 1000.
                        doneIndices.add(i);
                        selectedPosition = i;
                        notifyItemChanged(i);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorNumber);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i);

                    }

                    rp.setOnProgressListener(new RingProgressBar.OnProgressListener() {
                        @Override
                        public void progressToComplete() {

                        }
                    });

                }
            }

        }
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int pos) {
        // mutate() gives this cell its own drawable state, so setting the color does not change
        // other cells that share the same background resource.
        LayerDrawable bgDrawable = (LayerDrawable) holder.colorView.getBackground().mutate();
        GradientDrawable shape = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.shape_id);
        Integer colorNum = numberList.get(pos);
        String s = String.valueOf(colorNum);
        // colorByNumber must have an entry for every number in numberList, or Integer.valueOf
        // fails on the missing value.
        shape.setColor(Integer.valueOf(colorByNumber.get(s)));
        holder.numberLabel.setText(s);
        // Registers the bound view so updateProgress can reach it by position, then redraws its
        // ring from the saved counts.
        viewsByPosition.put(pos, holder.itemView);
        refreshCell(holder.itemView);
        if (selectedPosition != 1000) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + selectedPosition);
            // Finished cells have every child of the picker frame hidden, leaving an empty slot.
            if (doneIndices.contains(pos)) {
                FrameLayout layout = holder.itemView.findViewById(R.id.instagram_picker);
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    child.setVisibility(View.GONE);
                    child.postInvalidate();
                }
            }
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout_color = inflater.inflate(R.layout.layout_instagram_picker, parent, false);
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return new ColorViewHolder(layout_color);
    }

    public void setOnPaintFinishedListener(OnPaintFinishedListener listener) {
        this.completionListener = listener;
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.colorListener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + numberList.size());
        return numberList == null ? 0 : numberList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position);
        // Returning the position gives each position its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    /**
     * Makes the cell's views visible and sets its ring from progressCounts for the number in its
     * label, skipping numbers in completedIds; the label text must already be set, as
     * onBindViewHolder does before calling it.
     */
    public void refreshCell(View view) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + view);
        final View colorView = view.findViewById(R.id.color_view);
        colorView.setVisibility(View.VISIBLE);
        RingProgressBar rp = view.findViewById(R.id.progress_bar);
        rp.setVisibility(View.VISIBLE);
        TextView ColorNumber = view.findViewById(R.id.ColorNumber);
        ColorNumber.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder(ColorNumber.getText().length());
        sb.append(ColorNumber.getText());
        String cNumber = sb.toString();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cNumber);
        for (String key : progressCounts.keySet()) {
            int value = Integer.valueOf(progressCounts.get(key));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + progressCounts);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + totalCounts);
            if (key.equals(cNumber)) {
                int keyNumber = Integer.valueOf(key);
                if (!completedIds.contains(keyNumber)) {
                    // The number must also be present in totalCounts, or Integer.valueOf fails on
                    // the missing entry.
                    int total = Integer.valueOf(totalCounts.get(key));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + total);
                    int progress;
                    progress = (int) (100.0 * (value * 1.0 / total));

                    rp.setProgress((int) progress);
                }
            }
        }
        colorView.postInvalidate();
        ColorNumber.postInvalidate();
        rp.postInvalidate();
    }

    /**
     * When mode matches the decoded value, the maps for this paint id are reloaded from
     * preferences; any other mode builds them from paths and a null paths list leaves the palette
     * empty.
     */
    public void setPaintData(List<ColoredPath> paths,String id,String mode,String isChina) {
        List<Integer> Ids = new ArrayList<>();
        List<Integer> Keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        paintId = id;
        List<Integer> counts = new ArrayList<>();
        // The size threshold is 18 when isChina matches the decoded value and 10 otherwise.
        minSize = isChina.equals(StringDecoder.decode(""))?18:10;
        Map<String, List<String>> map = new HashMap<>();
        Log.d(StringDecoder.decode(""),
                StringDecoder.decode("") + String.valueOf(ChinaMapView.MapRegion.class));
        this.mode = mode ;

        if(mode.equals(StringDecoder.decode(""))){
            SettingsStore settings = new SettingsStore(context);
            settings.getStringList(id + StringDecoder.decode(""));
            settings.getStringList(id + StringDecoder.decode(""));

            String key = paintId +  StringDecoder.decode("");
            // Saved fill counts and completed numbers are reloaded, so rebinding restores each
            // ring and hides finished numbers.
            progressCounts = loadCountMap(context, key);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + progressCounts);
            completedIds = settings.getIntList(paintId +  StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + completedIds);

            String key2 = id +  StringDecoder.decode("");
            colorByNumber = loadCountMap(context, key2);

            String key3 = id +  StringDecoder.decode("");
            totalCounts = loadCountMap(context, key3);

            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + totalCounts);


            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + totalCounts);
            // The working copies start full and shrink as numbers finish; they are filled into the
            // existing maps, not replacements.
            for (Map.Entry<String, String> entry : colorByNumber.entrySet()) {
                String k = entry.getKey();
                String v =  entry.getValue();
                remainingCounts.put(k, v);
            }
            for (Map.Entry<String, String> entry : totalCounts.entrySet()) {
                String k = entry.getKey();
                String v =  entry.getValue();
                pendingCounts.put(k, v);
            }
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pendingCounts);
            // Only colorByNumber's keys decide which numbers appear, sorted so position order is
            // ascending by number.
            for (String key1 : colorByNumber.keySet()) {

                Integer v = Integer.valueOf(key1);
                numberList.add(v);
            }
            Collections.sort(numberList);
            remaining = numberList.size();
            notifyDataSetChanged();
        }else{
            if (paths != null) {
                for (ColoredPath p : paths) {
                    RectF rect = new RectF();
                    p.getPath().computeBounds(rect, true);
                    int width = Math.round(rect.right - rect.left);
                    int height = Math.round(rect.bottom - rect.top);
                    int minSizeSum = minSize;
                    // Only paths whose bounds exceed minSize in both width and height count, and
                    // paths with a null fill color or one equal to the decoded value are skipped.
                    if (width > minSizeSum && height > minSizeSum) {
                        if (p.getFillColor() != null && !p.getFillColor().equals(StringDecoder.decode(""))) {
                            List<String> mapRegions = map.get(p.getFillColor());
                            if (mapRegions == null || mapRegions.isEmpty()) {
                                mapRegions = new ArrayList<>();
                                map.put(p.getFillColor(), mapRegions);
                            }
                            // Each list holds its fill color once per qualifying path, so its size
                            // is that color's region count; three large paths filled "#112233"
                            // give a list of size 3.
                            mapRegions.add(p.getFillColor());
                        }
                    }
                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + map);

                int i = 0;
                // Numbers 0 to n-1 are handed out in HashMap iteration order, which decides which
                // color gets which number; i is incremented first, so i - 1 is the current number.
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    String s = entry.getKey();
                    // Color.parseColor throws IllegalArgumentException for a fill string it cannot
                    // parse.
                    int color = Color.parseColor(s);
                    i++;
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + map);
                    Keys.add(color);
                    colorByNumber.put(String.valueOf((i - 1)), String.valueOf(color));
                    remainingCounts.put(String.valueOf((i - 1)), String.valueOf(color));
                    List<?> r = entry.getValue();
                    int c = r.size();
                    counts.add(c);
                    totalCounts.put(String.valueOf((i - 1)), String.valueOf(c));
                    pendingCounts.put(String.valueOf((i - 1)), String.valueOf(c));
                }

                // numberList is appended to without being cleared, so each call adds that call's
                // numbers to any already present.
                for (String key1 : colorByNumber.keySet()) {

                    Integer v = Integer.valueOf(key1);
                    numberList.add(v);
                }
                Collections.sort(numberList);
                remaining = numberList.size();
                Log.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + totalCounts);
                notifyDataSetChanged();
            }
        }



        // numbers ends up as every colorByNumber key sorted ascending, the same order numberList
        // gets when it started empty.
        for (Map.Entry<String, String> entry : colorByNumber.entrySet()) {
            String s = entry.getKey();
            int colorNumber = Integer.valueOf(s);
            Ids.add(colorNumber);
            this.numbers = Ids;
        }
        Collections.sort(Ids);
    }

    /**
     * Receives the cell's color int, its number from numberList, and the numbers entry at the same
     * position.
     */
    public interface OnColorPickedListener {
        void onColorPicked(int color, int colorNumber, int colorNum);
    }

    /**
     * Called once when the last remaining number of the paint is finished.
     */
    public interface OnPaintFinishedListener {
        void onPaintFinished();
    }

    /**
     * Caches the cell's color view and number label and attaches the click handling that moves the
     * checkmark.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        TextView numberLabel;

        private ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_view);
            numberLabel = itemView.findViewById(R.id.ColorNumber);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (colorListener != null) {
                        // The previous checkmark is hidden only when a listener is set; the tapped
                        // cell's checkmark is shown either way.
                        for (View v : checkedViews) {
                            v.findViewById(R.id.color_picker_checkmark).setVisibility(View.GONE);
                        }
                    }
                    view.findViewById(R.id.color_picker_checkmark).setVisibility(View.VISIBLE);
                    checkedViews.clear();
                    checkedViews.add(view);
                    selectedView = view;
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(numbers));
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + String.valueOf(numbers.get(getAdapterPosition())));
                    // The clicked number's string key looks up its stored color, for example key
                    // "3" gives colorByNumber's value for "3", parsed into the color int passed to
                    // the listener.
                    String key = String.valueOf(numberList.get(getAdapterPosition()));
                    String value = colorByNumber.get(key);
                    int colorKey = Integer.valueOf(key);
                    colorListener.onColorPicked(Integer.valueOf(value), colorKey, numbers.get(getAdapterPosition()));
                }
            });
        }
    }
}
