// Stand-in for the push provider's registration: the provider's server is out of reach, so each
// installation gets one generated UUID, kept in SharedPreferences.
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavitro.azrock.AZRock;

import java.util.UUID;

public final class PushTokens {

    /**
     * The installation's token; the first call makes the UUID and stores it.
     */
    public static synchronized PushToken getCurrent() {
        SharedPreferences preferences = AZRock.getInstance().getSharedPreferences("push_token", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        return new PushToken(id);
    }
}
