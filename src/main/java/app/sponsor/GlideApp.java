package app.sponsor;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide. GeneratedAppGlideModuleImpl makes every request manager a
 * SponsorRequestManager, so the cast holds.
 */
public final class GlideApp {

    public static SponsorRequestManager with(Context context) {
        // A request manager of any other type would make this cast throw ClassCastException.
        return (SponsorRequestManager) Glide.with(context);
    }
}
