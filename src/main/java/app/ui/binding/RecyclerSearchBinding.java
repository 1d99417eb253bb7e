/*
 * Inflates activity_shows and wraps its image, one recycler view, a search view and a
 * swipe-to-refresh container. inflate checks seven children in a fixed order and sets id before
 * each lookup, so the first absent one is named in the exception. The constructor keeps five
 * references, the root among them.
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

import com.quavitro.azrock.R;

public final class RecyclerSearchBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * secondaryRecyclerView comes before recyclerView in the parameter list, and only recyclerView
     * is stored. Both have the same type, so swapping the arguments would compile and bind the
     * other list.
     */
    public RecyclerSearchBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView imageView, @NonNull RecyclerView secondaryRecyclerView, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull AppCompatImageView progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Inflates activity_shows without a parent.
     * Each child is looked up by the id spelled as its constructor parameter; the first one
     * missing is named in the exception.
     */
    @NonNull
    public static RecyclerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_shows, null, false);
        int id;
        missingId:
        {
            id = R.id.mainContent;
            ConstraintLayout mainContent = (ConstraintLayout) root.findViewById(id);
            if (mainContent == null) break missingId;
            id = R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) root.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.secondaryRecyclerView;
            // The secondary list must exist even though the binding does not keep it; without it,
            // inflate throws before the main list is checked.
            RecyclerView secondaryRecyclerView = (RecyclerView) root.findViewById(id);
            if (secondaryRecyclerView == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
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
            // All seven children were found; the root must be a ConstraintLayout for this cast.
            return new RecyclerSearchBinding((ConstraintLayout) root, mainContent, imageView, secondaryRecyclerView, recyclerView, searchView, progressBar, swipeRefreshLayout);
        }
        // Reached only through a break; id then holds the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
