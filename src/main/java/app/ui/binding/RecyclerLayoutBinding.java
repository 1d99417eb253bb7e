package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps just the root and the recycler view; the image, linear progress container and progress
 * image are not stored.
 */
public final class RecyclerLayoutBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout progressBar, @NonNull AppCompatImageView progressBar1) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

}
