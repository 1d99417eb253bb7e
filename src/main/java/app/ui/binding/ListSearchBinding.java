/*
 * Inflates activity_song_requests and wraps its list, search box, swipe-to-refresh container and
 * an image view. inflate checks six children in order and fails on the first absent one. The
 * constructor keeps five references, the root among them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavitro.azrock.R;

public final class ListSearchBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The ListView arrives in a parameter named recyclerView and is stored as listView. inflate
     * checks mainContent and progressBar, but they are not stored.
     */
    public ListSearchBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView imageView, @NonNull ListView recyclerView, @NonNull SearchView searchView, @NonNull AppCompatImageView progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = recyclerView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Inflates activity_song_requests without a parent.
     * Each child is looked up by the id spelled as its constructor parameter; the first one
     * missing is named in the exception.
     */
    @NonNull
    public static ListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_song_requests, null, false);
        int id;
        missingId:
        {
            id = R.id.mainContent;
            // Casting a null result is harmless, but a view that exists with the wrong type fails
            // on the cast with a ClassCastException rather than with the missing-view message.
            ConstraintLayout mainContent = (ConstraintLayout) root.findViewById(id);
            if (mainContent == null) break missingId;
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) root.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.recyclerView;
            ListView recyclerView = (ListView) root.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.searchView;
            SearchView searchView = (SearchView) root.findViewById(id);
            if (searchView == null) break missingId;
            id = R.id.progressBar;
            AppCompatImageView progressBar = (AppCompatImageView) root.findViewById(id);
            if (progressBar == null) break missingId;
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(id);
            if (swipeRefreshLayout == null) break missingId;
            // Reaching this line means all six lookups succeeded; the root must itself be a
            // ConstraintLayout for the cast to hold.
            return new ListSearchBinding((ConstraintLayout) root, mainContent, imageView, recyclerView, searchView, progressBar, swipeRefreshLayout);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
