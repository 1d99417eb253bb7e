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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.sponsor.SponsorSheetFragment;
import app.artwork.PlaybackListener;
import app.ui.binding.MainPlayerBinding;
import app.radio.core.model.PlayerState;

import c.e.a.b.l1;
import c.f.d3;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;
import com.quavitro.azrock.models.Sponsors;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerFragment extends LayoutFragment implements PlaybackListener, NavigationView.a_2 {

    public static final int INITIAL_FLAG = 0;

    public String playlistUrl;
    public MainPlayerBinding viewHolder;
    public BroadcastReceiver playbackStateReceiver;
    public BroadcastReceiver metadataReceiver;
    public BroadcastReceiver albumArtReceiver;
    public BroadcastReceiver keyUpDownReceiver;
    public BroadcastReceiver stationChangeReceiver;
    public b.b.c.c_2 drawerToggle;

    public AudioManager audioManager;
    public SeekBar volumeSeekBar;
    public ImageView playbackImageView;
    public Button sponsorButton;
    public ImageButton shareButton;
    public ImageButton promoButton;
    public ImageButton addFavoriteButton;
    public ImageButton sponsorImageButton;
    public ImageButton sponsorInfoButton;
    public ImageButton sponsorCloseButton;
    public ImageButton likeButton;
    public ImageButton menuButton;
    public ImageView voteImageView;

    public TextView stationNameTextView;
    public TextView trackTextView;
    public TextView artistTextView;

    public ImageView backgroundImageView;
    public ImageView backgroundImageViewOld;
    public ImageView stationImageViewOld;
    public ImageView stationImageView;

    public String streamUrl;
    public Drawable defaultArtDrawable;
    public Drawable alternateArtDrawable;

    public PlayerState stationState = null;

    public Boolean shouldRotate = true;

    public Boolean isPlayingSponsor = false;

    public String lastArtist = "";
    public String lastTitle = "";

    public Context context;
    public Activity activity;

    public Handler uiHandler = new Handler();
    public ArrayList<Sponsors> sponsors;
    public String sponsorName = "", sponsorArtUrl = "";
    public Boolean sponsorVisible = false;
    public String sponsorUrl = "", sponsorTel = "", sponsorEmail = "";
    public String sponsorAddress1 = "", sponsorAddress2 = "";

    public Timer refreshTimer;

    public l1 player;
    public SurfaceView videoSurface;
    public Boolean isActive = false;

    @Override
    public void M(Context context) {
        super.M(context);
        this.context = context;
        this.activity = g();
    }

    @Override
    public void P(Bundle bundle) {
        super.P(bundle);
    }

    @Override
    public void S(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        // Attach the cast button to the media route menu item
        c.e.a.c.d.r.f_2.e("Must be called from the main thread.");
        Objects.requireNonNull(menu, "null reference");
        MenuItem item = menu.findItem(R.id.media_route_menu_item);
        if (item == null) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu doesn't contain a menu item whose ID is %d.",
                    R.id.media_route_menu_item));
        }
        try {
            c.e.a.c.d.r.a_2.a(this.context, item);
            c.e.a.c.d.r.a_2.a.add(new WeakReference<>(item));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "menu item with ID %d doesn't have a MediaRouteActionProvider.",
                    R.id.media_route_menu_item));
        }
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enable the options menu for this fragment
        if (!K) {
            K = true;
            if (E() && !H) {
                B.l();
            }
        }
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
            String resourceName = v.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The inflated root must be a DrawerLayout. It is passed to the binding both as the root
        // and as the drawer.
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
        videoSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);

        this.streamUrl =  PreferenceManager.getDefaultSharedPreferences(context).getString("prefStationUriSelected", null);

        // This will be the toolbar that replaces the action bar
        Toolbar toolbar = drawerLayout.findViewById(R.id.toolbar);
        ((b.b.c.l)context).t().A(toolbar);
        DrawerLayout secondDrawer = viewHolder.secondDrawerLayout;
        drawerToggle = new b.b.c.c_2(activity,
                secondDrawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        if (secondDrawer.C == null) {
            secondDrawer.C = new ArrayList<>();
        }
        secondDrawer.C.add(drawerToggle);
        drawerToggle.f();
        viewHolder.navigationView.setNavigationItemSelectedListener(this);

        // buildMetadata() on the next line reads streamUrl, so this assignment has to stay before
        // it. It replaces the value read from preferences above.
        this.streamUrl="http://cassini.shoutca.st:9300/stream";

        final MediaMetadataCompat meta = buildMetadata();

        this.stationState = new PlayerState(meta);
        sponsors = new ArrayList<>();
        this.stationImageView = this.viewHolder.coverImage;
        // The cast assumes the layout gives this view a BitmapDrawable. Any other drawable type
        // throws ClassCastException while the view is being created.
        Bitmap bmImg = ((BitmapDrawable)this.stationImageView.getDrawable()).getBitmap();

        this.stationImageView.setImageBitmap(bmImg);

        this.stationImageViewOld = this.viewHolder.thumbnailImage;
        // This cast has the same requirement: the layout's drawable for this view must be a
        // BitmapDrawable.
        Bitmap bmImg2 = ((BitmapDrawable)this.stationImageViewOld.getDrawable()).getBitmap();
        this.stationImageViewOld.setImageBitmap(bmImg2);
        this.addFavoriteButton = this.viewHolder.forwardButton;
        this.promoButton = this.viewHolder.repeatButton;
        this.shareButton = this.viewHolder.shuffleButton;
        this.sponsorCloseButton = this.viewHolder.shareButton;
        this.sponsorImageButton = this.viewHolder.previousButton;
        this.sponsorInfoButton = this.viewHolder.nextButton;
        this.likeButton = this.viewHolder.rewindButton;
        this.playbackImageView = this.viewHolder.logoImage;
        this.sponsorButton = this.viewHolder.playButton;
        this.stationNameTextView = this.viewHolder.titleText;
        this.trackTextView = this.viewHolder.timeText;
        this.artistTextView = this.viewHolder.subtitleText;
        this.backgroundImageView = this.viewHolder.backgroundImage;
        this.backgroundImageViewOld = this.viewHolder.artworkImage;
        this.voteImageView = this.viewHolder.closeImage;
        this.menuButton = this.viewHolder.menuButton;
        // Load default and alternate images
        defaultArtDrawable = context.getDrawable(2131230822);
        alternateArtDrawable = this.context.getDrawable(2131230823);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the seek bar gets max 0 and progress 0.
        int maxVolume = (audioManager != null) ?
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
        int defaultVolume = (audioManager != null) ?
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;

        volumeSeekBar = this.viewHolder.seekBar;
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(defaultVolume);

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        Handler mHandler = new Handler();
        VolumeObserver mVolumeObserver = new VolumeObserver(this, mHandler);

        playbackStateReceiver = new StationReceiver(this);
        IntentFilter playbackStateFilter = new IntentFilter("com.quavitro.azrock.action.PLAYBACK_STATE_CHANGED");

        // Each receiver is registered with the same instance that unregisterReceivers() later
        // removes, so all five must be kept in fields.
        b.s.a.a_2.a(this.context).b(
                playbackStateReceiver, playbackStateFilter);

        metadataReceiver = new StationIntentReceiver(this);
        IntentFilter metadataFilter = new IntentFilter("com.quavitro.azrock.action.METADATA_CHANGED");
        b.s.a.a_2.a(this.context).b(
                metadataReceiver, metadataFilter);

        albumArtReceiver = new AlbumArtReceiver(this);
        IntentFilter albumArtFilter = new IntentFilter("com.quavitro.azrock.action.ALBUM_ART_CHANGED");
        b.s.a.a_2.a(this.context).b(
                albumArtReceiver, albumArtFilter);

        keyUpDownReceiver = new VolumeKeyReceiver(this);
        IntentFilter keyUpDownFilter = new IntentFilter("EXTRA_KEY_UP_DOWN");
        b.s.a.a_2.a(this.context).b(
                keyUpDownReceiver, keyUpDownFilter);

        stationChangeReceiver = new StationChangeReceiver(this);
        IntentFilter stationChangeFilter = new IntentFilter("com.quavitro.azrock.action.ACTION_STATION_CHANGE");
        b.s.a.a_2.a(this.context).b(
                stationChangeReceiver, stationChangeFilter);

        addFavoriteButton.setOnClickListener(new ReplayClickListener(this));
        promoButton.setOnClickListener(new PlayClickListener(this));
        sponsorButton.setOnClickListener(new BlogClickListener(this));

        shareButton.setOnClickListener(new DrawerClickListener(this));
        sponsorImageButton.setOnClickListener(new UiModeClickListener(this));
        sponsorInfoButton.setOnClickListener(new SponsorClickListener(this));
        sponsorCloseButton.setOnClickListener(new StopClickListener(this));
        likeButton.setOnClickListener(new VoteClickListener(this));
        menuButton.setOnClickListener(new ShareClickListener(this));
        playbackImageView.setOnClickListener(new PlayButtonClickListener(this));
        playStation(stationState);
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

    public final void handleIntent(Intent intent) {
        try {
            // Any running video is released before the new metadata is applied, so a clip never
            // outlives the item it belonged to.
            if (player != null && player.m())
                releasePlayer();
            // Sponsor rotation is stopped or restarted from the new category before the text views
            // change.
            updateSponsorState();
            intent.getStringExtra("");
            if (PlayerService.currentState.artist != null)
                this.stationNameTextView.setText(PlayerService.currentState.artist);
            else
                this.stationNameTextView.setText("");
            if (PlayerService.currentState.title != null)
                this.trackTextView.setText(PlayerService.currentState.title);
            else
                this.trackTextView.setText(R.string.app_name);
            // The category picks the layout. AZComm and AZImage disable like and show default art,
            // and their video variants also start a clip. AZEspecial, AZProgram and AZCustom
            // always re-arm like when artist and title are present. Any other category needs both
            // artist and title.
            if (PlayerService.currentState.category != null) {
                if (PlayerService.currentState.category.contains("AZComm") || PlayerService.currentState.category.contains("AZImage")) {
                    hideLikeButton();
                    showDefaultImage();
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
                    // The like button is re-armed only when both the artist and the title differ
                    // from the last ones recorded.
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
            if (sponsors.size() > 0) {
                for (int i = 0; i < sponsors.size(); i++) {
                    // The first sponsor whose keywords contain the current keyword wins and the
                    // loop stops. Each earlier non-matching entry hides the info button. An empty
                    // list leaves the button unchanged.
                    if (sponsors.get(i).getKeywords().contains(PlayerService.currentKeyword)) {
                        sponsorUrl = sponsors.get(i).getUrl();

                        sponsorTel = sponsors.get(i).getTel();
                        sponsorEmail = sponsors.get(i).getEmail();
                        sponsorArtUrl = sponsors.get(i).getArt();
                        sponsorName = sponsors.get(i).getName();
                        sponsorAddress1 = sponsors.get(i).getAddress1();
                        sponsorAddress2 = sponsors.get(i).getAddress2();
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

    @Override
    public boolean c0(MenuItem item) {
        // Let the drawer toggle handle the home button
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.g();
            return true;
        }
        return false;
    }

    public final void onSponsorClicked() {
        try {
            // The sheet opens when the URL lacks "http" or any contact field is non-empty. Only a
            // bare http URL with no other details opens directly in a browser.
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
                sponsorSheetFragment.y0(bundle);
                sponsorSheetFragment.L0(j(),
                        sponsorSheetFragment.G);
            } else {
                // Both paths clear the visible flag and restart the 60 s rotation before leaving.
                sponsorVisible = false;
                startSponsorRotation();
                F0(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorUrl)));
            }
        } catch (Exception e) {
            sponsorVisible = false;
            e.printStackTrace();
        }
    }

    public final void showDefaultImage() {
        this.playbackImageView.setImageDrawable(defaultArtDrawable);
        this.viewHolder.logoImage.setEnabled(false);
    }

    public final void hideLikeButton() {
        likeButton.setBackgroundResource(R.drawable.ic_thumb_up);
        this.viewHolder.rewindButton.setEnabled(false);
    }

    public final void updateAlbumArt() {
        PlayerState state = PlayerService.currentState;
        if (state != null) {
            Bitmap art = state.albumArt;
            if (art != null) {
                // Art that arrives with neither artist nor title still falls back to the bundled
                // background.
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
    public void U() {
        super.U();
        try {
            Intent iStation = new Intent(this.context, PlayerService.class);
            iStation.setAction("com.quavitro.azrock.action.DISMISS");
            context.startService(iStation);
            // The service is dismissed and the state is marked stopped before the receivers are
            // removed.
            stationState.playbackState = 3;
            unregisterReceivers(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releasePlayer() {
        try {
            if (player != null && player.m()) {
                // The surface is hidden on every path, including failures, so no stale frame stays
                // visible.
                videoSurface.setVisibility(View.INVISIBLE);
                player.s();
                player = null;
            } else {
                videoSurface.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            videoSurface.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    public final void startVideo(String videoURL) {
        try {
            l1.b_2 builder = new l1.b_2(context);
            b.w.a_2.k(!builder.q_2);
            builder.q_2 = true;
            player = new l1(builder);
            player.y(videoSurface);
            c.e.a.b.c2.o dataSourceFactory =
                    new c.e.a.b.c2.o(
                            context,
                            c.e.a.b.d2.c0.A(context, "SampleStation_Video"), null);
            // A video id containing AZCommAZ2020 plays the clip bundled in the app instead of a
            // remote file.
            if (videoURL.contains("AZCommAZ2020")) {
                c.e.a.b.v1.f_2 extractorsFactory = new c.e.a.b.v1.f_2();
                c.e.a.b.u1.p defaultDrmSessionManager =
                        new c.e.a.b.u1.p();
                c.e.a.b.c2.q loadErrorHandlingPolicy =
                        new c.e.a.b.c2.q();

                Uri videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.azrock);

                c.e.a.b.s0.c_2 itemBuilder = new c.e.a.b.s0.c_2();
                itemBuilder.b_4 = videoUri;
                c.e.a.b.s0 mediaItem = itemBuilder.a();

                c.e.a.b.z1.f0 mediaSource = new c.e.a.b.z1.f0(mediaItem,
                        dataSourceFactory,
                        extractorsFactory,
                        defaultDrmSessionManager.b(mediaItem),
                        loadErrorHandlingPolicy,
                        /* continueLoadingCheckIntervalBytes= */ 1048576);
                // Prepare the player with the source.
                player.r(mediaSource);
                player.w(2);
                player.z(0.0f);
                player.v(true);
                if (videoSurface != null)
                    videoSurface.setVisibility(View.VISIBLE);
            } else {
                String videoFinalURL = "https://www.station.example/wp-content/uploads/videos/" + videoURL + ".mp4";

                Uri uri;

                // An id that makes an invalid URL falls back to a packaged raw resource URI.
                if (URLUtil.isValidUrl(videoFinalURL)) {
                    uri = Uri.parse(videoFinalURL);
                } else {
                    uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/2131755008");

                }
                c.e.a.b.v1.f_2 extractorsFactory = new c.e.a.b.v1.f_2();
                c.e.a.b.u1.p defaultDrmSessionManager =
                        new c.e.a.b.u1.p();
                c.e.a.b.c2.q loadErrorHandlingPolicy =
                        new c.e.a.b.c2.q();

                c.e.a.b.s0.c_2 itemBuilder = new c.e.a.b.s0.c_2();
                itemBuilder.b_4 = uri;
                c.e.a.b.s0 mediaItem = itemBuilder.a();

                c.e.a.b.z1.f0 mediaSource = new c.e.a.b.z1.f0(mediaItem,
                        dataSourceFactory,
                        extractorsFactory,
                        defaultDrmSessionManager.b(mediaItem),
                        loadErrorHandlingPolicy,
                        /* continueLoadingCheckIntervalBytes= */ 1048576);
                // Prepare the player with the source.
                player.r(mediaSource);
                player.w(2);
                player.z(0.0f);
                player.v(true);
                if (videoSurface != null)
                    videoSurface.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Failure while building the player hides the surface and releases any partly built
            // player.
            videoSurface.setVisibility(View.INVISIBLE);
            releasePlayer();
            e.printStackTrace();
        }
    }

    /*
    Look up the current track on the playlist API.
     */
    public final void readPlaylistItem() {

        final String pushId = d3.q().a;

        try {
            if (PlayerService.currentState.artist != null && PlayerService.currentState.title != null) {
                // AZComm and AZImage items are never looked up. Like is disabled and default art
                // is shown instead.
                if (PlayerService.currentState.category.contains("AZComm") || PlayerService.currentState.category.contains("AZImage")) {
                    hideLikeButton();
                    showDefaultImage();
                } else {
                    final String artist = PlayerService.currentState.artist;
                    final String title = PlayerService.currentState.title;
                    playlistUrl = "http://api.station.example:88/api/v1/playlist/readPlaylistItem.php";
                    c.a.b.p.l postRequest = new c.a.b.p.l(1, playlistUrl,
                            new PlayStateListener(this),
                            SilentVolleyListener4.INSTANCE) {

                        @Override
                        public byte[] n() {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("pushid", pushId);
                                params.put("artist", artist);
                                params.put("title", title);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A null body is returned when the JSON cannot be built.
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

    public final void deletePlaylistItem(final String pushId, final String artist, final String title) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http")
                .encodedAuthority("api.station.example:88")
                .appendPath("api")
                .appendPath("v1")
                .appendPath("playlist")
                .appendPath("deletePlaylistItem.php");
        String myUrl = builder.build().toString();

        c.a.b.p.l postRequest = new c.a.b.p.l(1, myUrl,
                new RemoveFavoriteListener2(this),
                SilentVolleyListener5.INSTANCE) {

            @Override
            public byte[] n() {
                JSONObject params = new JSONObject();
                try {
                    params.put("pushid", pushId);
                    params.put("artist", artist);
                    params.put("title", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As in readPlaylistItem, a null body is returned if the JSON cannot be built.
                    return null;
                }

                return params.toString().getBytes();
            }
        };

        AZRock.getInstance().addToRequestQueue(postRequest);

    }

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
        c.a.b.p.l postRequest = new c.a.b.p.l(1, myUrl,
                new AddFavoriteListener(this),
                VolleyErrorListener.instance) {

            @Override
            public byte[] n() {
                JSONObject params = new JSONObject();
                try {
                    params.put("pushid", pushId);
                    params.put("uid", pushId);
                    params.put("artist", artist);
                    params.put("title", title);
                    // Artwork without "http" in it is replaced by the station image URL.
                    if (artworkURL.contains("http"))
                        params.put("art", artworkURL);
                    else
                        params.put("art", "https://www.station.example/wp-content/uploads/StationID.png");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A null body is returned when building the JSON fails.
                    return null;
                }

                return params.toString().getBytes();
            }
        };

        AZRock.getInstance().addToRequestQueue(postRequest);

    }

    public final void startSponsorRotation() {
        sponsorVisible = false;
        sponsorCloseButton.setVisibility(View.INVISIBLE);
        sponsorImageButton.setVisibility(View.INVISIBLE);
        // The previous timer is cancelled first so only one rotation schedule is ever active.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        refreshTimer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread. View work is posted to
                // uiHandler so it runs on the main thread.
                uiHandler.post(new RefreshRunnable(this));
            }
        };
        // The first run comes 60 s after scheduling, then it repeats every 60 s. A cancelled Timer
        // cannot be reused, so startSponsorRotation() always makes a new one.
        refreshTimer.schedule(doAsynchronousTask, 60000, 60000); // execute every 60 seconds
    }

    public final void stopSponsorRotation() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
    }

    public final void playStation(PlayerState mStation) {
        // A playbackState of 3 is taken as stopped. Any other value sends STOP, and 3 sends PLAY
        // and then marks the state as 2. Each call therefore toggles playback.
        if (mStation.playbackState != 3) {
            Intent iStop = new Intent(context, PlayerService.class);
            iStop.setAction("com.quavitro.azrock.action.STOP");
            context.startService(iStop);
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

    public final void unregisterReceivers(Context context) {
        b.s.a.a_2.a(context).d(playbackStateReceiver);
        b.s.a.a_2.a(context).d(metadataReceiver);
        b.s.a.a_2.a(context).d(albumArtReceiver);
        b.s.a.a_2.a(context).d(keyUpDownReceiver);
        b.s.a.a_2.a(context).d(stationChangeReceiver);
    }

    public final MediaMetadataCompat buildMetadata() {
        MediaMetadataCompat.b_2 builder = new MediaMetadataCompat.b_2();
        // The media id is the stream URL's hashCode as text, so the same URL always gives the same
        // id. A null streamUrl throws here.
        builder.c(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(this.streamUrl.hashCode()));
        builder.c(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, this.streamUrl);
        builder.c(MediaMetadataCompat.METADATA_KEY_GENRE, "Radio");
        builder.c(MediaMetadataCompat.METADATA_KEY_TITLE, "Sample Station");
        builder.c(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, "https://www.station.example/wp-content/uploads/StationID.png");
        return builder.a();
    }

    /**
     * The old views take the previous drawables and fade from alpha 1 to 0 over 2500 ms. This
     * reveals the new bitmap set on the front views.
     */
    public final void crossfadeBackground(final Bitmap bitmap) {
        Drawable backgroundDrawable = backgroundImageView.getDrawable();
        // The old drawable has to be copied before setImageBitmap() replaces it. Otherwise the
        // fade would show the new image.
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

    public final void showRandomSponsor() {

        c.c.a.m.b_2 preferredFormat = c.c.a.m.b_2.PREFER_RGB_565;
        Random random = new Random();
        // While a sponsor is shown nothing new is picked. Closing or clicking it clears the flag.
        if (sponsorVisible)
            return;
        try {
            if (PlayerService.currentState.category != null) {
                // Sponsor art is never shown during AZImage or AZComm categories. The views are
                // hidden and the flag is cleared.
                if (PlayerService.currentState.category.contains("AZImage") || PlayerService.currentState.category.contains("AZComm")) {
                    sponsorVisible = false;
                    sponsorImageButton.setVisibility(View.INVISIBLE);
                    sponsorCloseButton.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    if (sponsors != null && sponsors.size() > 0) {
                        // nextInt needs a positive bound, and the size check above ensures that.
                        // Each pick is uniform and may repeat the last one.
                        int i = random.nextInt(sponsors.size());
                        sponsorName = sponsors.get(i).getName();
                        sponsorArtUrl = sponsors.get(i).getArt();
                        sponsorUrl = sponsors.get(i).getUrl();
                        sponsorEmail = sponsors.get(i).getEmail();
                        sponsorTel = sponsors.get(i).getTel();
                        sponsorAddress1 = sponsors.get(i).getAddress1();
                        sponsorAddress2 = sponsors.get(i).getAddress2();

                        c.c.a.h_2 requestBuilder = b.w.a_2.t0(this.context)
                                .j()
                                .Y(sponsorArtUrl)
                                .h(R.drawable.azbackground)
                                .a0(true)
                                .U(c.c.a.m.r.k.a)
                                .X(preferredFormat)
                                .q(R.drawable.azbackground)
                                .i(R.drawable.azbackground);
                        requestBuilder.K(new c.c.a.q.j.c_2() {
                            @Override
                            public void b(Object resource, c.c.a.q.k.f_2 transition) {
                                final Bitmap thumbnailBitmap = (Bitmap) resource;
                                try {
                                    // The flag is set and the timer is stopped before the image
                                    // shows, so rotation does not replace a sponsor that is on
                                    // screen. If showing fails, both are restored.
                                    sponsorVisible = true;
                                    stopSponsorRotation();
                                    Drawable actual = new BitmapDrawable(PlayerFragment.this.z(), thumbnailBitmap);

                                    sponsorImageButton.setBackground(actual);
                                    sponsorImageButton.setVisibility(View.VISIBLE);
                                    sponsorCloseButton.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    sponsorVisible = false;
                                    startSponsorRotation();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void f(Drawable placeholder) {

                            }
                        }, null, requestBuilder, c.c.a.s.e_2.a);
                    }
                }
            } else {
                // With no category known, a sponsor is still picked, but its bitmap is set as the
                // image rather than the background.
                if (sponsors != null && sponsors.size() > 0) {
                    int i = random.nextInt(sponsors.size());
                    sponsorName = sponsors.get(i).getName();
                    sponsorArtUrl = sponsors.get(i).getArt();
                    sponsors.get(i).getThumbUrl();
                    sponsorUrl = sponsors.get(i).getUrl();
                    sponsorEmail = sponsors.get(i).getEmail();
                    sponsorTel = sponsors.get(i).getTel();
                    sponsorAddress1 = sponsors.get(i).getAddress1();
                    sponsorAddress2 = sponsors.get(i).getAddress2();

                    c.c.a.h_2 requestBuilder = b.w.a_2.t0(this.context)
                            .j()
                            .Y(sponsorArtUrl)
                            .h(R.drawable.azbackground)
                            .a0(true)
                            .U(c.c.a.m.r.k.a)
                            .X(preferredFormat)
                            .q(R.drawable.azbackground)
                            .i(R.drawable.azbackground);
                    requestBuilder.K(new c.c.a.q.j.c_2() {
                        @Override
                        public void b(Object resource, c.c.a.q.k.f_2 transition) {
                            final Bitmap thumbnailBitmap = (Bitmap) resource;
                            try {
                                // Same order as the other branch: mark the sponsor visible and
                                // stop rotation before the views change.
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
                        public void f(Drawable placeholder) {

                        }
                    }, null, requestBuilder, c.c.a.s.e_2.a);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                    // j0() and cleared in e0().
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
    public void V() {
        super.V();
    }

    @Override
    public void W() {
        super.W();
        // The context is cleared on detach. j0() takes it again from the host, and work that runs
        // in between sees null.
        context = null;
        activity = null;
    }

    @Override
    public void e0() {
        super.e0();
        isActive = false;

        if (stationState != null) {
            Context c = this.context;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
            SharedPreferences.Editor editor = prefs.edit();
            // The selected stream URI is saved on pause so it can be read back on the next resume
            // or view creation.
            editor.putString("prefStationUriSelected", stationState.streamUri.toString());
            editor.apply();
        }
        stopSponsorRotation();
    }

    @Override
    public void j0() {
        super.j0();
        context = l();
        activity = g();
        isActive = true;
        // A sponsor is shown immediately on resume instead of waiting for the first 60 s tick.
        showRandomSponsor();
        // streamUrl is refreshed from the value saved in e0(), which is null if nothing has been
        // saved.
        this.streamUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("prefStationUriSelected", null);
        readPlaylistItem();
        Random rnd = new Random();
        // The value is in 1..9999999. Appending it as a query makes each request URL differ, so a
        // cached response for an earlier URL is not reused.
        int rndInt = rnd.nextInt(9999999) + 1;
        String url = "https://www.station.example/wp-content/api/json/sponsorsData.json?" + rndInt;
        c.a.b.p.h_2 sponsorObjectRequest = new c.a.b.p.h_2(url, null,
                new SponsorsResponseListener(this), SilentVolleyListener2.INSTANCE);
        // Add the request to the RequestQueue
        AZRock.getInstance().addToRequestQueue(sponsorObjectRequest);
        AZRock.getInstance().getRequestQueue();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.a.c();
        drawerToggle.f();
    }

}
