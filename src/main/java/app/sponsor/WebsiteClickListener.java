/*
 * Opens the sponsor's website with a VIEW intent on the parsed sponsorUrl, then dismisses the
 * sheet; the sheet shows this button only when sponsorUrl is non-empty.
 */
package app.sponsor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class WebsiteClickListener implements View.OnClickListener {

    public final SponsorSheetFragment sheet;

    public WebsiteClickListener(SponsorSheetFragment sponsorSheetFragment) {
        this.sheet = sponsorSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        SponsorSheetFragment sponsorSheetFragment = this.sheet;
        sponsorSheetFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sponsorSheetFragment.sponsorUrl)));
        this.sheet.dismiss();
    }
}
