/*
 * Turns a tap on a song in the requests list into a confirmation dialog. The request path is built
 * right away from the tapped song and the current push token, then handed to
 * SongRequestConfirmListener, which sends it only if YES is pressed. NO dismisses the dialog, and
 * SongRequestDialogShowListener tints both buttons once the dialog is shown.
 */
package app.requests;

import android.view.View;
import android.widget.AdapterView;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.push.PushToken;
import app.push.PushTokens;

import com.quavitro.azrock.models.Songs;
import com.quavitro.azrock.requests.SongRequestsActivity;

final public class SongItemClickListener implements AdapterView.OnItemClickListener {
    public final SongRequestsActivity activity;

    public SongItemClickListener(SongRequestsActivity songRequestsActivity) {
        activity = songRequestsActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SongRequestsActivity songRequestsActivity = activity;
        // The song is read from the activity's listView at the tapped position, not from the
        // adapterView argument.
        Songs song = (Songs) songRequestsActivity.listView.getItemAtPosition(position);

        PushToken geoPushToken = PushTokens.getCurrent();
        String userId = geoPushToken.id;
        // The token id fills both userName and userMessage; for example, song ID 42 and id abc
        // give createRequest.php?songID=42&userName=abc&userMessage=abc. No encoding happens here.
        String path =
                new StringBuilder("createRequest.php?songID=").append(song.getID()).append("&userName=")
                        .append(userId).append("&userMessage=").append(userId).toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(songRequestsActivity);
        final AlertDialog dialog = builder.create();
        dialog.setTitle("Alert");
        dialog.setMessage(new StringBuilder("Do you want to request the songs ").append(song.getTitle()).append(" from ")
                .append(song.getArtist()).append("?").toString());

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "NO", SongDismissClickListener.INSTANCE);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new SongRequestConfirmListener(songRequestsActivity, path));
        // The show listener is set before show so that it runs for this showing and can colour the
        // buttons.
        dialog.setOnShowListener(new SongRequestDialogShowListener(songRequestsActivity, dialog));
        dialog.show();
    }


}
