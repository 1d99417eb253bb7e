/*
 * Lists the station's shows in a RecyclerView with search filtering and pull-to-refresh. onCreate
 * builds the adapter over showsList, with this activity as its ShowsAdapterListener, then posts
 * ShowlistRefreshTask to the refresh layout. loadShows empties the shared list and POSTs the
 * current push token id as a JSON body. The reply and any error go to listeners that each receive
 * this activity.
 */
package com.quavitro.azrock.shows;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;

import app.push.PushTokens;
import app.showlist.ShowlistErrorListener;
import app.showlist.ShowlistRefreshTask;
import app.showlist.ShowsAdapter;
import app.showlist.ShowsResponseListener;
import app.ui.binding.RecyclerSearchBinding;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.AZRockShows;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * The station's shows with search and pull-to-refresh; a tap (ShowClickListener) subscribes to or
 * unsubscribes from a show's notifications.
 */
public class ShowlistActivity extends AppCompatActivity implements ShowsAdapter.ShowsAdapterListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static and public, so every instance shares it; nothing in this class writes it.
     */
    public static int errorCode;
    // The adapter holds this same list, so loadShows clears it in place.
    public ArrayList<AZRockShows> showsList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ShowsAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerSearchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        recyclerView = binding.recyclerView;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        // The adapter and layout manager get the application context, while the divider below
        // takes the activity.
        adapter = new ShowsAdapter(getApplicationContext(), showsList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter's Filter narrows the shown shows; returning false leaves the
                // SearchView's default handling in place.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs on the main thread once the layout is attached, after onCreate has finished wiring
        // everything.
        swipeRefreshLayout.post(new ShowlistRefreshTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding's references to the destroyed views.
        binding = null;
    }

    @Override
    public void onRefresh() {
        loadShows();
    }

    public void loadShows() {
        showsList.clear();
        // The body is {"pushid": <current token id>}; PushTokens.getCurrent() must already have a
        // token when this runs.
        JSONObject params = new JSONObject(Collections.singletonMap("pushid", PushTokens.getCurrent().id));
        // A POST with a JSON body, unlike the song list's GET; replies go to ShowsResponseListener
        // and failures to ShowlistErrorListener.
        AZRock.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST, "http://radio-api.example:88/api/v1/shows/readShows.php", params,
                new ShowsResponseListener(this), new ShowlistErrorListener(this)));
    }
}
