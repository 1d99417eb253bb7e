/*
 * Interprets the server's reply to a song request. The message field must hold an integer code,
 * which picks the text shown through the activity's static dialogMessage and showMessageDialog.
 * The raw message is also kept in responseMessage.
 */
package app.requests;

import android.util.Log;

import com.android.volley.Response;
import com.quavitro.azrock.requests.SongRequestsActivity;

import org.json.JSONException;
import org.json.JSONObject;

final public class SongRequestResponseListener implements Response.Listener {
    public final SongRequestsActivity activity;

    public SongRequestResponseListener(SongRequestsActivity songRequestsActivity) {
        activity = songRequestsActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        SongRequestsActivity songRequestsActivity = activity;
        JSONObject response = (JSONObject) obj;
        try {
            Log.i("Song Request Resp", response.getString("message"));
            songRequestsActivity.responseMessage = response.getString("message");
            // A non-numeric message throws NumberFormatException, which the JSONException catch
            // below does not handle.
            int code = Integer.parseInt(songRequestsActivity.responseMessage);
            String message;


            // Codes 3, 5 and 10 get their own texts; every other code, such as 0 or 7, falls
            // through to the thank-you text.
            switch (code) {
                case 3:
                    message = "Your request limit has been reached,\n please try again later.";
                    break;
                case 5:
                    message = "Our request inbox is full, \nplease try again in a few minutes.";
                    break;
                case 10:
                    message = "Playlist only. Create and summit your Perfect 6 Pack from your favorites list.";
                    break;
                default:
                    message = "Thank you for your request.";
                    break;
            }
            SongRequestsActivity.dialogMessage = message;
            songRequestsActivity.showMessageDialog();
        } catch (JSONException e) {
            // A missing message field lands here: the trace is printed and no dialog is shown.
            e.printStackTrace();
        }
    }
}
