/*
 * Drives the main radio player screen: it builds the drawer layout and binds its widgets, starts
 * the station stream through PlayerService, and reacts to the service's local broadcasts by
 * updating text, artwork, the like button, muted background video and sponsor tiles.
 * PlayerService.currentState is the shared source of truth that handleIntent, readPlaylistItem,
 * showRandomSponsor, updateSponsorState and showBackgroundArt all read. Sponsor tiles rotate on a
 * Timer that is started, stopped and restarted by the resume/pause lifecycle and by sponsor
 * clicks. The playlist API is reached through Volley requests queued on the application singleton.
 * The last station URI is saved in onPause and read back in onResume.
 */
package app.player;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sponsor.SponsorSheetFragment;
import app.sponsor.GlideApp;
import app.artwork.PlaybackListener;
import app.ui.binding.MainPlayerBinding;
import app.playback.PlayerState;

import app.push.PushTokens;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.caldedor.TheCaldeDorActivity;
import com.quavitro.azrock.gallavex.GallaVexActivity;
import com.quavitro.azrock.helpers.SleepTimerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.Sponsors;
import com.quavitro.azrock.playlists.PlaylistActivity;
import com.quavitro.azrock.requests.SongRequestsActivity;
import com.quavitro.azrock.shows.ShowlistActivity;
import com.quavitro.azrock.stations.StationListActivity;
import com.quavitro.azrock.topten.TopTenActivity;
import com.quavitro.azrock.topten.TopTenPRActivity;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Doubles as the PlaybackListener for artwork events and as the drawer's item listener, which
 * onCreateView registers through setNavigationItemSelectedListener(this).
 */
public class PlayerFragment extends LayoutFragment implements PlaybackListener, NavigationView.OnNavigationItemSelectedListener {

    public static final int INITIAL_FLAG = 0;

    public String playlistUrl;
    public MainPlayerBinding viewHolder;
    public BroadcastReceiver playbackStateReceiver;
    public BroadcastReceiver metadataReceiver;
    public BroadcastReceiver albumArtReceiver;
    public BroadcastReceiver keyUpDownReceiver;
    public BroadcastReceiver stationChangeReceiver;
    public ActionBarDrawerToggle drawerToggle;

    public AudioManager audioManager;
    public SeekBar volumeSeekBar;
    public ImageView favoriteButton;
    public Button sponsorButton;
    public ImageButton menuButton;
    public ImageButton promoButton;
    public ImageButton playbackButton;
    public ImageButton sponsorImageButton;
    public ImageButton sponsorInfoButton;
    public ImageButton sponsorCloseButton;
    public ImageButton likeButton;
    public ImageButton shareButton;
    public ImageView voteImageView;

    public TextView stationNameTextView;
    public TextView trackTextView;
    public TextView playbackStatusView;

    public ImageView backgroundImageView;
    public ImageView backgroundImageViewOld;
    public ImageView stationImageViewOld;
    public ImageView stationImageView;

    public String streamUrl;
    public Drawable defaultArtDrawable;
    public Drawable alternateArtDrawable;

    /**
     * Built in onCreateView from buildMetadata and handed to playStation; its playbackState is
     * flipped between the values 3 and 2 by playStation and onDestroy, and its uri is persisted in
     * onPause.
     */
    public PlayerState stationState = null;

    public Boolean shouldRotate = true;

    public Boolean isPlayingSponsor = false;

    /**
     * handleIntent compares the incoming artist and title against these two values before
     * re-enabling the like button; both start empty, so the first non-empty track always differs.
     */
    public String lastArtist = "";
    public String lastTitle = "";

    public Context context;
    public Activity activity;

    public Handler uiHandler = new Handler();
    /**
     * Starts empty in onCreateView; while it is empty, showRandomSponsor loads nothing and the
     * keyword match in handleIntent is skipped.
     */
    public ArrayList<Sponsors> sponsors;
    public String sponsorName = "", sponsorArtUrl = "";
    /**
     * True while a sponsor tile is on screen; showRandomSponsor returns early while it is set, so
     * a shown tile is never replaced until a click, an error or startSponsorRotation clears it.
     */
    public Boolean sponsorVisible = false;
    public String sponsorUrl = "", sponsorTel = "", sponsorEmail = "";
    public String sponsorAddress1 = "", sponsorAddress2 = "";

    /**
     * Replaced rather than reused on each start, because a java.util.Timer cannot schedule new
     * tasks once cancelled.
     */
    public Timer refreshTimer;

    /**
     * Non-null only between startVideo and releasePlayer; releasePlayer nulls it so handleIntent's
     * null check knows no clip is live.
     */
    public SimpleExoPlayer player;
    public SurfaceView videoSurface;
    /**
     * Gates updateSponsorState so a metadata broadcast that arrives while the fragment is paused
     * does not restart the sponsor timer.
     */
    public Boolean isActive = false;

    /**
     * Caches the host context and activity for the many helpers that need them; onDetach clears
     * both and onResume takes them again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        // Attach the cast button to the media route menu item
        CastButtonFactory.setUpMediaRouteButton(context, menu, R.id.media_route_menu_item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enable the options menu for this fragment
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.content_main, container, false);

        ConstraintLayout rootLayout = v.findViewById(R.id.RootView);
        AppCompatTextView stationName = v.findViewById(R.id.StationName);
        AppCompatTextView artistText = v.findViewById(R.id.artistTextView);
        AppCompatImageView backgroundImage = v.findViewById(R.id.backgroundImageView);
        AppCompatImageView backgroundImageOld = v.findViewById(R.id.backgroundImageViewOld);
        ConstraintLayout bottomLayout = v.findViewById(R.id.bottom);
        AppCompatImageView addFavoriteImage = v.findViewById(R.id.btnAddFavorite);
        AppCompatButton chatNowButton = v.findViewById(R.id.chat_now);
        AppCompatImageButton closePromoButton = v.findViewById(R.id.closePromo);
        ConstraintLayout controlsLayout = v.findViewById(R.id.controls);
        ConstraintLayout imageArtsLayout = v.findViewById(R.id.imageArts);
        AppCompatImageButton imagePromoButton = v.findViewById(R.id.imagePromo);
        AppCompatImageButton imagePromoAudioButton = v.findViewById(R.id.imagePromoAuditivo);
        AppCompatImageButton likeVoteButton = v.findViewById(R.id.likeVoteButton);
        AppCompatImageButton playbackButton = v.findViewById(R.id.mPlayerPlaybackButton);
        AppCompatImageButton restoreButton = v.findViewById(R.id.mPlayerRestore);
        AppCompatImageButton menuImageButton = v.findViewById(R.id.menuButton);
        ConstraintLayout metadataLayout = v.findViewById(R.id.metadata);
        NavigationView navView = v.findViewById(R.id.nav_view);
        AppCompatImageButton shareItButton = v.findViewById(R.id.shareit);
        AppCompatImageView stationImage = v.findViewById(R.id.stationImageView);
        AppCompatImageView stationImageOld = v.findViewById(R.id.stationImageViewOld);
        AppCompatTextView statusText = v.findViewById(R.id.statusTextView);
        AppCompatButton testButton = v.findViewById(R.id.testButton);
        ConstraintLayout topButtonsLayout = v.findViewById(R.id.topButtons);
        AppCompatTextView trackText = v.findViewById(R.id.trackTextView);
        SurfaceView videoBackground = v.findViewById(R.id.videoBackground);
        SurfaceView videoView = v.findViewById(R.id.videoView);
        AppCompatImageView volMaxImage = v.findViewById(R.id.volMax);
        AppCompatImageView volMinImage = v.findViewById(R.id.volMin);
        ConstraintLayout volumeLayout = v.findViewById(R.id.volume);
        AppCompatSeekBar volumeBar = v.findViewById(R.id.volumebar);
        AppCompatImageView voteImage = v.findViewById(R.id.voteImage);

        // The first missing required view is reported by its resource name
        int missingId = 0;
        if (rootLayout == null) missingId = R.id.RootView;
        else if (stationName == null) missingId = R.id.StationName;
        else if (artistText == null) missingId = R.id.artistTextView;
        else if (backgroundImage == null) missingId = R.id.backgroundImageView;
        else if (backgroundImageOld == null) missingId = R.id.backgroundImageViewOld;
        else if (bottomLayout == null) missingId = R.id.bottom;
        else if (addFavoriteImage == null) missingId = R.id.btnAddFavorite;
        else if (chatNowButton == null) missingId = R.id.chat_now;
        else if (closePromoButton == null) missingId = R.id.closePromo;
        else if (controlsLayout == null) missingId = R.id.controls;
        else if (imageArtsLayout == null) missingId = R.id.imageArts;
        else if (imagePromoButton == null) missingId = R.id.imagePromo;
        else if (likeVoteButton == null) missingId = R.id.likeVoteButton;
        else if (playbackButton == null) missingId = R.id.mPlayerPlaybackButton;
        else if (restoreButton == null) missingId = R.id.mPlayerRestore;
        else if (menuImageButton == null) missingId = R.id.menuButton;
        else if (metadataLayout == null) missingId = R.id.metadata;
        else if (navView == null) missingId = R.id.nav_view;
        else if (stationImage == null) missingId = R.id.stationImageView;
        else if (stationImageOld == null) missingId = R.id.stationImageViewOld;
        else if (statusText == null) missingId = R.id.statusTextView;
        else if (topButtonsLayout == null) missingId = R.id.topButtons;
        else if (trackText == null) missingId = R.id.trackTextView;
        else if (videoView == null) missingId = R.id.videoView;
        else if (volMaxImage == null) missingId = R.id.volMax;
        else if (volMinImage == null) missingId = R.id.volMin;
        else if (volumeLayout == null) missingId = R.id.volume;
        else if (volumeBar == null) missingId = R.id.volumebar;
        else if (voteImage == null) missingId = R.id.voteImage;
        if (missingId != 0) {
            // getResourceName turns the id into a readable package:type/name string so the
            // exception text names the view rather than an integer.
            String resourceName = v.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The inflated root must itself be a DrawerLayout, otherwise this cast throws
        // ClassCastException; the same object is passed to the binding twice, as root and as
        // drawer.
        DrawerLayout drawerLayout = (DrawerLayout) v;
        viewHolder = new MainPlayerBinding(drawerLayout, rootLayout, stationName,
                artistText, backgroundImage, backgroundImageOld, bottomLayout, addFavoriteImage,
                chatNowButton, closePromoButton, controlsLayout,
                drawerLayout, imageArtsLayout, imagePromoButton,
                imagePromoAudioButton, likeVoteButton, playbackButton, restoreButton,
                menuImageButton, metadataLayout, navView, shareItButton, stationImage,
                stationImageOld, statusText, testButton, topButtonsLayout, trackText,
                videoBackground, videoView, volMaxImage, volMinImage,
                volumeLayout, volumeBar, voteImage);

        videoSurface = videoView;
        // A transparent pixel format lets whatever sits behind the video surface show through
        // where the clip has no opaque pixels and while the surface is empty.
        videoSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);

        this.streamUrl =  PreferenceManager.getDefaultSharedPreferences(context).getString("prefStationUriSelected", null);

        // This will be the toolbar that replaces the action bar
        Toolbar toolbar = drawerLayout.findViewById(R.id.toolbar);
        ((AppCompatActivity)context).setSupportActionBar(toolbar);
        // The drawer toggle is tied to this drawer and the toolbar; syncState below aligns its
        // indicator with whether the drawer is open at creation time.
        DrawerLayout secondDrawer = viewHolder.secondDrawerLayout;
        drawerToggle = new ActionBarDrawerToggle(activity,
                secondDrawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        secondDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        viewHolder.navigationView.setNavigationItemSelectedListener(this);

        // This assignment replaces the value just read from preferences, and buildMetadata two
        // lines down reads it, so the station metadata is always built from this stream address
        // here.
        this.streamUrl="http://cassini.shoutca.st:9300/stream";

        // The metadata becomes the PlayerState that playStation sends to the service under the
        // STATION extra.
        final MediaMetadataCompat meta = buildMetadata();

        this.stationState = new PlayerState(meta);
        sponsors = new ArrayList<>();
        this.stationImageView = this.viewHolder.coverImage;
        // Requires the layout's drawable on this view to be a BitmapDrawable; any other drawable
        // type makes the cast throw ClassCastException and aborts onCreateView.
        Bitmap bmImg = ((BitmapDrawable)this.stationImageView.getDrawable()).getBitmap();

        this.stationImageView.setImageBitmap(bmImg);

        this.stationImageViewOld = this.viewHolder.thumbnailImage;
        Bitmap bmImg2 = ((BitmapDrawable)this.stationImageViewOld.getDrawable()).getBitmap();
        this.stationImageViewOld.setImageBitmap(bmImg2);
        // Each widget field is an alias for the binding member on the right, and the binding names
        // differ from the field names; the click listener attached further down, not either name,
        // is what decides a widget's behavior.
        this.playbackButton = this.viewHolder.forwardButton;
        this.promoButton = this.viewHolder.repeatButton;
        this.menuButton = this.viewHolder.shuffleButton;
        this.sponsorCloseButton = this.viewHolder.shareButton;
        this.sponsorImageButton = this.viewHolder.previousButton;
        this.sponsorInfoButton = this.viewHolder.nextButton;
        this.likeButton = this.viewHolder.rewindButton;
        this.favoriteButton = this.viewHolder.logoImage;
        this.sponsorButton = this.viewHolder.playButton;
        this.stationNameTextView = this.viewHolder.titleText;
        this.trackTextView = this.viewHolder.timeText;
        this.playbackStatusView = this.viewHolder.subtitleText;
        this.backgroundImageView = this.viewHolder.backgroundImage;
        this.backgroundImageViewOld = this.viewHolder.artworkImage;
        this.voteImageView = this.viewHolder.closeImage;
        this.shareButton = this.viewHolder.menuButton;
        // Load default and alternate images
        defaultArtDrawable = context.getDrawable(R.drawable.ic_favorite_border);
        alternateArtDrawable = this.context.getDrawable(R.drawable.ic_favorite);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager both values fall back to 0, which leaves the seek bar with a range
        // of 0 to 0.
        int maxVolume = (audioManager != null) ?
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
        int defaultVolume = (audioManager != null) ?
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;

        // The seek bar maps one step to one system volume index of the music stream, so a device
        // with a maximum of 15 gets a bar running 0 to 15 that starts at the current index.
        volumeSeekBar = this.viewHolder.seekBar;
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(defaultVolume);

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        Handler mHandler = new Handler();
        VolumeObserver mVolumeObserver = new VolumeObserver(this, mHandler);
        // The observer watches the whole system settings tree (descendants included) so volume
        // changes made outside the app, such as with hardware keys, can be mirrored on the seek
        // bar.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mVolumeObserver);

        // Five local receivers are registered from here on, each for one action string;
        // unregisterReceivers removes the same five field instances, so these fields must not be
        // reassigned while registered.
        playbackStateReceiver = new StationReceiver(this);
        IntentFilter playbackStateFilter = new IntentFilter("com.quavitro.azrock.action.PLAYBACK_STATE_CHANGED");

        LocalBroadcastManager.getInstance(this.context).registerReceiver(
                playbackStateReceiver, playbackStateFilter);

        metadataReceiver = new StationIntentReceiver(this);
        IntentFilter metadataFilter = new IntentFilter("com.quavitro.azrock.action.METADATA_CHANGED");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(
                metadataReceiver, metadataFilter);

        albumArtReceiver = new AlbumArtReceiver(this);
        IntentFilter albumArtFilter = new IntentFilter("com.quavitro.azrock.action.ALBUM_ART_CHANGED");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(
                albumArtReceiver, albumArtFilter);

        keyUpDownReceiver = new VolumeKeyReceiver(this);
        IntentFilter keyUpDownFilter = new IntentFilter("EXTRA_KEY_UP_DOWN");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(
                keyUpDownReceiver, keyUpDownFilter);

        stationChangeReceiver = new StationChangeReceiver(this);
        IntentFilter stationChangeFilter = new IntentFilter("com.quavitro.azrock.action.ACTION_STATION_CHANGE");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(
                stationChangeReceiver, stationChangeFilter);

        // Each listener receives the fragment itself and calls back into its methods, so the
        // widgets hold a reference to the fragment for as long as they live.
        this.playbackButton.setOnClickListener(new ReplayClickListener(this));
        promoButton.setOnClickListener(new PlayClickListener(this));
        sponsorButton.setOnClickListener(new BlogClickListener(this));

        menuButton.setOnClickListener(new DrawerClickListener(this));
        sponsorImageButton.setOnClickListener(new UiModeClickListener(this));
        sponsorInfoButton.setOnClickListener(new SponsorClickListener(this));
        sponsorCloseButton.setOnClickListener(new StopClickListener(this));
        likeButton.setOnClickListener(new VoteClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        favoriteButton.setOnClickListener(new PlayButtonClickListener(this));
        // Because stationState starts from a fresh PlayerState, the branch taken in playStation
        // depends on the initial playbackState that PlayerState sets.
        playStation(stationState);
        // Schedules the first sponsor refresh 60 seconds after the view is created.
        startSponsorRotation();
        return drawerLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    public final void onLayoutReady() {

    }

    /**
     * Called for each metadata change. The first try block updates the video, labels, like button
     * and logo from PlayerService.currentState; the second, independent block picks sponsor
     * details by keyword, so it still runs if the first block throws.
     */
    public final void handleIntent(Intent intent) {
        try {
            // Any video, running, paused or ended, is released before the new metadata is applied,
            // so a clip never outlives the item it belonged to.
            if (player != null)
                releasePlayer();
            // Runs before the category checks below so that sponsor tiles are hidden or the
            // rotation restarted according to the new item's category.
            updateSponsorState();
            intent.getStringExtra("");
            // A null artist blanks the station label, while a null title shows the app name
            // instead.
            if (PlayerService.currentState.artist != null)
                this.stationNameTextView.setText(PlayerService.currentState.artist);
            else
                this.stationNameTextView.setText("");
            if (PlayerService.currentState.title != null)
                this.trackTextView.setText(PlayerService.currentState.title);
            else
                this.trackTextView.setText(R.string.app_name);
            // With a null category none of the branches run, so the like button and logo keep
            // whatever state the previous item left.
            if (PlayerService.currentState.category != null) {
                // AZComm is tested first and is a substring of AZCommVid and AZCommAZ2020, so
                // those two categories always enter this branch, and a category containing both
                // AZComm and AZProgram is treated as AZComm.
                if (PlayerService.currentState.category.contains("AZComm") || PlayerService.currentState.category.contains("AZImage")) {
                    hideLikeButton();
                    showDefaultImage();
                    // Example: category "AZCommVid" hides the like button, shows the default logo
                    // and then starts the muted looping clip named by videoId.
                    if (PlayerService.currentState.category.contains("AZCommVid") || PlayerService.currentState.category.contains("AZCommAZ2020")) {
                        startVideo(PlayerService.currentState.videoId);
                    }
                } else if (PlayerService.currentState.category.contains("AZEspecial") ||
                        (PlayerService.currentState.category.contains("AZProgram") || PlayerService.currentState.category.contains("AZCustom"))) {
                    if (PlayerService.currentState.title != null && PlayerService.currentState.artist != null) {
                        readPlaylistItem();
                        likeButton.setBackgroundResource(R.drawable.ic_thumb_up);
                        viewHolder.rewindButton.setEnabled(true);
                    } else {
                        hideLikeButton();
                        showDefaultImage();
                    }
                } else if (PlayerService.currentState.title != null && PlayerService.currentState.artist != null) {
                    readPlaylistItem();
                    // The like button is re-enabled only when both artist and title differ from
                    // lastArtist and lastTitle; if only one of them changes, the button keeps its
                    // previous enabled state.
                    if (!lastArtist.equals(PlayerService.currentState.artist) && !lastTitle.equals(PlayerService.currentState.title)) {
                        likeButton.setBackgroundResource(R.drawable.ic_thumb_up);
                        viewHolder.rewindButton.setEnabled(true);
                    }
                } else {
                    hideLikeButton();
                    showDefaultImage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The first sponsor whose tag contains the current keyword fills the sponsor fields
            // and shows the info button; each sponsor checked before it sets the button to GONE,
            // so with no match the button ends GONE, and with an empty list its visibility is left
            // unchanged.
            if (sponsors.size() > 0) {
                for (int i = 0; i < sponsors.size(); i++) {
                    // A null tag or a null keyword throws here and the catch below ends the scan,
                    // leaving the button as the loop last set it.
                    if (sponsors.get(i).getSponsorTag().contains(PlayerService.currentKeyword)) {
                        sponsorUrl = sponsors.get(i).getSponsorURL();

                        sponsorTel = sponsors.get(i).getSponsorTel();
                        sponsorEmail = sponsors.get(i).getSponsorEmail();
                        sponsorArtUrl = sponsors.get(i).getSponsorArt();
                        sponsorName = sponsors.get(i).getSponsorName();
                        sponsorAddress1 = sponsors.get(i).getSponsorAddress1();
                        sponsorAddress2 = sponsors.get(i).getSponsorAddress2();
                        sponsorInfoButton.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        sponsorInfoButton.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the home button is consumed, and it returns true whatever the toggle reports; any other
     * item returns false so the host activity or other fragments can handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Let the drawer toggle handle the home button
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.onOptionsItemSelected(item);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_stations) {
            startActivity(new Intent(context, StationListActivity.class));
        } else if (id == R.id.nav_topten) {
            startActivity(new Intent(context, TopTenActivity.class));
        } else if (id == R.id.nav_topten_pr) {
            startActivity(new Intent(context, TopTenPRActivity.class));
        } else if (id == R.id.nav_caldedor) {
            startActivity(new Intent(context, TheCaldeDorActivity.class));
        } else if (id == R.id.nav_gallavex) {
            startActivity(new Intent(context, GallaVexActivity.class));
        } else if (id == R.id.nav_shows) {
            startActivity(new Intent(context, ShowlistActivity.class));
        } else if (id == R.id.nav_playlists) {
            startActivity(new Intent(context, PlaylistActivity.class));
        } else if (id == R.id.nav_requests) {
            startActivity(new Intent(context, SongRequestsActivity.class));
        } else if (id == R.id.nav_sleep_timer) {
            // The sleep timer stops playback after 30 minutes
            Intent iTimer = new Intent(context, SleepTimerService.class);
            iTimer.setAction("com.quavitro.azrock.action.TIMER_START");
            // The duration is given in milliseconds: 30 × 60 × 1000 = 1800000.
            iTimer.putExtra("TIMER_DURATION", 1800000L);
            context.startService(iTimer);
        }
        viewHolder.secondDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Either branch first clears sponsorVisible and restarts the rotation, so the next tile
     * appears 60 seconds after the click.
     */
    public final void onSponsorClicked() {
        try {
            if (!sponsorUrl.contains("http") ||
                    sponsorTel.length() > 0 || sponsorEmail.length() > 0 ||
                    sponsorAddress1.length() > 0 || sponsorAddress2.length() > 0) {
                sponsorVisible = false;
                startSponsorRotation();

                SponsorSheetFragment sponsorSheetFragment = new SponsorSheetFragment();

                Bundle bundle = new Bundle();
                bundle.putString("sponsorURL", sponsorUrl);
                bundle.putString("sponsorTel", sponsorTel);
                bundle.putString("sponsorEmail", sponsorEmail);
                bundle.putString("sponsorArt", sponsorArtUrl);
                bundle.putString("sponsorName", sponsorName);
                bundle.putString("sponsorAddress1", sponsorAddress1);
                bundle.putString("sponsorAddress2", sponsorAddress2);
                sponsorSheetFragment.setArguments(bundle);
                // The sheet is shown through the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                sponsorSheetFragment.show(getChildFragmentManager(),
                        sponsorSheetFragment.getTag());
            } else {
                sponsorVisible = false;
                startSponsorRotation();
                // An Intent with no activity to handle it throws ActivityNotFoundException, which
                // the catch below absorbs after clearing sponsorVisible.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorUrl)));
            }
        } catch (Exception e) {
            sponsorVisible = false;
            e.printStackTrace();
        }
    }

    /**
     * The logo button is shown with the outline drawable and disabled, so it cannot be clicked
     * while this state lasts.
     */
    public final void showDefaultImage() {
        this.favoriteButton.setImageDrawable(defaultArtDrawable);
        this.viewHolder.logoImage.setEnabled(false);
    }

    /**
     * Despite the name, the button stays visible; it gets the thumb-up background and is only
     * disabled.
     */
    public final void hideLikeButton() {
        likeButton.setBackgroundResource(R.drawable.ic_thumb_up);
        this.viewHolder.rewindButton.setEnabled(false);
    }

    /**
     * Falls back to the bundled background when there is no current state, when it has no artwork,
     * or when both artist and title are null even though artwork exists.
     */
    public final void showBackgroundArt() {
        PlayerState state = PlayerService.currentState;
        if (state != null) {
            Bitmap art = state.artwork;
            if (art != null) {
                if (state.artist == null && state.title == null) {
                    crossfadeBackground(BitmapFactory.decodeResource(context.getResources(), R.drawable.azbackground));
                } else {
                    crossfadeBackground(art);
                }
            } else {
                crossfadeBackground(BitmapFactory.decodeResource(context.getResources(), R.drawable.azbackground));
            }
        } else {
            crossfadeBackground(BitmapFactory.decodeResource(context.getResources(), R.drawable.azbackground));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Intent iStation = new Intent(this.context, PlayerService.class);
            iStation.setAction("com.quavitro.azrock.action.DISMISS");
            context.startService(iStation);
            stationState.playbackState = 3;
            unregisterReceivers(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every path leaves the surface invisible, whether or not a player existed or release threw,
     * so the surface never keeps showing a stale frame.
     */
    public final void releasePlayer() {
        try {
            if (player != null) {
                videoSurface.setVisibility(View.INVISIBLE);
                player.release();
                player = null;
            } else {
                videoSurface.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            videoSurface.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Builds a new player each call and expects releasePlayer to have been called first, as
     * handleIntent does. Both branches loop the clip forever with volume 0, so it never competes
     * with the radio audio, and reveal the surface only once playback is requested.
     */
    public final void startVideo(String videoURL) {
        try {
            player = new SimpleExoPlayer.Builder(context).build();
            player.setVideoSurfaceView(videoSurface);
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(
                            context,
                            Util.getUserAgent(context, "SampleStation_Video"), null);
            // An id containing AZCommAZ2020 always plays the clip bundled in the raw resources.
            if (videoURL.contains("AZCommAZ2020")) {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DefaultDrmSessionManagerProvider defaultDrmSessionManager =
                        new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy =
                        new DefaultLoadErrorHandlingPolicy();

                Uri videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.azrock);

                MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setUri(videoUri);
                MediaItem mediaItem = itemBuilder.build();

                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setDrmSessionManagerProvider(defaultDrmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem);
                // Prepare the player with the source.
                player.prepare(mediaSource);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.setVolume(0.0f);
                player.setPlayWhenReady(true);
                if (videoSurface != null)
                    videoSurface.setVisibility(View.VISIBLE);
            } else {
                // Any other id is treated as a file name under the station's video folder, so an
                // id of "spot1" becomes that folder plus "spot1.mp4".
                String videoFinalURL = "https://www.station.example/wp-content/uploads/videos/" + videoURL + ".mp4";

                Uri uri;

                // If the built string is not a valid URL, the bundled raw clip is played instead.
                if (URLUtil.isValidUrl(videoFinalURL)) {
                    uri = Uri.parse(videoFinalURL);
                } else {
                    uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + R.raw.azrock);

                }
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DefaultDrmSessionManagerProvider defaultDrmSessionManager =
                        new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy =
                        new DefaultLoadErrorHandlingPolicy();

                MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setUri(uri);
                MediaItem mediaItem = itemBuilder.build();

                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setDrmSessionManagerProvider(defaultDrmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem);
                // Prepare the player with the source.
                player.prepare(mediaSource);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.setVolume(0.0f);
                player.setPlayWhenReady(true);
                if (videoSurface != null)
                    videoSurface.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            videoSurface.setVisibility(View.INVISIBLE);
            releasePlayer();
            e.printStackTrace();
        }
    }

    /*
    Look up the current track on the playlist API.
     */
    public final void readPlaylistItem() {

        // The push id is read before the try block, so an exception while reading it reaches the
        // caller instead of the catch below.
        final String pushId = PushTokens.getCurrent().id;

        try {
            // Needs both artist and title; a null category with both present throws on contains
            // and the catch swallows it, so no request is sent.
            if (PlayerService.currentState.artist != null && PlayerService.currentState.title != null) {
                if (PlayerService.currentState.category.contains("AZComm") || PlayerService.currentState.category.contains("AZImage")) {
                    hideLikeButton();
                    showDefaultImage();
                } else {
                    // Artist and title are copied into finals here so the request body carries the
                    // track that was current when the request was built, even if the service state
                    // changes before Volley sends it.
                    final String artist = PlayerService.currentState.artist;
                    final String title = PlayerService.currentState.title;
                    playlistUrl = "http://api.station.example:88/api/v1/playlist/readPlaylistItem.php";
                    // The response goes to PlayStateListener, which receives this fragment; errors
                    // go to a shared listener instance.
                    StringRequest postRequest = new StringRequest(Request.Method.POST, playlistUrl,
                            new PlayStateListener(this),
                            ReadPlaylistItemErrorListener.INSTANCE) {

                        @Override
                        public byte[] getBody() {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("pushid", pushId);
                                params.put("artist", artist);
                                params.put("title", title);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Returning null on a JSON error sends the POST with an empty body
                                // rather than failing the request.
                                return null;
                            }

                            return params.toString().getBytes();
                        }
                    };

                    AZRock.getInstance().addToRequestQueue(postRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same JSON body shape as readPlaylistItem (pushid, artist, title), posted to the delete
     * endpoint with its own response and error listeners.
     */
    public final void deletePlaylistItem(final String pushId, final String artist, final String title) {
        Uri.Builder builder = new Uri.Builder();
        // appendPath percent-encodes each segment, while encodedAuthority takes host and port
        // exactly as written.
        builder.scheme("http")
                .encodedAuthority("api.station.example:88")
                .appendPath("api")
                .appendPath("v1")
                .appendPath("playlist")
                .appendPath("deletePlaylistItem.php");
        String myUrl = builder.build().toString();

        StringRequest postRequest = new StringRequest(Request.Method.POST, myUrl,
                new DeletePlaylistItemListener(this),
                DeletePlaylistItemErrorListener.INSTANCE) {

            @Override
            public byte[] getBody() {
                JSONObject params = new JSONObject();
                try {
                    params.put("pushid", pushId);
                    params.put("artist", artist);
                    params.put("title", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

                return params.toString().getBytes();
            }
        };

        AZRock.getInstance().addToRequestQueue(postRequest);

    }

    /**
     * Posts a favorite with the push id sent under both pushid and uid, plus artist, title and
     * artwork.
     */
    public final void createPlaylistItem(final String pushId, final String artist, final String title, final String artworkURL) {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http")
                .encodedAuthority("api.station.example:88")
                .appendPath("api")
                .appendPath("v1")
                .appendPath("playlist")
                .appendPath("createPlaylistItem.php");
        String myUrl = builder.build().toString();

        // Add the favorite to the playlist
        StringRequest postRequest = new StringRequest(Request.Method.POST, myUrl,
                new AddFavoriteListener(this),
                VolleyErrorListener.instance) {

            @Override
            public byte[] getBody() {
                JSONObject params = new JSONObject();
                try {
                    params.put("pushid", pushId);
                    params.put("uid", pushId);
                    params.put("artist", artist);
                    params.put("title", title);
                    // Artwork without "http" is replaced by the station logo URL; a null
                    // artworkURL throws NullPointerException here, which the JSONException catch
                    // does not cover.
                    if (artworkURL.contains("http"))
                        params.put("art", artworkURL);
                    else
                        params.put("art", "https://www.station.example/wp-content/uploads/StationID.png");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

                return params.toString().getBytes();
            }
        };

        AZRock.getInstance().addToRequestQueue(postRequest);

    }

    /**
     * Also hides the sponsor tile and its close button and clears sponsorVisible, so calling it
     * both dismisses the current tile and restarts the countdown from a full 60 seconds.
     */
    public final void startSponsorRotation() {
        sponsorVisible = false;
        sponsorCloseButton.setVisibility(View.INVISIBLE);
        sponsorImageButton.setVisibility(View.INVISIBLE);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        refreshTimer = new Timer();
        TimerTask doAsynchronousTask = new RefreshTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the timer's own background thread, so the refresh is
                // posted through uiHandler to touch views on the handler's thread; the task itself
                // is passed so RefreshRunnable can reach the fragment through
                // RefreshTask.fragment.
                uiHandler.post(new RefreshRunnable(this));
            }
        };
        refreshTimer.schedule(doAsynchronousTask, 60000, 60000); // execute every 60 seconds
    }

    /**
     * Cancelling an already-cancelled timer has no effect, so this is harmless to repeat; the
     * field keeps the dead timer until startSponsorRotation replaces it.
     */
    public final void stopSponsorRotation() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
    }

    /**
     * Acts as a toggle on the station's playbackState: any value other than 3 sends STOP, and 3
     * sends PLAY with the station attached and then marks it 2.
     */
    public final void playStation(PlayerState mStation) {
        if (mStation.playbackState != 3) {
            Intent iStop = new Intent(context, PlayerService.class);
            iStop.setAction("com.quavitro.azrock.action.STOP");
            context.startService(iStop);
            // This writes the fragment's own stationState, not mStation; when onCreateView passes
            // stationState in, the two are the same object.
            stationState.playbackState = 3;
        } else {
            // Start a new service to play the station
            Intent iStation = new Intent(context, PlayerService.class);
            iStation.setAction("com.quavitro.azrock.action.PLAY");
            iStation.putExtra("STATION", mStation);
            context.startService(iStation);
            mStation.playbackState = 2;
        }
    }

    /**
     * Takes the context as a parameter, so it can be called with any context that reaches the same
     * local broadcast manager.
     */
    public final void unregisterReceivers(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(playbackStateReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(metadataReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(albumArtReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(keyUpDownReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(stationChangeReceiver);
    }

    /**
     * streamUrl must be non-null, since its hashCode becomes the media id; the same URL always
     * yields the same id.
     */
    public final MediaMetadataCompat buildMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(this.streamUrl.hashCode()));
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, this.streamUrl);
        builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Radio");
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Sample Station");
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, "https://www.station.example/wp-content/uploads/StationID.png");
        return builder.build();
    }

    /**
     * The outgoing images are copied into the Old views, which sit over the new ones and fade from
     * fully opaque to transparent over 2.5 seconds, giving a crossfade. Each call restarts the
     * fade at alpha 1, so rapid calls cut the previous fade short. The same bitmap is used for
     * both the background and the station image.
     */
    public final void crossfadeBackground(final Bitmap bitmap) {
        Drawable backgroundDrawable = backgroundImageView.getDrawable();
        backgroundImageViewOld.setImageDrawable(backgroundDrawable);

        Drawable stationImageDrawable = stationImageView.getDrawable();
        stationImageViewOld.setImageDrawable(stationImageDrawable);
        backgroundImageView.setImageBitmap(bitmap);
        stationImageView.setImageBitmap(bitmap);
        ObjectAnimator backgroundGone = ObjectAnimator.ofFloat(backgroundImageViewOld, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator stationIconGone = ObjectAnimator.ofFloat(stationImageViewOld, View.ALPHA, 1.0f, 0.0f);
        backgroundGone.setDuration(2500);
        stationIconGone.setDuration(2500);
        backgroundGone.start();
        stationIconGone.start();
    }

    /**
     * Does nothing while a tile is already visible. Otherwise it picks a sponsor uniformly at
     * random, copies its details into the sponsor fields and loads its art with Glide; the tile
     * only appears, and the rotation only stops, when the bitmap arrives.
     */
    public final void showRandomSponsor() {

        DecodeFormat preferredFormat = DecodeFormat.PREFER_RGB_565;
        Random random = new Random();
        if (sponsorVisible)
            return;
        try {
            if (PlayerService.currentState.category != null) {
                // Commercial and image items never get a sponsor tile; the tile is hidden and no
                // load starts.
                if (PlayerService.currentState.category.contains("AZImage") || PlayerService.currentState.category.contains("AZComm")) {
                    sponsorVisible = false;
                    sponsorImageButton.setVisibility(View.INVISIBLE);
                    sponsorCloseButton.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    if (sponsors != null && sponsors.size() > 0) {
                        // nextInt(n) returns 0 to n−1, so with four sponsors the index is 0, 1, 2
                        // or 3.
                        int i = random.nextInt(sponsors.size());
                        sponsorName = sponsors.get(i).getSponsorName();
                        sponsorArtUrl = sponsors.get(i).getSponsorArt();
                        sponsorUrl = sponsors.get(i).getSponsorURL();
                        sponsorEmail = sponsors.get(i).getSponsorEmail();
                        sponsorTel = sponsors.get(i).getSponsorTel();
                        sponsorAddress1 = sponsors.get(i).getSponsorAddress1();
                        sponsorAddress2 = sponsors.get(i).getSponsorAddress2();

                        // The art skips the memory cache but is cached on disk; RGB_565 decoding
                        // uses two bytes per pixel instead of four, and the bundled background
                        // stands in while loading, on error, and for a null URL.
                        RequestBuilder<Bitmap> requestBuilder = GlideApp.with(this.context)
                                .asBitmap()
                                .load(sponsorArtUrl)
                                .error(R.drawable.azbackground)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .format(preferredFormat)
                                .placeholder(R.drawable.azbackground)
                                .fallback(R.drawable.azbackground);
                        requestBuilder.into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                final Bitmap thumbnailBitmap = (Bitmap) resource;
                                try {
                                    // Stopping the rotation once the tile is visible keeps the
                                    // timer from firing while the user is still looking at it; a
                                    // click or an error restarts it.
                                    sponsorVisible = true;
                                    stopSponsorRotation();
                                    Drawable actual = new BitmapDrawable(PlayerFragment.this.getResources(), thumbnailBitmap);

                                    sponsorImageButton.setBackground(actual);
                                    sponsorImageButton.setVisibility(View.VISIBLE);
                                    sponsorCloseButton.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    // Any error applying the bitmap clears the flag and restarts
                                    // the rotation so another sponsor is tried in 60 seconds.
                                    sponsorVisible = false;
                                    startSponsorRotation();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }
                }
            } else {
                // With no category the same random pick runs, but the art is set as the button's
                // image rather than its background.
                if (sponsors != null && sponsors.size() > 0) {
                    int i = random.nextInt(sponsors.size());
                    sponsorName = sponsors.get(i).getSponsorName();
                    sponsorArtUrl = sponsors.get(i).getSponsorArt();
                    sponsors.get(i).getAltSponsorArt();
                    sponsorUrl = sponsors.get(i).getSponsorURL();
                    sponsorEmail = sponsors.get(i).getSponsorEmail();
                    sponsorTel = sponsors.get(i).getSponsorTel();
                    sponsorAddress1 = sponsors.get(i).getSponsorAddress1();
                    sponsorAddress2 = sponsors.get(i).getSponsorAddress2();

                    RequestBuilder<Bitmap> requestBuilder = GlideApp.with(this.context)
                            .asBitmap()
                            .load(sponsorArtUrl)
                            .error(R.drawable.azbackground)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .format(preferredFormat)
                            .placeholder(R.drawable.azbackground)
                            .fallback(R.drawable.azbackground);
                    requestBuilder.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            final Bitmap thumbnailBitmap = (Bitmap) resource;
                            try {
                                sponsorVisible = true;
                                stopSponsorRotation();
                                sponsorImageButton.setImageBitmap(thumbnailBitmap);
                                sponsorImageButton.setVisibility(View.VISIBLE);
                                sponsorCloseButton.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                sponsorVisible = false;
                                startSponsorRotation();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from handleIntent for each new item: commercial and image categories stop the
     * rotation and hide the tile, and other categories restart it only while resumed. A null
     * category changes nothing.
     */
    public final void updateSponsorState() {
        try {
            if (PlayerService.currentState.category != null) {
                if (PlayerService.currentState.category.contains("AZImage") || PlayerService.currentState.category.contains("AZComm")) {
                    stopSponsorRotation();
                    sponsorVisible = false;
                    sponsorImageButton.setVisibility(View.INVISIBLE);
                    sponsorCloseButton.setVisibility(View.INVISIBLE);
                } else {
                    // Rotation restarts only while the fragment is resumed. isActive is set in
                    // onResume() and cleared in onPause().
                    if (isActive)
                        startSponsorRotation();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The context is cleared on detach. onResume() takes it again from the host, and work that runs
        // in between sees null.
        context = null;
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;

        if (stationState != null) {
            Context c = this.context;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("prefStationUriSelected", stationState.uri.toString());
            editor.apply();
        }
        stopSponsorRotation();
    }

    @Override
    public void onResume() {
        super.onResume();
        context = getContext();
        activity = getActivity();
        isActive = true;
        showRandomSponsor();
        // streamUrl is refreshed from the value saved in onPause(), which is null if nothing has been
        // saved.
        this.streamUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("prefStationUriSelected", null);
        readPlaylistItem();
        Random rnd = new Random();
        // nextInt(9999999) + 1 gives a number from 1 to 9999999 that is appended as the query
        // string, so consecutive requests almost always use different URLs and a cached copy of
        // the file is not reused.
        int rndInt = rnd.nextInt(9999999) + 1;
        String url = "https://www.station.example/wp-content/api/json/sponsorsData.json?" + rndInt;
        JsonObjectRequest sponsorObjectRequest = new JsonObjectRequest(url, null,
                new SponsorsResponseListener(this), SponsorsErrorListener.INSTANCE);
        // Add the request to the RequestQueue
        AZRock.getInstance().addToRequestQueue(sponsorObjectRequest);
        AZRock.getInstance().getRequestQueue();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the drawer toggle can refresh its indicator after a rotation or other
        // configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Gives the anonymous timer task in startSponsorRotation a field holding the enclosing
     * fragment, which RefreshRunnable reaches through the task it is given.
     */
    public abstract class RefreshTask extends TimerTask {
        public final PlayerFragment fragment = PlayerFragment.this;
    }

}
