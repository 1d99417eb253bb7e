/*
 * Shows a pull-to-refresh top-ten list in a ListView under header and background artwork. onCreate
 * binds the views, attaches a TopTenAdapter over the stations list, registers this activity as the
 * refresh listener and posts a TopTenRefreshTask to the refresh layout. The artwork comes from
 * sponsorSettings when its enable flag is the string "true", otherwise from two fixed URLs.
 * loadTopTen runs on each swipe: it empties the list, shows the spinner and queues a JSON array
 * request whose reply and failure go to listener objects handed this activity.
 */
package com.quavitro.azrock.topten;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.briretor.TopTenAdapter;
import app.briretor.TopTenErrorListener;
import app.briretor.TopTenRefreshTask;
import app.briretor.TopTenResponseListener;
import app.ui.binding.TopTenBinding;
import app.sponsor.GlideApp;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.StationTopTen;

import java.util.ArrayList;
import java.util.List;

public class TopTenActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = TopTenActivity.class.getSimpleName();
    /**
     * Passed to the adapter in onCreate and cleared by loadTopTen before each request.
     */
    public List<StationTopTen> stations = new ArrayList<>();
    public ListView listView;
    public TopTenAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView topImage;
    public ImageView logoImage;
    public TopTenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate View Binding
        binding = TopTenBinding.inflate(getLayoutInflater());
        View view = binding.rootLayout;
        /// Set the view
        setContentView(view);
        topImage = binding.sponsorImage;
        logoImage = binding.backgroundSponsorImage;
        listView = binding.listView;
        swipeRefresh = binding.swipeRefreshLayout;
        // TopTenAdapter
        adapter = new TopTenAdapter(this, this, stations);
        listView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
        // post queues the task on the UI thread, so it runs after onCreate returns rather than
        // during it.
        swipeRefresh.post(new TopTenRefreshTask(this));

        // RGB_565 stores two bytes per pixel without alpha, half the memory of ARGB_8888.
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        // Sponsor images when enabled, default images otherwise
        if (AZRock.sponsorSettings.getSponsorEnable().equals("true")) {
            String containerURL = AZRock.sponsorSettings.getSponsorHeaderArt();
            // Each load skips Glide's memory cache but keeps both source and transformed images on
            // disk, then center-crops to fill the view.
            GlideApp.with(getApplicationContext())
                    .load(containerURL)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(decodeFormat)
                    .centerCrop()
                    .into(topImage);
            String logoContainerURL = AZRock.sponsorSettings.getSponsorBackgroundArt();
            GlideApp.with(getApplicationContext())
                    .load(logoContainerURL)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(decodeFormat)
                    .centerCrop()
                    .into(logoImage);
        } else {
            // Fallback artwork from fixed URLs, loaded with the same cache, format and crop
            // settings as the sponsor branch.
            GlideApp.with(getApplicationContext())
                    .asDrawable()
                    .load("https://radio-station.example/wp-content/uploads/sponsor/topten.png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(decodeFormat)
                    .centerCrop()
                    .into(topImage);
            GlideApp.with(getApplicationContext())
                    .asDrawable()
                    .load("https://radio-station.example/wp-content/uploads/StationID.png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(decodeFormat)
                    .centerCrop()
                    .into(logoImage);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy Binding
        binding = null;
        // Release Memory
        Runtime.getRuntime().gc();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout calls this when the user pulls the list down.
        loadTopTen();
    }

    public void loadTopTen() {
        Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, getApplicationContext().
                getString(R.string.toastalert_refresh_topten), Toast.LENGTH_SHORT);
        toast.show();
        // The list is emptied and the adapter told, so a layout before the reply sees no rows.
        stations.clear();
        adapter.notifyDataSetChanged();
        // Turns the spinner on explicitly, so it also shows when loadTopTen is called without a
        // swipe gesture.
        swipeRefresh.setRefreshing(true);
        String url = "https://radio-station.example/wp-content/api/v2/music/read.php";
        // Volley's three-argument constructor sends a GET; each listener is handed this activity.
        JsonArrayRequest request = new JsonArrayRequest(
                url, new TopTenResponseListener(this), new TopTenErrorListener(this)
        );
        // Adding the request to the shared queue runs it asynchronously, so loadTopTen returns
        // before any reply.
        AZRock.getRequestQueue().add(request);
    }
}
