/*
 * Plays a stream with ExoPlayer inside a media browser service and keeps one static PlayerState
 * that every broadcast and notification carries. Start commands and media session callbacks both
 * lead to play or stop: play requests audio focus, loads currentState.uri and goes foreground,
 * while stop releases focus, resets the state and refreshes the notification. Player events set
 * playbackState and broadcast it. ICY stream titles are parsed into the shared state and
 * broadcast, and then artwork is fetched on a background task that updates the notification when
 * it finishes. Browser clients get the station list only if they are this app or a listed package
 * with a matching signing certificate, and the library is loaded on the first request for it.
 */
package com.quavitro.azrock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.AudioAttributesCompat;
import androidx.media.MediaBrowserServiceCompat;

import app.artwork.ArtworkLoader;
import app.artwork.AudioFocusManager;
import app.artwork.AudioFocusParams;
import app.artwork.MediaBrowserWhitelist;
import app.artwork.MediaLibrary;
import app.artwork.MetadataLoadTask;
import app.artwork.NotificationBuilder;
import app.artwork.Tag;
import app.playback.PlayerState;
import app.sponsor.PlaybackRequest;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the stream in the foreground with its media notification, and tells the screens about it
 * through local broadcasts. currentState is the item playing; its playbackState is 1 while loading,
 * 2 while playing and 3 when stopped.
 */
public class PlayerService extends MediaBrowserServiceCompat implements Tag {
    public static final String TAG = "PlayerService";
    public static final String MEDIA_ROOT_ID = "__ROOT__";
    /**
     * A client given EMPTY_ROOT_ID gets an empty list, because loadChildren adds items only for
     * MEDIA_ROOT_ID.
     */
    public static final String EMPTY_ROOT_ID = "__EMPTY_ROOT__";

    /**
     * Static and shared. onStartCommand writes uri and title, onStreamTitle writes the song
     * fields, and this same object is the STATION extra in each broadcast.
     */
    public static PlayerState currentState = new PlayerState();
    /**
     * Sent as the ALBUM_ART extra once artwork has loaded; this class only reads it.
     */
    public static String artworkUrl;
    /**
     * Set to the category of each new stream title.
     */
    public static String currentKeyword;

    /**
     * The raw title last parsed; play clears it.
     */
    private String lastStreamTitle;

    public SimpleExoPlayer player;
    public MediaSessionCompat mediaSession;
    public MediaControllerCompat playbackManager;
    public MediaLibrary library;
    public MediaBrowserWhitelist whitelist;
    public AudioFocusManager audioFocusManager;
    public AudioFocusParams focusParams;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, TAG);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }

            // A live stream can't be paused, so a pause stops it.
            @Override
            public void onPause() {
                stop();
            }

            @Override
            public void onStop() {
                stop();
            }
        });
        // Browser clients can connect to the session only once the service has given out its
        // token.
        setSessionToken(mediaSession.getSessionToken());
        // Notifications built later use this session through the static field, so it is set before
        // any play.
        NotificationBuilder.mediaSession = mediaSession;
        playbackManager = mediaSession.getController();

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Only buffering is mapped here. Playing comes from onIsPlayingChanged, and the
                // stopped state comes from stop().
                if (playbackState == Player.STATE_BUFFERING) {
                    currentState.playbackState = 1;
                    sendPlaybackState();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // A change to not playing is not reported here; stop() does the reporting.
                if (isPlaying) {
                    currentState.playbackState = 2;
                    sendPlaybackState();
                    NotificationBuilder.showNotification(PlayerService.this, currentState, mediaSession);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors use the same action as state changes but carry ERROR_OCCURRED instead of
                // STATION, so receivers must check which extra is present.
                Intent intent = new Intent("com.quavitro.azrock.action.PLAYBACK_STATE_CHANGED");
                intent.putExtra("ERROR_OCCURRED", true);
                LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                // One block can hold several entries. Every IcyInfo that has a title is passed on,
                // and onStreamTitle drops repeats.
                for (int i = 0; i < metadata.length(); i++) {
                    if (metadata.get(i) instanceof IcyInfo && ((IcyInfo) metadata.get(i)).title != null) {
                        onStreamTitle(((IcyInfo) metadata.get(i)).title);
                    }
                }
            }
        });

        library = new MediaLibrary();
        whitelist = new MediaBrowserWhitelist(this);

        audioFocusManager = new AudioFocusManager(this);
        // The listener wraps the manager's controller and this service.
        audioFocusManager.focusChangeListener = new AudioFocusManager.FocusChangeListener(audioFocusManager.controller, this);
        AudioAttributesCompat attributes = new AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .build();
        // Asks for permanent focus, with callbacks delivered on the main thread.
        focusParams = new AudioFocusParams(AudioManager.AUDIOFOCUS_GAIN, audioFocusManager.focusChangeListener, new Handler(Looper.getMainLooper()), attributes, false, false);

        // Channels exist only from API 26; creating the same id again on a later onCreate does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notificationChannelIdPlaybackChannel", getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if ("com.quavitro.azrock.action.PLAY".equals(action)) {
            // Without a STATION extra (the notification's Play) the last item is played again.
            if (intent.hasExtra("STATION")) {
                // Only uri and title are copied; the other fields keep their old values until the
                // next stream title.
                PlayerState station = intent.getParcelableExtra("STATION");
                currentState.uri = station.uri;
                currentState.title = station.title;
            }
            play();
        } else if ("com.quavitro.azrock.action.STOP".equals(action)) {
            stop();
        } else if ("com.quavitro.azrock.action.DISMISS".equals(action)) {
            stop();
            // DISMISS also removes the notification and ends the service, whereas STOP keeps the
            // notification with its Play action.
            stopForeground(true);
            stopSelf();
        }
        // The service is not restarted after the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        player.release();
        mediaSession.release();
        super.onDestroy();
    }

    public void play() {
        // A new play takes its stream's first title even when it is the last one taken (live
        // again after a recording), so the screen shows it again.
        lastStreamTitle = null;
        // Focus is requested before the player starts, so other apps can duck or pause first.
        audioFocusManager.controller.request(focusParams);
        // Setting a new item replaces the old one, so a second play restarts the stream instead of
        // resuming it.
        player.setMediaItem(MediaItem.fromUri(currentState.uri));
        player.prepare();
        player.play();
        // Notification id 1 keeps the service in the foreground while it plays.
        startForeground(1, NotificationBuilder.buildNotification(this, currentState).build());
    }

    /**
     * The notification stays, with a Play action.
     */
    public void stop() {
        // The player keeps no item to resume from, because play sets the item again each time.
        player.stop();
        audioFocusManager.controller.abandon();
        // The state is reset before the notification and the broadcast, so both show the stopped
        // state.
        currentState.reset();
        NotificationBuilder.showNotification(this, currentState, mediaSession);
        sendPlaybackState();
    }

    public void sendPlaybackState() {
        Intent intent = new Intent("com.quavitro.azrock.action.PLAYBACK_STATE_CHANGED");
        intent.putExtra("STATION", currentState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Stream titles read "artist - title|tag|videoId"; the tag and video id may be empty or left
     * out. Streams repeat the title in every metadata block, so only a new one is taken.
     */
    public void onStreamTitle(String streamTitle) {
        // For example, a stream that sends the same title ten times is parsed once.
        if (streamTitle.equals(lastStreamTitle)) return;
        lastStreamTitle = streamTitle;
        // With limit -1, trailing empty fields are kept: "A - B||" gives three fields, so the
        // category and videoId are both empty.
        String[] fields = streamTitle.split("\\|", -1);
        // Limit 2 keeps any further " - " in the title. "Band - Song|rock|abc" gives artist
        // "Band", title "Song", category "rock" and videoId "abc"; "A - B - C" gives title "B -
        // C"; "Band" with no " - " gives a null title.
        String[] song = fields[0].split(" - ", 2);
        currentState.artist = song[0];
        currentState.title = song.length > 1 ? song[1] : null;
        currentState.displayName = currentState.title;
        currentState.category = fields.length > 1 ? fields[1] : "";
        currentState.videoId = fields.length > 2 ? fields[2] : "";
        currentKeyword = currentState.category;

        Intent intent = new Intent("com.quavitro.azrock.action.METADATA_CHANGED");
        intent.putExtra("STATION", currentState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // A snapshot is taken because another title can overwrite currentState before the
        // background work runs.
        final String artist = currentState.artist;
        final String title = currentState.title;
        final String tag = currentState.category;
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return new ArtworkLoader().fetchArtwork(artist, title, tag);
            }

            @Override
            protected void onPostExecute(Bitmap artwork) {
                // Runs on the main thread. The bitmap goes into the shared state, so the
                // notification built next shows it.
                currentState.artwork = artwork;
                Intent intent = new Intent("com.quavitro.azrock.action.ALBUM_ART_CHANGED");
                intent.putExtra("ALBUM_ART", artworkUrl);
                LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
                NotificationBuilder.showNotification(PlayerService.this, currentState, mediaSession);
            }
        }.execute();
    }

    /**
     * The app itself and the callers listed in allowed_media_browser_callers get the station list;
     * anyone else gets an empty root.
     */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // The app's own uid always gets the full root.
        if (clientUid == Process.myUid() || isCallerAllowed(clientPackageName)) {
            return new BrowserRoot(MEDIA_ROOT_ID, null);
        }
        return new BrowserRoot(EMPTY_ROOT_ID, null);
    }

    public boolean isCallerAllowed(String packageName) {
        PackageInfo info = whitelist.getPackageInfo(this, packageName);
        if (info == null) {
            return false;
        }
        // The caller's first signing certificate, Base64 with no line breaks, is the key into
        // signingCertificates. A match also needs the same package name, so a certificate listed
        // for another package is not enough.
        String signature = Base64.encodeToString(info.signatures[0].toByteArray(), Base64.NO_WRAP);
        ArrayList<MediaBrowserWhitelist.CallerCertificate> callers = whitelist.signingCertificates.get(signature);
        if (callers != null) {
            for (MediaBrowserWhitelist.CallerCertificate caller : callers) {
                if (packageName.equals(caller.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Once the library is initialized, the items are sent at once.
        if (library.state == MediaLibrary.State.INITIALIZED) {
            loadChildren(parentId, result);
        } else {
            // The stations load in the background; the task then calls loadChildren.
            result.detach();
            new MetadataLoadTask(library, this, new PlaybackRequest(this, parentId, result)).execute();
        }
    }

    public void loadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // Any other parent id, EMPTY_ROOT_ID included, gets an empty list. The items are flagged
        // playable only, so the tree is one level deep.
        if (MEDIA_ROOT_ID.equals(parentId)) {
            for (MediaMetadataCompat metadata : library.getMediaItems()) {
                items.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            }
        }
        result.sendResult(items);
    }
}
