/*
 * Runnable posted on behalf of a PlayerFragment.RefreshTask. Each run calls showRandomSponsor on
 * the fragment that the owning task holds.
 */
package app.player;

public final class RefreshRunnable implements Runnable {
    public final PlayerFragment.RefreshTask owner;

    public RefreshRunnable(PlayerFragment.RefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PlayerFragment fragment = this.owner.fragment;
        int i = PlayerFragment.INITIAL_FLAG;
        fragment.showRandomSponsor();
    }
}
