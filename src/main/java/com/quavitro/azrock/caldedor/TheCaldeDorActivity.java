/*
 * Shows a swipeable carousel of recordings and keeps a name label and a description label in step
 * with the page on screen. onCreate inflates the layout, creates the recordings list, hands that
 * same list to the adapter and registers a page callback that reads it by index. Both callback
 * methods check the index against the list size, so the labels change only once the list holds an
 * entry for that page. fetchRecordings queues a JSON request whose response and error listeners
 * each receive this activity, and it runs on creation and on every resume. pageCount is a
 * standalone helper that uses no activity state.
 */
package com.quavitro.azrock.caldedor;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;

import app.caldedor.TheCaldeDorAdapter;
import app.caldedor.TheCaldeDorErrorListener;
import app.caldedor.TheCaldeDorResponseListener;
import app.player.PageSpacingDecoration;
import app.ui.binding.GallaVexBinding;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.Recordings;

import java.util.ArrayList;

/**
 * The activity is passed to the adapter as its selection listener, and it also implements the
 * scroll-vector interface through computeScrollVectorForPosition.
 */
public class TheCaldeDorActivity extends AppCompatActivity
        implements TheCaldeDorAdapter.TheCaldeDorSelectionListener, RecyclerView.SmoothScroller.ScrollVectorProvider {

    // Ceiling division: number of pages needed to hold totalItems
    public static int pageCount(int totalItems, int itemsPerPage) {
        // For example, 10 items at 3 per page gives (10 + 2) / 3 = 4 pages, 9 items gives 11 / 3 =
        // 3, and 0 items gives 0; an itemsPerPage of 0 throws ArithmeticException from the integer
        // division.
        return (totalItems + itemsPerPage - 1) / itemsPerPage;

    }

    public ViewPager2 pager;
    public TextView nameView;
    public TextView descriptionView;
    public TheCaldeDorAdapter adapter;
    public Context context;
    public GallaVexBinding binding;
    /**
     * The same list object is given to the adapter and indexed by the page callback, so an entry
     * added to it is visible to both.
     */
    public ArrayList<Recordings> recordings;

    // lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GallaVexBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // The adapter and the page transformer receive the application context, not the activity.
        this.context = getApplicationContext();

        this.pager = binding.carouselPager;
        this.nameView = binding.programName;
        this.descriptionView = binding.programDescription;
        recordings = new ArrayList<>();

        // Enable horizontal swiping paging using the main list data
        pager.setClipChildren(false);
        // Together with setClipChildren(false), keeping up to three pages bound on each side lets
        // neighbouring pages be drawn beside the current one.
        pager.setOffscreenPageLimit(3);
        pager.setPageTransformer(new PageSpacingDecoration(this.context));
        adapter = new TheCaldeDorAdapter(this.context, recordings, this);

        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Only a settled page (zero pixel offset) that recordings holds updates the labels;
                // an empty list still reports page 0.
                if (i1 == 0 && i < recordings.size()) {
                    nameView.setText(recordings.get(i).getName());
                    descriptionView.setText(recordings.get(i).getDescription());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Labels follow the selected page; an empty list still reports page 0, and has no
                // labels to show.
                if (i >= recordings.size())
                    return;
                nameView.setText(recordings.get(i).getName());
                descriptionView.setText(recordings.get(i).getDescription());
            }
        });

        // onResume also runs right after onCreate on first launch, so a fresh start issues two
        // requests; each later return to the activity issues one more.
        fetchRecordings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views once the activity is gone.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchRecordings();
    }

    /**
     * Returns no vector for any position, so a smooth scroller that asks this activity for a
     * direction gets none.
     */
    @Override
    public PointF computeScrollVectorForPosition(int i) {
        return null;
    }

    /**
     * The null body makes Volley send a GET; the result arrives later, off this call, through the
     * listener objects built with this activity.
     */
    public final void fetchRecordings() {
        JsonObjectRequest request = new JsonObjectRequest("https://radio-station.example/wp-content/programs/caldeDor.php",
                null,
                new TheCaldeDorResponseListener(this),
                new TheCaldeDorErrorListener(this));
        AZRock.getInstance().addToRequestQueue(request);
    }



}
