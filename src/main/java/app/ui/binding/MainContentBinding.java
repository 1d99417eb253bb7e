package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Exposes two separate recycler views plus search, refresh, navigation and an image; the inner
 * content layout and progress image are dropped.
 */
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
     * Argument order matters: recyclerView precedes secondaryRecyclerView, and both have the same
     * type, so a swap compiles silently.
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
}
