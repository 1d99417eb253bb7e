/*
 * Toggles the favorite state of the song shown in RecentFragment. It uses the current push token
 * id as the user id, falling back to "no_id" when the lookup throws. If liked is set, it removes
 * the item; otherwise it starts a PlaylistSyncTask with the shown artist, title and artwork URL.
 */
package app.player;

import android.view.View;

import app.push.PushTokens;

import java.util.Objects;

public final class SubmitVoteClickListener implements View.OnClickListener {
    public final RecentFragment fragment;

    public SubmitVoteClickListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RecentFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        String playerId = "no_id";
        try {
            playerId = PushTokens.getCurrent().id;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            if (fragment.liked) {
                fragment.removePlaylistItem(playerId, fragment.artistView.getText().toString(), fragment.titleView.getText().toString());
            } else {
                // PlaylistSyncTask is an inner class, so it is created through the fragment
                // instance.
                fragment.new PlaylistSyncTask().execute(fragment.artistView.getText().toString(), fragment.titleView.getText().toString(), fragment.artUrl);
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
    }
}
