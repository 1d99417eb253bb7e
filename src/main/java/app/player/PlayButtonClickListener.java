/*
 * On a tap, reads the current push token id and the service's current track. It then either
 * deletes or creates a playlist entry for that track through the PlayerFragment, chosen by the
 * fragment's isPlayingSponsor flag.
 */
package app.player;

import android.view.View;

import app.push.PushToken;
import app.push.PushTokens;

import com.quavitro.azrock.PlayerService;

import app.playback.PlayerState;

import java.util.Objects;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final PlayerFragment player;

    public PlayButtonClickListener(PlayerFragment player) {
        super();
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // When there is no current token, requireNonNull throws and the catch substitutes "no_id",
        // so a request is still sent.
        String pushIdSource;
        try {
            PushToken token = PushTokens.getCurrent();
            Objects.requireNonNull(token);
            PushToken pushToken = token;
            pushIdSource = pushToken.id;
        } catch (Exception e) {
            e.printStackTrace();
            pushIdSource = "no_id";
        }
        try {
            // PlayStateListener sets this flag from a server response, so the branch follows the
            // last state it read.
            if (this.player.isPlayingSponsor) {
                PlayerState playerState = PlayerService.currentState;
                this.player.deletePlaylistItem(pushIdSource, playerState.artist, playerState.title);
                return;
            }
            PlayerState playerState = PlayerService.currentState;
            this.player.createPlaylistItem(pushIdSource, playerState.artist, playerState.title, PlayerService.artworkUrl);
            return;
        } catch (Exception err) {
            err.printStackTrace();
            return;
        }
    }
}
