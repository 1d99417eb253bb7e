/*
 * Forwards a click to the fragment's onSponsorClicked unless the device is in television UI mode.
 * If the UI mode service is unavailable, nothing happens. If the lookup throws, the sponsor
 * handler still runs before the trace is printed.
 */
package app.player;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.view.View;

import java.util.Objects;

public final class UiModeClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public UiModeClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            UiModeManager uiModeManager = (UiModeManager) fragment.context.getSystemService("uimode");
            // getCurrentModeType distinguishes television from other modes such as normal, car or
            // watch. Only the television type blocks the call.
            if (uiModeManager != null && uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                fragment.onSponsorClicked();
            }
        } catch (Exception exception) {
            fragment.onSponsorClicked();
            exception.printStackTrace();
        }
    }
}
