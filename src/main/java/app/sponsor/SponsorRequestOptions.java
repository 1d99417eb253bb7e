/*
 * RequestOptions subclass whose overrides call the base method and cast the result back to
 * SponsorRequestOptions, so chained option calls keep this type.
 * SponsorRequestManager.setRequestOptions passes these through unchanged and wraps any other
 * options by applying them onto a new SponsorRequestOptions, so the manager's default options are
 * of this type.
 */
package app.sponsor;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class SponsorRequestOptions extends RequestOptions implements Cloneable {
    /**
     * The cast holds because cloning keeps the runtime class.
     */
    @Override
    public SponsorRequestOptions clone() {
        return (SponsorRequestOptions)super.clone();
    }

    /**
     * apply copies the values set on the given options onto this object and returns it.
     */
    @Override
    public SponsorRequestOptions apply(final BaseRequestOptions<?> options) {
        return (SponsorRequestOptions)super.apply(options);
    }
    @Override
    public SponsorRequestOptions optionalCenterCrop() {
        return (SponsorRequestOptions)super.optionalCenterCrop();
    }
    @Override
    public SponsorRequestOptions optionalCenterInside() {
        return (SponsorRequestOptions)super.optionalCenterInside();
    }
    @Override
    public SponsorRequestOptions optionalFitCenter() {
        return (SponsorRequestOptions)super.optionalFitCenter();
    }
    /**
     * Lock freezes these options; once locked, a further setter call throws instead of changing
     * shared options.
     */
    @Override
    public SponsorRequestOptions lock() {
        // Locks through super.lock() and returns this, so the base lock's own return value is not
        // used here.
        super.lock();
        return this;
    }
    @Override
    public SponsorRequestOptions transform(final Transformation<Bitmap> value) {
        // Calls the base transform, which marks the transformation as required.
        return (SponsorRequestOptions)super.transform(value);
    }

    @Override
    public SponsorRequestOptions useAnimationPool(final boolean flag) {
        return (SponsorRequestOptions)super.useAnimationPool(flag);
    }

    /**
     * With true, loads using these options skip the memory cache.
     */
    @Override
    public SponsorRequestOptions skipMemoryCache(boolean flag) {
        return (SponsorRequestOptions)super.skipMemoryCache(flag);
    }
    /**
     * Width and height in pixels for the decoded image.
     */
    @Override
    public SponsorRequestOptions override(final int first, final int second) {
        return (SponsorRequestOptions)super.override(first, second);
    }
    @Override
    public SponsorRequestOptions priority(final Priority value) {
        return (SponsorRequestOptions)super.priority(value);
    }
    @Override
    public <Y> SponsorRequestOptions set(final Option<Y> option, final Y value) {
        return (SponsorRequestOptions)super.set(option, value);
    }
    /**
     * The signature joins the cache key, so a new signature misses earlier cache entries.
     */
    @Override
    public SponsorRequestOptions signature(final Key value) {
        return (SponsorRequestOptions)super.signature(value);
    }
    @Override
    public SponsorRequestOptions decode(final Class<?> clazz) {
        return (SponsorRequestOptions)super.decode(clazz);
    }
    /**
     * autoClone locks the options but makes later setters work on a clone and return it, so each
     * cast then relies on clone keeping this class.
     */
    @Override
    public SponsorRequestOptions autoClone() {
        return (SponsorRequestOptions)super.autoClone();
    }
    @Override
    public SponsorRequestOptions diskCacheStrategy(final DiskCacheStrategy value) {
        return (SponsorRequestOptions)super.diskCacheStrategy(value);
    }
    @Override
    public SponsorRequestOptions downsample(final DownsampleStrategy value) {
        return (SponsorRequestOptions)super.downsample(value);
    }
    /**
     * Resource ids: error for a failed load, fallback for a null model, placeholder during
     * loading.
     */
    @Override
    public SponsorRequestOptions error(final int value) {
        return (SponsorRequestOptions)super.error(value);
    }
    @Override
    public SponsorRequestOptions fallback(final int resourceId) {
        return (SponsorRequestOptions)super.fallback(resourceId);
    }
    @Override
    public SponsorRequestOptions placeholder(final int resourceId) {
        return (SponsorRequestOptions)super.placeholder(resourceId);
    }
}
