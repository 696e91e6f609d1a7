/*
 * Downloads a zip archive from a URL into zipFilePath, then extracts it under extractPath, with
 * each stage behind its own non-cancelable dialog. At the end the callback gets either a
 * comma-separated list of extracted paths or the string "fail". The constructor starts the chain
 * at once: DownloadTask copies the bytes and records the outcome in downloadStatus, and its
 * onPostExecute reads that flag and calls startUnzip, which runs UnzipTask. UnzipTask fills
 * extractedPaths entry by entry; its onPostExecute reports the result and deletes the zip file
 * whether or not extraction worked. The two tasks share the dialogs, the flag and the path list
 * through fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenia.ssd.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import com.bumptech.glide.Glide;

public class DownloadUnzipper {
    public ProgressBar progressBar;
    /**
     * Written only by DownloadTask.doInBackground. It stays empty until the download ends, then
     * becomes "true" after a complete copy or "false" after any exception.
     */
    public String downloadStatus = "";
    public TextView cancelView, percentView;
    public DownloadTask downloadTask;
    public Dialog downloadDialog, unzipDialog;
    /**
     * extractedPaths starts empty and UnzipTask appends to it for each archive entry; it is the
     * value handed to the callback on success.
     */
    public String zipFilePath = "", extractPath = "", extractedPaths = "";
    public Context context;
    /**
     * Receives "fail" from the cancel button, a failed download or a failed extraction, and the
     * extracted path list otherwise.
     */
    public DownloadCallback callback;

    /**
     * Starts the download as soon as the object is built, so no further call is needed;
     * AsyncTask.execute must be called from the main thread.
     */
    public DownloadUnzipper(Context context, String filePath, String extractPath,
                            String zipUrl, DownloadCallback callback) {
        this.context = context;
        this.zipFilePath = filePath;
        this.extractPath = extractPath;
        this.callback = callback;
        downloadTask = new DownloadTask();
        downloadTask.execute(zipUrl);
    }

    public class DownloadTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String[] params) {
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // Returns -1 when the server sends no length; progress is then never published and
                // the bar is not updated.
                int totalFileLength = connection.getContentLength();
                InputStream input = null;
                OutputStream output = null;
                try {
                    input = new BufferedInputStream(url.openStream());
                    output = new FileOutputStream(zipFilePath);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (totalFileLength > 0) {
                            // Computed in long so total * 100 cannot overflow int; for example,
                            // 256000 of 512000 bytes gives (256000 * 100) / 512000 = 50, sent as
                            // the string "50".
                            publishProgress("" + (int) ((total * 100) / totalFileLength));
                        }
                        output.write(data, 0, count);
                    }
                } finally {
                    // The nested finally closes the input stream even when closing the output
                    // stream throws.
                    try {
                        if (output != null) output.close();
                    } finally {
                        if (input != null) input.close();
                    }
                }
                // Reached only after the whole stream was copied and both streams closed; any
                // exception above, including one from close, skips this line and lands in the
                // catch.
                downloadStatus = "true";
            } catch (Exception e) {
                downloadStatus = "false";
            }
            // The outcome travels in downloadStatus rather than the return value, so onPostExecute
            // ignores its argument.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog and the views used by
            // onProgressUpdate exist before any progress arrives.
            downloadDialog = new Dialog(context);
            downloadDialog.setContentView(R.layout.dialog_progress_download);
            downloadDialog.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            MiscUtils.copyDialogWindowAttributes(downloadDialog, lp);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            progressBar = (ProgressBar) downloadDialog.findViewById(R.id.myprogress);
            downloadDialog.getWindow().setAttributes(lp);
            cancelView = (TextView) downloadDialog.findViewById(R.id.dialogButtonCancel);
            percentView = (TextView) downloadDialog.findViewById(R.id.dialogPercenet);
            // Once cancel(true) takes effect, AsyncTask runs onCancelled instead of onPostExecute,
            // so the "fail" sent here is not followed by a second report or by extraction.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onResult("fail");
                    downloadTask.cancel(true);
                    downloadDialog.dismiss();
                }
            });
            downloadDialog.show();
        }

        @Override
        public void onProgressUpdate(String[] progress) {
            Log.d("Test", MiscUtils.newStringBuilder("ANDRO_ASYNC = ").append(progress[0]).toString());
            // The percentage arrives as a decimal string, so it is parsed back to an int for both
            // the label and the bar.
            String downloadProgress = Integer.parseInt(progress[0]) + "%";
            percentView.setText(downloadProgress);
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            // The download dialog is dismissed first in both outcomes, so it never overlaps the
            // unzip dialog.
            downloadDialog.dismiss();
            if (downloadStatus.equalsIgnoreCase("true")) {
                startUnzip();
            } else {
                callback.onResult("fail");
            }
        }
    }

    /**
     * Called from DownloadTask.onPostExecute on the main thread; it shows the unzip dialog with an
     * animated loading image before handing both paths to UnzipTask.
     */
    public void startUnzip() {
        unzipDialog = new Dialog(context);
        unzipDialog.setTitle("");
        unzipDialog.setContentView(R.layout.dialog_unipping);
        unzipDialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        MiscUtils.copyDialogWindowAttributes(unzipDialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ImageView progressFLoading = unzipDialog.findViewById(R.id.ivFLoading);
        Glide.with(context).asGif().load(R.drawable.loading).into(progressFLoading);
        unzipDialog.getWindow().setAttributes(lp);
        unzipDialog.show();
        new UnzipTask().execute(zipFilePath, extractPath);
    }

    public class UnzipTask extends AsyncTask<String, Void, Boolean> {
        @Override
        public Boolean doInBackground(String[] params) {
            // params[0] is the archive file and params[1] is the directory the entries are
            // extracted into.
            String filePath = params[0], destinationPath = params[1];
            Log.d("Test", "filePath-" + filePath + "\tdestinationPath-" + destinationPath);
            File archive = new File(filePath);
            ZipFile zipfile = null;
            try {
                zipfile = new ZipFile(archive);
                for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    // Collect the extracted paths as a comma-separated list for the callback
                    if (extractedPaths.isEmpty()) {
                        // Paths are formed by plain concatenation with no separator added: "out/"
                        // plus entry "a/b.txt" gives "out/a/b.txt", while "out" would give
                        // "outa/b.txt". Directory entries are listed too, and each entry is added
                        // before it is extracted.
                        extractedPaths = destinationPath + entry.toString();
                    } else {
                        extractedPaths = extractedPaths + "," + destinationPath + entry.toString();
                    }
                    Log.d("Test", "Enumeration-" + entry);
                    // Any exception from extraction ends the loop and makes the task return false;
                    // this includes the outside-directory check and a failed mkdirs.
                    extractEntry(zipfile, entry, destinationPath);
                }
                // Runs only after every entry was extracted; an exception thrown here also turns
                // the result into false.
                new UnzipRecorder(zipFilePath, extractPath).b();
            } catch (Exception e) {
                return false;
            } finally {
                // The archive is closed on both success and failure; an error while closing is
                // ignored and does not change the result.
                if (zipfile != null) {
                    try {
                        zipfile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return true;
        }

        /**
         * Does nothing when the path already exists. Otherwise it creates the path with any
         * missing parents and throws an unchecked exception if that fails, which doInBackground
         * still catches as an Exception.
         */
        public final void ensureDirectory(File f) {
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    throw new RuntimeException("Can not create dir " + f);
                }
            }
        }

        public final void extractEntry(ZipFile zf, ZipEntry ze, String destDir) throws IOException {
            // Refuse entries whose name points outside the destination directory
            String rootPath = new File(destDir).getCanonicalPath();
            String entryPath = new File(destDir, ze.getName()).getCanonicalPath();
            // Comparing against rootPath plus the separator stops a sibling such as "/x/out2/f"
            // from passing as inside "/x/out"; the equality test lets through an entry that
            // resolves to the root itself.
            if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + ze.getName());
            }
            if (ze.isDirectory()) {
                // A directory entry only creates the folder; nothing is written for it.
                ensureDirectory(new File(destDir, ze.getName()));
                return;
            }
            File destFile = new File(destDir, ze.getName());
            // Parent folders are created here as well because an archive may list a file without a
            // separate entry for its directory.
            if (!destFile.getParentFile().exists())
                ensureDirectory(destFile.getParentFile());
            InputStream in = new BufferedInputStream(zf.getInputStream(ze));
            // The output stream is closed in the inner finally and the input stream in the outer
            // one, so both close even if the copy fails.
            try {
                OutputStream out = new BufferedOutputStream(new FileOutputStream(destFile));
                try {
                    byte[] buffer = new byte[1024];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Runs on the main thread: it dismisses the dialog, gives the callback the path list
            // or "fail", and shows a toast only on success.
            unzipDialog.dismiss();
            Log.d("Test", "DownloadingZipfile->FileUnZip");
            if (result) {
                callback.onResult(extractedPaths);
                Toast.makeText(context, "Download Finished", Toast.LENGTH_SHORT).show();
            } else {
                callback.onResult("fail");
            }
            // The downloaded zip is removed after either outcome.
            new File(zipFilePath).delete();
        }
    }
}
