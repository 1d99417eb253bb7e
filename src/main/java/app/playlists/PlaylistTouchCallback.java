/*
 * Swipe support for rows of SelectablePlaylistAdapter. Swipes go to a listener together with the
 * row's adapter position, and moves are refused. While a row is swiped, only its foreground
 * container moves and is lifted above its siblings, and clearView puts back its elevation and
 * position. The earlier elevation is kept in a view tag between the two.
 */
package app.playlists;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.azrock.R;

public class PlaylistTouchCallback extends ItemTouchHelper.SimpleCallback {
    public TouchCallbackListener callbackListener;

    public PlaylistTouchCallback(int i, int i2, TouchCallbackListener touchCallbackListener) {
        super(i, i2);
        this.callbackListener = touchCallbackListener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so items keep their order.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        this.callbackListener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Restores only the foreground container, and the holder must be a
        // SelectablePlaylistViewHolder.
        View view = ((SelectablePlaylistAdapter.SelectablePlaylistViewHolder) viewHolder).container;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            view.setElevation(floatValue);
        }
        // Clearing the tag lets the next active swipe save a fresh elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        View view = ((SelectablePlaylistAdapter.SelectablePlaylistViewHolder) viewHolder).container;
        // z is true while the row is being actively moved; the tag check saves the elevation only
        // on the first such frame.
        if (z && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float valueOf = Float.valueOf(view.getElevation());
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = recyclerView.getChildAt(i2);
                if (childAt != view) {
                    float elevation = childAt.getElevation();
                    if (elevation > f3) {
                        f3 = elevation;
                    }
                }
            }
            // Lifts the row one unit above the highest sibling: siblings at 2 and 4 put it at 5,
            // and with no other children it becomes 1.
            view.setElevation(1.0f + f3);
            view.setTag(R.id.item_touch_helper_previous_elevation, valueOf);
        }
        // The translation follows the finger on each frame and is applied to the container, so the
        // views behind it stay in place.
        view.setTranslationX(f);
        view.setTranslationY(f2);
    }

    // Converts relative (start/end) direction flags into absolute (left/right) ones for the layout direction i2.
    @Override
    public int convertToAbsoluteDirection(int i, int i2) {
        int i3 = i & 3158064;
        // With none of the masked bits set, the flags need no conversion.
        if (i3 == 0) {
            return i;
        }
        int i4 = i & (-3158065);
        // A layout direction of 0 shifts the masked bits right by two; any other value shifts them
        // by one, and bits still inside the mask shift by two more.
        if (i2 == 0) {
            return i4 | (i3 >> 2);
        }
        return i4 | ((i3 >> 1) & -3158065) | (((i3 >> 1) & 3158064) >> 2);
    }

    public interface TouchCallbackListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
