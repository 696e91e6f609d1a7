/*
 * Takes album "A1" through download, offline playback and deletion inside a HomeActivity, signed
 * in as the seed user. The download is confirmed by polling AlbumDatabase for the album's record.
 * Its zipPath holds comma-separated mp3 paths, one per bhajan in the album JSON, and each path
 * must exist on disk. Those paths must then be the Locations of the offline fragment's rows, and
 * tapping the first row must load that path into the player. Finally DownloadFragment lists the
 * album, and deleting it through the confirm dialog removes the record, the list entry and the
 * files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * An album is downloaded as a zip, extracted, recorded, then listed and played offline; the
 * downloads screen lists it and deletes it.
 */
public class AlbumDownloadJobTest extends ServerTestBase {

    @Test
    public void albumZipIsExtractedRecordedAndPlayedOffline() throws Exception {
        loginAsSeedUser();
        // The zip folder is created up front so the download has a place to be written.
        new File(StoragePaths.zipFolder).mkdirs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlbumDescriptionFragment album = new AlbumDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("AlbumId", "A1");
        album.setArguments(args);
        activity.showFragment(album);
        // bhajanAdapter is set once the album details have arrived from the server, so the
        // download button is only pressed after that.
        waitFor(() -> album.bhajanAdapter != null);

        album.downloadButton.performClick();
        AlbumDatabase database = new AlbumDatabase(context);
        waitFor(() -> database.getAlbumsById("A1").size() == 1);
        // One record per album is expected; its zipPath is split on commas into the extracted file
        // paths.
        String[] paths = database.getAlbumsById("A1").get(0).zipPath.split(",");
        assertEquals(album.albumJson.optJSONArray("bhajans").length(), paths.length);
        for (String path : paths) {
            assertTrue(path, path.endsWith(".mp3") && new File(path).exists());
        }
        waitFor(() -> album.downloadedButton.getVisibility() == View.VISIBLE);

        AlbumDownloadFragment offline = new AlbumDownloadFragment();
        args = new Bundle();
        // The offline fragment receives the whole album JSON as a string under "object".
        args.putString("object", album.albumJson.toString());
        offline.setArguments(args);
        activity.showFragment(offline);
        waitFor(() -> offline.bhajanAdapter != null);
        JSONObject first = offline.bhajanAdapter.data.optJSONObject(0);
        assertEquals("true", first.optString("isDownload"));
        // The offline row's Location is the local file path, not the server URL.
        assertEquals(paths[0], first.optString("Location"));

        // getView with a null convertView inflates a fresh row, so the click handler can be fired
        // without any layout pass.
        offline.bhajanAdapter.getView(0, null, offline.bhajanList).findViewById(R.id.mConstraintLayout).performClick();
        assertEquals(paths[0], HomeActivity.jcPlayerView.getCurrentAudio().path);

        // The downloads screen lists the album and its bhajans, and deletes the album.
        DownloadFragment downloads = new DownloadFragment();
        activity.showFragment(downloads);
        waitFor(() -> downloads.albumAdapter != null && downloads.albumsJson.length() == 1);
        assertEquals("Prabhat Aarti", downloads.albumsJson.optJSONObject(0).optString("Album"));
        downloads.bhajansRadio.setChecked(true);
        // Switching to the bhajans radio lists every extracted file, one entry per path.
        assertEquals(paths.length, downloads.bhajansJson.length());
        downloads.albumsRadio.setChecked(true);

        RecyclerView grid = downloads.albumsList;
        RecyclerView.ViewHolder row = downloads.albumAdapter.createViewHolder(grid, 0);
        // Creating and binding a holder by hand gives a usable row even though the grid has not
        // laid out any children.
        downloads.albumAdapter.bindViewHolder(row, 0);
        ((AlbumsAdapter.AlbumViewHolder) row).deleteButton.performClick();
        // tvOk confirms the delete, and the database, list and file are checked right after the
        // click, with no waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(0, database.getAlbumsById("A1").size());
        assertEquals(0, downloads.albumsJson.length());
        assertFalse(new File(paths[0]).exists());
    }
}
