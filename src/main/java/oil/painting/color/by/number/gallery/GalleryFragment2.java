/*
 * Shows a two-column gallery of images whose list comes from a JSON web service. The flow runs
 * onCreateView, then initRecyclerView, then loadImages; the grid view must be found before the
 * request is sent, because the response callback uses it. loadImages sends a Volley GET and turns
 * each element of the response array into an ImageItem holding a title, an artist and a url. It
 * then installs a staggered grid and an adapter, and a tap opens that item's url through an intent
 * aimed at one package. The request queue lives in a field so that onDestroyView can stop it.
 */
package oil.painting.color.by.number.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import common.text.decoder.StringDecoder;
import oil.painting.color.by.number.R;
import oil.painting.color.by.number.adapter.MyAppsAdapter;
import oil.painting.color.by.number.listener.ItemClickListener;
import oil.painting.color.by.number.model.ImageItem;
import oil.painting.color.by.number.widget.SpacingItemDecoration;

public class GalleryFragment2 extends Fragment {
    private RecyclerView recyclerView;
    private MyAppsAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private View rootView;
    private RequestQueue requestQueue;
    /**
     * Endpoint for the single GET in loadImages, taken from StringDecoder when the fragment is
     * constructed.
     */
    private final String apiUrl = StringDecoder.decode("");

    public GalleryFragment2() {
    }

    private void loadImages() {

        // Captured by the response callback and filled only there, so the adapter gets the
        // complete list in one step.
        final List<ImageItem> images = new ArrayList<>();

        // A new queue is made on each load and kept in the field that onDestroyView stops.
        requestQueue = Volley.newRequestQueue(getActivity());
        // Method 0 is Volley's GET; the body comes back as one String for Gson to parse.
        requestQueue.add(new StringRequest(0, apiUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        GsonBuilder gson = new GsonBuilder();
                        Gson output = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonElement obj;
                        // A body that is not valid JSON ends the callback here, before any layout
                        // manager or adapter is attached, so the grid stays empty.
                        try {
                            obj = parser.parse(response);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // A top-level array or primitive skips the loop but still reaches the
                        // adapter setup, which then shows an empty grid.
                        if (obj.isJsonObject()) {
                            JsonObject mainObj = obj.getAsJsonObject();
                            JsonArray mainArray = mainObj.getAsJsonArray(StringDecoder.decode(""));
                            // Each array element is read as an object carrying three string fields
                            // under decoded keys, and list order follows array order.
                            for (int i = 0; i < mainArray.size(); i++) {
                                JsonObject dataObj = mainArray.get(i).getAsJsonObject();
                                ImageItem item = new ImageItem();
                                item.setTitle(dataObj.get(StringDecoder.decode("")).getAsString());
                                item.setArtist(dataObj.get(StringDecoder.decode("")).getAsString());
                                item.setUrl(dataObj.get(StringDecoder.decode("")).getAsString());
                                images.add(item);
                            }
                        }

                        // Two spans with orientation 1 (vertical) match the span count of 2 given
                        // to the spacing decoration in initRecyclerView.
                        layoutManager = new StaggeredGridLayoutManager(2, 1);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new MyAppsAdapter(images, getActivity());
                        recyclerView.setAdapter(adapter);
                        // The listener is attached after the adapter exists, because it reads
                        // items back from that adapter.
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view) {
                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                // Maps the tapped child view back to its adapter position, which
                                // then selects the item whose url is opened.
                                int viewItemPosition = recyclerView.getChildAdapterPosition(view);
                                String viewItemUrl = adapter.getItem(viewItemPosition).getUrl();
                                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(viewItemUrl));
                                // Restricts the intent to one package, so if that app is missing
                                // the launch fails and the catch below handles it.
                                intent.setPackage(StringDecoder.decode(""));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // the app that opens the link is not installed
                                }

                            }

                        });

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs the failure; no adapter is installed, so the grid stays blank.
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            }
        }
        ));
    }

    private void initRecyclerView() {
        // Must run before loadImages, since the response callback reads this field.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.myrecyclerview);
        recyclerView.setHasFixedSize(true);
        int items_margin = 10;
        int span_count = 2;
        // The decoration gets the same two-span count as the layout manager, with a 10-unit
        // margin.
        recyclerView.addItemDecoration(new SpacingItemDecoration(span_count, items_margin, false));

        loadImages();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, leaving that step to the fragment manager.
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue created by loadImages when the fragment's view goes away.
        requestQueue.stop();
    }

    @Override
    public void onResume() {
        // Only delegates; nothing is reloaded on resume.
        super.onResume();
    }
}
