/*
 * Builds and launches a system share chooser for what the player is streaming. It reads the static
 * current state and artwork URL that PlayerService exposes. The message is a Spanish-language text
 * naming the title and artist when a category is set, and a general invitation otherwise. Any
 * exception while building or launching the share is printed and swallowed, so a failure leaves
 * the screen unchanged.
 */
package app.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavitro.azrock.PlayerService;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public ShareClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // The image MIME type matches the artwork URI attached below as the stream extra.
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.SUBJECT", "Summit Wave FM");
            // A null category means nothing specific is playing, so a generic invitation is sent
            // instead of the artist and title.
            if (PlayerService.currentState.category == null) {
                intent.putExtra("android.intent.extra.TEXT", "Estoy escuchando Summit Wave FM. Puedes descargarla en http://onelink.to/summitwave.\n @summitwave");
            } else {
                intent.putExtra("android.intent.extra.TEXT", "Estoy escuchando " + PlayerService.currentState.title + " de " + PlayerService.currentState.artist + " por Summit Wave FM.\n @summitwave");
            }
            // When PlayerService has no artwork URL, a fixed station image is attached instead.
            String str = PlayerService.artworkUrl;
            if (str != null) {
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(str));
            } else {
                intent.putExtra("android.intent.extra.STREAM", Uri.parse("https://summitwave.example/wp-content/uploads/StationID.png"));
            }
            // Grants read permission so the receiving app may open the attached image URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(intent, "Share via Summit Wave App"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
