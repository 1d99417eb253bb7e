/*
 * Opens the phone dialer with the sponsor's number filled in, then dismisses the sheet.
 */
package app.sponsor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PhoneCallClickListener implements View.OnClickListener {

    public final SponsorSheetFragment sheet;

    public PhoneCallClickListener(SponsorSheetFragment sponsorSheetFragment) {
        this.sheet = sponsorSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        SponsorSheetFragment sponsorSheetFragment = this.sheet;
        // DIAL only prefills the number and leaves placing the call to the user, so no call
        // permission is involved.
        final Intent intent = new Intent("android.intent.action.DIAL");
        StringBuilder sb = new StringBuilder();
        sb.append("tel:");
        sb.append(sponsorSheetFragment.sponsorTel);
        // For sponsorTel "6025550100" the data becomes "tel:6025550100"; the sheet shows this
        // button only when sponsorTel has more than 9 characters.
        intent.setData(Uri.parse(sb.toString()));
        sponsorSheetFragment.startActivity(intent);
        this.sheet.dismiss();
    }
}
