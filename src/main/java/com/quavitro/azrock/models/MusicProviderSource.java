/*
 * Declares a single shared string constant, reachable by qualified name.
 */
package com.quavitro.azrock.models;

public interface MusicProviderSource {
    String CUSTOM_METADATA_TRACK_SOURCE = "__SOURCE__";
}
