/*
 * Handles a tap on a show row by sending a subscribe or unsubscribe request, depending on the
 * show's current status, through the app's shared request queue. The show is taken from the
 * adapter's visible list at the holder's position and the device's push id is attached. The
 * matching response listener later toggles the status and redraws the list, while errors go to
 * listeners that change nothing.
 */
package app.showlist;

import android.view.View;

import app.push.PushToken;
import app.push.PushTokens;

import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.models.AZRockShows;
import com.quavitro.azrock.shows.ShowlistActivity;
import com.android.volley.Request;

public final class ShowClickListener implements View.OnClickListener {
    public final ShowsAdapter.ShowViewHolder holder;

    @Override
    public void onClick(View view){
        final ShowsAdapter adapter = holder.adapter;
        ShowsAdapter.ShowsAdapterListener listener = adapter.listener;
        // The adapter position indexes visibleShows, the possibly filtered list, so a tap during a
        // search maps to the show actually displayed in that row.
        AZRockShows shows = adapter.visibleShows.get(holder.getAdapterPosition());
        ShowsAdapter.ShowsAdapterListener showlistActivity = listener;
        AZRockShows showObj = shows;

        // The adapter's listener must be the ShowlistActivity; any other implementation throws
        // ClassCastException here.
        ShowlistActivity activity = (ShowlistActivity) showlistActivity;
        String pushId;
        // If the current push token cannot be read, the request is still sent, with "no_id" as the
        // push id.
        try {
            PushToken instance = PushTokens.getCurrent();
            pushId = instance.id;
        } catch (Exception e) {
            e.printStackTrace();
            pushId = "no_id";
        }

        // Subscribe to or unsubscribe from notifications for this show
        String url;
        // Status false means not yet subscribed, so this branch creates a notification and the
        // else branch deletes one. The status is passed unchanged so the response listener can
        // invert it.
        if (!showObj.getStatus()) {
            String showId = showObj.getShowId();
            Boolean showSelected = showObj.getStatus();

            try {
                url = "http://radio-api.example:88/api/v1/shows/createNotification.php";
                CreateNotificationRequest createNotificationRequest = new CreateNotificationRequest(
                        activity,
                        Request.Method.POST,
                        url,
                        new CreateResponseListener(activity, showObj, showSelected),
                        SilentErrorListener.instance,
                        pushId,
                        showId);
                // Queued requests run asynchronously, so onClick returns before the server
                // answers.
                AZRock.getInstance().addToRequestQueue(createNotificationRequest);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String showId = showObj.getShowId();
            Boolean showSelected = showObj.getStatus();

            try {
                url = "http://radio-api.example:88/api/v1/shows/deleteNotification.php";
                DeleteNotificationRequest deleteNotificationRequest = new DeleteNotificationRequest(
                        activity,
                        Request.Method.POST,
                        url,
                        new DeleteResponseListener(activity, showObj, showSelected),
                        SilentDeleteErrorListener.instance,
                        pushId,
                        showId);
                AZRock.getInstance().addToRequestQueue(deleteNotificationRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public ShowClickListener(ShowsAdapter.ShowViewHolder showViewHolder) {
        holder = showViewHolder;
    }
}
