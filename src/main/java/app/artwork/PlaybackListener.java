/*
 * Holds groups of MIME types for stream formats as constants that implementing classes can use
 * without qualification; it declares no methods.
 */
package app.artwork;

public interface PlaybackListener {
    public static final String[] MP3_MIME_TYPES = new String[]{"audio/mpeg"};
    public static final String[] OGG_MIME_TYPES = new String[]{"audio/ogg", "application/ogg", "audio/opus"};
    public static final String[] AAC_MIME_TYPES = new String[]{"audio/aac", "audio/aacp"};
    public static final String[] M3U_MIME_TYPES = new String[]{"audio/mpegurl", "application/x-mpegurl", "application/x-mpegURL", "audio/x-mpegurl", "application/x-mpegurl"};
    public static final String[] HLS_MIME_TYPES = new String[]{"application/vnd.apple.mpegurl", "application/vnd.apple.mpegurl.audio"};
}
