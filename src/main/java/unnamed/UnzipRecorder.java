package unnamed;

import android.util.Log;

import java.io.File;

/**
 * Notes a finished extraction in the log. b() tells whether the target folder exists.
 */
public class UnzipRecorder {
    public final String zipFilePath, extractPath;

    public UnzipRecorder(String zipFilePath, String extractPath) {
        this.zipFilePath = zipFilePath;
        this.extractPath = extractPath;
    }

    public boolean b() {
        boolean extracted = new File(extractPath).isDirectory();
        Log.d("Test", "Unzipped " + zipFilePath + " into " + extractPath + ": " + extracted);
        return extracted;
    }
}
