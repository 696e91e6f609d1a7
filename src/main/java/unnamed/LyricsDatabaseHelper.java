package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloaded lyrics albums, one row per AlbumLyricsId, in table Lyrics of the same file and
 * version as AlbumDatabase. Whichever helper opens the file first runs onCreate, so both tables
 * are created here too, and onOpen adds any that are missing.
 */
public class LyricsDatabaseHelper extends SQLiteOpenHelper {
    private final AlbumDatabase albumDatabase;

    public LyricsDatabaseHelper(Context context) {
        super(context, "SSDDatabase.db", null, 1);
        albumDatabase = new AlbumDatabase(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Lyrics (fid INTEGER PRIMARY KEY,AlbumLyricsId TEXT,Album TEXT,Location TEXT,AlbumCoverImagePath TEXT,TotalLyrics TEXT,Downloads TEXT,AlbumId TEXT,PDFLocation TEXT,PDFDownloads TEXT,LyricsId TEXT,Lyrics TEXT,LyricsDownloads TEXT,LyricsLocation TEXT,BhajanId TEXT,ZipPath TEXT,jsonObject TEXT,extra1 TEXT,extra2 TEXT)");
        albumDatabase.onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // AlbumDatabase may have created the file with only its Album table.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** The rows of one lyrics album. */
    public ArrayList<LyricsRecord> getLyricsByAlbumLyricsId(String albumLyricsId) {
        return query("AlbumLyricsId = ?", new String[]{albumLyricsId});
    }

    public ArrayList<LyricsRecord> getAllLyricsAlbums() {
        return query(null, null);
    }

    /** Returns the number of rows changed. */
    public long updateZipPath(String path, String albumLyricsId) {
        return update("ZipPath", path, albumLyricsId);
    }

    public long updateJsonObject(String json, String albumLyricsId) {
        return update("jsonObject", json, albumLyricsId);
    }

    /**
     * Records one downloaded lyric file: the path joins its album row's ZipPath and the lyric (with
     * "downloadPath") its jsonObject "array"; a row is made when the album has none. Returns false
     * when the path is already stored.
     */
    public boolean addLyricsFile(JSONObject lyric, String path) throws JSONException {
        String id = lyric.optString("AlbumLyricsId");
        lyric.put("downloadPath", path);
        ArrayList<LyricsRecord> rows = getLyricsByAlbumLyricsId(id);
        if (rows.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("AlbumLyricsId", id);
            values.put("Album", lyric.optString("Album"));
            values.put("LyricsId", lyric.optString("LyricsId"));
            values.put("Lyrics", lyric.optString("Lyrics"));
            values.put("ZipPath", path);
            values.put("jsonObject", new JSONObject().put("AlbumLyricsId", id).put("Album", lyric.optString("Album"))
                    .put("array", new JSONArray().put(lyric)).toString());
            return getWritableDatabase().insert("Lyrics", null, values) != -1;
        }
        LyricsRecord row = rows.get(0);
        if (Arrays.asList(row.zipPath.split(",")).contains(path)) {
            return false;
        }
        JSONObject album = new JSONObject(row.jsonObject);
        if (!album.has("array")) {
            album.put("array", new JSONArray());
        }
        album.optJSONArray("array").put(lyric);
        updateJsonObject(album.toString(), id);
        return updateZipPath(row.zipPath + "," + path, id) > 0;
    }

    private long update(String column, String value, String albumLyricsId) {
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        return getWritableDatabase().update("Lyrics", cv, "AlbumLyricsId = ?", new String[]{albumLyricsId});
    }

    private ArrayList<LyricsRecord> query(String where, String[] args) {
        ArrayList<LyricsRecord> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("Lyrics", new String[]{"AlbumLyricsId", "ZipPath", "jsonObject"}, where, args, null, null, null);
        while (cursor.moveToNext()) {
            LyricsRecord record = new LyricsRecord();
            record.albumLyricsId = cursor.getString(0);
            record.zipPath = cursor.getString(1);
            record.jsonObject = cursor.getString(2);
            list.add(record);
        }
        cursor.close();
        return list;
    }
}
