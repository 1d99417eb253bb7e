/*
 * Builds and posts the single media playback notification for a station, with artwork, text lines
 * and one action, stop or play, chosen by playbackState. A session passed to showNotification is
 * kept in a static field that buildNotification reads for MediaStyle, so a session must have been
 * supplied at least once before a notification is built. Without album art, the station logo from
 * StationArtworkLoader is centered on a 512×512 square filled with a color that Palette picks from
 * the logo.
 */
package app.artwork;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;

import app.player.PlayerFragment;
import app.playback.PlayerState;

import com.quavitro.azrock.MainActivity;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;

import java.util.ArrayList;

public final class NotificationBuilder implements PlaybackListener {
    public static final String TAG = "g";
    /**
     * The last notification built; each showNotification call replaces it.
     */
    public static Notification notification;
    /**
     * Shared across calls; a null session argument leaves the earlier session in place.
     */
    public static MediaSessionCompat mediaSession;

    public static void showNotification(Service service, PlayerState station, MediaSessionCompat session) {
        if (session != null) {
            mediaSession = session;
        }
        notification = buildNotification(service, station).build();
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The ID is always 1, so each call replaces the same notification instead of adding a
            // new one.
            notificationManager.notify(1, notification);
        }

        // leave notification
        if (station.playbackState == 3) {
            // With playbackState 3 the service leaves the foreground, and the false argument keeps
            // the notification on screen.
            service.stopForeground(false);
        }
    }

    public static NotificationCompat.Builder buildNotification(Context ctx, PlayerState station) {
        Intent openPlayer = new Intent(ctx, PlayerFragment.class);
        openPlayer.setAction("com.quavitro.azrock.action.SHOW_PLAYER");
        openPlayer.putExtra("STATION", station);

        Intent ps = new Intent(ctx, PlayerService.class);
        ps.setAction("com.quavitro.azrock.action.STOP");

        Intent psp2 = new Intent(ctx, PlayerService.class);
        psp2.setAction("com.quavitro.azrock.action.PLAY");

        Intent psp3 = new Intent(ctx, PlayerService.class);
        psp3.setAction("com.quavitro.azrock.action.DISMISS");

        ArrayList<Intent> intentList = new ArrayList<>();
        intentList.add(openPlayer);

        Intent content = new Intent(ctx, MainActivity.class);
        content.setAction(Intent.ACTION_MAIN);
        content.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent contentIntent;
        // Tapping the notification launches the main activity the way the launcher does.
        contentIntent = PendingIntent.getActivity(ctx, 0, content, PendingIntent.FLAG_IMMUTABLE);

        // Each action has its own request code (10, 11, 12) and its own action string, so the
        // system keeps three separate PendingIntents.
        PendingIntent p1 = PendingIntent.getService(ctx, 10, ps, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent p2 = PendingIntent.getService(ctx, 11, psp2, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent p3 = PendingIntent.getService(ctx, 12, psp3, PendingIntent.FLAG_IMMUTABLE);

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        // Links the notification to the session for the system media controls; mediaSession must
        // already be set, or this throws NullPointerException.
        mediaStyle.setMediaSession(mediaSession.getSessionToken());
        // Index 0 is the only action added below, either stop or play.
        mediaStyle.setShowActionsInCompactView(0);
        // The cancel button and swiping the notification away (setDeleteIntent below) both send
        // DISMISS.
        mediaStyle.setCancelButtonIntent(p3);

        // On API 26 and above the notification shows only if a channel with this ID exists.
        NotificationCompat.Builder bob = new NotificationCompat.Builder(ctx, "notificationChannelIdPlaybackChannel");
        // Public visibility shows the full content on the lock screen.
        bob.setVisibility(Notification.VISIBILITY_PUBLIC);

        bob.setSmallIcon(R.drawable.ic_stat_name);

        Bitmap artwork;
        String stationTitle = "We Know Music";

        // Album art carried by the station is used as it is; the composed logo below is built only
        // when there is none.
        if (station.artwork != null) {
            Log.i(TAG, "ALBUM ART");
            bob.setLargeIcon(station.artwork);
        } else {
            Log.i(TAG, "STATION ICON");
            // The constructor is called only for its effect on StationArtworkLoader.artwork.
            new StationArtworkLoader(station, ctx);
            // Read right after construction, so this is the bitmap just loaded for this station.
            artwork = StationArtworkLoader.artwork;

            Palette palette = Palette.from(artwork).generate();
            Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
            Palette.Swatch mutedSwatch = palette.getMutedSwatch();

            int color;
            // Picks the vibrant swatch first, then the muted one, then a fixed grey resource;
            // alpha is forced to 255 so the background is opaque.
            if (vibrantSwatch != null) {
                int c = vibrantSwatch.getRgb();
                color = Color.argb(255, Color.red(c), Color.green(c), Color.blue(c));
            } else if (mutedSwatch != null) {
                int c = mutedSwatch.getRgb();
                color = Color.argb(255, Color.red(c), Color.green(c), Color.blue(c));
            } else {
                color = ctx.getResources().getColor(R.color.azrock_grey_lighter);
            }

            /*
             * fill notification bg w/ station bg color
             */
            Paint p = new Paint();
            p.setColor(color);
            p.setStyle(Paint.Style.FILL);
            // The logo is scaled to fill the longer side of this 512×512 canvas and centered along
            // the shorter side.
            Bitmap bgBitmap2 = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bgBitmap2);
            float left = 0;
            float top = 0;
            float right = 512;
            float bottom = 512;
            c.drawRect(left, top, right, bottom, p);

            /*
             * center station logo within notification
             */
            Paint logoPaint = new Paint();
            logoPaint.setFilterBitmap(true);
            Bitmap bitmap = StationArtworkLoader.artwork;
            Matrix m = new Matrix();
            float scale = 0f;
            float dy = 0f;
            float dx = 0f;
            float newWidth = 512;
            float newHeight = 512;
            float height = StationArtworkLoader.artwork.getHeight();
            float width =  StationArtworkLoader.artwork.getWidth();

            // scale logo
            if (width >= height) {
                // landscape mode
                scale = (newWidth - left) / width;
                float scaledHeight = height * scale;

                // translation
                dy = ((newHeight - scaledHeight) / 2) + top;
            } else if (height > width) {
                // portrait mode
                scale = (newHeight - top) / height;
                float scaledWidth = width * scale;

                // translation
                dx = ((newWidth - scaledWidth) / 2);
                dy += top;
            }

            // postTranslate followed by preScale yields translate·scale, so each point is scaled
            // first and then shifted by (dx, dy) in canvas pixels.
            m.postTranslate(dx, dy);
            m.preScale(scale, scale);

            c.drawBitmap(bitmap, m, logoPaint);
            bob.setLargeIcon(bgBitmap2);
        }

        // The artist, when set, takes the title line; otherwise the station title is used.
        if (station.artist != null) {
            bob.setContentTitle(station.artist);
        } else {
            bob.setContentTitle(station.title);
        }

        if (station.displayName != null) {
            // category follows the name unless it contains AZComm, AZImage or AZNew; in that case
            // the name is repeated.
            if ( (station.category != null) && !station.category.contains("AZComm") && !station.category.contains("AZImage") && !station.category.contains("AZNew")) {
                bob.setContentText(station.displayName + " - " + station.category);
            } else {
                bob.setContentText(station.displayName + " - " + station.displayName);
            }
        } else {
            // Without a display name, a fixed fallback text is shown.
            bob.setContentText(stationTitle);
        }

        // Hides the post time.
        bob.setShowWhen(false);
        bob.setStyle(mediaStyle);

        bob.setContentIntent(contentIntent);
        bob.setDeleteIntent(p3);
        // playbackState 3 gets the play action; every other state gets stop.
        if (station.playbackState != 3) {
            bob.addAction(R.drawable.ic_notification_stop, ctx.getString(R.string.notification_stop), p1);
        } else {
            bob.addAction(R.drawable.ic_notification_play, ctx.getString(R.string.notification_play), p2);
        }

        return bob;
    }
}
