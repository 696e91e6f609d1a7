/*
 * Runs after a lyric from the lyrics viewer has been saved; data holds the saved file's path. It
 * reports the download count, marks the viewer item as downloaded, and records the file in the
 * Lyrics table through LyricsDatabaseHelper. If the album already has a row, the path is appended
 * to its comma-joined ZipPath and the lyric to its JSON "array", unless that path is already
 * stored. Otherwise a new row is inserted, built from the activity's album JSON and the lyric. The
 * helper is opened for each call and closed on both exits.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LyricsSliderDownloadCallback  implements DownloadCallback {
    public final LyricsSliderActivity activity;
    /**
     * The downloaded lyric. It gains "downloadPath" and is stored inside the album JSON.
     */
    public final JSONObject jsonObject;
    /**
     * The index into activity.adapter.images of the item to mark as downloaded.
     */
    public final int position;

    public LyricsSliderDownloadCallback(LyricsSliderActivity activity, JSONObject jsonObject, int position) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.position = position;
    }

    @Override
    public void onResult(String data) {
        // The count is reported before the duplicate check, so it is sent even when the path is
        // already stored.
        LyricsSliderActivity.reportDownloadCount(activity, jsonObject);
        String message;

        LyricsDatabaseHelper helper = new LyricsDatabaseHelper(activity);
        // Only the first matching row is used below.
        ArrayList<LyricsRecord> arrayList = helper.getLyricsByAlbumLyricsId(jsonObject.optString("AlbumLyricsId"));
        MiscUtils.logListSize(arrayList, MiscUtils.newStringBuilder("arrayList-"), "Test");
        // mark the item as downloaded in the slider and refresh it
        try {
            activity.adapter.images.optJSONObject(position).put("isDownload", "true");
            activity.adapter.images.optJSONObject(position).put("from", "notify");
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (arrayList.size() > 0) {
            LyricsRecord lyricsRecord = arrayList.get(0);
            String path1 = lyricsRecord.zipPath;
            JSONObject object = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                object = new JSONObject(lyricsRecord.jsonObject);
                Log.d("Test", "object1-before-" + object.toString());
                if (object.has("array"))
                    jsonArray = object.optJSONArray("array");
                Log.d("Test", "object1-after-" + object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For example, a zipPath of "a.pdf,b.pdf" splits into two entries; if data is "b.pdf",
            // the loop finds it and the method returns.
            String[] path1Array = path1.split(",");
            MiscUtils.logAppendInt(MiscUtils.newStringBuilder("path1="), path1Array.length, "Test");
            boolean b = false;

            for (String _p : path1Array) {
                Log.d("Test", "_p-" + _p + "\ndata-" + data);
                if (_p.equals(data)) {
                    b = true;
                    break;
                }
            }

            MiscUtils.logConcatBoolean("b-", b, "Test");
            // this path is already stored
            if (b) {
                helper.close();
                return;
            }
            // Continuing that example with data "c.pdf", the stored ZipPath becomes
            // "a.pdf,b.pdf,c.pdf".
            path1 = MiscUtils.concatThreeStringsPlain(path1, ",", data);
            try {
                jsonObject.put("downloadPath", data);
                // jsonArray is the array held inside object, so this put changes the JSON that
                // updateJsonObject stores.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both updates treat -1 as failure. The updateZipPath result is the message logged at
            // the end.
            long lJson = helper.updateJsonObject(object.toString(), jsonObject.optString("AlbumLyricsId"));
            if (lJson != -1) {
                message = "updateJsonImage Entry";
            } else {
                message = "updateJsonImage Entry-failed";
            }
            Log.d("Test", message);

            long lImage = helper.updateZipPath(path1, jsonObject.optString("AlbumLyricsId"));
            if (lImage != -1) {
                message = "updateImage Entry";
            } else {
                message = "updateImage Entry-failed";
            }

        } else {
            // object is activity.lyrics itself, not a copy, so setting "array" on it also changes
            // the activity's album JSON.
            JSONObject object = activity.lyrics;
            JSONArray jsonArray = new JSONArray();

            try {
                jsonObject.put("downloadPath", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
            try {
                object.put("array", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("Test", MiscUtils.newStringBuilder("objectLyrics:").append(activity.lyrics.optString("AlbumLyricsId")).toString());
            String albumLyricsId = activity.lyrics.optString("AlbumLyricsId");
            // optString gives an empty string for a missing key. If activity.lyrics has no
            // AlbumLyricsId but the lyric has "12", the row is keyed "12".
            String albumLyricsId1 = activity.lyrics.optString("AlbumLyricsId").isEmpty() ? jsonObject.optString("AlbumLyricsId") : albumLyricsId;
            Log.d("Test", MiscUtils.newStringBuilder("objectLyrics:").append(jsonObject.optString("AlbumLyricsId")).toString());
            String album = activity.lyrics.optString("Album");
            String lyricsLocation = activity.lyrics.optString("Location");
            String albumCoverImagePath = activity.lyrics.optString("AlbumCoverImagePath");
            String totalLyrics = activity.lyrics.optString("TotalLyrics");
            String downloads = activity.lyrics.optString("Downloads");
            String albumId = activity.lyrics.optString("AlbumId");
            String pdfLocation = activity.lyrics.optString("PDFLocation");
            String pdfDownloads = activity.lyrics.optString("PDFDownloads");
            String lyricsId = jsonObject.optString("LyricsId");
            String lyrics = jsonObject.optString("Lyrics");
            String lyricsDownloads = jsonObject.optString("Downloads");
            String lyricsLocation1 = jsonObject.optString("Location");
            String bhajanId = jsonObject.optString("BhajanId");
            String toString = object.toString();
            Log.d("Test", MiscUtils.newStringBuilder("tempObj-").append(object.toString()).toString());
            SQLiteDatabase db = helper.getWritableDatabase();
            // The album columns come from activity.lyrics. LyricsId, Lyrics, LyricsDownloads,
            // LyricsLocation and BhajanId come from the downloaded lyric.
            ContentValues cv = MiscUtils.newContentValues("AlbumLyricsId", albumLyricsId1, "Album", album);
            cv.put("Location", lyricsLocation);
            cv.put("AlbumCoverImagePath", albumCoverImagePath);
            cv.put("TotalLyrics", totalLyrics);
            cv.put("Downloads", downloads);
            cv.put("AlbumId", albumId);
            cv.put("PDFLocation", pdfLocation);
            cv.put("PDFDownloads", pdfDownloads);
            cv.put("LyricsId", lyricsId);
            cv.put("Lyrics", lyrics);
            cv.put("LyricsDownloads", lyricsDownloads);
            cv.put("LyricsLocation", lyricsLocation1);
            cv.put("BhajanId", bhajanId);
            // extra1 receives the string that the helper returns when it is given the ZipPath and
            // jsonObject values.
            cv.put("extra1", MiscUtils.putValuesAndGetString(cv, "ZipPath", data, "jsonObject", toString));
            cv.put("extra2", "");
            helper.getReadableDatabase();
            // insert returns -1 on failure, which picks the "-fail" message.
            long ldb = db.insert("Lyrics", null, cv);
            if (ldb != -1) {
                message = "Insert Entry";

            } else {
                message = "Insert Entry-fail";

            }
        }
        // message holds the last outcome: the ZipPath update on the append branch, or the insert
        // on the new-row branch.
        Log.d("Test", message);
        helper.close();

    }
}
