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

        SearchFragment activity = owner;
        JSONObject tempObj = album;

        
        int position = index;
        if (activity == null) {
            throw null;
        }
        LyricsDatabaseHelper lyricsDatabaseHelper = new LyricsDatabaseHelper(activity.getContext());
        ArrayList<LyricsRecord> arrayList = lyricsDatabaseHelper.getLyricsByAlbumLyricsId(tempObj.optString("AlbumLyricsId"));

        Log.d("Test", "arrayList-" + arrayList);
        activity.lyricsAdapter.notifyItemChanged(position);

        String result;

        if(arrayList.size() > 0) {
            boolean validZip = false;
            String str = arrayList.get(0).zipPath;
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
                str = str + "," + data;

                long row = lyricsDatabaseHelper.updateZipPath(str, tempObj.optString("AlbumLyricsId"));

                if (row != -1L) {
                    result = "updateImage Entry";
                } else
                    result = "updateImage Entry-failed";
            }
            else {
                lyricsDatabaseHelper.close();
                return;
            }

        }else {
            String AlbumLyricsId = tempObj.optString("AlbumLyricsId");
            String Album = tempObj.optString("Album");
            String Location = tempObj.optString("Location");
            String AlbumCoverImagePath = tempObj.optString("AlbumCoverImagePath");
            String TotalLyrics = tempObj.optString("TotalLyrics");
            String Downloads = tempObj.optString("Downloads");
            String AlbumId = tempObj.optString("AlbumId");
            String PDFLocation = tempObj.optString("PDFLocation");
            String PDFDownloads = tempObj.optString("PDFDownloads");
            String LyricsId = tempObj.optString("LyricsId");
            String Lyrics = tempObj.optString("Lyrics");
            String LyricsDownloads = tempObj.optString("Downloads");
            String LyricsLocation = tempObj.optString("Location");
            String BhajanId = tempObj.optString("BhajanId");

            try {
                tempObj.put("downloadPath", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonObject = tempObj.toString();

            Log.d("Test", "tempObj-" + tempObj.toString());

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


            val.put("extra1", MiscUtils.putValuesAndGetString(val, "ZipPath", data, "jsonObject", jsonObject));
            val.put("extra2", "");

            lyricsDatabaseHelper.getReadableDatabase();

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

    public AlbumDownloadCallback(SearchFragment search, final JSONObject album, int index) {
        this.owner = search;
        this.album = album;
        this.index = index;
    }
}
