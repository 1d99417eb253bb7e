/*
 * Checks that app start-up fetches both the main and the alternate sponsor settings. The test runs
 * the app until each holder's header art is filled in, then checks the background art and enable
 * flag on both.
 */
package com.quavitro.azrock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavitro.azrock.models.StationOptions;

import org.junit.Test;

public class SettingsTest extends StandInTest {
    @Test
    public void startFetchesBothSponsorSettings() {
        // AZRock.onCreate has sent its requests; fresh holders show what this start fills in.
        AZRock.sponsorSettings = new StationOptions();
        AZRock.altSponsorSettings = new StationOptions();
        String art = "https://radio-station.example/wp-content/uploads/sponsor/";
        // Both header arts must match at once, so the test waits up to 20 seconds for both
        // replies.
        assertTrue(runUntil(() -> AZRock.sponsorSettings.getSponsorHeaderArt().equals(art + "header.png")
                && AZRock.altSponsorSettings.getSponsorHeaderArt().equals(art + "headerPR.png"), 20000));
        assertEquals(art + "background.png", AZRock.sponsorSettings.getSponsorBackgroundArt());
        assertEquals(art + "backgroundPR.png", AZRock.altSponsorSettings.getSponsorBackgroundArt());
        // The enable flag is held as the string "true", not as a boolean.
        assertEquals("true", AZRock.sponsorSettings.getSponsorEnable());
        assertEquals("true", AZRock.altSponsorSettings.getSponsorEnable());
    }
}
