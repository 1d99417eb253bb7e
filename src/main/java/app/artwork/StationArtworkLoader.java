/*
 * Loads a station's image file as a downsampled Bitmap into the static artwork field. It falls
 * back to a bundled drawable when there is no file or decoding fails. Callers construct it and
 * then read StationArtworkLoader.artwork; the field is shared, so each load overwrites the
 * previous one.
 */
package app.artwork;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import app.playback.PlayerState;

import com.quavitro.azrock.R;

import java.io.File;

public final class StationArtworkLoader {
    public static Bitmap artwork;
    public final Context context;

    public StationArtworkLoader(@NonNull PlayerState station, @NonNull Context ctx) {
        context = ctx;
        // A station without an image file gets the default, not the previous station's image.
        artwork = null;
        if (station.imageFile != null && station.imageFile.exists()) {
            String artworkPath = station.imageFile.toString();
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true; //just decode image boundaries
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            BitmapFactory.decodeFile(artworkPath, options);

            // dimensions of the bitmap only
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            //calculate inSampleSize parameter
            int inSampleSize = 1;
            if (imageHeight > 72 || imageWidth > 72) {

                int halfHeight = imageHeight / 2;
                int halfWidth = imageWidth / 2;

                // Doubles the sample size while both halved sides, divided by it, stay above 72.
                // Example: a 1000×600 image has halves of 500×300; the size goes 1, 2, 4, 8 and
                // stops because 500/8 = 62, so the image decodes to 125×75.
                while ((halfHeight/inSampleSize) > 72 && (halfWidth/inSampleSize) > 72) {
                    inSampleSize *= 2;
                }
            }

            options.inSampleSize = inSampleSize;

            //Actual bitmap
            options.inJustDecodeBounds = false;
            // A file that can't be decoded gives null and falls through to the default below.
            artwork = BitmapFactory.decodeFile(artworkPath, options);
        }

        // default image
        if (artwork == null) {
            artwork = BitmapFactory.decodeResource(context.getResources(), R.drawable.azbackground);
        }
    }
}
