/*
 * Glide request builder whose chainable methods call the base RequestBuilder and cast the result
 * back to SponsorRequestBuilder, so a chain keeps this type from start to finish.
 * SponsorRequestManager.as creates every instance, and SponsorSheetFragment relies on this type
 * when it chains asBitmap().load(...).skipMemoryCache(...).format(...). Each cast holds as long as
 * the base method returns this builder or a clone of it, since both keep the runtime class.
 */
package app.sponsor;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose overrides cast each result back to SponsorRequestBuilder so chains like
 * load(...).skipMemoryCache(...).diskCacheStrategy(...) keep this type.
 */
public class SponsorRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Arguments pass straight to RequestBuilder: the Glide instance, the owning request manager,
     * the class to transcode into (such as Bitmap) and a context.
     */
    public SponsorRequestBuilder(final Glide glide, final RequestManager requestManager, final Class<TranscodeType> clazz,
                               final Context context) {
        super(glide, requestManager, clazz, context);
    }

    /**
     * Casts the result of super.transition back to this builder type.
     */
    public SponsorRequestBuilder<TranscodeType> transition(final TransitionOptions<?, ? super TranscodeType> options) {
        return (SponsorRequestBuilder)super.transition(options);
    }

    /**
     * The cast holds because cloning copies the runtime class, so a clone of a
     * SponsorRequestBuilder is one too.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> clone() {
        return (SponsorRequestBuilder)super.clone();
    }

    @Override
    public SponsorRequestBuilder<TranscodeType> apply(final BaseRequestOptions<?> options) {
        // Options go through the base apply, which hands back this same builder.
        return (SponsorRequestBuilder)super.apply(options);
    }
    /**
     * Optional transforms are skipped for resource types they do not support, instead of making
     * the load fail.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (SponsorRequestBuilder)super.optionalCenterCrop();
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> optionalCenterInside() {
        return (SponsorRequestBuilder)super.optionalCenterInside();
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> optionalFitCenter() {
        return (SponsorRequestBuilder)super.optionalFitCenter();
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> lock() {
        // Locks through super.lock() and returns this, the same as in the options
        // class.
        super.lock();
        return this;
    }
    /**
     * The two values are the target width and height in pixels for the decoded image.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> override(final int first, final int second) {
        return (SponsorRequestBuilder)super.override(first, second);
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> priority(final Priority value) {
        return (SponsorRequestBuilder)super.priority(value);
    }
    /**
     * Sets a typed decoding option; Y ties the value's type to the option's type.
     */
    @Override
    public <Y> SponsorRequestBuilder<TranscodeType> set(final Option<Y> option, final Y value) {
        return (SponsorRequestBuilder)super.set(option, value);
    }
    /**
     * The signature key is combined into the cache key, so changing it makes cached entries for
     * the same model miss.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> signature(final Key value) {
        return (SponsorRequestBuilder)super.signature(value);
    }
    /**
     * Unlike the optional variants, this transformation is required for the load.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> transform(final Transformation<Bitmap> value) {
        return (SponsorRequestBuilder)super.transform(value);
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> useAnimationPool(final boolean flag) {
        return (SponsorRequestBuilder)super.useAnimationPool(flag);
    }

    /**
     * error, fallback and placeholder take drawable resource ids: error for a failed load,
     * fallback for a null model, placeholder while loading.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> error(final int value) {
        return (SponsorRequestBuilder)super.error(value);
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> fallback(final int resourceId) {
        return (SponsorRequestBuilder)super.fallback(resourceId);
    }
    /**
     * addListener adds to the listeners already registered on this builder rather than replacing
     * them.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> addListener(final RequestListener<TranscodeType> listener) {
        return (SponsorRequestBuilder)super.addListener(listener);
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> load(final Object o) {
        // load(Object) and load(String) both go to the same base loader, so loading an object and
        // loading a string behave alike.
        return (SponsorRequestBuilder)super.load(o);
    }
    /**
     * The Integer overload takes a resource id as the model.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> load(final Integer resourceId) {
        return (SponsorRequestBuilder)super.load(resourceId);
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> placeholder(final int resourceId) {
        return (SponsorRequestBuilder)super.placeholder(resourceId);
    }
    /**
     * decode sets the resource class the data is decoded to.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> decode(final Class<?> clazz) {
        return (SponsorRequestBuilder)super.decode(clazz);
    }
    /**
     * The strategy decides how the source is scaled toward the requested size during decoding.
     */
    @Override
    public SponsorRequestBuilder<TranscodeType> downsample(final DownsampleStrategy value) {
        return (SponsorRequestBuilder)super.downsample(value);
    }
    /**
     * diskCacheStrategy, skipMemoryCache and load(String) also return this builder type.
     */
    public SponsorRequestBuilder<TranscodeType> diskCacheStrategy(final DiskCacheStrategy value) {
        return (SponsorRequestBuilder)super.diskCacheStrategy(value);
    }
    public SponsorRequestBuilder<TranscodeType> centerCrop() {
        // centerCrop applies the center-outside strategy together with the CenterCrop transform.
        return (SponsorRequestBuilder)super.centerCrop();
    }
    /**
     * skipMemoryCache(true) makes each load bypass the in-memory cache, so the image comes from
     * the disk cache or the source.
     */
    public SponsorRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (SponsorRequestBuilder)super.skipMemoryCache(flag);
    }
    public SponsorRequestBuilder<TranscodeType> load(final String s) {
        return (SponsorRequestBuilder)super.load(s);
    }

    /**
     * With PREFER_RGB_565, as the fragment uses, a bitmap without alpha takes 2 bytes per pixel
     * instead of 4, so a 1000 by 1000 image needs about 2 MB instead of 4 MB.
     */
    public SponsorRequestBuilder<TranscodeType> format(final DecodeFormat format) {
        return (SponsorRequestBuilder)super.format(format);
    }
}
