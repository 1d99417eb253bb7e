package com.quavitro.azrock;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import app.artwork.NightModeHelper;
import app.sponsor.BackupSettingsErrorListener;
import app.sponsor.SettingsErrorListener;
import app.sponsor.SponsorSettingsListener;
import app.sponsor.SponsorTintSettingsListener;

import com.quavitro.azrock.models.StationOptions;

import java.io.File;

/**
 * Application singleton: holds the shared Volley queue and the sponsor settings that the top ten
 * screens read. Both settings start with StationOptions' built-in defaults until the server answers.
 */
public class AZRock extends Application {
    public static final String TAG = "AZRock";
    /**
     * Set in onCreate, and null before that.
     */
    public static AZRock instance;
    public static RequestQueue requestQueue;
    public static StationOptions sponsorSettings = new StationOptions();
    public static StationOptions altSponsorSettings = new StationOptions();

    public static AZRock getInstance() {
        return instance;
    }

    /**
     * Made on first use. Volley.newRequestQueue needs org.apache.http, so the queue is put together
     * from its parts: a disk cache under the app's cache directory and a plain HttpURLConnection stack.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // This reads instance, so it can't run before onCreate has set it.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(instance.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            // Starts the cache and network dispatcher threads. Requests added to a queue that
            // isn't started never run.
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the requests below, which reach getRequestQueue and so need instance.
        instance = this;
        NightModeHelper.applyNightMode(this);

        // Both settings files are asked for on every app start, and their replies may come in
        // either order.
        addToRequestQueue(new JsonObjectRequest("https://www.station.example/wp-content/api/json/sponsorSettings.json", null,
                SponsorSettingsListener.instance, SettingsErrorListener.instance));
        addToRequestQueue(new JsonObjectRequest("https://www.station.example/wp-content/api/json/sponsorSettingsPR.json", null,
                SponsorTintSettingsListener.instance, BackupSettingsErrorListener.instance));
    }
}
