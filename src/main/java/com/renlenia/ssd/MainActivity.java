/*
 * Runs a test screen with three buttons that start downloads when a network is connected. They
 * fetch a single bhajan MP3 through BhajanDownloader, an album zip through DownloadUnzipper into
 * StoragePaths' zip and extract folders, and an image through LyricsImageDownloader. Without a
 * connection each button shows the same toast. onCreate checks the storage and internet
 * permissions and, if any is missing, requests all three under code 200.
 * onRequestPermissionsResult handles that code: after a denial that still allows a rationale, it
 * shows a dialog whose OK asks again.
 */
package com.renlenia.ssd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ApiClient2;
import unnamed.BhajanDownloader;
import unnamed.DownloadCallback;
import unnamed.LyricsImageDownloader;
import androidx.core.content.ContextCompat;
import unnamed.StoragePaths;
import unnamed.ActivityCompatHelper;
import unnamed.DownloadUnzipper;
import unnamed.MiscUtils;

public class MainActivity extends BaseActivity {

    public Button downloadMp3Button, downloadZipButton, downloadImageButton;

    /**
     * Returns false when there is no active network or the active one is not connected.
     */
    public static boolean isNetworkAvailable(MainActivity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.d("Test", "SSD-" + "MainActivity");

        downloadMp3Button = (Button) findViewById(R.id.downloadMp3);
        downloadZipButton = (Button) findViewById(R.id.downloadZip);
        downloadImageButton = (Button) findViewById(R.id.downloadImage);

        downloadMp3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(MainActivity.this)) {

                    // "Location" holds a relative server path with spaces already written as %20.
                    JSONObject objectThumbnail = new JSONObject();
                    try {
                        objectThumbnail.put("Location", "Shabd/Warsi%20Sahib%20Sain%20Kanwarram%20Sahib/Warsi%20Ram%20Ji%20Aayi%20Kanwarram%20Ji%20Aayi%20Hardasram%20Ji%20Aayi.mp3");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The callback only logs the returned data under the "Test" tag.
                    new BhajanDownloader(MainActivity.this, objectThumbnail, new DownloadCallback() {
                        @Override
                        public void onResult(String data) {
                            String message = "DownloadTask-data-";
                            MiscUtils.logConcatStrings(message, data, "Test");
                        }
                    });
                } else {
                    String message = "Oops!! There is no internet connection. Please enable internet connection and try again.";
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        downloadZipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(MainActivity.this)) {
                    // The zip is written to a file named "xyz.zip" in StoragePaths.zipFolder; its
                    // contents go to StoragePaths.extractFolder.
                    String outPutFileLocation = MiscUtils.appendTwoStrings(new StringBuilder(), StoragePaths.zipFolder, "xyz.zip");
                    String extractLocationPath = StoragePaths.extractFolder;
                    // The URL is the host prefix from ApiClient2.host followed by an encoded
                    // relative zip path.
                    String zipLocation = ApiClient2.host("https://www.appvendor.example/") + "bhajans/zip/Warsi%20Sahib%20Sain%20Kanwarram%20Sahib.zip";
                    // The callback is empty, so the result is not used here.
                    new DownloadUnzipper(MainActivity.this, outPutFileLocation, extractLocationPath, zipLocation, new DownloadCallback() {
                        @Override
                        public void onResult(String data) {

                        }
                    });
                } else {
                    String message = "Oops!! There is no internet connection. Please enable internet connection and try again.";
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });


        downloadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(MainActivity.this)) {
                    // The image URL is passed to execute(), which starts the download; the
                    // callback ignores the result.
                    new LyricsImageDownloader(MainActivity.this, new DownloadCallback() {
                        @Override
                        public void onResult(String data) {

                        }
                    }).execute(ApiClient2.host("https://www.appvendor.example/") + "assets/images/360.png");
                } else {
                    String message = "Oops!! There is no internet connection. Please enable internet connection and try again.";
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED. INTERNET is a normal
        // permission granted at install, so usually only the storage permissions can be missing.
        int PermissionWriteExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int PermissionReadExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int PermissionInternet = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.INTERNET);
        boolean PermissionAll = PermissionWriteExternalStorage == PackageManager.PERMISSION_GRANTED &&
                PermissionReadExternalStorage == PackageManager.PERMISSION_GRANTED &&
                PermissionInternet == PackageManager.PERMISSION_GRANTED;

        // All three are requested together even if only one is missing; the answer arrives in
        // onRequestPermissionsResult with code 200.
        if (!PermissionAll) {
            ActivityCompatHelper.requestPermissionsCompat(
                    this,
                    new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.INTERNET,
                    },
                    200
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only this screen's request code is handled; any other code is ignored.
        if (requestCode == 200) {
            // An empty result array means the request was cancelled, so nothing is done.
            if (grantResults.length > 0) {
                // Results come in the order requested: write, read, internet.
                boolean WriteExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean ReadExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean accessInternetPermissionAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (!WriteExternalStorage || !ReadExternalStorage || !accessInternetPermissionAccepted) {
                    // shouldShowRequestPermissionRationale and requestPermissions exist only from
                    // API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Both checks are false once the user picked "don't ask again", so no
                        // dialog appears and nothing more happens.
                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Asks again with the same code, so the answer returns to
                                        // this method; denying again can show the dialog again.
                                        requestPermissions(
                                                new String[]{
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.INTERNET
                                                },
                                                200
                                        );
                                    }
                                }
                            };
                            // A null Cancel listener just closes the dialog and leaves the
                            // permissions denied.
                            new AlertDialog.Builder(this)
                                    .setMessage("You need to allow access to all the permissions")
                                    .setPositiveButton("OK", listener)
                                    .setNegativeButton("Cancel", null)
                                    .create()
                                    .show();
                        }
                    }
                }
            }
        }
    }
}
