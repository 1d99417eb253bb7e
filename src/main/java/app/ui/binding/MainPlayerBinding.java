/*
 * Holds final references to the views of a player screen built around a drawer: playback buttons,
 * cover and artwork images, text views, a video surface, a seek bar and a navigation drawer.
 * Nothing is inflated or looked up here. The constructor receives thirty-five views in a fixed
 * order and keeps twenty-four of them, so a caller must pass them in exactly that order.
 */
package app.ui.binding;

import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class MainPlayerBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatButton playButton;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final DrawerLayout secondDrawerLayout;

    @NonNull
    public final AppCompatImageButton previousButton;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final AppCompatImageButton rewindButton;

    @NonNull
    public final AppCompatImageButton forwardButton;

    @NonNull
    public final AppCompatImageButton repeatButton;

    @NonNull
    public final AppCompatImageButton shuffleButton;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final AppCompatImageView artworkImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final SurfaceView videoSurface;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * Many fields take parameters with different names, and several parameters share a type.
     * Arguments passed in the wrong slot therefore still compile and land in the wrong field.
     */
    public MainPlayerBinding(@NonNull DrawerLayout drawerLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatTextView debugView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView albumCoverImageView, @NonNull AppCompatImageView thumbImageView, @NonNull ConstraintLayout tvCurrentTrackLayout, @NonNull AppCompatImageView playListButton, @NonNull AppCompatButton playButton, @NonNull AppCompatImageButton shareButton, @NonNull ConstraintLayout secondContainer, @NonNull DrawerLayout secondaryContainer, @NonNull ConstraintLayout secondaryPanel, @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton nextButton, @NonNull AppCompatImageButton rewindButton, @NonNull AppCompatImageButton fastForwardButton, @NonNull AppCompatImageButton repeatButton, @NonNull AppCompatImageButton shuffleButton, @NonNull ConstraintLayout drawerRight, @NonNull NavigationView navDrawer, @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView artworkImageView, @NonNull AppCompatTextView textView, @NonNull AppCompatButton buttonMusic, @NonNull ConstraintLayout textLayout, @NonNull AppCompatTextView logView, @NonNull SurfaceView surface, @NonNull SurfaceView surface1, @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView fullscreenImageView, @NonNull ConstraintLayout progressLayout, @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView closeButton) {
        this.drawerLayout = drawerLayout;
        this.titleText = titleTextView;
        this.coverImage = albumCoverImageView;
        this.thumbnailImage = thumbImageView;
        // logoImage is filled from the parameter named playListButton, which is typed as an image
        // view, not a button.
        this.logoImage = playListButton;
        this.playButton = playButton;
        this.shareButton = shareButton;
        // The second DrawerLayout comes from secondaryContainer; secondContainer, a
        // ConstraintLayout with a similar name, is not stored.
        this.secondDrawerLayout = secondaryContainer;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        // forwardButton takes the parameter named fastForwardButton.
        this.forwardButton = fastForwardButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.navigationView = navDrawer;
        this.menuButton = menuButton;
        // backgroundImage is the parameter imageView; the similarly typed imageView1 and
        // fullscreenImageView are dropped.
        this.backgroundImage = imageView;
        this.artworkImage = artworkImageView;
        this.subtitleText = textView;
        this.actionButton = buttonMusic;
        // timeText holds the view passed as logView; debugView, another text view, is dropped.
        this.timeText = logView;
        // Of the two SurfaceView parameters, only the second, surface1, is kept; surface is
        // dropped.
        this.videoSurface = surface1;
        this.seekBar = seekBar;
        this.closeImage = closeButton;
    }
}
