/*
 * Stores the app's chosen night mode in the default shared preferences and applies it through
 * AppCompatDelegate.
 */
package app.artwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeHelper implements PlaybackListener {
    /**
     * Reads the stored mode (default -1). When it differs from getDefaultNightMode(), the mode is
     * saved back and passed to setDefaultNightMode.
     */
    public static void applyNightMode(@NonNull Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        int state = sp.getInt("prefNightModeState", -1);
        // only apply when the stored mode differs from the current default mode
        if (state != AppCompatDelegate.getDefaultNightMode()) {
            int mode;

            // Values 1 and 2 pass through unchanged. -1 and any unknown stored value become -1 and
            // are written back, so a stored 5 with a current default of 1 is replaced by -1.
            switch(state) {
                case 1:
                    mode = 1;
                    saveNightMode(ctx, mode);
                    AppCompatDelegate.setDefaultNightMode(mode);
                    break;
                case 2:
                    mode = 2;
                    saveNightMode(ctx, mode);
                    AppCompatDelegate.setDefaultNightMode(mode);
                    break;
                case -1:
                default:
                    mode = -1;
                    saveNightMode(ctx, mode);
                    AppCompatDelegate.setDefaultNightMode(mode);
                    break;
            }
        }
    }

    public static void saveNightMode(@NonNull Context ctx, int mode) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("prefNightModeState", mode);
        // apply writes to disk asynchronously; the in-memory preferences return the new value at
        // once.
        editor.apply();
    }
}
