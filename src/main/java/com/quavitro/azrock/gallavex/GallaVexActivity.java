/*
 * Shows recordings as a ViewPager2 carousel with the neighbouring pages visible, and keeps the
 * name and description labels in step with the page in view. The recordings come from a Volley
 * request that is sent on create and again on every resume, and its response and error listeners
 * are given this activity. The adapter shares the recordings list, so the list is filled in place
 * rather than replaced.
 */
package com.quavitro.azrock.gallavex;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.JsonObjectRequest;

import app.gallavex.GallaVexAdapter;
import app.gallavex.GallaVexErrorListener;
import app.gallavex.GallaVexResponseListener;
import app.player.PageSpacingDecoration;
import app.ui.binding.GallaVexBinding;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.Recordings;

import java.util.ArrayList;

/**
 * The GallaVex recordings carousel; the same screen as TheCaldeDorActivity on its own endpoint.
 */
public class GallaVexActivity extends AppCompatActivity implements GallaVexAdapter.GallaVexSelectionListener {

    // Ceiling division, as TheCaldeDorActivity.pageCount: the page the carousel starts on
    public static int startPosition(int totalItems, int itemsPerPage) {
        // itemsPerPage must be above zero, or the division throws ArithmeticException. For
        // example, 10 items at 3 per page give (10+2)/3 = 4, 9 items give 3, and 0 items give 0.
        return (totalItems + itemsPerPage - 1) / itemsPerPage;
    }

    public ViewPager2 pager;
    public TextView nameView;
    public TextView descriptionView;
    public GallaVexAdapter adapter;
    public Context context;
    public GallaVexBinding binding;
    public ArrayList<Recordings> recordings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GallaVexBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // The adapter and the page transformer are given the application context rather than the
        // activity.
        this.context = getApplicationContext();

        this.pager = binding.carouselPager;
        this.nameView = binding.programName;
        this.descriptionView = binding.programDescription;
        recordings = new ArrayList<>();

        // Neighbouring pages stay drawn beside the current one
        pager.setClipChildren(false);
        // Keeps three pages on each side attached, so that the unclipped neighbours have views to
        // draw.
        pager.setOffscreenPageLimit(3);
        pager.setPageTransformer(new PageSpacingDecoration(this.context));
        // The adapter holds this same list, so it is filled in place.
        adapter = new GallaVexAdapter(this.context, recordings, this);

        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Only a settled page that recordings holds updates the labels
                if (i1 == 0 && i < recordings.size()) {
                    nameView.setText(recordings.get(i).getName());
                    descriptionView.setText(recordings.get(i).getDescription());
                }
            }

            @Override
            public void onPageSelected(int i) {
                // An empty list still reports page 0, and has no labels to show.
                if (i >= recordings.size())
                    return;
                nameView.setText(recordings.get(i).getName());
                descriptionView.setText(recordings.get(i).getDescription());
            }
        });

        // onResume runs right after onCreate as well, so the first start sends this request twice.
        fetchRecordings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the screen comes back to the front.
        fetchRecordings();
    }

    public final void fetchRecordings() {
        JsonObjectRequest request = new JsonObjectRequest("https://radio-station.example/wp-content/programs/gallaVex.php",
                null,
                new GallaVexResponseListener(this),
                new GallaVexErrorListener(this));
        // The request goes to the app-wide Volley queue.
        AZRock.getInstance().addToRequestQueue(request);
    }
}
