package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.renlenia.ssd.ServerTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The downloaders, on files of the server replacement, and the unzipper, on a zip made here. */
public class DownloadPipelineTest extends ServerTestBase {
    private static final byte[] BYTES = "bhajan-bytes".getBytes();
    private final String[] result = new String[1];
    private final DownloadCallback callback = data -> result[0] = data;
    private Activity activity;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private String await() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    @Test
    public void bhajanIsSavedInItsAlbumFolderUnderTheNameOfItsUrl() throws Exception {
        String location = "bhajans/zip/Warsi%20Sahib%20Sain%20Kanwarram%20Sahib.zip";
        JSONObject bhajan = new JSONObject().put("Location", location).put("Album", "My Album");
        new File(StoragePaths.rootPath).mkdirs();

        BhajanDownloader downloader = new BhajanDownloader(activity, bhajan, callback);

        assertEquals("WarsiSahibSainKanwarramSahib.zip", downloader.fileName);
        File saved = new File(StoragePaths.rootPath + "/My Album", downloader.fileName);
        assertEquals(saved.toString(), await());
        assertArrayEquals(served(downloader.downloadUrl), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void lyricsFileKeepsItsUrlNameAndPdfOrJpgEnding() throws Exception {
        new LyricsImageDownloader(activity, callback).execute(ApiClient2.host("https://www.app-content.example/") + "lyrics/l1/2.pdf");
        assertEquals(new File(StoragePaths.downloadDir, "2.pdf").toString(), await());

        result[0] = null;
        new LyricsImageDownloader(activity, callback).execute(ApiClient2.host("https://www.app-content.example/") + "assets/images/360.png");
        File image = new File(StoragePaths.downloadDir, "360.jpg");
        assertEquals(image.toString(), await());
        assertArrayEquals(served(server.baseUrl() + "assets/images/360.png"), Files.readAllBytes(image.toPath()));
    }

    @Test
    public void zipIsExtractedListedAndDeletedAndCannotWriteOutsideItsFolder() throws Exception {
        File dir = Files.createTempDirectory("unzip").toFile();
        File zip = new File(dir, "album.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"Album/a.mp3", "Album/b.mp3", "../evil.mp3"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(BYTES);
                out.closeEntry();
            }
        }
        File target = new File(dir, "out");
        File zipCopy = new File(dir, "download.zip");

        new DownloadUnzipper(activity, zipCopy.getPath(), target.getPath() + "/", zip.toURI().toString(), callback);

        String paths = await();
        assertTrue(paths.startsWith(target.getPath() + "/Album/a.mp3," + target.getPath() + "/Album/b.mp3"));
        assertArrayEquals(BYTES, Files.readAllBytes(new File(target, "Album/b.mp3").toPath()));
        assertFalse(new File(dir, "evil.mp3").exists());
        assertFalse(zipCopy.exists());
    }
}
