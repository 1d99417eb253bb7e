/*
 * Holds one playback item and moves it between components as a Parcel, builds it from
 * media-session metadata, and gives it a lookup key. Parceling writes and reads twelve fields in
 * one fixed sequence, and CREATOR rebuilds the object through the Parcel constructor.
 */
package app.playback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

import app.artwork.PlaybackListener;

import java.io.File;

/**
 * Playback item that can travel in a Parcel; only some fields are written, so artwork, artist,
 * displayName, genre, imageFile, category, sourceName and videoId come back unset after unparceling.
 */
public class PlayerState implements PlaybackListener, Cloneable, Comparable, Parcelable {
    public String album;
    public Bitmap artwork;
    public String artist;
    public long byteSize;
    public String displayName;
    public boolean explicit;
    public Bundle extras;
    public String genre;
    public File imageFile;
    public int index;
    public String category;
    public String extra;
    public int playbackState;
    public int rating;
    public int position;
    public String source;
    public String sourceName;
    public String title;
    public Uri uri;
    public String videoId;

    public PlayerState() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later value.
     */
    public PlayerState(Parcel in) {
        byteSize = in.readLong();
        title = in.readString();
        uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        album = in.readString();
        playbackState = in.readInt();
        // explicit travels as one byte: true is written as 1, and any non-zero byte reads back as
        // true.
        explicit = in.readByte() != 0;
        source = in.readString();
        extra = in.readString();
        rating = in.readInt();
        position = in.readInt();
        index = in.readInt();
        extras = in.readBundle();
    }

    public static final Creator<PlayerState> CREATOR = new Creator<PlayerState>() {
        @Override
        public PlayerState createFromParcel(Parcel in) {
            return new PlayerState(in);
        }

        @Override
        public PlayerState[] newArray(int size) {
            return new PlayerState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(byteSize);
        dest.writeString(title);
        dest.writeParcelable(uri, flags);
        dest.writeString(album);
        dest.writeInt(playbackState);
        dest.writeByte((byte) (explicit ? 1 : 0));
        dest.writeString(source);
        dest.writeString(extra);
        dest.writeInt(rating);
        dest.writeInt(position);
        dest.writeInt(index);
        dest.writeBundle(extras);
    }

    /**
     * Needs non-null title and uri; for example the title "Song" becomes "song" followed by the
     * uri's hash digits, so titles that differ only in case share a key for the same uri.
     */
    public String cacheKey() {
        return title.toLowerCase() + uri.hashCode();
    }

    /**
     * Sets playbackState to the same 3 the metadata constructor uses, empties source and extra,
     * and puts -1 into rating, position and index; all other fields keep their values.
     */
    public void reset() {
        playbackState = 3;
        source = "";
        extra = "";
        rating = -1;
        position = -1;
        index = -1;
    }

    @Override
    public int compareTo(Object o) {
        PlayerState other = (PlayerState) o;
        return 0;
    }

    public PlayerState(MediaMetadataCompat mediaMetadata) {
        title = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        uri = Uri.parse(mediaMetadata.getString("android.media.metadata.MEDIA_URI"));
        playbackState = 3;

        // Only when the custom image-file key is present are imageFile and byteSize set;
        // File.length gives 0 when the file does not exist.
        if (mediaMetadata.getString("METADATA_CUSTOM_KEY_IMAGE_FILE") != null) {
            imageFile = new File(mediaMetadata.getString("METADATA_CUSTOM_KEY_IMAGE_FILE"));
            byteSize = imageFile.length();
        }

        if (mediaMetadata.getString("METADATA_CUSTOM_KEY_PLAYLIST_FILE") != null) {
            File playlistFile = new File(mediaMetadata.getString("METADATA_CUSTOM_KEY_PLAYLIST_FILE"));
        }
    }
}
