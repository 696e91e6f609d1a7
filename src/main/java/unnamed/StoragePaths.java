package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders that downloads are written to, all under the "SSDDownloads" folder of external storage.
 * The root and the zip folder are created when the class loads, because the writers only create
 * the last level of their own folders (or none, for the zip file).
 */
public class StoragePaths {
    // Album folders of downloaded mp3s go directly under this root.
    public static String rootPath = makeDirs(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SSDDownloads");
    public static String rootDir = rootPath;
    // Ends in a separator: callers append the zip file name.
    public static String zipFolder = makeDirs(rootPath + "/Zip") + "/";
    // Ends in a separator: the unzipper extracts below it.
    public static String extractFolder = rootPath + "/";
    public static String imageFolder = rootPath + "/AlbumCovers";
    public static String downloadDir = rootPath + "/Lyrics";
    public static String zipDir = zipFolder;
    public static String extractDir = extractFolder;

    public static String makeDirs(String path) {
        new File(path).mkdirs();
        return path;
    }
}
