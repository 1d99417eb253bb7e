package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import app.ImageRequest;
import app.model.PlayerState;

import com.quavitro.azrock.R;
import com.bumptech.glide.load.DecodeFormat;

public class StationChangeReceiver extends BroadcastReceiver {

    public final PlayerFragment player;
    public StationChangeReceiver(PlayerFragment player) {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int defaultIndex = PlayerFragment.INITIAL_FLAG;
        player.shouldRotate = intent.getBooleanExtra("islive", true);
        player.streamUrl = intent.getStringExtra("stationurl");
        if (player.shouldRotate == true) {
            MediaMetadataCompat metadata =
                    new MediaMetadataCompat.b_2()
                            .c(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(player.streamUrl.hashCode()))
                            .c(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, player.streamUrl)
                            .c(MediaMetadataCompat.METADATA_KEY_GENRE, "Rock")
                            .c(MediaMetadataCompat.METADATA_KEY_TITLE, intent.getStringExtra("name"))
                            .c(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, intent.getStringExtra("stationart"))
                            .a();
            player.stationState = new PlayerState(metadata);
            player.playStation(player.stationState);
            player.handleIntent(intent);
            player.showBackgroundArt();
        } else {
            MediaMetadataCompat metadata =
                    new MediaMetadataCompat.b_2()
                            .c(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(player.streamUrl.hashCode()))
                            .c(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, player.streamUrl)
                            .c(MediaMetadataCompat.METADATA_KEY_GENRE, "Rock")
                            .c(MediaMetadataCompat.METADATA_KEY_TITLE, intent.getStringExtra("name"))
                            .c(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, intent.getStringExtra("stationart"))
                            .a();
            player.stationState = new PlayerState(metadata);
            player.playStation(player.stationState);
            try {
                player.updateSponsorState();
                player.stationNameTextView.setText("Press Button to Go Live");
                player.trackTextView.setText(intent.getStringExtra("name"));
                player.hideLikeButton();
                player.showDefaultImage();
                player.addFavoriteButton.setVisibility(View.INVISIBLE);
                player.promoButton.setVisibility(View.VISIBLE);
                player.playbackImageView.setVisibility(View.INVISIBLE);
                player.likeButton.setVisibility(View.INVISIBLE);
            } catch (Exception err) {
                err.printStackTrace();
            }
            final ArtworkTarget simpleTarget = new ArtworkTarget(player);
            String imageUrl = intent.getStringExtra("stationart");
            c.c.a.q.k.c_2 transitionFactory = new c.c.a.q.k.c_2(300, true);
            ImageRequest dm = ((ImageRequest) b.w.a_2.t0(player.context).j()
                    .P(imageUrl))
                    .h(R.drawable.azbackground);
            c.c.a.j mGlideRequestDm = new c.c.a.m.t.c.g_2();
            mGlideRequestDm.h = new c.c.a.q.k.b_2(transitionFactory);
            c.c.a.h_2 glideFinalRequest = dm
                    .R(mGlideRequestDm)
                    .a0(false)
                    .U(c.c.a.m.r.k.a)
                    .X(DecodeFormat.PREFER_RGB_565)
                    .q(R.drawable.azbackground)
                    .i(R.drawable.azbackground);
            glideFinalRequest.K(simpleTarget, null, glideFinalRequest, c.c.a.s.e_2.a);
        }
    }
}
