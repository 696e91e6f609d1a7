/*
 * Checks that each of MainActivity's three download buttons leaves on storage a file whose bytes
 * match what the test server serves at the matching path. The buttons are pressed one after
 * another. For each one, served fetches the expected bytes straight from the server, and awaitFile
 * pumps the main looper until the file on disk reaches that length, then compares the contents.
 * For the zip button, every entry of the served archive is compared with the file of the same name
 * in the extract folder.
 */
package com.renlenia.ssd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.StoragePaths;

/** MainActivity's three buttons download an mp3, an album zip (extracted) and an image from the server. */
public class MainActivityDownloadsTest extends ServerTestBase {

    /**
     * The path is appended to baseUrl unchanged, so callers must percent-encode it themselves, for
     * example spaces as %20.
     */
    byte[] served(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    static void awaitFile(File file, byte[] content) throws Exception {
        // The download finishes off the main thread, so this polls on the file's length first and
        // compares the full contents only after that.
        waitFor(() -> file.length() == content.length);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void eachButtonWritesItsFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The zip folder is created here up front; this test does not wait for the app to make it.
        new File(StoragePaths.zipFolder).mkdirs();

        activity.downloadMp3Button.performClick();
        awaitFile(new File(StoragePaths.rootPath, "WarsiRamJiAayiKanwarramJiAayiHardasramJiAayi.mp3"),
                served("Shabd/Warsi%20Sahib%20Sain%20Kanwarram%20Sahib/Warsi%20Ram%20Ji%20Aayi%20Kanwarram%20Ji%20Aayi%20Hardasram%20Ji%20Aayi.mp3"));

        activity.downloadZipButton.performClick();
        try (ZipInputStream zip = new ZipInputStream(new URL(server.baseUrl() + "bhajans/zip/Warsi%20Sahib%20Sain%20Kanwarram%20Sahib.zip").openStream())) {
            ZipEntry entry = zip.getNextEntry();
            assertNotNull(entry);
            // A do-while is used because the first entry has already been read and asserted
            // non-null; zip.readAllBytes returns only the current entry's data.
            do {
                awaitFile(new File(StoragePaths.extractFolder, entry.getName()), zip.readAllBytes());
            } while ((entry = zip.getNextEntry()) != null);
        }

        activity.downloadImageButton.performClick();
        awaitFile(new File(StoragePaths.downloadDir, "360.jpg"), served("assets/images/360.png"));
    }
}
