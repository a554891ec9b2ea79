package oil.painting.color.by.number.gallery;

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

import c.b.c.o;
import c.b.c.t;
import c.b.c.v.l;
import c.b.c.v.m;
import c.e.c.c_2;
import c.e.c.d_2;
import c.e.c.e_2;
import c.e.c.f_2;
import c.e.c.i_2;
import c.e.c.k;

import java.util.ArrayList;
import java.util.List;

import lib.text.codec.StringDecoder;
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
    private final String apiUrl = StringDecoder.decode("");

    public GalleryFragment2() {
    }

    private void loadImages() {

        final List<ImageItem> images = new ArrayList<>();

        m.a(h()).a(new l(0, apiUrl,
                new o.b_2<String>() {
                    @Override
                    public void a(String response) {

                        d_2 gson = new d_2();
                        c_2 output = new c_2();
                        k parser = new k();
                        f_2 obj = parser.c(response);
                        if (obj.A()) {
                            i_2 mainObj = obj.v();
                            e_2 mainArray = mainObj.F(StringDecoder.decode(""));
                            for (int i = 0; i < mainArray.size(); i++) {
                                i_2 dataObj = mainArray.D(i).v();
                                ImageItem item = new ImageItem();
                                item.setTitle(dataObj.E(StringDecoder.decode("")).x());
                                item.setArtist(dataObj.E(StringDecoder.decode("")).x());
                                item.setUrl(dataObj.E(StringDecoder.decode("")).x());
                                images.add(item);
                            }
                        }

                        layoutManager = new StaggeredGridLayoutManager(2, 1);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new MyAppsAdapter(images, h());
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view) {
                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                int viewItemPosition = recyclerView.e0(view);
                                String viewItemUrl = adapter.getItem(viewItemPosition).getUrl();
                                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(viewItemUrl));
                                intent.setPackage(StringDecoder.decode(""));
                                startActivity(intent);

                            }

                        });

                    }
                }, new o.a_2() {
            @Override
            public void a(t error) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            }
        }
        ));
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.myrecyclerview);
        recyclerView.setHasFixedSize(true);
        int items_margin = 10;
        int span_count = 2;
        recyclerView.i(new SpacingItemDecoration(span_count, items_margin, false));

        loadImages();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void y0() {
        super.y0();
    }
}
