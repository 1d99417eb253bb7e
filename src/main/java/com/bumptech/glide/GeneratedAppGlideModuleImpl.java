package com.bumptech.glide;

import android.content.Context;

import app.sponsor.SponsorRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module. Glide finds it by name and builds it with the application context; it
 * makes every request manager a SponsorRequestManager.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * The context is unused. Glide calls this constructor by reflection with a Context argument.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // No Glide modules declared in the manifest are loaded.
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // GlideApp's cast relies on every request manager coming from here.
        return (glide, lifecycle, treeNode, context) -> new SponsorRequestManager(glide, lifecycle, treeNode, context);
    }
}
