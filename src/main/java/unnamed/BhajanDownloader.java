/*
 * Downloads one file, described by a JSON item, into a folder named by the item's "Album" value
 * under StoragePaths.rootPath, then reports the saved path or "fail" through the callback. The
 * constructor derives the URL and file name and starts a DownloadTask at once. onPreExecute builds
 * and shows the progress dialog, doInBackground streams the body to disk and publishes
 * percentages, and onPostExecute reports the result and dismisses the dialog. The task and the
 * outer object share the dialog views, the callback and the task's file field. A null file tells
 * onPostExecute that the download failed, and on failure a DownloadAgainRunnable is posted after 3
 * seconds.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenia.ssd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class BhajanDownloader {


    /**
     * These two values are set once in the constructor and then read by the background task.
     */
    public String downloadUrl = "", fileName = "";
    public Context context;
    public JSONObject item = new JSONObject();
    /**
     * The dialog and its three views are assigned only in onPreExecute, so onProgressUpdate and
     * onPostExecute rely on it having run first, which AsyncTask ensures.
     */
    public Dialog progressDialog;
    public DownloadTask downloadTask;
    public ProgressBar progressBar;
    public TextView percentText, cancelButton;
    public DownloadCallback callback;

    public BhajanDownloader(Context mContext, JSONObject object, DownloadCallback callbackResult)
    {
        context = mContext;
        item = object;
        callback = callbackResult;
        downloadUrl = MiscUtils.buildStringFromJson(item, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://www.lyrics-host.example/")));
        // The file name has the second host string removed, then every "%20", then everything up
        // to the last "/". A URL ending in "/albums/Om%20Jai.mp3" gives "OmJai.mp3". With no "/"
        // at all, lastIndexOf gives -1, so the whole string is kept.
        fileName = downloadUrl.replace(ApiClient2.host("https://203.0.113.10/"), "");
        fileName = fileName.replace("%20", "");
        Log.d("Task", "downloadFileName---" + fileName.substring(fileName.lastIndexOf("/") + 1));
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        Log.d("Task", fileName);

        Log.d("Test", "downloadUrl:" + downloadUrl);
        Log.d("Test", "downloadFileName:" + fileName);

        downloadTask = new DownloadTask();
        // The download starts from inside the constructor, so the callback fires later on the UI
        // thread, after construction has returned. Each instance runs exactly one task.
        downloadTask.execute();
    }

    /**
     * Canonical paths resolve ".." and links before the comparison, so "/root/A/../B" is not
     * inside "/root/A". The trailing separator on the prefix keeps "/root/A2" from matching the
     * base "/root/A".
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }



    /**
     * The task reads the outer fields directly. Its file field stays null until the target path
     * has passed the containment check, and the catch block resets it to null on any exception.
     */
    public class DownloadTask extends AsyncTask<Void, String, Void> {
        public final BhajanDownloader downloader = BhajanDownloader.this;
        public String outputPath = "";
        public File folder1 = null;
        public File file = null;

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressDialog=new Dialog(context);
            // Set the custom layout as content view
            progressDialog.setContentView(R.layout.dialog_progress_download);

            // Set the dialog to not cancelable
            progressDialog.setCancelable(false);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();

            MiscUtils.copyDialogWindowAttributes(progressDialog,params);

            // Width and height are assigned after the helper call, so these are the values applied
            // to the window.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            progressDialog.getWindow().setAttributes(params);

            // These ids must exist in the dialog_progress_download layout, or the listener setup
            // below fails with a NullPointerException.
            progressBar = (ProgressBar) progressDialog.findViewById(R.id.myprogress);
            cancelButton = (TextView) progressDialog.findViewById(R.id.dialogButtonCancel);
            percentText = (TextView) progressDialog.findViewById(R.id.dialogPercenet);

            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // cancel(true) interrupts the worker, and AsyncTask then skips onPostExecute.
                    // For a user cancel, this listener is therefore the place that reports "fail"
                    // and closes the dialog.
                    callback.onResult("fail");
                    if (file != null){
                        file.delete();
                    }
                    downloadTask.cancel(true);
                    progressDialog.dismiss();
                }
            });

            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {

            int count;
            try {
                URL url = new URL(downloadUrl);  // downloadUrl is the link which has to be passed here.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();


                Log.d("Test", "lenghtOfFile=" + connection.getContentLength());

                // The content length is -1 when the server does not send one. In that case no
                // progress is published, because of the check inside the read loop.
                int lengthOfFile = connection.getContentLength();//filesize
                // A status other than 200 is only logged, and the body is still read below.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.d("Task", "Server returned HTTP " + connection.getResponseCode() + " "
                            + connection.getResponseMessage());
                }
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    Log.d("DownloadTask", "downloadZipSongPath-object->" + item.optString("Album"));

                    // An album value such as "../x", which resolves outside rootPath, is rejected
                    // before any folder is created.
                    folder1 = new File(StoragePaths.rootPath + "/" + item.optString("Album"));
                    if (!isWithin(new File(StoragePaths.rootPath + "/"), folder1)) {
                        throw new IOException("Invalid album folder: " + item.optString("Album"));
                    }
                } else {
                    // When storage is not mounted, folder1 stays null, and the run ends in the
                    // catch block as a failure.
                    Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                }

                // mkdir creates only the last path level, so rootPath must already exist. An
                // existing album folder is reused.
                folder1.mkdir();


                file = new File(folder1, fileName);
                // This rejects names that escape the album folder: a fileName of ".." resolves to
                // the parent folder and fails the check.
                if (!isWithin(folder1, file)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                Log.d("Test", "outputFile->"+file.toString());
                // outputPath is recorded before any writing, and it is the value passed to the
                // callback on success.
                outputPath = file.toString();
                if (!file.exists()){
                    file.createNewFile();
                    Log.d("Task", "File Created");
                }

                FileOutputStream output = null;
                InputStream input = null;
                try {
                    output = new FileOutputStream(file);
                    input = connection.getInputStream();

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lengthOfFile > 0) {
                            // total is a long, so total * 100 cannot overflow for large files. For
                            // example, 512 of 2048 bytes gives 25.
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        }
                        output.write(data, 0, count);

                    }
                } finally {
                    try {
                        // The nested finally still closes the input stream if closing the output
                        // stream throws.
                        if (output != null) output.close();
                    } finally {
                        if (input != null) input.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Test", "e.printStackTrace();=" + e.toString());
                // A null file is the failure signal read by onPostExecute; a partly written file
                // is deleted first.
                if (file != null) {
                    file.delete();
                }
                file = null;
                Log.d("Task", "Download Error Exception " + e.getMessage());
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Set progress percentage
            Log.d("Test", "ANDRO_ASYNC = " + progress[0]);
            // Each value arrives as the string form of an integer percentage from 0 to 100.
            String progressString = Integer.parseInt(progress[0]) + "%";
            percentText.setText(progressString);
            progressBar.setProgress(Integer.parseInt(progress[0]));


        }

        @Override
        public void onPostExecute(Void result) {
            try {
            // A non-null file is the only success test, because the catch block in doInBackground
            // clears it.
            if (file != null){
                callback.onResult(outputPath);
                    Toast.makeText(context, "Bhajan Downloaded Successfully", Toast.LENGTH_SHORT).show();
            } else {
                if (file != null){
                    file.delete();
                }
                callback.onResult("fail");
                // new Handler() binds to the looper of the thread running onPostExecute, which is
                // the main thread, so the runnable runs there 3000 ms later with this task.
                new Handler().postDelayed(new DownloadAgainRunnable(this), 3000);
                Log.d("Task", "Download Failed");
            }

        } catch (Exception e) {
            // An exception thrown while reporting success is also treated as a failure: the file
            // is deleted, "fail" is reported and the same delayed runnable is posted.
            e.printStackTrace();
                if (file != null){
                    file.delete();
                }
                    Log.d("Test", " e.printStackTrace();=" + e.toString());
                callback.onResult("fail");
                Toast.makeText(context,"Download Failed",Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new DownloadAgainRunnable(this), 3000);
                Log.d("Task", "Download Failed with Exception - " + e.getLocalizedMessage());
            }
            // The dialog is dismissed after both the success and failure paths.
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }
}
