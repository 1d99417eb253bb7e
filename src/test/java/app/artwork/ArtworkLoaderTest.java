package app.artwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.quavitro.azrock.StandInTest;

import org.junit.Test;

public class ArtworkLoaderTest extends StandInTest {
    /**
     * With 1 this gives ".../Music/1/500x500bb.jpg", the 500 px size of the search result's cover.
     */
    private static final String COVER = "https://is1-ssl.mzstatic.com/image/thumb/Music/%s/500x500bb.jpg";
    private static final String STATION_ID = "https://radio.example/wp-content/uploads/AZCommStationID.png";

    @Test
    public void picksTheAddressForEachTag() throws Exception {
        // Music is searched (the AZNew tags repeat the artist in place of the tag) and its cover taken at 500 px.
        assertEquals(String.format(COVER, 1), ArtworkLoader.artworkAddress("Iron Lanterns", "Night Highway", "AZRock"));
        assertEquals(String.format(COVER, 3), ArtworkLoader.artworkAddress("The Copper Tides", "Salt and Thunder", "AZNewMusic"));
        // An empty tag is still treated as music and searched.
        assertEquals(String.format(COVER, 5), ArtworkLoader.artworkAddress("Sal y Mar", "Marea Alta", ""));
        // No match, and station images, give the station ID image.
        assertEquals(STATION_ID, ArtworkLoader.artworkAddress("Nobody", "Unknown Song", "AZRock"));
        assertEquals(STATION_ID, ArtworkLoader.artworkAddress("Station ID", "Rock All Day", "AZImage"));
        // Station-made content loads the image named after its tag, never a cached copy.
        for (String tag : new String[]{"AZCommAZ2020", "AZProgramMorning", "AZCustomNewReggae", "AZEspecialNavidad"}) {
            String address = ArtworkLoader.artworkAddress("Cafe Luna", "Open Daily", tag);
            // For example, ".../AZCommAZ2020.png?123": the tag's image plus a numeric query.
            assertTrue(address, address.matches("https://radio\\.example/wp-content/uploads/" + tag + "\\.png\\?[0-9]+"));
            // A second call for the same tag must give another address, so the number changes on
            // every call.
            assertNotEquals(address, ArtworkLoader.artworkAddress("Cafe Luna", "Open Daily", tag));
        }
    }
}
