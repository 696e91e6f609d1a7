package unnamed;

/**
 * Result of a download: the saved file path, the comma-joined paths of an unzipped archive, or
 * the literal "fail".
 */
public interface DownloadCallback {
    void onResult(String data);
}
