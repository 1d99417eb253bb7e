/*
 * Volley success callback that reads a song's favorite status from a JSON reply, then updates the
 * fragment's favorite button icon and its liked flag.
 */
package app.player;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class ToggleStateListener implements Response.Listener {
    public final RecentFragment fragment;

    @Override
    public final void onResponse(Object obj) {
        RecentFragment fragment = this.fragment;
        String response = (String) obj;
        Objects.requireNonNull(fragment);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String number = jsonResponse.getString("number");
            // Any digit 1 in the value counts as liked, so "1" and "10" both select the pause icon
            // while "0" selects the play icon.
            if (number.contains("1")) {
                fragment.favoriteButton.setEnabled(true);
                fragment.favoriteButton.setImageDrawable(fragment.pauseIcon);
                fragment.liked = Boolean.TRUE;
            } else {
                fragment.favoriteButton.setEnabled(true);
                fragment.favoriteButton.setImageDrawable(fragment.playIcon);
                fragment.liked = Boolean.FALSE;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ToggleStateListener(RecentFragment fragment) {
        this.fragment = fragment;
    }
}
