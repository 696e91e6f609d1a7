package unnamed;

import android.content.ContentValues;
import android.util.Log;

/**
 * Receives the album cover saved on the device after an album download and stores its path in
 * the album's row, so the offline album keeps a local cover.
 */
public class CoverImageListener implements DownloadCallback {
    public final AlbumDescriptionFragment fragment;

    public CoverImageListener(AlbumDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String path) {
        if (path.equalsIgnoreCase("fail")) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("AlbumCoverImagePath", path);
        AlbumDatabase helper = new AlbumDatabase(fragment.getContext());
        int rows;
        try {
            rows = helper.getWritableDatabase()
                    .update("Album", cv, "AlbumId = ?", new String[]{fragment.albumJson.optString("AlbumId")});
        } finally {
            helper.close();
        }
        Log.d("Test", "CoverImage-" + path + " rows=" + rows);
    }
}
