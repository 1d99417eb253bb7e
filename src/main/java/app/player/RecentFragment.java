/*
 * Shows recently played tracks in a ViewPager2 carousel, with artist and title text and a favorite
 * button. onCreateView binds the views, builds a PlaylistAdapter over the nowPlaying list, and
 * requests the recent list, whose response goes to RecentPlaysResponseListener. Page callbacks
 * copy the visible item's details into the views and artUrl, then call refreshFavoriteState. That
 * method posts a read request for the push id and track, with the answer going to
 * ToggleStateListener. removePlaylistItem, addPlaylistItem and PlaylistSyncTask send delete and
 * create requests to the same playlist API.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

import app.push.PushToken;
import app.push.PushTokens;
import app.ui.binding.ViewPagerInfoBinding;
import app.artwork.ArtworkLoader;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.NowPlaying;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentFragment extends LayoutFragment
        implements PlaylistAdapter.SelectionListener, RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * The same list object the adapter reads. It is created in onCreateView, so the page callbacks
     * depend on that having run.
     */
    public ArrayList<NowPlaying> nowPlaying;
    public PlaylistAdapter adapter;
    public Context context;
    public Activity activity;
    public ViewPager2 pager;
    public ImageView favoriteButton;
    public Drawable playIcon;
    public Drawable pauseIcon;
    public Boolean liked = false;
    public TextView artistView;
    public TextView titleView;
    /**
     * Album value of the settled page, or empty when that value has three characters or fewer.
     */
    public String artUrl;
    /**
     * Set only when every required view is found, and cleared in onDestroyView.
     */
    public ViewPagerInfoBinding binding;
    public static final int defaultIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recently;
    }

    /**
     * Left empty; all view setup happens in onCreateView.
     */
    @Override
    public void setupView(View currentView, ViewGroup viewGroup, Bundle bundle) {

    }

    /**
     * onCreateView reads this.context for drawables and passes activity to the adapter, so both
     * must be set here first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up each required view in turn. The id variable always holds the id being checked, so
     * when a lookup returns null the code falls out of the nesting, and the throw at the end names
     * that resource.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View rootView = layoutInflater.inflate(R.layout.fragment_recently, viewGroup, false);
        int id = R.id.StationName;
        AppCompatTextView st_name = rootView.findViewById(id);
        if (st_name != null) {
            id = R.id.artist_recently;
            AppCompatTextView artistBinding = rootView.findViewById(id);
            if (artistBinding != null) {
                id = R.id.backgroundImageView;
                AppCompatImageView backgroundImageView = rootView.findViewById(id);
                if (backgroundImageView != null) {
                    id = R.id.bottom;
                    ConstraintLayout bottom = rootView.findViewById(id);
                    if (bottom != null) {
                        id = R.id.controls;
                        ConstraintLayout controls = rootView.findViewById(id);
                        if (controls != null) {
                            id = R.id.description_bottom;
                            AppCompatTextView descriptionBottom = rootView.findViewById(id);
                            if (descriptionBottom != null) {
                                id = R.id.imageArts;
                                ConstraintLayout imageArts = rootView.findViewById(id);
                                if (imageArts != null) {
                                    id = R.id.mBtnAddFavorite;
                                    AppCompatImageView mBtnAddFavorite = rootView.findViewById(id);
                                    if (mBtnAddFavorite != null) {
                                        id = R.id.mCarouselRecently;
                                        ViewPager2 mCarouselRecently = rootView.findViewById(id);
                                        if (mCarouselRecently != null) {
                                            id = R.id.metadata;
                                            ConstraintLayout metadata = rootView.findViewById(id);
                                            if (metadata != null) {
                                                id = R.id.title_recently;
                                                AppCompatTextView titleBinding = rootView.findViewById(id);
                                                if (titleBinding != null) {
                                                    id = R.id.topButtons;
                                                    ConstraintLayout topButtons = rootView.findViewById(id);
                                                    if (topButtons != null) {
                                                        // Built only after all twelve child views were
                                                        // found, so none of its fields is null.
                                                        binding = new ViewPagerInfoBinding((ConstraintLayout) rootView, st_name, artistBinding, backgroundImageView, bottom, controls, descriptionBottom, imageArts, mBtnAddFavorite, mCarouselRecently, metadata, titleBinding, topButtons);

                                                        pager = mCarouselRecently;
                                                        favoriteButton = mBtnAddFavorite;

                                                        // getDrawable needs the context cached in onAttach;
                                                        // a detached fragment would have a null context
                                                        // here.
                                                        Drawable playIconTemp = this.context.getDrawable(R.drawable.ic_av_play_arrow_gray);
                                                        playIcon = playIconTemp;

                                                        Drawable pauseIconTemp = this.context.getDrawable(R.drawable.ic_av_pause_gray);
                                                        pauseIcon = pauseIconTemp;

                                                        artistView = binding.titleText;
                                                        titleView = binding.subtitleText;

                                                        // Favorite taps go to SubmitVoteClickListener, which
                                                        // gets this fragment.
                                                        favoriteButton.setOnClickListener(new SubmitVoteClickListener(this));

                                                        // Starts empty; the adapter below is built over this
                                                        // same list object.
                                                        nowPlaying = new ArrayList<>();

                                                        // Disabling clipping lets neighbouring pages draw
                                                        // outside the current page's bounds. An offscreen
                                                        // limit of 3 keeps up to three pages on each side
                                                        // laid out for the page transformer to position.
                                                        pager.setClipChildren(false);
                                                        pager.setOffscreenPageLimit(3);
                                                        pager.setPageTransformer(new PageSpacingDecoration(context));
                                                        // The activity cached in onAttach is used as the
                                                        // adapter's context, so it must be non-null here.
                                                        adapter = new PlaylistAdapter(this.activity, nowPlaying, this);
                                                        pager.setAdapter(adapter);

                                                        this.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                                            @Override
                                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                                favoriteButton.setEnabled(false);
                                                                favoriteButton.setImageDrawable(playIcon);

                                                                // The size check keeps an empty or shorter list from
                                                                // being indexed.
                                                                if (positionOffsetPixels == 0 && position < nowPlaying.size()) {
                                                                    artistView.setText(nowPlaying.get(position).getArtist());
                                                                    titleView.setText(nowPlaying.get(position).getTitle());
                                                                    // Album values longer than three characters are kept
                                                                    // as artwork. A four-character value is stored,
                                                                    // while a three-character one gives an empty artUrl.
                                                                    if (nowPlaying.get(position).getAlbum().length() > 3) {
                                                                        artUrl = nowPlaying.get(position).getAlbum();
                                                                    } else {
                                                                        artUrl = "";
                                                                    }
                                                                    // Passes the raw album, not artUrl, so
                                                                    // refreshFavoriteState's marker check sees the
                                                                    // original value.
                                                                    refreshFavoriteState(nowPlaying.get(position).getArtist(), nowPlaying.get(position).getTitle(), nowPlaying.get(position).getAlbum());
                                                                }

                                                            }

                                                            @Override
                                                            public void onPageSelected(int position) {

                                                                favoriteButton.setEnabled(false);
                                                                favoriteButton.setImageDrawable(playIcon);

                                                                if (position == 0 && !nowPlaying.isEmpty()) {
                                                                    artistView.setText(nowPlaying.get(position).getArtist());
                                                                    titleView.setText(nowPlaying.get(position).getTitle());
                                                                    if (nowPlaying.get(position).getAlbum().length() > 3) {
                                                                        artUrl = nowPlaying.get(position).getAlbum();
                                                                    } else {
                                                                        artUrl = "";
                                                                    }
                                                                    refreshFavoriteState(nowPlaying.get(position).getArtist(), nowPlaying.get(position).getTitle(), nowPlaying.get(position).getAlbum());
                                                                }

                                                            }

                                                            @Override
                                                            public void onPageScrollStateChanged(int state) {
                                                            }

                                                            // These overrides only delegate to the superclass
                                                            // and change no behaviour of the callback.
                                                            @Override
                                                            public Object clone() throws CloneNotSupportedException {
                                                                return super.clone();
                                                            }

                                                            @Override
                                                            public boolean equals(Object obj) {
                                                                return super.equals(obj);
                                                            }

                                                            @Override
                                                            public void finalize() throws Throwable {
                                                                super.finalize();
                                                            }

                                                            @Override
                                                            public int hashCode() {
                                                                return super.hashCode();
                                                            }


                                                            @Override
                                                            public String toString() {
                                                                return super.toString();
                                                            }
                                                        });

                                                        // First load. onResume requests the list again, so
                                                        // on first display it is requested twice.
                                                        loadRecentlyPlayed();

                                                        return rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
        // id still holds the lookup that failed, so the message names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Only binding is cleared; pager, favoriteButton and the text views keep their references
        // until onCreateView runs again.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
        this.activity = null;
    }

    /**
     * With a null request body, Volley sends this JsonObjectRequest as a GET. Success goes to
     * RecentPlaysResponseListener and errors to ErrorToastListener, both holding this fragment.
     * The request joins the shared queue from AZRock.getInstance().
     */
    public final void loadRecentlyPlayed() {
        JsonObjectRequest request = new JsonObjectRequest("http://radio-api.example:88/api/v1/music/recentlyPlayed.php", null,
                new RecentPlaysResponseListener(this), new ErrorToastListener(this));
        AZRock.getInstance().addToRequestQueue(request);

    }

    /**
     * Posts a JSON body with pushid, artist and title to the delete endpoint.
     * RemoveFavoriteListener receives the same artist and title to act on the response, and
     * failures go to SilentVolleyListener.
     */
    public final void removePlaylistItem(final String pushId, final String artist, final String title) {
        // encodedAuthority keeps the host and port text as written, while appendPath encodes each
        // path segment.
        Uri deleteUri = new Uri.Builder()
                .scheme("http")
                .encodedAuthority("radio-api.example:88")
                .appendPath("api")
                .appendPath("v1")
                .appendPath("playlist")
                .appendPath("deletePlaylistItem.php")
                .build();

        StringRequest deleteRequest = new StringRequest(Request.Method.POST, deleteUri.toString(),
                new RemoveFavoriteListener(this, artist, title),
                SilentVolleyListener.INSTANCE) {
            @Override
            public byte[] getBody() {
                JSONObject params = new JSONObject();
                try {
                    params.put("pushid", pushId);
                    params.put("artist", artist);
                    params.put("title", title);
                    return params.toString().getBytes();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A null body makes Volley send the POST without content.
                    return null;
                }
            }
        };
        AZRock.getInstance().addToRequestQueue(deleteRequest);
    }

    /**
     * Asks the server whether this track is in the push id's playlist and hands the answer to
     * ToggleStateListener. The request is skipped when the artwork value marks a station image.
     */
    public final void refreshFavoriteState(final String artist, final String title, final String artwork) {
        PushToken token = PushTokens.getCurrent();
        // Unlike the play button handler, there is no "no_id" fallback here. A missing token
        // throws out of this method before the try is reached.
        Objects.requireNonNull(token);
        PushToken pushToken = token;
        final String pushId = pushToken.id;

        // A null artist or title skips everything, leaving the button as the page callback set it:
        // disabled and showing playIcon.
        if (artist != null && title != null) {
            try {
                // Artwork containing either marker substring skips the request and keeps the
                // button disabled. A null artwork throws here and is caught below.
                if ((!artwork.contains("AZComm")) && (!artwork.contains("AZImage"))) {
                    StringRequest readRequest = new StringRequest(Request.Method.POST,
                            "http://radio-api.example:88/api/v1/playlist/readPlaylistItem.php", new ToggleStateListener(this), QuietErrorListener.instance) {
                        @Override
                        public byte[] getBody() {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("pushid", pushId);
                                params.put("artist", artist);
                                params.put("title", title);
                                return params.toString().getBytes();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return null;
                            }
                        }
                    };
                    AZRock.getInstance().addToRequestQueue(readRequest);
                } else {
                    favoriteButton.setEnabled(false);
                    favoriteButton.setImageDrawable(playIcon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the context and activity that onDetach cleared, then reloads the list.
        this.context = getContext();
        this.activity = getActivity();
        loadRecentlyPlayed();
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        return null;
    }

    /**
     * Static, so the fragment is passed in explicitly. It posts the push id, artist, track and
     * image through PushMetadataRequest to the create endpoint. FavoriteAddedListener gets the
     * artist and track, and errors go to SilentErrorListener.
     */
    public static void addPlaylistItem(RecentFragment recentFragment, final String pushId, final String artist, final String track, final String image) {
        Uri insertUri = new Uri.Builder()
                .scheme("http")
                .encodedAuthority("radio-api.example:88")
                .appendPath("api")
                .appendPath("v1")
                .appendPath("playlist")
                .appendPath("createPlaylistItem.php")
                .build();

        StringRequest writeRequest = new PushMetadataRequest(recentFragment, Request.Method.POST,
                insertUri.toString(), new FavoriteAddedListener(recentFragment, artist, track), SilentErrorListener.instance,
                pushId, artist, track, image);
        AZRock.getInstance().addToRequestQueue(writeRequest);
    }

    /**
     * Resolves an artwork address in the background, then creates a playlist item with it through
     * addPlaylistItem. The push id is captured at construction on the calling thread, and
     * construction throws if there is no current token.
     */
    public class PlaylistSyncTask extends AsyncTask<String, String, String> {
        public String pushId;
        public String[] values;

        public PlaylistSyncTask() {
            super();

            PushToken token = PushTokens.getCurrent();
            Objects.requireNonNull(token);
            PushToken pushToken = token;
            this.pushId = pushToken.id;
        }

        @Override
        public String doInBackground(String... strings) {
            String artUri;
            // Kept so onPostExecute, which always runs after this method, can reach the artist and
            // track arguments.
            values = strings;
            try {
                // Same argument rule as LoadArtTask: with only two arguments, the first is reused
                // as the third.
                if (strings.length > 2) {
                    artUri = ArtworkLoader.artworkAddress(strings[0], strings[1], strings[2]);
                } else {
                    artUri = ArtworkLoader.artworkAddress(strings[0], strings[1], strings[0]);
                }
            } catch (Exception error) {
                error.printStackTrace();
                artUri = "https://radio-site.example/wp-content/uploads/AZCommStationID.png";
            }
            return artUri;
        }

        @Override
        public void onPostExecute(String artUri) {
            try {
                // A null address is replaced by the fixed station image, so the item is always
                // created with some image.
                if (artUri != null) {
                    // values[0] and values[1] are sent as the artist and track; a third argument
                    // only affected the artwork lookup.
                    addPlaylistItem(RecentFragment.this, this.pushId, values[0], values[1], artUri);
                } else {
                    addPlaylistItem(RecentFragment.this, this.pushId, values[0], values[1], "https://radio-site.example/wp-content/uploads/AZCommStationID.png");
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }
}
