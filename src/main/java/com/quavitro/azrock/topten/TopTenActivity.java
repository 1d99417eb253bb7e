package com.quavitro.azrock.topten;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.b.c.l;

import app.briretor.TopTenAdapter;
import app.briretor.TopTenErrorListener;
import app.briretor.TopTenRefreshTask;
import app.briretor.TopTenResponseListener;
import app.ui.binding.TopTenBinding;
import c.c.a.m.r.k;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.StationTopTen;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-ten list with pull-to-refresh. Header and logo images come from the sponsor settings when
 * they are enabled, otherwise from fixed default images.
 */
public class TopTenActivity extends l implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = TopTenActivity.class.getSimpleName();
    /**
     * The adapter holds this same list and loadTopTen clears it in place. Reassigning the field
     * would leave the adapter showing a detached list.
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
        // The first load is posted to the swipe layout, so it runs after onCreate returns rather
        // than inline.
        swipeRefresh.post(new TopTenRefreshTask(this));

        // All four image loads share one decode format.
        c.c.a.m.b_2 decodeFormat = c.c.a.m.b_2.PREFER_RGB_565;
        // Sponsor images when enabled, default images otherwise
        if (AZRock.topTenSponsor.getEnabled().equals("true")) {
            String containerURL = AZRock.topTenSponsor.getHeaderImageUrl();
            b.w.a_2.t0(getApplicationContext())
                    .s(containerURL)
                    .a0(true)
                    .U(k.a)
                    .X(decodeFormat)
                    .S()
                    .L(topImage);
            String logoContainerURL = AZRock.topTenSponsor.getLogoImageUrl();
            b.w.a_2.t0(getApplicationContext())
                    .s(logoContainerURL)
                    .a0(true)
                    .U(k.a)
                    .X(decodeFormat)
                    .S()
                    .L(logoImage);
        } else {
            b.w.a_2.t0(getApplicationContext())
                    .k()
                    .P("https://radio-station.example/wp-content/uploads/sponsor/topten.png")
                    .a0(true)
                    .U(k.a)
                    .X(decodeFormat)
                    .S()
                    .L(topImage);
            b.w.a_2.t0(getApplicationContext())
                    .k()
                    .P("https://radio-station.example/wp-content/uploads/StationID.png")
                    .a0(true)
                    .U(k.a)
                    .X(decodeFormat)
                    .S()
                    .L(logoImage);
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
        // The swipe gesture reloads through the same path as a manual call.
        loadTopTen();
    }

    public void loadTopTen() {
        Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, getApplicationContext().
                getString(R.string.toastalert_refresh_topten), Toast.LENGTH_SHORT);
        toast.show();
        // The list is emptied without notifying the adapter.
        stations.clear();
        // The spinner is switched on here and is not switched off anywhere in this class.
        swipeRefresh.setRefreshing(true);
        String url = "https://radio-station.example/wp-content/api/v2/music/read.php";
        c.a.b.p.g_2 jsonObjectRequest = new c.a.b.p.g_2(
                url, new TopTenResponseListener(this), new TopTenErrorListener(this)
        );
        // The request joins the app-wide queue. Both listeners get this activity, so a response
        // can arrive after the screen is gone.
        AZRock.getRequestQueue().a(jsonObjectRequest);
    }
}
