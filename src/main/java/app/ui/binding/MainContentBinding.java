/*
 * Inflates activity_playlist and wraps two recycler views, a bottom navigation bar, a search view,
 * a swipe-to-refresh container and an image. inflate checks eight children in a fixed order and
 * records each id before its lookup, so the first absent one can be named in the thrown exception.
 * The constructor keeps seven references, the root among them, and drops mainContent and
 * progressBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.quavitro.azrock.R;

public final class MainContentBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters are stored by position. recyclerView and secondaryRecyclerView share a type, so
     * swapping them at a call site would compile and bind the wrong lists.
     */
    public MainContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView imageView, @NonNull BottomNavigationView bottomNavigation, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondaryRecyclerView, @NonNull SearchView searchView, @NonNull AppCompatImageView progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.bottomNavigation = bottomNavigation;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Inflates activity_playlist without a parent.
     * Each child is looked up by the id spelled as its constructor parameter; the first one
     * missing is named in the exception.
     */
    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere; the caller must place rootLayout itself.
        View root = inflater.inflate(R.layout.activity_playlist, null, false);
        int id;
        missingId:
        {
            id = R.id.mainContent;
            // findViewById searches the whole subtree under root, so these views need not be
            // direct children of it.
            ConstraintLayout mainContent = (ConstraintLayout) root.findViewById(id);
            if (mainContent == null) break missingId;
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) root.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) root.findViewById(id);
            if (bottomNavigation == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.secondaryRecyclerView;
            // Both recycler ids must exist. The order of checks decides which view is reported
            // when several are absent: if both recyclerView and searchView are missing, the
            // message names recyclerView.
            RecyclerView secondaryRecyclerView = (RecyclerView) root.findViewById(id);
            if (secondaryRecyclerView == null) break missingId;
            id = R.id.searchView;
            SearchView searchView = (SearchView) root.findViewById(id);
            if (searchView == null) break missingId;
            id = R.id.progressBar;
            AppCompatImageView progressBar = (AppCompatImageView) root.findViewById(id);
            if (progressBar == null) break missingId;
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(id);
            if (swipeRefreshLayout == null) break missingId;
            // All eight lookups succeeded here; the root must be a ConstraintLayout for this cast.
            return new MainContentBinding((ConstraintLayout) root, mainContent, imageView, bottomNavigation, recyclerView, secondaryRecyclerView, searchView, progressBar, swipeRefreshLayout);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
