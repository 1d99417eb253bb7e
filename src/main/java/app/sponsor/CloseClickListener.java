package app.sponsor;

import android.view.View;

/**
 * Dismisses the sponsor sheet through dismiss() when the close button is tapped.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final SponsorSheetFragment sheet;

    public CloseClickListener(SponsorSheetFragment sponsorSheetFragment) {
        this.sheet = sponsorSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
