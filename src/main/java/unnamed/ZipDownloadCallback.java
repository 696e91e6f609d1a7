/*
 * Records a finished album zip download unless the reported path is "fail" in any letter case. It
 * swaps the fragment's download button for the downloaded one, then stores the zip path in the
 * album database. An existing row for the album id gets its path updated; otherwise a new Album
 * row is built from the fragment's album JSON. The database is closed on every exit from that
 * block, and the cover image download starts afterwards.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

// Callback for zip download
public class ZipDownloadCallback implements DownloadCallback {
    public final AlbumDescriptionFragment fragment;

    public ZipDownloadCallback(AlbumDescriptionFragment albumDescriptionFragment) {
        this.fragment = albumDescriptionFragment;
    }

    @Override
    public void onResult(String zipPath) {
        Log.d("Test", "DownloadingZipfile-onResponseReceive-" + zipPath);
        // zipPath must be non-null, or this call throws NullPointerException.
        if (!zipPath.equalsIgnoreCase("fail")) {
            AlbumDatabase albumDatabase = new AlbumDatabase(fragment.getContext());
            try {
            // optString returns an empty string for absent keys, so missing album fields are
            // stored as "".
            String albumId = this.fragment.albumJson.optString("AlbumId");
            String album = this.fragment.albumJson.optString("Album");
            String totalSize = this.fragment.albumJson.optString("TotalSize");
            String totalBhajans = this.fragment.albumJson.optString("TotalBhajans");
            String coverImagePath = this.fragment.albumJson.optString("AlbumCoverImagePath");
            String albumPath = this.fragment.albumJson.optString("AlbumPath");
            String year = this.fragment.albumJson.optString("Year");
            String downloads = this.fragment.albumJson.optString("Downloads");
            String albumJsonText = this.fragment.albumJson.toString();
            this.fragment.downloadedButton.setVisibility(View.VISIBLE);
            this.fragment.downloadButton.setVisibility(View.GONE);
            ArrayList<DownloadedAlbum> albumsById = albumDatabase.getAlbumsById(this.fragment.albumJson.optString("AlbumId"));
            StringBuilder sb = MiscUtils.newStringBuilder("arrayList-");
            sb.append(albumsById.size());
            Log.d("Test", sb.toString());
            // Any existing row for the id turns this into an update, so a repeated download of one
            // album adds no row.
            if (albumsById.size() > 0) {
                // An update result of -1 only skips the log line, and the flow still reaches the
                // cover download.
                if (albumDatabase.updateZipPath(zipPath, this.fragment.albumJson.optString("AlbumId")) != -1L) {
                    Log.d("Test", "CallMethod->updateZipPath Entry");
                }
            } else {
                SQLiteDatabase writableDatabase = albumDatabase.getWritableDatabase();
                ContentValues values = MiscUtils.newContentValues("AlbumId", albumId, "Album", album);
                values.put("TotalSize", totalSize);
                values.put("TotalBhajans", totalBhajans);
                values.put("AlbumCoverImagePath", coverImagePath);
                values.put("AlbumPath", albumPath);
                values.put("Year", year);
                values.put("Downloads", downloads);
                values.put("ZipPath", zipPath);
                values.put("extra1", MiscUtils.putValuesAndGetString(values, "jsonObject", albumJsonText, "location", "Location"));
                values.put("extra2", "extra2");
                albumDatabase.getReadableDatabase();
                // A failed insert returns at once; finally still closes the database, but the
                // cover image download is skipped.
                if (writableDatabase.insert("Album", null, values) == -1L) {
                    return;
                }
                Log.d("Test", "Insert Entry");
            }
            } finally {
                albumDatabase.close();
            }
            // Runs after the database is closed and only for a path other than "fail".
            AlbumDescriptionFragment.downloadCoverImage(this.fragment);
        }
    }
}
