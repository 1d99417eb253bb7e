/*
 * Inflates activity_topten and checks four child views: a background image, a list, a sponsor
 * image and a swipe-to-refresh container. Lookups run in nested ifs, each preceded by setting id,
 * so the first absent view is named in the thrown exception. All four are kept along with the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavitro.azrock.R;

public final class TopTenBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView backgroundSponsorImage;

    @NonNull
    public final ListView listView;

    @NonNull
    public final AppCompatImageView sponsorImage;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * progressBar1 is stored as backgroundSponsorImage and imageView as sponsorImage; itemMain is
     * not stored.
     */
    public TopTenBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout itemMain, @NonNull AppCompatImageView progressBar1, @NonNull ListView listView, @NonNull AppCompatImageView imageView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.backgroundSponsorImage = progressBar1;
        this.listView = listView;
        this.sponsorImage = imageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static TopTenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_topten, null, false);
        RelativeLayout rootLayout;
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a layout whose top view is not a
            // RelativeLayout fails with a ClassCastException before any child is checked.
            rootLayout = (RelativeLayout) root;
            id = R.id.backgroundSponsorImageView;
            AppCompatImageView progressBar1 = (AppCompatImageView) root.findViewById(R.id.backgroundSponsorImageView);
            if (progressBar1 != null) {
                id = R.id.listView;
                ListView listView = (ListView) root.findViewById(R.id.listView);
                if (listView != null) {
                    id = R.id.sponsorImage;
                    AppCompatImageView imageView = (AppCompatImageView) root.findViewById(R.id.sponsorImage);
                    if (imageView != null) {
                        // This id is swipe_refresh_layout, with underscores, unlike the
                        // swipeRefreshLayout id used by the other screens here.
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
                        if (swipeRefreshLayout != null) {
                            // The same root object is passed twice, as rootLayout and as itemMain.
                            return new TopTenBinding((RelativeLayout) root, rootLayout, progressBar1, listView, imageView, swipeRefreshLayout);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
