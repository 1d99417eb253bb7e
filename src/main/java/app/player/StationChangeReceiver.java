/*
 * Reacts to a station-change broadcast by copying its "islive" and "stationurl" extras onto the
 * PlayerFragment, then building a PlayerState from media metadata and starting playback. On the
 * live path, the fragment handles the intent and shows its background art. Otherwise the controls
 * switch to a non-live layout, and the station art is loaded by Glide into an ArtworkTarget, which
 * paints the background and station views.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import app.sponsor.SponsorRequestBuilder;
import app.sponsor.GlideApp;
import app.playback.PlayerState;

import com.quavitro.azrock.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class StationChangeReceiver extends BroadcastReceiver {

    public final PlayerFragment player;
    public StationChangeReceiver(PlayerFragment player) {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int defaultIndex = PlayerFragment.INITIAL_FLAG;
        // Defaults to true, so a broadcast without "islive" takes the live path.
        player.shouldRotate = intent.getBooleanExtra("islive", true);
        // The URL must be present: its hashCode supplies the media id below, so a null URL throws
        // there.
        player.streamUrl = intent.getStringExtra("stationurl");
        if (player.shouldRotate == true) {
            // The media id is the decimal text of the URL's hashCode, so the same URL always
            // yields the same id.
            MediaMetadataCompat metadata =
                    new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(player.streamUrl.hashCode()))
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, player.streamUrl)
                            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Rock")
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, intent.getStringExtra("name"))
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, intent.getStringExtra("stationart"))
                            .build();
            // Stored on the fragment before playStation, so the fragment's stationState matches
            // what it was asked to play.
            player.stationState = new PlayerState(metadata);
            player.playStation(player.stationState);
            player.handleIntent(intent);
            player.showBackgroundArt();
        } else {
            // The metadata is built exactly as in the live branch; only the steps after
            // playStation differ.
            MediaMetadataCompat metadata =
                    new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(player.streamUrl.hashCode()))
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, player.streamUrl)
                            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Rock")
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, intent.getStringExtra("name"))
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, intent.getStringExtra("stationart"))
                            .build();
            player.stationState = new PlayerState(metadata);
            player.playStation(player.stationState);
            // A failure in any UI step is caught, so the artwork load below still runs; only the
            // steps after the failing one are skipped.
            try {
                player.updateSponsorState();
                // The station name label gets a fixed prompt, and the track label shows the
                // broadcast's station name.
                player.stationNameTextView.setText("Press Button to Go Live");
                player.trackTextView.setText(intent.getStringExtra("name"));
                player.hideLikeButton();
                player.showDefaultImage();
                // In this branch, playback, favorite and like controls are hidden, and the promo
                // button is shown.
                player.playbackButton.setVisibility(View.INVISIBLE);
                player.promoButton.setVisibility(View.VISIBLE);
                player.favoriteButton.setVisibility(View.INVISIBLE);
                player.likeButton.setVisibility(View.INVISIBLE);
            } catch (Exception err) {
                err.printStackTrace();
            }
            // Painting happens in the target's onResourceReady, on the fragment it holds.
            final ArtworkTarget simpleTarget = new ArtworkTarget(player);
            String imageUrl = intent.getStringExtra("stationart");
            // A 300 ms cross-fade with setCrossFadeEnabled(true) fades out the previous drawable
            // while the new one fades in.
            DrawableCrossFadeFactory transitionFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            // asBitmap() is required because ArtworkTarget casts the loaded resource to Bitmap.
            SponsorRequestBuilder<Bitmap> request = GlideApp.with(player.context).asBitmap()
                    .load(imageUrl)
                    .error(R.drawable.azbackground);
            BitmapTransitionOptions transitionOptions = BitmapTransitionOptions.withCrossFade(transitionFactory);
            // DiskCacheStrategy.ALL caches both the source data and the decoded bitmap. The
            // placeholder shows while loading, error on failure, and fallback when the URL extra
            // is null.
            RequestBuilder<Bitmap> glideFinalRequest = request
                    .transition(transitionOptions)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.azbackground)
                    .fallback(R.drawable.azbackground);
            glideFinalRequest.into(simpleTarget);
        }
    }
}
