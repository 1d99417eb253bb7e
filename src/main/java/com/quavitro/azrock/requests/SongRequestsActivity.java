/*
 * Shows a searchable, pull-to-refresh list of songs from the music API, and fetches sponsor data
 * once when the screen is created. onCreate wires the adapter around songsList, the item-click
 * listener, the search filter and the refresh listener. It then posts SongRequestRefreshRunnable
 * and queues the sponsors request. loadSongs empties the shared list and queues the song request,
 * whose response and error listeners each receive this activity. showMessageDialog reads the
 * static dialogMessage, so that field must be set before it is called.
 */
package com.quavitro.azrock.requests;

import android.os.Bundle;
import android.widget.ListView;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.JsonObjectRequest;

import app.requests.EmptyClickListener;
import app.requests.SongItemClickListener;
import app.requests.SongRequestErrorListener;
import app.requests.SongRequestRefreshRunnable;
import app.requests.SongsAdapter;
import app.requests.SongsResponseListener;
import app.requests.SponsorsErrorListener;
import app.requests.SponsorsResponseListener;
import app.ui.binding.ListSearchBinding;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.Songs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

/**
 * Song list with search and pull-to-refresh; a tap asks to request the song (SongItemClickListener)
 * and the reply is shown in a message dialog.
 */
public class SongRequestsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = SongRequestsActivity.class.getSimpleName();
    /**
     * Static, so every instance of the activity shares it; showMessageDialog shows whatever was
     * stored here last.
     */
    public static String dialogMessage;
    public String responseMessage;
    public String requestUrl;
    // The adapter holds this same list, so loadSongs clears it in place.
    public List<Songs> songsList = new ArrayList<>();
    public ListView listView;
    public SongsAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public JSONArray sponsors;
    public ListSearchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        listView = binding.listView;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        adapter = new SongsAdapter(this, songsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SongItemClickListener(this));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on the adapter's Filter, which publishes its results back to the
                // list on the main thread.
                adapter.getFilter().filter(newText);
                // Returning false lets the SearchView carry out its own default handling as well;
                // submit takes the same path as typing.
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // View.post runs the runnable on the main thread once the refresh layout is attached, not
        // during onCreate itself.
        swipeRefreshLayout.post(new SongRequestRefreshRunnable(this));

        // The random query keeps a cached reply from being reused
        String url = "https://www.station.example/wp-content/api/json/sponsorsData.json?" + (new Random().nextInt(9999999) + 1);
        // nextInt(9999999) + 1 gives a query value from 1 to 9999999; the reply goes to
        // SponsorsResponseListener with this activity.
        AZRock.getInstance().addToRequestQueue(new JsonObjectRequest(url, null,
                new SponsorsResponseListener(this), SponsorsErrorListener.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases its references to the destroyed views.
        binding = null;
    }

    @Override
    public void onRefresh() {
        loadSongs();
    }

    public void loadSongs() {
        // The list is emptied before the request is queued, so it stays empty until
        // SongsResponseListener handles the reply.
        songsList.clear();
        AZRock.getInstance().addToRequestQueue(new JsonObjectRequest("http://music-api.example:88/api/v1/music/readSongs.php", null,
                new SongsResponseListener(this), new SongRequestErrorListener(this)));
    }

    public void showMessageDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        dialog.setMessage(dialogMessage);
        // The single neutral OK button uses a shared do-nothing listener; AlertDialog buttons
        // dismiss the dialog by themselves.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", EmptyClickListener.INSTANCE);
        dialog.show();
    }
}
