/*
 * Starts an email to the sponsor through an app chooser, prefilled with a fixed subject and
 * message, then dismisses the sheet.
 */
package app.sponsor;

import android.content.Intent;
import android.view.View;

public final class EmailClickListener implements View.OnClickListener {

    public final SponsorSheetFragment sheet;

    public EmailClickListener(SponsorSheetFragment sponsorSheetFragment) {
        this.sheet = sponsorSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        SponsorSheetFragment sponsorSheetFragment = this.sheet;
        Intent intent = new Intent("android.intent.action.SEND");
        String extraEmail = "android.intent.extra.EMAIL";
        String subject = "Email Subject";
        // EXTRA_EMAIL takes an array of recipients, so the single sponsor address is wrapped in a
        // one-element array.
        intent.putExtra(extraEmail, new String[]{sponsorSheetFragment.sponsorEmail});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", "Email Message");
        // The message/rfc822 type steers the chooser toward apps that handle email.
        intent.setType("message/rfc822");
        sponsorSheetFragment.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        this.sheet.dismiss();
    }
}
