/*
 * Fragment that shows upcoming songs as a paged cover carousel, with the artist and title of the
 * current page beneath it. onCreateView binds the layout, creates an empty list shared with an
 * UpNextAdapter, configures the ViewPager2 and registers a page callback that copies text from
 * that list. loadUpNext then queues a GET request whose replies go to UpNextResponseListener and
 * UpNextErrorListener. onAttach and onResume store the context and activity, and onDetach clears
 * them; onResume also fetches the data again.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.JsonObjectRequest;
import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.NowPlaying;

import app.ui.binding.PagerTextBinding;

import java.util.ArrayList;

public class UpNextFragment extends LayoutFragment
        implements UpNextAdapter.SelectionListener, RecyclerView.SmoothScroller.ScrollVectorProvider {
    public Context context;
    public Activity activity;
    public PagerTextBinding binding;
    public ViewPager2 pager;
    public TextView artistView, titleView;
    public UpNextAdapter adapter;
    public ArrayList<NowPlaying> nowPlayingList;

    public final void loadUpNext() {
        // A null JSON body makes this Volley request a GET.
        JsonObjectRequest request = new JsonObjectRequest(
                "http://radio.example:88/api/v1/music/upNextMusic.php",
                null,
                new UpNextResponseListener(this),
                new UpNextErrorListener(this));
        // Sent through the app-wide request queue held by the AZRock singleton.
        AZRock.getInstance().addToRequestQueue(request);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public android.view.View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upnext, container, false);
        binding = PagerTextBinding.bind(view);
        pager = binding.viewPager;
        // The artist goes into the layout's titleText and the song title into subtitleText.
        artistView = binding.titleText;
        titleView = binding.subtitleText;
        nowPlayingList = new ArrayList<>();
        // Unclipped children let neighbouring covers draw outside the pager's bounds, and three
        // pages are kept laid out on each side of the current one.
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(3);
        pager.setPageTransformer(new PageSpacingDecoration(context));
        // The adapter reads this same list instance rather than a copy of it.
        adapter = new UpNextAdapter(activity, nowPlayingList, this);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageScrolled(int position, float positionOffset,
                                    int positionOffsetPixels) {
                // Zero offset pixels means the pager rests exactly on a page, so resting on page 2
                // copies the artist and title of entry 2.
                if (positionOffsetPixels == 0 && position < nowPlayingList.size()) {
                    // Runs before the list is filled too; a page the list doesn't hold is skipped.
                    artistView.setText(nowPlayingList.get(position).getArtist());
                    titleView.setText(nowPlayingList.get(position).getTitle());
                }
            }

            @Override public void onPageSelected(int position) {
                // Only a selection of page 0 updates the text here; other pages rely on
                // onPageScrolled.
                if (position == 0 && !nowPlayingList.isEmpty()) {
                    artistView.setText(nowPlayingList.get(position).getArtist());
                    titleView.setText(nowPlayingList.get(position).getTitle());
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
                // Not used
            }
        });
        // Up-next data is fetched here on view creation and again in onResume, so it can be requested
        // twice.
        loadUpNext();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override public void onDetach() {
        super.onDetach();
        // context and activity are cleared on detach and restored in onAttach and onResume.
        context = null;
        activity = null;
    }

    @Override public void onResume() {
        super.onResume();
        context = getContext();
        activity = getActivity();
        loadUpNext();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_upnext;
    }

    /**
     * Left empty; the view is built in onCreateView.
     */
    @Override public void setupView(android.view.View view,
                                    ViewGroup container,
                                    Bundle savedInstanceState) {}

    /**
     * Returning null tells a SmoothScroller that no scroll direction can be computed for the
     * position.
     */
    @Override public PointF computeScrollVectorForPosition(int preCachedItemCount) {
        return null;
    }
}
