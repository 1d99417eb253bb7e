package b.w;

import android.content.Context;

import app.artwork.ArtworkLoader;
import app.sponsor.SponsorRequestManager;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's own helpers, kept together in one class.
 */
public final class a_2 {

    /**
     * Image loader for the context; GeneratedAppGlideModuleImpl makes every request manager a
     * SponsorRequestManager, so the cast holds.
     */
    public static SponsorRequestManager t0(Context c) {
        return (SponsorRequestManager) Glide.with(c);
    }

    /**
     * Address of the artwork for a track, chosen as the player chooses it.
     */
    public static String A(String artist, String title, String tag) throws Exception {
        return ArtworkLoader.artworkAddress(artist, title, tag);
    }

    /**
     * Reads an asset as UTF-8 text; returns null when it can't be read.
     */
    public static String B(Context c, String name) {
        try (InputStream in = c.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
