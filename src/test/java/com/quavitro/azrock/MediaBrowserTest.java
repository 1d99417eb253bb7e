/*
 * Exercises PlayerService's media browser entry points directly on a service created by
 * Robolectric, with no client connected. The first test edits the package manager so the app's own
 * package and a second installed package carry the same certificate. It then checks which callers
 * onGetRoot gives the full root and which the empty one, by uid, package name and certificate. The
 * second test hands onLoadChildren SentResult holders and checks that the root's children arrive
 * only after the station list loads. It also checks that a second call is answered at once and
 * that any other parent id gets an empty list.
 */
package com.quavitro.azrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.util.Base64;

import androidx.media.SentResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MediaBrowserTest extends StandInTest {
    // The debug certificate of allowed_media_browser_callers, whitespace removed.
    private static final String CERT = "XQXyfpWZrEoqdRUSY+tariQWArl5cF2rhB7ShQanCw1U0oBCHmHchnm1A5Cc7ap1"
            + "NogtJE05ncFyHfkDbgUVdAKmF9a1ATixdVrXW7Lw/fMNLUaPuoAlJ5oFQbLYibHU";

    @Test
    public void rootOnlyForTheAppAndAllowedCallers() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        PackageManager pm = service.getPackageManager();
        // The certificate is decoded into the raw bytes that Signature wraps.
        Signature[] allowed = {new Signature(Base64.decode(CERT, Base64.DEFAULT))};
        // Edits Robolectric's own record for the app's package in place, so later onGetRoot calls
        // see the new signatures.
        shadowOf(pm).getInternalMutablePackageInfo("com.quavitro.azrock").signatures = allowed;
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.carplayer";
        other.signatures = allowed;
        // Installed with the same certificate, so only the package name differs from the allowed
        // case.
        shadowOf(pm).installPackage(other);

        // The caller's own uid gets the full root whatever package name it gives.
        assertEquals(PlayerService.MEDIA_ROOT_ID, service.onGetRoot("any.name", Process.myUid(), null).getRootId());
        // The certificate listed for the package, from another uid.
        assertEquals(PlayerService.MEDIA_ROOT_ID, service.onGetRoot("com.quavitro.azrock", 10999, null).getRootId());
        // The right certificate on a package it isn't listed for, and a package not installed.
        assertEquals(PlayerService.EMPTY_ROOT_ID, service.onGetRoot("com.example.carplayer", 10998, null).getRootId());
        // This package is not installed, so there is no certificate to check.
        assertEquals(PlayerService.EMPTY_ROOT_ID, service.onGetRoot("com.example.missing", 10997, null).getRootId());
        // Swapping the app's certificate for another makes the same call from uid 10999 that was
        // allowed above come back empty, so the certificate, not the name alone, decides.
        shadowOf(pm).getInternalMutablePackageInfo("com.quavitro.azrock").signatures = new Signature[] {new Signature("0badc0de")};
        assertEquals(PlayerService.EMPTY_ROOT_ID, service.onGetRoot("com.quavitro.azrock", 10999, null).getRootId());
    }

    @Test
    public void rootChildrenAreTheStationsBeforeAndAfterLoading() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        SentResult<List<MediaItem>> first = new SentResult<>();
        service.onLoadChildren(PlayerService.MEDIA_ROOT_ID, first);
        // Nothing is sent during the call itself; the result is held until the station list has
        // loaded.
        assertNull(first.sent);
        assertTrue(runUntil(() -> first.sent != null, 20000));
        // Compared as a set because the order of the items is not checked.
        assertEquals(Set.of("AZRock http://cassini.shoutca.st:9300/stream", "AZRock Two http://cassini.shoutca.st:9300/stream2"), stations(first.sent));

        SentResult<List<MediaItem>> again = new SentResult<>();
        service.onLoadChildren(PlayerService.MEDIA_ROOT_ID, again);
        // A second call is answered within the call, with the same stations.
        assertEquals(stations(first.sent), stations(again.sent));
        SentResult<List<MediaItem>> other = new SentResult<>();
        service.onLoadChildren("AZRock", other);
        // Any parent id but the root has no children, and the empty list is sent at once.
        assertTrue(other.sent.isEmpty());
    }

    /**
     * Turns items into "title uri" strings and fails if any item is not playable, so two lists
     * compare regardless of order; duplicate items collapse into one entry.
     */
    private static Set<String> stations(List<MediaItem> items) {
        Set<String> stations = new HashSet<>();
        for (MediaItem item : items) {
            assertTrue(item.isPlayable());
            stations.add(item.getDescription().getTitle() + " " + item.getDescription().getMediaUri());
        }
        return stations;
    }
}
