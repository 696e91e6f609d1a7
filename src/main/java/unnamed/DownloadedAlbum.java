package unnamed;

/**
 * One row of AlbumDatabase's Album table. zipPath holds the downloaded file paths joined by
 * commas, and jsonObject the album JSON with its "bhajans".
 */
public class DownloadedAlbum {
    public String albumId, album, totalSize, totalBhajans, albumCoverImagePath, albumPath, year,
            downloads, zipPath, jsonObject, location, extra2;
    // Column extra1 holds the stamp written when the row was stored.
    public String createDate;

    public void setAlbumId(String albumId) { this.albumId = albumId; }
    public void setAlbum(String album) { this.album = album; }
    public void setTotalSize(String totalSize) { this.totalSize = totalSize; }
    public void setTotalBhajans(String totalBhajans) { this.totalBhajans = totalBhajans; }
    public void setAlbumCoverImagePath(String path) { this.albumCoverImagePath = path; }
    public void setAlbumPath(String albumPath) { this.albumPath = albumPath; }
    public void setYear(String year) { this.year = year; }
    public void setDownloads(String downloads) { this.downloads = downloads; }
    public void setZipPath(String zipPath) { this.zipPath = zipPath; }
    public void setJsonObject(String jsonObject) { this.jsonObject = jsonObject; }
    public void setLocation(String location) { this.location = location; }
    public void setExtra1(String extra1) { this.createDate = extra1; }
    public void setExtra2(String extra2) { this.extra2 = extra2; }
}
