package com.renlenia.ssd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.ApiClient2;
import unnamed.StoragePaths;

/** MainActivity's three buttons download an mp3, an album zip (extracted) and an image. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDownloadsTest {
    private static final byte[] BYTES = "file-bytes".getBytes();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("Warsi Sahib/Song.mp3"));
            out.write(BYTES);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".zip") ? zip.toByteArray() : BYTES;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ApiClient2.setHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        ApiClient2.setHost(null);
    }

    private static void awaitFile(File file) throws InterruptedException {
        for (int i = 0; i < 500 && file.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachButtonWritesItsFile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new File(StoragePaths.zipFolder).mkdirs();

        activity.downloadMp3Button.performClick();
        File mp3 = new File(StoragePaths.rootPath, "WarsiRamJiAayiKanwarramJiAayiHardasramJiAayi.mp3");
        awaitFile(mp3);
        assertArrayEquals(BYTES, Files.readAllBytes(mp3.toPath()));

        activity.downloadZipButton.performClick();
        File song = new File(StoragePaths.extractFolder, "Warsi Sahib/Song.mp3");
        awaitFile(song);
        assertArrayEquals(BYTES, Files.readAllBytes(song.toPath()));

        activity.downloadImageButton.performClick();
        File image = new File(StoragePaths.downloadDir, "360.jpg");
        awaitFile(image);
        assertTrue(image.exists());
    }
}
