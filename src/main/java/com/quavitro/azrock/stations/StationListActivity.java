/*
 * Shows a scrolling list of stations read from the bundled stations.json asset. onCreate inflates
 * the layout binding and sets up the RecyclerView with a vertical linear layout, the default
 * animator and dividers. It then attaches a StationAdapter built over the stations list. Next it
 * parses the asset's "station" array into Stations objects, appends them to that list and tells
 * the adapter to redraw. Any read or parse exception is printed, and the list keeps whatever
 * entries were added before it.
 */
package com.quavitro.azrock.stations;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.stationlist.StationAdapter;
import app.stationlist.StationAdapter.StationSelectListener;

import app.ui.binding.RecyclerLayoutBinding;
import app.artwork.StationLoader;

import com.quavitro.azrock.models.Stations;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StationListActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener,
        StationSelectListener {

    /**
     * Application context, set in onCreate and handed to the asset reader; a local variable of the
     * same name declared later in onCreate hides it there.
     */
    public Context context;

    public RecyclerView stationList;
    public StationAdapter adapter;

    public ArrayList<Stations> stations;
    public RecyclerLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        context = getApplicationContext();
        stationList = binding.recyclerView;

        // Construct the data source
        stations = new ArrayList<>();
        // Create the adapter to convert the array to views
        adapter = new StationAdapter(context, stations, this);
        /*
         * grab the RecyclerView and attach the adapter to it to bring it all together
         */
        Context context = getApplicationContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        stationList.setLayoutManager(layoutManager);
        stationList.setItemAnimator(new DefaultItemAnimator());
        stationList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        stationList.setAdapter(adapter);
        try {
            // Fill the list from stations.json
            String filenameJSON = "stations.json";
            // this.context selects the field, because the local declared above shadows it; both
            // hold the application context.
            String json = StationLoader.readAsset(this.context, filenameJSON);
            // When the reader returns null nothing is parsed, the adapter is not notified and the
            // list stays empty.
            if (null != json) {
                JSONObject obj = new JSONObject(json);
                JSONArray m_jArry = obj.getJSONArray("station");
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    //Add your values in your `ArrayList` as below:
                    Stations item = new Stations();
                    // getString throws JSONException when a key is missing, so one incomplete
                    // entry ends the loop at that point and jumps to the catch, skipping the two
                    // refresh steps below.
                    item.setName(jo_inside.getString("name"));
                    item.setStreamURL(jo_inside.getString("streamURL"));
                    item.setImageURL(jo_inside.getString("imageURL"));
                    item.setDesc(jo_inside.getString("desc"));
                    item.setLongDesc(jo_inside.getString("longDesc"));
                    stations.add(item);
                }
                // Clearing the recycled view pool discards cached row views, so rows are created
                // afresh instead of being reused from the pool.
                stationList.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the gc call after it only asks the runtime to collect and
        // does not force it.
        super.onDestroy();
        // Destroy Binding
        binding = null;
        // Release Memory
        Runtime.getRuntime().gc();

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

    }
}
