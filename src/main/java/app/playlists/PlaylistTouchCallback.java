package app.playlists;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.azrock.R;

import java.util.concurrent.atomic.AtomicInteger;

public class PlaylistTouchCallback extends b.x.b.o.g_2 {
    public TouchCallbackListener callbackListener;

    public PlaylistTouchCallback(int i, int i2, TouchCallbackListener touchCallbackListener) {
        super(i, i2);
        this.callbackListener = touchCallbackListener;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
        View view = ((SelectablePlaylistAdapter.SelectablePlaylistViewHolder) viewHolder).container;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            AtomicInteger atomicInteger = b.i.l.q.a;
            view.setElevation(floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.b0 viewHolder, float f, float f2, int i, boolean z) {
        View view = ((SelectablePlaylistAdapter.SelectablePlaylistViewHolder) viewHolder).container;
        if (z && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            AtomicInteger atomicInteger = b.i.l.q.a;
            Float valueOf = Float.valueOf(view.getElevation());
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = recyclerView.getChildAt(i2);
                if (childAt != view) {
                    AtomicInteger atomicInteger2 = b.i.l.q.a;
                    float elevation = childAt.getElevation();
                    if (elevation > f3) {
                        f3 = elevation;
                    }
                }
            }
            view.setElevation(1.0f + f3);
            view.setTag(R.id.item_touch_helper_previous_elevation, valueOf);
        }
        view.setTranslationX(f);
        view.setTranslationY(f2);
    }

    // Converts relative (start/end) direction flags into absolute (left/right) ones for the layout direction i2.
    @Override
    public int b(int i, int i2) {
        int i3 = i & 3158064;
        if (i3 == 0) {
            return i;
        }
        int i4 = i & (-3158065);
        if (i2 == 0) {
            return i4 | (i3 >> 2);
        }
        return i4 | ((i3 >> 1) & -3158065) | (((i3 >> 1) & 3158064) >> 2);
    }

    public interface TouchCallbackListener {
    }
}
