/*
 * Works out the address of an artwork image from an artist, a track and a tag, then downloads and
 * decodes that image. artworkAddress chooses among three sources: a station-hosted PNG named after
 * the tag, a fixed station image, or the first song found by an iTunes search. fetchArtwork calls
 * it, stores the chosen address in PlayerService.artworkUrl, reads the image through a Firebase
 * Performance instrumented connection and decodes it. Any failure along the way gives a null
 * bitmap.
 */
package app.artwork;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import be.ceau.itunesapi.Search;
import be.ceau.itunesapi.request.Entity;
import be.ceau.itunesapi.response.Result;

import com.quavitro.azrock.PlayerService;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Random;

public class ArtworkLoader {

    /**
     * The branches are checked in order, so a tag holding one of the four markers wins even if it
     * also holds AZImage. The whole tag, not only the marker, names the file: "AZCustomShow" gives
     * uploads/AZCustomShow.png?n, with n between 1 and 9999999. A null tag throws to the caller.
     */
    public static String artworkAddress(String artist, String track, String tag) throws Exception {
        String uri = "";

        {
            if (tag.contains("AZComm") || tag.contains("AZEspecial") || tag.contains("AZProgram") || tag.contains("AZCustom")) {
                Random rand = new Random();

                // A random query parameter keeps cached copies of the image from being reused
                uri = "https://radio.example/wp-content/uploads/" + tag + ".png?" + (rand.nextInt(9999999) + 1);

            } else if (tag.contains("AZImage")) {
                uri = "https://radio.example/wp-content/uploads/AZCommStationID.png";

            } else {
                Search search;

                // An AZNew tag searches artist, track and artist again. Any other tag is added as
                // a search term, so artist "A", track "B" and tag "Rock" search "A B Rock".
                if (tag.contains("AZNew"))
                    search = new Search(artist + " " + track + " " + artist);
                else
                    search = new Search(artist + " " + track + " " + tag);

                List<Result> results = search.setLimit(1).setEntity(Entity.SONG).execute().getResults();

                // Only the first result is read. A null or empty list falls back to the station
                // image.
                if (results != null && results.size() > 0) {
                    String responseUrl = results.iterator().next().getArtworkUrl100();
                    // Every "100x100" in the address becomes "500x500", so ".../100x100bb.jpg"
                    // turns into ".../500x500bb.jpg". A null artwork address throws here, and
                    // fetchArtwork turns that into a null bitmap.
                    String art = responseUrl.replace("100x100", "500x500");

                    uri = art;
                } else {
                    uri = "https://radio.example/wp-content/uploads/AZCommStationID.png";

                }
            }
        }
        return uri;
    }

    /**
     * This does blocking network I/O, so Android requires it to run off the main thread.
     */
    public Bitmap fetchArtwork(String artist, String track, String tag) {
        try {
            String uri = artworkAddress(artist, track, tag);
            // The address is stored before the download, so the shared field holds the new address
            // even when the download fails.
            PlayerService.artworkUrl = uri;

            URL url = new URL(uri);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            InputStream inputStream = connection.getInputStream();

            BitmapFactory.Options option = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, with no downscaling.
            option.inSampleSize = 1;

            try {
                return BitmapFactory.decodeStream(inputStream, null, option);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            // Errors from the search, the connection and decoding all end here, so callers must
            // handle a null bitmap.
            e.printStackTrace();

            return null;
        }
    }
}
