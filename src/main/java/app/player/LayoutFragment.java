/*
 * Base fragment that inflates the layout named by getLayoutId and passes the new view to setupView
 * before returning it. Subclasses supply only a layout resource and their view wiring.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class LayoutFragment extends Fragment {
    public abstract int getLayoutId();

    public abstract void setupView(View view, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        setupView(view, container, savedInstanceState);
        return view;
    }
}
