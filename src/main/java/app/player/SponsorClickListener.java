/*
 * Handles a tap on the sponsor banner using the sponsor fields held on PlayerFragment. A sponsor
 * with only a web link opens that link directly in a browser. A sponsor with any contact details,
 * or without an http link, gets a SponsorSheetFragment instead. The sheet is shown as a child
 * fragment and receives every field through its arguments.
 */
package app.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.sponsor.SponsorSheetFragment;

import java.util.Objects;

public final class SponsorClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public SponsorClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            // Direct browsing needs all five conditions: a URL containing "http" plus empty
            // telephone, email and both address lines. For example, a set URL with any non-empty
            // telephone goes to the sheet. A null in any of these fields throws, and the exception
            // is only printed below.
            if (fragment.sponsorUrl.contains("http") && fragment.sponsorTel.length() == 0 && fragment.sponsorEmail.length() == 0 && fragment.sponsorAddress1.length() == 0 && fragment.sponsorAddress2.length() == 0) {
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.sponsorUrl)));
                return;
            }
            // The bundle keys below are the names the sheet reads its fields from, so renaming one
            // here hides that field in the sheet.
            SponsorSheetFragment sponsorSheetFragment = new SponsorSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sponsorURL", fragment.sponsorUrl);
            bundle.putString("sponsorTel", fragment.sponsorTel);
            bundle.putString("sponsorEmail", fragment.sponsorEmail);
            bundle.putString("sponsorArt", fragment.sponsorArtUrl);
            bundle.putString("sponsorName", fragment.sponsorName);
            bundle.putString("sponsorAddress1", fragment.sponsorAddress1);
            bundle.putString("sponsorAddress2", fragment.sponsorAddress2);
            sponsorSheetFragment.setArguments(bundle);
            sponsorSheetFragment.show(fragment.getChildFragmentManager(), sponsorSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
