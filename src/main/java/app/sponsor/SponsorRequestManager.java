package app.sponsor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.n.q;

/**
 * Request manager that creates SponsorRequestBuilder instances, which lets the fragment's cast of
 * j() succeed.
 */
public class SponsorRequestManager extends c.c.a.i_2 {

    public SponsorRequestManager(final c.c.a.c_2 glide, final c.c.a.n.l lifecycle, final q node, final Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public void o(c.c.a.q.f_2 options) {

        // Options of another type are copied into a new SponsorRequestOptions so the stored
        // options keep that type.
        if (options instanceof SponsorRequestOptions) {
            super.o((SponsorRequestOptions)options);
        } else {
            super.o((new SponsorRequestOptions()).a(options));
        }

    }

    @Override
    public SponsorRequestBuilder<Bitmap> j() {
        // Bitmap builder with the shared default options h already applied.
        return (SponsorRequestBuilder)this.i(Bitmap.class).E_2(c.c.a.i_2.h);
    }

    public SponsorRequestBuilder<Drawable> loadDrawableFromId(Integer resourceId) {
        return (SponsorRequestBuilder)this.k().M(resourceId);
    }

    public SponsorRequestBuilder<Drawable> loadDrawableFromUrl(String url) {
        return (SponsorRequestBuilder)this.k().O(url);
    }

    @Override
    public c.c.a.h_2 k() {
        return (SponsorRequestBuilder)super.k();
    }

    @Override
    public c.c.a.h_2 i(Class clazz) {
        // Every typed load goes through i, so every builder this manager creates is a
        // SponsorRequestBuilder.
        return new SponsorRequestBuilder<>(this.i, this, clazz, this.j_2);
    }
}
