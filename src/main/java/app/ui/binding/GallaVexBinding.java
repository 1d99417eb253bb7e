/*
 * Inflates the activity_gallavex layout and checks that eight child views exist before wrapping
 * them. inflate looks the children up in a fixed order and records each id before its lookup. The
 * first miss leaves the nested if chain through a labeled break and becomes an exception that
 * names that id. The binding keeps only the root, the pager and the two program text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quavitro.azrock.R;

public final class GallaVexBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 carouselPager;

    @NonNull
    public final AppCompatTextView programDescription;

    @NonNull
    public final AppCompatTextView programName;

    /**
     * Of the eight children passed in, only carouselPager, program_description and program_name
     * are stored; inflate checks the others, but they are then dropped.
     */
    public GallaVexBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView StationName, @NonNull AppCompatImageView backgroundImageView, @NonNull ViewPager2 carouselPager, @NonNull ConstraintLayout imageArts, @NonNull ConstraintLayout metadata, @NonNull AppCompatTextView program_description, @NonNull AppCompatTextView program_name, @NonNull ConstraintLayout topButtons) {
        this.rootLayout = rootLayout;
        this.carouselPager = carouselPager;
        this.programDescription = program_description;
        this.programName = program_name;
    }

    @NonNull
    public static GallaVexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // unattached to any container, so the caller decides where it goes.
        View root = inflater.inflate(R.layout.activity_gallavex, null, false);
        // id always names the view being looked up; it is set before each findViewById so that,
        // when that lookup returns null, the throw below reports the right resource.
        int id;
        missingId:
        {
            id = R.id.StationName;
            AppCompatTextView StationName = (AppCompatTextView) root.findViewById(R.id.StationName);
            if (StationName != null) {
                id = R.id.backgroundImageView;
                AppCompatImageView backgroundImageView = (AppCompatImageView) root.findViewById(R.id.backgroundImageView);
                if (backgroundImageView != null) {
                    id = R.id.carouselRecordings;
                    // The field is called carouselPager, but the layout id it is found by is
                    // carouselRecordings.
                    ViewPager2 carouselPager = (ViewPager2) root.findViewById(R.id.carouselRecordings);
                    if (carouselPager != null) {
                        id = R.id.imageArts;
                        ConstraintLayout imageArts = (ConstraintLayout) root.findViewById(R.id.imageArts);
                        if (imageArts != null) {
                            id = R.id.metadata;
                            ConstraintLayout metadata = (ConstraintLayout) root.findViewById(R.id.metadata);
                            if (metadata != null) {
                                id = R.id.program_description;
                                AppCompatTextView program_description = (AppCompatTextView) root.findViewById(R.id.program_description);
                                if (program_description != null) {
                                    id = R.id.program_name;
                                    AppCompatTextView program_name = (AppCompatTextView) root.findViewById(R.id.program_name);
                                    if (program_name != null) {
                                        id = R.id.topButtons;
                                        ConstraintLayout topButtons = (ConstraintLayout) root.findViewById(R.id.topButtons);
                                        if (topButtons != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top view must be one, or a
                                            // ClassCastException follows instead of the
                                            // missing-view message.
                                            return new GallaVexBinding((ConstraintLayout) root, StationName, backgroundImageView, carouselPager, imageArts, metadata, program_description, program_name, topButtons);
                                        }
                                        // Every failing branch breaks out of the same labeled
                                        // block, and the block's only other exit is the return
                                        // above, so reaching its end always means a view was
                                        // missing.
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the int id into its full resource name, so a missing program_name
        // yields a message naming that id rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
