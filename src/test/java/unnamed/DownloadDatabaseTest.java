/*
 * Checks that AlbumDatabase and LyricsDatabaseHelper, which share one database file, each find
 * their own table whichever of them opens the file first. Each test first reads through the other
 * helper, then inserts a row through the writable database. It then exercises the helper's update
 * and query methods and judges each update by the row count it returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Both helpers share SSDDatabase.db; each table must exist whichever helper opens it first. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lyricsTableExistsWhenAlbumDatabaseOpenedTheFileFirst() throws Exception {
        // The album helper is opened first, so it creates the file before the lyrics helper uses
        // it.
        assertEquals(0, new AlbumDatabase(context).getAllAlbums().size());
        LyricsDatabaseHelper lyrics = new LyricsDatabaseHelper(context);
        ContentValues values = new ContentValues();
        values.put("AlbumLyricsId", "7");
        values.put("ZipPath", "/d/a.jpg");
        values.put("jsonObject", "{\"array\":[]}");
        lyrics.getWritableDatabase().insert("Lyrics", null, values);

        // Each update returns the number of rows it changed: 1 for the stored id 7, and 0 for id
        // 8, which has no row.
        assertEquals(1, lyrics.updateZipPath("/d/a.jpg,/d/b.jpg", "7"));
        assertEquals(1, lyrics.updateJsonObject("{\"array\":[1,2]}", "7"));
        assertEquals(0, lyrics.updateZipPath("/d/c.jpg", "8"));
        ArrayList<LyricsRecord> rows = lyrics.getLyricsByAlbumLyricsId("7");
        assertEquals(1, rows.size());
        assertEquals("7", rows.get(0).albumLyricsId);
        assertEquals("/d/a.jpg,/d/b.jpg", rows.get(0).zipPath);
        // jsonObject is stored as text. Parsing it back shows that the second update's two-element
        // array replaced the empty one.
        assertEquals(2, new JSONObject(rows.get(0).jsonObject).getJSONArray("array").length());
        assertEquals(1, lyrics.getAllLyricsAlbums().size());
        lyrics.getWritableDatabase().delete("Lyrics", "AlbumLyricsId = ?", new String[]{"7"});
        // Deleting the only row leaves getAllLyricsAlbums empty.
        assertEquals(0, lyrics.getAllLyricsAlbums().size());
    }

    @Test
    public void albumTableExistsWhenLyricsHelperOpenedTheFileFirst() {
        assertEquals(0, new LyricsDatabaseHelper(context).getAllLyricsAlbums().size());
        AlbumDatabase albums = new AlbumDatabase(context);
        ContentValues values = new ContentValues();
        values.put("AlbumId", "3");
        values.put("ZipPath", "/x/a.mp3");
        values.put("jsonObject", "{}");
        albums.getWritableDatabase().insert("Album", null, values);

        // 1 for the inserted id 3; 0 for id 4, which has no row.
        assertEquals(1, albums.updateZipPath("/x/a.mp3,/x/b.mp3", "3"));
        assertEquals(0, albums.updateZipPath("/y.mp3", "4"));
        DownloadedAlbum album = albums.getAlbumsById("3").get(0);
        assertEquals("/x/a.mp3,/x/b.mp3", album.zipPath);
        // A null id gives an empty list rather than an exception.
        assertEquals(0, albums.getAlbumsById(null).size());
    }
}
