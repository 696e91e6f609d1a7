/*
 * Records a finished lyrics download, where data is the downloaded file path. It reports the
 * download count, marks the slider item at index as downloaded and refreshes the adapter. It then
 * stores the path in the Lyrics table under the item's AlbumLyricsId. If a row exists, the path is
 * appended to its comma-separated zip path list and the item to its stored JSON "array", unless
 * the path is already listed. Otherwise a new row is inserted from the activity's album fields and
 * the item's own fields.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LyricsDownloadCallback implements DownloadCallback {
    /**
     * index is the item's position in the adapter's images array; lyricsObject is the downloaded
     * item and gets a downloadPath key before it is stored.
     */
    public final LyricsSliderForDownloadActivity activity;
    public final JSONObject lyricsObject;
    public final int index;

    public LyricsDownloadCallback(LyricsSliderForDownloadActivity activity, JSONObject lyricsObject, int index) {
        this.activity = activity;
        this.lyricsObject = lyricsObject;
        this.index = index;
    }

    @Override
    public void onResult(String data) {
        // The count is reported before any database check, so it is reported even when the path
        // turns out to be recorded already.
        LyricsSliderForDownloadActivity.reportDownloadCount(activity, lyricsObject);
        boolean alreadyDownloaded;
        LyricsDatabaseHelper dbHelper = new LyricsDatabaseHelper(activity);
        // optString gives "" when the key is missing, so the lookup then runs with an empty id.
        ArrayList<LyricsRecord> arrayList = dbHelper.getLyricsByAlbumLyricsId(lyricsObject.optString("AlbumLyricsId"));
        MiscUtils.logListSize(arrayList, MiscUtils.newStringBuilder("arrayList-"), "Test");
        // Mark the item as downloaded in the slider and refresh it
        LyricsSliderForDownloadActivity.LyricsDownloadAdapter adapter = activity.adapter;
        // The flags are stored as the strings "true" and "notify", and set before the database
        // work, so the slider updates even on the duplicate return below.
        try {
            adapter.images.optJSONObject(index).put("isDownload", "true");
            adapter.images.optJSONObject(index).put("from", "notify");
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the first row found for this AlbumLyricsId is read and updated.
        if (arrayList.size() > 0) {
            LyricsRecord lyricsRecord = arrayList.get(0);
            String _Images = lyricsRecord.zipPath;
            String _jsonImages = lyricsRecord.jsonObject;
            JSONObject object1 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                // If the stored text fails to parse, object1 and jsonArray stay empty.
                object1 = new JSONObject(_jsonImages);
                Log.d("Test", "object1-before-" + object1.toString());
                if (object1.has("array")) {
                    // optJSONArray returns the array held inside object1, so the put below changes
                    // what object1.toString() writes back.
                    jsonArray = object1.optJSONArray("array");
                }
                Log.d("Test", "object1-after-" + object1.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The zip path field holds comma-separated paths, e.g. "a.zip,b.zip" gives two
            // entries, each compared exactly with data.
            String[] _images = _Images.split(",");
            MiscUtils.logAppendInt(MiscUtils.newStringBuilder("path1="), _images.length, "Test");
            alreadyDownloaded = false;
            for (int i = 0; i < _images.length; i++) {
                Log.d("Test", "_p-" + _images[i] + "\ndata-" + data);
                if (_images[i].equals(data)) {
                    alreadyDownloaded = true;
                    break;
                }
            }
            MiscUtils.logConcatBoolean("b-", alreadyDownloaded, "Test");
            // A path already listed means nothing is written; the helper is closed before
            // returning.
            if (alreadyDownloaded) {
                dbHelper.close();
                return;
            }
            // E.g. "a.zip,b.zip" plus data "c.zip" gives "a.zip,b.zip,c.zip".
            String paths = MiscUtils.concatThreeStringsPlain(_Images, ",", data);
            try {
                lyricsObject.put("downloadPath", data);
                jsonArray.put(lyricsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both updates are keyed by AlbumLyricsId, and a -1 result is only logged.
            long x = dbHelper.updateJsonObject(object1.toString(), lyricsObject.optString("AlbumLyricsId"));
            Log.d("Test", x == -1 ? "updateJsonImage Entry-failed" : "updateJsonImage Entry");
            x = dbHelper.updateZipPath(paths, lyricsObject.optString("AlbumLyricsId"));
            Log.d("Test", x == -1 ? "updateImage Entry-failed" : "updateImage Entry");
        } else {
            // tempObj is the activity's own object, so the "array" put below changes
            // activity.lyrics and is serialized into jsonObject.
            JSONObject tempObj = activity.lyrics;
            JSONArray jsonArray = new JSONArray();
            try {
                lyricsObject.put("downloadPath", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(lyricsObject);

            try {
                tempObj.put("array", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("Test", MiscUtils.newStringBuilder("objectLyrics:").append(activity.lyrics.optString("AlbumLyricsId")).toString());
            String albumLyricsId, album, location, albumCoverImagePath, totalLyrics, downloads, albumId, pdfLocation, pdfDownloads, lyricsId, lyrics, lyricsDownloads, lyricsLocation, bhajanId, zipPath, jsonObject;
            albumLyricsId = activity.lyrics.optString("AlbumLyricsId");
            // Falls back to the item's AlbumLyricsId when the album object has none.
            if (activity.lyrics.optString("AlbumLyricsId").isEmpty())
                albumLyricsId = lyricsObject.optString("AlbumLyricsId");
            Log.d("Test", MiscUtils.newStringBuilder("objectLyrics:").append(lyricsObject.optString("AlbumLyricsId")).toString());
            album = activity.lyrics.optString("Album");
            location = activity.lyrics.optString("Location");
            albumCoverImagePath = activity.lyrics.optString("AlbumCoverImagePath");
            totalLyrics = activity.lyrics.optString("TotalLyrics");
            downloads = activity.lyrics.optString("Downloads");
            albumId = activity.lyrics.optString("AlbumId");
            pdfLocation = activity.lyrics.optString("PDFLocation");
            pdfDownloads = activity.lyrics.optString("PDFDownloads");
            // Album-level values come from activity.lyrics and lyric-level ones from lyricsObject;
            // both carry Location and Downloads, which go to separate columns.
            lyricsId = lyricsObject.optString("LyricsId");
            lyrics = lyricsObject.optString("Lyrics");
            lyricsDownloads = lyricsObject.optString("Downloads");
            lyricsLocation = lyricsObject.optString("Location");
            bhajanId = lyricsObject.optString("BhajanId");
            jsonObject = activity.lyrics.toString();
            // A new row's zip path list starts with just this one path.
            zipPath = data;
            Log.d("Test", MiscUtils.newStringBuilder("tempObj-").append(activity.lyrics.toString()).toString());
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = MiscUtils.newContentValues("AlbumLyricsId", albumLyricsId, "Album", album);
            values.put("Location", location);
            values.put("AlbumCoverImagePath", albumCoverImagePath);
            values.put("TotalLyrics", totalLyrics);
            values.put("Downloads", downloads);
            values.put("AlbumId", albumId);
            values.put("PDFLocation", pdfLocation);
            values.put("PDFDownloads", pdfDownloads);
            values.put("LyricsId", lyricsId);
            values.put("Lyrics", lyrics);
            values.put("LyricsDownloads", lyricsDownloads);
            values.put("LyricsLocation", lyricsLocation);
            values.put("BhajanId", bhajanId);
            values.put("extra1", MiscUtils.putValuesAndGetString(values, "ZipPath", zipPath, "jsonObject", jsonObject));
            values.put("extra2", "");
            dbHelper.getReadableDatabase();
            // insert returns -1 on failure, which is only logged.
            long status1 = db.insert("Lyrics", null, values);
            Log.d("Test", status1 == -1 ? "Insert Entry-fail" : "Insert Entry");
        }
        dbHelper.close();
    }

}
