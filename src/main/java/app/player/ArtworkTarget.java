/*
 * Receives a Glide-loaded bitmap and shows it on the player's background and station image views.
 * The bitmap is wrapped once in a BitmapDrawable, so both views get the same drawable.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ArtworkTarget extends CustomTarget {
    public final PlayerFragment player;
    public ArtworkTarget(PlayerFragment player) {
        super();
        this.player = player;
    }

    @Override
    public void onResourceReady(Object obj, Transition fVar) {
        // The request must be built with asBitmap(), as StationChangeReceiver does. This cast sits
        // outside the try, so any other resource type throws.
        Bitmap bitmap = (Bitmap) obj;
        try {
            BitmapDrawable bd = new BitmapDrawable(this.player.getResources(), bitmap);
            this.player.backgroundImageView.setImageDrawable(bd);
            this.player.stationImageView.setImageDrawable(bd);
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
