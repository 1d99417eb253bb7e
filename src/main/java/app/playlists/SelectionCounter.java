/*
 * Observable holder of a selected-item count that notifies its observers on each assignment.
 */
package app.playlists;

import java.util.Observable;

public class SelectionCounter extends Observable {
    public static SelectionCounter instance;
    public static final Object LOCK = new Object();
    public Integer count = 0;

    public void setCount(Integer num) {
        this.count = num;
        // Observable skips notification unless setChanged was called first.
        setChanged();
        notifyObservers();
    }
}
