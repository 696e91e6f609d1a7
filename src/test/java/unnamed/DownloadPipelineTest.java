/*
 * Tests the download classes on their own, with a plain Activity and no app screens. Each
 * downloader gets a callback that stores its single result string in result. await runs the main
 * looper and sleeps until that string appears, because the results arrive through the main thread.
 * The tests check the saved path of a pdf, that a cancelled or missing download reports "fail",
 * and that unzipping stops when an entry's path would land outside the target folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.renlenia.ssd.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** What MainActivityDownloadsTest leaves: a pdf's ending, a cancelled or failed download, and a zip entry that would leave its folder. */
public class DownloadPipelineTest extends ServerTestBase {
    /**
     * A one-slot array lets the callback lambda write the result; null means no result has arrived
     * yet.
     */
    private final String[] result = new String[1];
    private final DownloadCallback callback = data -> result[0] = data;
    private Activity activity;

    @Before
    public void setUp() {
        // Reports external storage as mounted before each download runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String await() throws InterruptedException {
        // Tries at most 500 rounds of 10 ms, about five seconds, and returns null if the callback
        // never fired.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    @Test
    public void pdfLyricsKeepItsPdfEnding() throws Exception {
        new LyricsImageDownloader(activity, callback).execute(ApiClient2.host("https://www.app-content.example/") + "lyrics/l1/2.pdf");
        // The callback receives the saved file's path, which keeps the URL's last segment, 2.pdf,
        // inside StoragePaths.downloadDir.
        assertEquals(new File(StoragePaths.downloadDir, "2.pdf").toString(), await());
    }

    @Test
    public void cancelledLyricsDownloadStaysFailed() throws Exception {
        LyricsImageDownloader download = new LyricsImageDownloader(activity, callback);
        download.execute(ApiClient2.host("https://www.app-content.example/") + "lyrics/l1/2.pdf");
        // The cancel button is pressed straight after execute, while the download is still
        // running.
        download.cancelButton.performClick();
        assertEquals("fail", await());
        // After "fail" arrives, the looper keeps running for about another second so that any late
        // result would overwrite it; the result must still read "fail".
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("fail", result[0]);
    }

    @Test
    public void failedBhajanDownloadLeavesNoFile() throws Exception {
        // The constructor alone starts the download. The server has no file at this Location, so
        // the download reports "fail".
        new BhajanDownloader(activity, new org.json.JSONObject("{\"Album\":\"Gone\",\"Location\":\"songs/missing.mp3\"}"), callback);
        assertEquals("fail", await());
        // No partial file may be left in the album's folder under rootPath.
        assertFalse(new File(StoragePaths.rootPath + "/Gone", "missing.mp3").exists());
    }

    @Test
    public void zipEntryCannotWriteOutsideItsFolder() throws Exception {
        File dir = Files.createTempDirectory("unzip").toFile();
        File zip = new File(dir, "album.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // One ordinary entry, and one whose ../ path would resolve to dir itself instead of
            // the out folder.
            for (String name : new String[]{"Album/a.mp3", "../evil.mp3"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
                out.closeEntry();
            }
        }
        File target = new File(dir, "out");

        // Construction starts the work. The arguments are a path for the fetched archive, the
        // extraction folder with a trailing slash, the local zip as a file URI, and the callback.
        new DownloadUnzipper(activity, new File(dir, "download.zip").getPath(), target.getPath() + "/", zip.toURI().toString(), callback);

        // An entry that fails stops the extraction, and the caller is told it failed.
        assertEquals("fail", await());
        // The ../ entry would have resolved to dir/evil.mp3, so that file must not exist.
        assertFalse(new File(dir, "evil.mp3").exists());
    }
}
