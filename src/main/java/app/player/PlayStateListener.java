/*
 * Parses a Volley string response as JSON. From its "number" field, it sets the PlayerFragment's
 * isPlayingSponsor flag and swaps the favorite button between two drawables.
 */
package app.player;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStateListener implements Response.Listener<String> {
    public final PlayerFragment player;

    public PlayStateListener(PlayerFragment player) {
        super();
        this.player = player;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // This is a substring test, so "1" and "10" both take this branch. A missing field or
            // malformed JSON throws JSONException, leaving the flag and the button as they were.
            if (obj.getString("number").contains("1")) {
                this.player.isPlayingSponsor = true;
                this.player.favoriteButton.setImageDrawable(this.player.alternateArtDrawable);
                this.player.viewHolder.logoImage.setEnabled(true);
            } else {
                this.player.isPlayingSponsor = false;
                this.player.favoriteButton.setImageDrawable(this.player.defaultArtDrawable);
                this.player.viewHolder.logoImage.setEnabled(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
