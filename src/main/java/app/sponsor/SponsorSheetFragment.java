/*
 * Bottom sheet that shows a sponsor's name and art and offers buttons to visit the website, email,
 * call, open a map or close. onCreate copies the sponsor details from the fragment arguments into
 * public fields. onCreateView inflates the layout, requires each view, starts the art download,
 * hides buttons whose details are missing, and attaches listeners that read those same fields when
 * tapped and then dismiss the sheet. The art request needs Glide.with(this) to return a
 * SponsorRequestManager.
 */
package app.sponsor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.ButtonPanelBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.quavitro.azrock.R;

public class SponsorSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView only after every required view was found.
     */
    public ButtonPanelBinding views;

    /**
     * These defaults apply only until onCreate reads the arguments.
     */
    public String sponsorUrl = "";
    /**
     * Read by the click listeners through their fragment reference at tap time, not copied when
     * the listeners are created.
     */
    public String sponsorTel = "";
    public String sponsorEmail = "";
    public String sponsorArt = "";
    public String sponsorName = "Sample Station";
    public String sponsorAddress1 = "";
    public String sponsorAddress2 = "";

    /**
     * Requires arguments on the fragment: getArguments() returns null when none were set, and the
     * first getString call would then throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Each getString returns null when the key is absent, and the length checks in
        // onCreateView would then throw.
        sponsorUrl = getArguments().getString("sponsorURL");
        sponsorTel = getArguments().getString("sponsorTel");
        sponsorEmail = getArguments().getString("sponsorEmail");
        sponsorArt = getArguments().getString("sponsorArt");
        sponsorName = getArguments().getString("sponsorName");
        sponsorAddress1 = getArguments().getString("sponsorAddress1");
        sponsorAddress2 = getArguments().getString("sponsorAddress2");



    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View newroot = inflater.inflate(R.layout.bottom_sheet, container, false);

        // The layout's root must be a LinearLayout; it serves as both root arguments of the
        // binding.
        LinearLayout root = (LinearLayout) newroot;
        // Every view is required; the id of the first missing one is reported
        int missingId = R.id.buttonCall;
        // missingId is advanced just before each lookup, so it names the view being looked up; for
        // example, if buttonMap is absent, the chain stops at its null check with missingId equal
        // to R.id.buttonMap.
        AppCompatButton buttonCall = newroot.findViewById(R.id.buttonCall);
        if (buttonCall != null) {
            missingId = R.id.buttonClose;
            AppCompatButton buttonClose = newroot.findViewById(R.id.buttonClose);
            if (buttonClose != null) {
                missingId = R.id.buttonEmail;
                AppCompatButton buttonEmail = newroot.findViewById(R.id.buttonEmail);
                if (buttonEmail != null) {
                    missingId = R.id.buttonMap;
                    AppCompatButton buttonMap = newroot.findViewById(R.id.buttonMap);
                    if (buttonMap != null) {
                        missingId = R.id.buttonWeb;
                        AppCompatButton buttonWeb = newroot.findViewById(R.id.buttonWeb);
                        if (buttonWeb != null) {
                            missingId = R.id.sponsorImageSheet;
                            AppCompatImageView sponsorImageSheet = newroot.findViewById(R.id.sponsorImageSheet);
                            if (sponsorImageSheet != null) {
                                missingId = R.id.sponsorNameSheet;
                                AppCompatTextView sponsorNameSheet = newroot.findViewById(R.id.sponsorNameSheet);
                                if (sponsorNameSheet != null) {
                                    views = new ButtonPanelBinding(root, root, buttonCall, buttonClose, buttonEmail, buttonMap, buttonWeb
                                    , sponsorImageSheet, sponsorNameSheet);

                                    sponsorNameSheet.setText(this.sponsorName);

                                    // Load Sponsor Art
                                    final AppCompatImageView imageView = sponsorImageSheet;

                                    // Pick the request manager for this fragment
                                    RequestManager requestManager = Glide.with(this);
                                    // The cast throws ClassCastException unless Glide builds
                                    // SponsorRequestManager instances. skipMemoryCache(true) with
                                    // DiskCacheStrategy.ALL means each opening decodes again from
                                    // the disk cache, which keeps both the source and the decoded
                                    // result, while RGB_565 can halve bitmap memory compared with
                                    // ARGB_8888.
                                    RequestBuilder<Bitmap> request = ((SponsorRequestManager) requestManager).asBitmap()
                                            .load(this.sponsorArt).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).format(DecodeFormat.PREFER_RGB_565)
                                            .placeholder(R.drawable.azbackground).fallback(R.drawable.azbackground);
                                    // The no-argument CustomTarget requests the image at its
                                    // original size, and the bitmap is handed to the image view in
                                    // onResourceReady rather than by a Glide view target.
                                    request.into(new CustomTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            try {
                                                // Exceptions from setting the bitmap are printed and
                                                // not rethrown, so a failed update does not escape
                                                // the callback.
                                                imageView.setImageBitmap(bitmap);
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable drawable) {

                                        }

                                    });
                                    // Hide buttons whose sponsor details are missing or too short
                                    if (this.sponsorUrl.length() > 0) {
                                        buttonWeb.setVisibility(View.VISIBLE);
                                    } else {
                                        buttonWeb.setVisibility(View.GONE);
                                    }
                                    if (this.sponsorEmail.length() > 0) {
                                        buttonEmail.setVisibility(View.VISIBLE);
                                    } else {
                                        buttonEmail.setVisibility(View.GONE);
                                    }
                                    // A number must have at least 10 characters to show the call
                                    // button: "5550100" (7) hides it, while "6025550100" (10)
                                    // shows it; separators such as dashes count toward the length.
                                    if (this.sponsorTel.length() > 9) {
                                        buttonCall.setVisibility(View.VISIBLE);
                                    } else {
                                        buttonCall.setVisibility(View.GONE);
                                    }
                                    // The map button needs both address parts, since
                                    // MapClickListener joins them as "address1,address2" for the
                                    // destination.
                                    if (this.sponsorAddress1.length() == 0 || this.sponsorAddress2.length() == 0) {
                                        buttonMap.setVisibility(View.GONE);
                                    } else {
                                        buttonMap.setVisibility(View.VISIBLE);
                                    }

                                    // Set Click Listeners
                                    buttonWeb.setOnClickListener(new WebsiteClickListener(this));
                                    // Each listener keeps a reference to this fragment and reads
                                    // its fields when tapped; listeners are attached even to
                                    // hidden buttons, which cannot be tapped while GONE.
                                    buttonEmail.setOnClickListener(new EmailClickListener(this));
                                    buttonCall.setOnClickListener(new PhoneCallClickListener(this));
                                    buttonMap.setOnClickListener(new MapClickListener(this));
                                    buttonClose.setOnClickListener(new CloseClickListener(this));
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full name in the
        // form package:id/buttonMap.
        throw new NullPointerException("Missing required view with ID: ".concat(newroot.getResources().getResourceName(missingId)));
    }
}
