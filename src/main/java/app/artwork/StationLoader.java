/*
 * Reads stations.json from the app assets and turns each entry of its station array into a
 * PlayerState with a title, a stream URI and a genre.
 */
package app.artwork;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.playback.PlayerState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StationLoader implements PlaybackListener {
    public static ArrayList<PlayerState> loadStations(@NonNull Context context) {
        ArrayList<PlayerState> stations = new ArrayList<>();
        try {
            String jsonStr = readAsset(context, "stations.json");
            // Only an unreadable asset returns null; MetadataLoadTask treats null the same as an
            // empty list.
            if (jsonStr == null) {
                return null;
            }
            JSONObject obj = new JSONObject(jsonStr);
            // Expects a top-level object holding a station array; each entry needs name, streamURL
            // and desc, or getString throws.
            JSONArray stationArray = obj.getJSONArray("station");

            for (int i = 0; i < stationArray.length(); i++) {
                JSONObject stationObject = stationArray.getJSONObject(i);
                PlayerState station = new PlayerState();
                station.title = stationObject.getString("name");
                station.uri = Uri.parse(stationObject.getString("streamURL"));
                station.genre = stationObject.getString("desc");
                stations.add(station);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse error keeps the stations read before it: a bad third entry yields the first
            // two.
            return stations;
        }

        return stations;
    }

    /**
     * Reads an asset as UTF-8 text; returns null when it can't be read.
     */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies in 4096-byte chunks until read returns -1; try-with-resources closes the
            // stream on every path.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded only once they are all read, so multi-byte UTF-8 characters
            // split across chunks stay intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
