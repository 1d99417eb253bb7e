/*
 * Inflates activity_stations, checks five child views and keeps the root and its recycler view.
 * Checks run in a fixed order, each setting id first, so the first missing view can be named in
 * the thrown exception. getRoot returns the same object the rootLayout field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.azrock.R;

public final class RecyclerLayoutBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Four of the six parameters, mainContent, imageView and both progress views, are checked by
     * inflate but not stored.
     */
    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout progressBar, @NonNull AppCompatImageView progressBar1) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates activity_stations without a parent.
     * Each child is looked up by the id spelled as its constructor parameter; the first one
     * missing is named in the exception.
     */
    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_stations, null, false);
        int id;
        missingId:
        {
            id = R.id.mainContent;
            ConstraintLayout mainContent = (ConstraintLayout) root.findViewById(id);
            if (mainContent == null) break missingId;
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) root.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.progressBar;
            // The progressBar id must point to a LinearLayout here, while progressBar1 is an image
            // view. A layout with different types for these ids fails with a ClassCastException
            // rather than the missing-view message.
            LinearLayout progressBar = (LinearLayout) root.findViewById(id);
            if (progressBar == null) break missingId;
            id = R.id.progressBar1;
            AppCompatImageView progressBar1 = (AppCompatImageView) root.findViewById(id);
            if (progressBar1 == null) break missingId;
            // The root is cast to ConstraintLayout, so the layout's top view must be one.
            return new RecyclerLayoutBinding((ConstraintLayout) root, mainContent, imageView, recyclerView, progressBar, progressBar1);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
