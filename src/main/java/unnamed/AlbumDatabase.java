/*
 * Stores downloaded-album records in one SQLite table, Album, and turns its rows into
 * DownloadedAlbum objects. onCreate builds the table, and onUpgrade drops it and builds it again.
 * The two read methods copy each column into a DownloadedAlbum by its position. updateZipPath
 * rewrites ZipPath and extra1 on every row with a given AlbumId. Every column except fid is TEXT,
 * so all values are read back as strings.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class AlbumDatabase extends SQLiteOpenHelper {

    public AlbumDatabase(Context context) {
        // The schema version is 1, and raising it runs onUpgrade, which throws away every stored
        // album row.
        super(context, "SSDDatabase.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // fid is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out.
        // AlbumId has no unique constraint, so several rows may share one. The read methods depend
        // on this column order.
        String CREATE_AUDIOBOOK_TABLE = "CREATE TABLE IF NOT EXISTS Album (fid INTEGER PRIMARY KEY,AlbumId TEXT,Album TEXT,TotalSize TEXT,TotalBhajans TEXT,AlbumCoverImagePath TEXT,AlbumPath TEXT,Year TEXT,Downloads TEXT,ZipPath TEXT,jsonObject TEXT,location TEXT,extra1 TEXT,extra2 TEXT)";
        db.execSQL(CREATE_AUDIOBOOK_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first means an upgrade keeps no old rows, and IF NOT EXISTS on the re-create
        // then always finds the table absent.
        db.execSQL("DROP TABLE IF EXISTS Album");
        // Create tables again
        String CREATE_AUDIOBOOK_TABLE = "CREATE TABLE IF NOT EXISTS Album (fid INTEGER PRIMARY KEY,AlbumId TEXT,Album TEXT,TotalSize TEXT,TotalBhajans TEXT,AlbumCoverImagePath TEXT,AlbumPath TEXT,Year TEXT,Downloads TEXT,ZipPath TEXT,jsonObject TEXT,location TEXT,extra1 TEXT,extra2 TEXT)";
        db.execSQL(CREATE_AUDIOBOOK_TABLE);
    }

    public ArrayList<DownloadedAlbum> getAlbumsById(String id) {

        SQLiteDatabase db = this.getReadableDatabase();
        // A null id produces "AlbumId = null", which is never true in SQL, so an empty list is
        // returned. Any other id is bound as a parameter, so quotes in it cannot change the query.
        String selectQuery = "select * from Album where AlbumId = " + (id == null ? "null" : "?");
        // The third argument is the CancellationSignal, and null means the query cannot be
        // cancelled.
        Cursor cursor = db.rawQuery(selectQuery, id == null ? null : new String[]{id}, null);
        ArrayList<DownloadedAlbum> albumList = new ArrayList<>();
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DownloadedAlbum album = new DownloadedAlbum();
                int i = 0;
                // select * returns columns in CREATE TABLE order, so index 0 is fid and index 13
                // is extra2. A column added in the middle of the schema would shift every later
                // field.
                cursor.getString(i++); // fid column, not used
                String albumId = cursor.getString(i++);
                album.setAlbumId(albumId);
                String foldername = cursor.getString(i++);
                album.setAlbum(foldername);

                String totalsize = cursor.getString(i++);
                album.setTotalSize(totalsize);


                String totalbhajans = cursor.getString(i++);
                album.setTotalBhajans(totalbhajans);

                String albumCoverImagePath = cursor.getString(i++);
                album.setAlbumCoverImagePath(albumCoverImagePath);

                String albumPath = cursor.getString(i++);
                album.setAlbumPath(albumPath);


                String year = cursor.getString(i++);
                album.setYear(year);

                String downloads = cursor.getString(i++);
                album.setDownloads(downloads);

                String zippath = cursor.getString(i++);
                album.setZipPath(zippath);

                String jsonObject = cursor.getString(i++);
                album.setJsonObject(jsonObject);

                String location = cursor.getString(i++);
                album.setLocation(location);

                String extra1= cursor.getString(i++);
                album.setExtra1(extra1);

                String extra2= cursor.getString(i++);
                album.setExtra2(extra2);

                albumList.add(album);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return albumList;
    }

    public long updateZipPath(String path, String id) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("ZipPath", path);
        // The current date and time is stored in extra1 together with the new path.
        cv.put("extra1", PrefsHelper.currentValue());

         // Returns the number of rows changed. That is 0 when no album has this id, and more than
         // 1 if the AlbumId appears on several rows.
         long num = db.update("Album", cv, "AlbumId = ?", new String[]{id});

         return  num;
    }

    public ArrayList<DownloadedAlbum> getAllAlbums() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Select All Query
        ArrayList<DownloadedAlbum> albumList = new ArrayList<>();
        // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite yields.
        Cursor cursor = db.rawQuery("select * from Album", null, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DownloadedAlbum album = new DownloadedAlbum();
                int i = 0;
                // Uses the same positional mapping as getAlbumsById and depends on the same column
                // order.
                cursor.getString(i++); // fid column, not used
                String albumId = cursor.getString(i++);
                album.setAlbumId(albumId);
                String foldername = cursor.getString(i++);
                album.setAlbum(foldername);

                String totalsize = cursor.getString(i++);
                album.setTotalSize(totalsize);


                String totalbhajans = cursor.getString(i++);
                album.setTotalBhajans(totalbhajans);

                String albumCoverImagePath = cursor.getString(i++);
                album.setAlbumCoverImagePath(albumCoverImagePath);

                String albumPath = cursor.getString(i++);
                album.setAlbumPath(albumPath);


                String year = cursor.getString(i++);
                album.setYear(year);

                String downloads = cursor.getString(i++);
                album.setDownloads(downloads);

                String zippath = cursor.getString(i++);
                album.setZipPath(zippath);

                String jsonObject = cursor.getString(i++);
                album.setJsonObject(jsonObject);

                String location = cursor.getString(i++);
                album.setLocation(location);

                String extra1= cursor.getString(i++);
                album.setExtra1(extra1);

                String extra2= cursor.getString(i++);
                album.setExtra2(extra2);

                albumList.add(album);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the helper's database after the read, and a later getReadableDatabase or
        // getWritableDatabase call opens it again.
        db.close();
        return albumList;
    }


}
