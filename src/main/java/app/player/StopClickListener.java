/*
 * Click handler that clears sponsorVisible and then calls startSponsorRotation. Because of that
 * order, the flag is already false when rotation begins.
 */
package app.player;

import android.view.View;

public final class StopClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public StopClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        fragment.sponsorVisible = false;
        fragment.startSponsorRotation();
    }
}
