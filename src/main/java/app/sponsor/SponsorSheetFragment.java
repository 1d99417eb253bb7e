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

import b.n.b.b0;

import c.c.a.n.p;

import com.quavitro.azrock.R;

import java.util.Objects;

/**
 * Bottom sheet that shows one sponsor, with buttons for web, email, call and map.
 */
public class SponsorSheetFragment extends c.e.a.d.i.e_2 {
    public ButtonPanelBinding views;

    /**
     * These defaults apply only until P reads the arguments.
     */
    public String sponsorUrl = "";
    public String sponsorTel = "";
    public String sponsorEmail = "";
    public String sponsorArt = "";
    public String sponsorName = "Sample Station";
    public String sponsorAddress1 = "";
    public String sponsorAddress2 = "";

    @Override
    public void P(Bundle savedInstanceState) {

        super.P(savedInstanceState);


        // Each getString returns null when the key is absent, and the length checks in T would
        // then throw.
        sponsorUrl = o_2.getString("sponsorURL");
        sponsorTel = o_2.getString("sponsorTel");
        sponsorEmail = o_2.getString("sponsorEmail");
        sponsorArt = o_2.getString("sponsorArt");
        sponsorName = o_2.getString("sponsorName");
        sponsorAddress1 = o_2.getString("sponsorAddress1");
        sponsorAddress2 = o_2.getString("sponsorAddress2");



    }

    @Override
    public View T(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated root is cast to LinearLayout and is also passed as both root fields of the
        // binding.
        final View newroot = inflater.inflate(R.layout.bottom_sheet, container, false);

        LinearLayout root = (LinearLayout) newroot;
        // Every view is required; the id of the first missing one is reported
        int missingId = R.id.buttonCall;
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
                                    p retriever = c.c.a.c_2.c(this.l());
                                    // Fails early with a clear message when the fragment is not
                                    // attached, before a load is started.
                                    Objects.requireNonNull(this.l(),
                                            "You cannot start a load on a fragment before it is attached or after it is destroyed");
                                    c.c.a.i_2 requestManager;
                                    // The first branch binds the load to the application context;
                                    // the second ties it to this fragment's lifecycle.
                                    if (c.c.a.s.j.h()) {
                                        requestManager = retriever.b(this.l().getApplicationContext());
                                    } else {
                                        if (this.g() != null) {
                                            retriever.n.a(this.g());
                                        }
                                        b0 fragmentManager = this.j();
                                        requestManager = retriever.g(this.l(), fragmentManager, this, this.I());
                                    }
                                    // This cast holds only if the retriever builds a
                                    // SponsorRequestManager.
                                    c.c.a.h_2 request = ((SponsorRequestManager) requestManager).j()
                                            .Y(this.sponsorArt).a0(true).U(c.c.a.m.r.k.a).X(c.c.a.m.b_2.PREFER_RGB_565)
                                            .q(R.drawable.azbackground).i(R.drawable.azbackground);
                                    request.K(new c.c.a.q.j.c_2() {

                                        @Override
                                        public void b(Object bitmap, c.c.a.q.k.f_2 transition) {
                                            try {
                                                imageView.setImageBitmap((Bitmap)bitmap);
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void f(Drawable drawable) {

                                        }

                                    }, null, request, c.c.a.s.e_2.a);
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
                                    // A call is offered only when the number has 10 or more
                                    // characters, so "555-1234" hides the button.
                                    if (this.sponsorTel.length() > 9) {
                                        buttonCall.setVisibility(View.VISIBLE);
                                    } else {
                                        buttonCall.setVisibility(View.GONE);
                                    }
                                    // The map needs both address parts; if either one is empty the
                                    // button is hidden.
                                    if (this.sponsorAddress1.length() == 0 || this.sponsorAddress2.length() == 0) {
                                        buttonMap.setVisibility(View.GONE);
                                    } else {
                                        buttonMap.setVisibility(View.VISIBLE);
                                    }

                                    // Set Click Listeners
                                    buttonWeb.setOnClickListener(new WebsiteClickListener(this));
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
        // Reached only when some view is missing; missingId holds the id of the first lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(newroot.getResources().getResourceName(missingId)));
    }
}
