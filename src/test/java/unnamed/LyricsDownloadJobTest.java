package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A lyrics album is downloaded as a zip and recorded; the downloads screen lists it and its
 * lyrics offline and deletes the album.
 */
public class LyricsDownloadJobTest extends ServerTestBase {

    @Test
    public void lyricsAlbumIsDownloadedListedOfflineAndDeleted() throws Exception {
        loginAsSeedUser();
        new File(StoragePaths.zipFolder).mkdirs();
        Intent intent = new Intent(context, LyricsDescriptionActivity.class)
                .putExtra("data", "{\"AlbumLyricsId\":\"L1\",\"Album\":\"Akhand Dhuni Sahib\"}").putExtra("from", "home");
        LyricsDescriptionActivity album = Robolectric.buildActivity(LyricsDescriptionActivity.class, intent).setup().get();
        waitFor(() -> album.lyricsArray.length() > 0);
        int total = album.lyricsArray.length();

        album.downloadButton.performClick();
        LyricsDatabaseHelper database = new LyricsDatabaseHelper(context);
        waitFor(() -> database.getLyricsByAlbumLyricsId("L1").size() == 1
                && database.getLyricsByAlbumLyricsId("L1").get(0).zipPath.split(",").length == total);
        String[] paths = database.getLyricsByAlbumLyricsId("L1").get(0).zipPath.split(",");
        assertTrue(new File(paths[0]).exists());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DownloadFragment downloads = new DownloadFragment();
        home.showFragment(downloads);
        waitFor(() -> downloads.albumAdapter != null);
        downloads.lyricsAlbumsRadio.setChecked(true);
        waitFor(() -> downloads.lyricsAlbumsJson.length() == 1);
        assertEquals("L1", downloads.lyricsAlbumsJson.optJSONObject(0).optString("AlbumLyricsId"));

        downloads.lyricsRadio.setChecked(true);
        assertEquals(total, downloads.lyricsJson.length());

        downloads.lyricsAlbumsRadio.setChecked(true);
        DownloadFragment.showDeleteDialog(downloads, downloads.lyricsAlbumsJson.optJSONObject(0), 0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(0, database.getLyricsByAlbumLyricsId("L1").size());
        assertEquals(0, downloads.lyricsAlbumsJson.length());
        assertEquals(0, downloads.lyricsJson.length());
    }
}
