package app.playlists;

import android.content.DialogInterface;

import com.quavitro.azrock.R;
import com.quavitro.azrock.playlists.PlaylistActivity;

import java.util.Objects;

public final class AccentColorShowListener implements DialogInterface.OnShowListener {
    public final PlaylistActivity activity;
    public final b.b.c.i_2 dialog;

    public AccentColorShowListener(PlaylistActivity playlistActivity, b.b.c.i_2 alertDialog) {
        this.activity = playlistActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        b.b.c.l hostActivity = this.activity;
        b.b.c.i_2 shownDialog = this.dialog;
        Objects.requireNonNull(hostActivity);
        shownDialog.d(-3).setTextColor(hostActivity.getResources().getColor(R.color.azrock_color_accent));
    }
}
