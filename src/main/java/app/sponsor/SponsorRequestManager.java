package app.sponsor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates SponsorRequestBuilder instances, which lets the fragment's cast of
 * asBitmap() succeed.
 */
public class SponsorRequestManager extends RequestManager {

    public SponsorRequestManager(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode node, final Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {

        // Options of another type are copied into a new SponsorRequestOptions so the stored
        // options keep that type.
        if (options instanceof SponsorRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new SponsorRequestOptions()).apply(options));
        }

    }

    @Override
    public SponsorRequestBuilder<Bitmap> asBitmap() {
        // Bitmap builder with the base class's bitmap decode options already applied.
        return (SponsorRequestBuilder<Bitmap>)super.asBitmap();
    }

    public SponsorRequestBuilder<Drawable> load(Integer resourceId) {
        return this.asDrawable().load(resourceId);
    }

    public SponsorRequestBuilder<Drawable> load(String url) {
        return this.asDrawable().load(url);
    }

    @Override
    public SponsorRequestBuilder<Drawable> asDrawable() {
        return (SponsorRequestBuilder<Drawable>)super.asDrawable();
    }

    @Override
    public <ResourceType> SponsorRequestBuilder<ResourceType> as(Class<ResourceType> clazz) {
        // Every typed load goes through as, so every builder this manager creates is a
        // SponsorRequestBuilder.
        return new SponsorRequestBuilder<>(this.glide, this, clazz, this.context);
    }
}
