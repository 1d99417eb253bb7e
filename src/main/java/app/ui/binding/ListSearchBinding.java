package app.ui.binding;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Search screen backed by a ListView, stored as listView although the constructor names it
 * recyclerView.
 */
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
     * The inner content layout and progress image are required but not kept.
     */
    public ListSearchBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView imageView, @NonNull ListView recyclerView, @NonNull SearchView searchView, @NonNull AppCompatImageView progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = recyclerView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
