/*
 * Handles the end of an album download by first recording it with the owning search fragment and
 * refreshing that fragment's adapter row at index, then storing the downloaded path in the local
 * lyrics database. If a record for the album's AlbumLyricsId already exists, the new path is
 * appended to that record's comma-separated zipPath unless it is already listed. Otherwise a new
 * Lyrics row is built from the album JSON fields. The database helper is closed on both normal
 * exits.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDownloadCallback implements DownloadCallback {
    
    public final JSONObject album;
    public final SearchFragment owner;
    public final int index;

    @Override
    public void onResult(final String data) {

        SearchFragment.recordLyricsDownload(owner, album);

        if (owner == null) {
            throw null;
        }
        LyricsDatabaseHelper lyricsDatabaseHelper = new LyricsDatabaseHelper(owner.getContext());
        // Only the first record returned for the album's AlbumLyricsId is consulted below.
        ArrayList<LyricsRecord> arrayList = lyricsDatabaseHelper.getLyricsByAlbumLyricsId(album.optString("AlbumLyricsId"));

        Log.d("Test", "arrayList-" + arrayList);
        owner.lyricsAdapter.notifyItemChanged(index);

        String result;

        if(arrayList.size() > 0) {
            boolean validZip = false;
            String str = arrayList.get(0).zipPath;
            // A zipPath of "a.zip,b.zip" splits into two entries, so a data of "b.zip" matches and
            // the loop stops with validZip true.
            String[] splitStr = str.split(",");
            Log.d("Test", "path1=" + splitStr.length);

            for (int i = 0; i < splitStr.length; i++) {
                String path1 = splitStr[i];
                Log.d("Test", "" + path1 + "\ndata-" + data);
                if (path1.equals(data)) {
                    validZip = true;
                    break;
                }
            }
            Log.d("Test", "" + validZip);

            if (!validZip) {
                // Appending keeps the comma list form, e.g. "a.zip,b.zip" plus "c.zip" becomes
                // "a.zip,b.zip,c.zip".
                str = str + "," + data;

                long row = lyricsDatabaseHelper.updateZipPath(str, album.optString("AlbumLyricsId"));

                // The result string is only logged, so a failed update does not stop the method.
                if (row != -1L) {
                    result = "updateImage Entry";
                } else
                    result = "updateImage Entry-failed";
            }
            else {
                // The path is already stored, so the helper is closed and the method returns
                // without logging a result.
                lyricsDatabaseHelper.close();
                return;
            }

        }else {
            String AlbumLyricsId = album.optString("AlbumLyricsId");
            String Album = album.optString("Album");
            String Location = album.optString("Location");
            String AlbumCoverImagePath = album.optString("AlbumCoverImagePath");
            String TotalLyrics = album.optString("TotalLyrics");
            String Downloads = album.optString("Downloads");
            String AlbumId = album.optString("AlbumId");
            String PDFLocation = album.optString("PDFLocation");
            String PDFDownloads = album.optString("PDFDownloads");
            String LyricsId = album.optString("LyricsId");
            String Lyrics = album.optString("Lyrics");
            String LyricsDownloads = album.optString("Downloads");
            String LyricsLocation = album.optString("Location");
            String BhajanId = album.optString("BhajanId");

            try {
                // downloadPath is written into the shared album object itself before serialising,
                // so the stored JSON carries the path and anyone holding this object sees it too.
                album.put("downloadPath", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonObject = album.toString();

            Log.d("Test", "tempObj-" + album.toString());

            SQLiteDatabase sqLiteDatabase = lyricsDatabaseHelper.getWritableDatabase();

            ContentValues val = new ContentValues();

            val.put("AlbumLyricsId", AlbumLyricsId);
            val.put("Album", Album);
            val.put("Location", Location);
            val.put("AlbumCoverImagePath", AlbumCoverImagePath);
            val.put("TotalLyrics", TotalLyrics);
            val.put("Downloads", Downloads);
            val.put("AlbumId", AlbumId);
            val.put("PDFLocation", PDFLocation);
            val.put("PDFDownloads", PDFDownloads);
            val.put("LyricsId", LyricsId);
            val.put("Lyrics", Lyrics);
            val.put("LyricsDownloads", LyricsDownloads);
            val.put("LyricsLocation", LyricsLocation);
            val.put("BhajanId", BhajanId);


            // extra1 takes the string MiscUtils.putValuesAndGetString returns for the ZipPath and
            // jsonObject pairs, where jsonObject is the serialised album that now includes
            // downloadPath.
            val.put("extra1", MiscUtils.putValuesAndGetString(val, "ZipPath", data, "jsonObject", jsonObject));
            val.put("extra2", "");

            lyricsDatabaseHelper.getReadableDatabase();

            // SQLiteDatabase.insert returns -1 on failure rather than throwing, which the check
            // below relies on.
            long row = sqLiteDatabase.insert("Lyrics", null, val);
            if (row != -1L) {
                result = "Insert Entry";
            } else {
                result = "Insert Entry-fail";
            }
        }
        Log.d("Test", result);
        lyricsDatabaseHelper.close();
    }

    /**
     * index is the adapter position that onResult refreshes.
     */
    public AlbumDownloadCallback(SearchFragment search, final JSONObject album, int index) {
        this.owner = search;
        this.album = album;
        this.index = index;
    }
}
