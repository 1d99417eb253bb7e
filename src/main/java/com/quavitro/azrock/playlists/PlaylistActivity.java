/*
 * Lets the user browse the station's full song list and manage favorites on a playlist server,
 * with the device's push token id naming the user in each request. Two RecyclerViews sit under one
 * swipe-refresh layout, and userPlaylistMode picks which list refresh, search and taps act on.
 * Each action sends a Volley request whose response listener is given this activity, and for
 * selection and removal also the item or its index. The dialogs show the text held in the static
 * message fields and the count held by selectionCounter.
 */
package com.quavitro.azrock.playlists;

import android.os.Bundle;
import android.view.View;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;

import app.playlists.AccentColorShowListener;
import app.playlists.AddFavoriteResponseListener;
import app.playlists.CreatePlaylistClickListener;
import app.playlists.DismissDialogListener;
import app.playlists.EmptyDismissListener;
import app.playlists.FetchSponsorsErrorListener;
import app.playlists.LogDismissListener;
import app.playlists.NavigationListener;
import app.playlists.PlaylistAdapter;
import app.playlists.PlaylistDialogShowListener;
import app.playlists.PlaylistFetchResponseListener;
import app.playlists.PlaylistLoadErrorListener;
import app.playlists.PlaylistNegativeColorListener;
import app.playlists.PlaylistNetworkErrorListener;
import app.playlists.PlaylistResponseErrorLogger;
import app.playlists.PlaylistTouchCallback;
import app.playlists.PlaylistVolleyErrorLogger;
import app.playlists.PlaylistsLoadListener;
import app.playlists.RefreshRunnable;
import app.playlists.RemoveFavoriteResponseListener;
import app.playlists.SelectPlaylistResponseListener;
import app.playlists.SelectablePlaylistAdapter;
import app.playlists.SelectionCounter;
import app.playlists.SelectionPushRequest;
import app.playlists.SponsorsLoadListener;
import app.playlists.TrackInfoRequest;
import app.playlists.TrackPushRequest;
import app.playlists.VolleyErrorLogListener;
import app.push.PushTokens;
import app.ui.binding.MainContentBinding;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.UserPlaylist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Full song list and the user's favorites, one of them shown at a time. A tap on the full list
 * adds a favorite, a tap on a favorite toggles its selection, a left swipe removes it, and submit
 * uploads the selected favorites as the user's playlist.
 */
public class PlaylistActivity extends AppCompatActivity implements PlaylistAdapter.PlaylistActions,
        SelectablePlaylistAdapter.PlaylistActions, PlaylistTouchCallback.TouchCallbackListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = PlaylistActivity.class.getSimpleName();
    /**
     * Read by showMessageDialog, so it is set before that dialog is shown.
     */
    public static String dialogMessage;
    /**
     * Read by onPlaylistCreated.
     */
    public static String responseMessage;

    // Both adapters hold these same lists, so they are cleared and filled in place.
    public List<UserPlaylist> fullList = new ArrayList<>();
    /**
     * The favorites.
     */
    public List<UserPlaylist> userPlaylists = new ArrayList<>();
    public RecyclerView fullListRecyclerView;
    public RecyclerView favoritesRecyclerView;
    public PlaylistAdapter fullListAdapter;
    public SelectablePlaylistAdapter favoritesAdapter;
    /**
     * Its count goes into the text of the submit dialog.
     */
    public SelectionCounter selectionCounter = new SelectionCounter();
    public SwipeRefreshLayout swipeRefreshLayout;
    // false shows the full list, true the favorites
    public boolean userPlaylistMode;
    public JSONArray sponsors;
    public MainContentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainContentBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        // In the binding, recyclerView holds the favorites and secondaryRecyclerView holds the
        // full list.
        favoritesRecyclerView = binding.recyclerView;
        fullListRecyclerView = binding.secondaryRecyclerView;

        favoritesAdapter = new SelectablePlaylistAdapter(this, userPlaylists, this);
        fullListAdapter = new PlaylistAdapter(this, fullList, this);
        for (RecyclerView list : new RecyclerView[]{favoritesRecyclerView, fullListRecyclerView}) {
            list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            list.setItemAnimator(new DefaultItemAnimator());
            list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        favoritesRecyclerView.setAdapter(favoritesAdapter);
        fullListRecyclerView.setAdapter(fullListAdapter);
        // Starts on the full list, which matches userPlaylistMode's default of false.
        favoritesRecyclerView.setVisibility(View.GONE);
        fullListRecyclerView.setVisibility(View.VISIBLE);
        // Only favorites can be swiped away
        new ItemTouchHelper(new PlaylistTouchCallback(0, ItemTouchHelper.LEFT, this))
                .attachToRecyclerView(favoritesRecyclerView);

        binding.bottomNavigation.setOnNavigationItemSelectedListener(new NavigationListener(this));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters the same way as typing.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter of the list on screen
                if (userPlaylistMode) {
                    favoritesAdapter.getFilter().filter(newText);
                } else {
                    fullListAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView free to do its own default handling as
                // well.
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so that it runs once the layout is attached.
        swipeRefreshLayout.post(new RefreshRunnable(this));

        // The random query keeps a cached reply from being reused
        String url = "https://www.station.example/wp-content/api/json/sponsorsData.json?" + (new Random().nextInt(9999999) + 1);
        // The query is a number from 1 to 9999999.
        AZRock.getInstance().addToRequestQueue(new JsonObjectRequest(url, null,
                new SponsorsLoadListener(this), FetchSponsorsErrorListener.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRefresh() {
        // Only the list on screen is fetched again.
        if (userPlaylistMode) {
            fetchUserPlaylist();
        } else {
            fetchPlaylist();
        }
    }

    public void fetchPlaylist() {
        // The list is emptied as soon as the refresh starts, before any reply arrives.
        fullList.clear();
        AZRock.getInstance().addToRequestQueue(new JsonObjectRequest("http://api.station.example:88/api/v1/playlist/readFullList.php", null,
                new PlaylistFetchResponseListener(this), new PlaylistLoadErrorListener(this)));
    }

    public void fetchUserPlaylist() {
        userPlaylists.clear();
        // The POST body is {"pushid": id}.
        JSONObject params = new JSONObject(Collections.singletonMap("pushid", PushTokens.getCurrent().id));
        AZRock.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST, "http://api.station.example:88/api/v1/playlist/readUserPlaylist.php", params,
                new PlaylistsLoadListener(this), new PlaylistNetworkErrorListener(this)));
    }

    public void onPlaylistClicked(UserPlaylist item) {
        // The push token id is the user's identity on the playlist server.
        String pushId = PushTokens.getCurrent().id;
        if (!userPlaylistMode) {
            // Full-list items carry no art, so the request sends the default image.
            AZRock.getInstance().addToRequestQueue(new TrackPushRequest(this, Request.Method.POST, "http://api.station.example:88/api/v1/playlist/createPlaylistItem.php",
                    new AddFavoriteResponseListener(this), PlaylistVolleyErrorLogger.INSTANCE,
                    pushId, item.getArtist(), item.getTitle(), ""));
        } else {
            // The new value is the opposite of the current selection. The item is not changed
            // here; the listener gets the new value.
            Boolean selected = !item.getSelected();
            AZRock.getInstance().addToRequestQueue(new SelectionPushRequest(this, Request.Method.POST, "http://api.station.example:88/api/v1/playlist/updatePlaylistItem.php",
                    new SelectPlaylistResponseListener(this, item, selected), VolleyErrorLogListener.INSTANCE,
                    pushId, item.getArtist(), item.getTitle(), selected));
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder vh, int direction, int position) {
        // The adapter may show a filtered list, so the item is looked up in the full favorites.
        UserPlaylist item = favoritesAdapter.playlists.get(position);
        AZRock.getInstance().addToRequestQueue(new TrackInfoRequest(this, Request.Method.POST, "http://api.station.example:88/api/v1/playlist/deletePlaylistItem.php",
                new RemoveFavoriteResponseListener(this, userPlaylists.indexOf(item)), PlaylistResponseErrorLogger.INSTANCE,
                PushTokens.getCurrent().id, item.getArtist(), item.getTitle()));
    }

    public void showMessageDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        dialog.setMessage(dialogMessage);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", DismissDialogListener.INSTANCE);
        // The show listener is given the dialog, so it can act on the dialog's buttons once they
        // exist.
        dialog.setOnShowListener(new AccentColorShowListener(this, dialog));
        dialog.show();
    }

    public void onPlaylistCreated() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        dialog.setMessage(responseMessage);
        // Unlike the message dialog, OK here uses a listener that logs as it dismisses.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", LogDismissListener.INSTANCE);
        dialog.setOnShowListener(new PlaylistNegativeColorListener(this, dialog));
        dialog.show();
    }

    // Asked from the bottom navigation's submit item
    public void showSubmitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        // For example, with 4 songs selected it asks about "your playlist of 4 selected songs".
        dialog.setMessage("Do you want to submit your playlist of " + selectionCounter.count + " selected songs?");
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "NO", EmptyDismissListener.INSTANCE);
        // Only YES starts the upload, through CreatePlaylistClickListener; NO just dismisses the
        // dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new CreatePlaylistClickListener(this));
        dialog.setOnShowListener(new PlaylistDialogShowListener(this, dialog));
        dialog.show();
    }
}
