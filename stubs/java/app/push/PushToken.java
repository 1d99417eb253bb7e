// Stand-in for the push provider's registration token: the provider's server is out of reach,
// so the id is the installation's own generated UUID (see PushTokens).
package app.push;

public final class PushToken {

    /** The installation's push id. */
    public final String id;

    public PushToken(String id) {
        this.id = id;
    }
}
