/*
 * Click handler that opens BlogActivity from the player screen. It builds the explicit intent with
 * the fragment's context and launches it through the fragment.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.quavitro.azrock.blogs.BlogActivity;

import java.util.Objects;

public final class BlogClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public BlogClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        // Throws at once if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.context, BlogActivity.class));
    }
}
