package app.sponsor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens map directions to the sponsor address.
 */
public final class MapClickListener implements View.OnClickListener {

    public final SponsorSheetFragment sheet;

    public MapClickListener(SponsorSheetFragment sponsorSheetFragment) {
        this.sheet = sponsorSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        SponsorSheetFragment sponsorSheetFragment = this.sheet;
        Intent intent = new Intent("android.intent.action.VIEW");
        StringBuilder sb = new StringBuilder();
        // The destination is "address1,address2", for example "daddr=12 Main St,Phoenix"; spaces
        // stay, and characters such as "#" or "&" are encoded so they stay in the address.
        sb.append("http://maps.google.com/maps?daddr=");
        sb.append(Uri.encode(sponsorSheetFragment.sponsorAddress1, " "));
        sb.append(",");
        sb.append(Uri.encode(sponsorSheetFragment.sponsorAddress2, " "));
        sponsorSheetFragment.startActivity(intent.setData(Uri.parse(sb.toString())));
        this.sheet.dismiss();
    }
}
