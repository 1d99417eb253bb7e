package app.gallavex;

import com.android.volley.Response;
import com.quavitro.azrock.gallavex.GallaVexActivity;
import com.quavitro.azrock.models.Recordings;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The response listener to be called when there's a successful response
public final class GallaVexResponseListener implements Response.Listener {
    public final GallaVexActivity activity;

    /**
     * Holds the activity whose recordings list, adapter and views are updated on each response.
     */
    public GallaVexResponseListener(GallaVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;

        // Clear the recordings list
        activity.recordings.clear();

        // notify the adapter that data has changed
        activity.adapter.notifyDataSetChanged();

        // Try to get the recordings array from the response
        try {
            JSONArray array = response.getJSONArray("records");

            // Loop through each recording, creating a new recording object for each
            for (int i = 0; i < array.length(); i++) {
                Recordings recordings = new Recordings();
                JSONObject recording = array.getJSONObject(i);

                // Add information to the recordings object
                recordings.setID(recording.getString("id"));
                recordings.setName(recording.getString("name"));
                recordings.setDescription(recording.getString("description"));
                recordings.setTag(recording.getString("tag"));
                recordings.setFilename(recording.getString("filename"));
                recordings.setCategory(recording.getString("category"));
                recordings.setStatus(recording.getString("status"));

                // Add the recording to the recordings array list
                activity.recordings.add(recordings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shuffling changes the order on every load, so the starting item differs each time.
        Collections.shuffle(activity.recordings);

        // The adapter must see the shuffled list before the pager moves to a position in it.
        activity.adapter.notifyDataSetChanged();

        // Move the view pager to the starting item
        activity.pager.setCurrentItem(GallaVexActivity.startPosition(activity.recordings.size(), 2), true);

        // Set the text views from the item the pager settled on, which is the last one when the
        // list is shorter than the starting item; an empty list has none to show.
        if (!activity.recordings.isEmpty()) {
            activity.nameView.setText(activity.recordings.get(activity.pager.getCurrentItem()).getName());
            activity.descriptionView.setText(activity.recordings.get(activity.pager.getCurrentItem()).getDescription());
        }
    }
}
