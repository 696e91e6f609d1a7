/*
 * Downloads one file from a URL in the background while a non-cancelable dialog shows a percent
 * and a progress bar, then gives the saved path or "fail" to a DownloadCallback. The constructor
 * builds the dialog, shows it and wires its cancel button. doInBackground streams the response
 * into the download directory, and imageFile or pdfFile stores the target path in imagePath.
 * Progress is published in bytes and scaled to thousands for the bar. onPostExecute treats a null
 * result as success and anything else as failure.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

public class LyricsImageDownloader extends AsyncTask<String, Integer, String> {
    public Dialog dialog;
    public TextView cancelButton;
    public TextView percentText;
    public ProgressBar progressBar;
    public Context context;
    /**
     * Stays empty until imageFile or pdfFile runs; onPostExecute passes it to the listener on
     * success.
     */
    public String imagePath="";
    /**
     * Set from the Content-Length header on the background thread and read by onProgressUpdate;
     * HttpURLConnection reports -1 when the length is unknown.
     */
    public int contentLength;
    public DownloadCallback listener;
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);

        // Both divisions are integer divisions done before widening, so the values are truncated
        // to whole thousands: 2,500,000 total and 1,250,000 read give len 2500, pro 1250 and d1
        // 50.
        double len = contentLength/1000;
        double pro = progress[0]/1000;

        int d1 = (int) ((pro*100)/len);

        String percent = MiscUtils.concatIntString(d1, "%");

        StringBuilder progressText = MiscUtils.concatThreeStrings("onProgressUpdate();->", percent, "\t->progress[0]:").append(progress[0]).append("\t->length[0]:").append(contentLength).append("\t->d1:").append(d1);

        Log.d("Test", progressText.toString());
        percentText.setText(percent);
        // Bar units are thousands of bytes, matching the max set in doInBackground.
        progressBar.setProgress(progress[0]/1000);
    }

    @Override
    public String doInBackground(String... args) {
        FileOutputStream os = null;
        String reason = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            Log.d("Test", "_urll="+ args[0].replace(" ", "%20"));
            URL url = new URL(args[0]);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // A non-200 status returns a reason with the code and message, which onPostExecute
            // treats as failure; the finally block still disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                reason = "HTTP CODE: " + conn.getResponseCode() + " " + conn.getResponseMessage();
                return reason;
            } else {
                this.contentLength = conn.getContentLength();
                // The max is in thousands of bytes, so it agrees with the scaling in
                // onProgressUpdate.
                progressBar.setMax(contentLength / 1000);
                is = conn.getInputStream();
                try {
                    String image = args[0];

                    Log.d("Test", "DownloadImage: _urll-" +image);
                    // Only a URL ending in pdf or PDF is saved as .pdf; every other URL is saved
                    // as .jpg.
                    if(image.endsWith("pdf") || image.endsWith("PDF")){
                        // The name is the text between the last slash and the last dot, so
                        // .../songs/abc.pdf gives abc; a URL with no dot makes substring throw,
                        // and the catch turns that into a failure reason.
                        String __url= image.substring(image.lastIndexOf("/")+1,image.lastIndexOf("."));
                        Log.d("Test", "DownloadImage: PDF__Image-"+image+"\n__url-"+__url);
                        os = new FileOutputStream(pdfFile(__url));
                    }
                    else{
                        String __url= image.substring(image.lastIndexOf("/")+1,image.lastIndexOf("."));
                        Log.d("Test", "DownloadImage: Image-"+image+"\n__url-"+__url);
                        os = new FileOutputStream(imageFile(__url));
                    }

                    byte data[] = new byte[1024 * 4];
                    long total = 0;
                    int count;
                    // Reads 4 KB at a time until the stream ends.
                    while ((count = is.read(data)) != -1) {
                        // stop when the task has been cancelled
                        if (isCancelled()) {
                            is.close();
                            return null;
                        }
                        total += count;
                        // publishing the progress....
                        if (contentLength > 0) // only if total length is known
                            publishProgress((int) total);
                        os.write(data, 0, count);
                    }
                } catch (Exception e) {
                    reason = e.toString();
                }
            }
        } catch (Exception e) {
            reason = e.toString();

        } finally {
            // Streams are closed and the connection is dropped on every path, including the early
            // returns.
            try {
                if (os != null)
                    os.close();
                if (is != null)
                    is.close();
            } catch (IOException ignored) {
            }
            if (conn != null)
                conn.disconnect();
        }
        // Null means the whole body was written; any caught exception leaves its text here.
        return reason;
    }
    @Override
    public void onPostExecute(String result) {
        dialog.dismiss();
        // The failure reason is only logged; the listener just receives "fail".
        if (result != null) {
            listener.onResult("fail");
            Log.d("Test", "ImageDownload-"+result);
        }
        else {
            listener.onResult(imagePath);
            Toast.makeText(context,"Lyrics downloaded successfully.", Toast.LENGTH_LONG).show();
        }
    }

    public LyricsImageDownloader(Context context, final DownloadCallback listener) {

        this.listener=listener;
        this.context=context;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress_download);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // layoutParams is filled by MiscUtils.copyDialogWindowAttributes, and then only width and
        // height are overridden before being applied.
        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Back presses and outside touches do not close the dialog, so only the cancel button or
        // onPostExecute dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(layoutParams);

        cancelButton = dialog.findViewById(R.id.dialogButtonCancel);
        percentText = dialog.findViewById(R.id.dialogPercenet);
        progressBar = dialog.findViewById(R.id.myprogress);

        // The button cancels the task, reports "fail" and closes the dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true lets the background thread be interrupted; doInBackground also
                // checks isCancelled between chunks.
                LyricsImageDownloader.this.cancel(true);
                listener.onResult("fail");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Creates the download directory if needed and stores the .jpg path in imagePath as a side
     * effect.
     */
    public final File imageFile(String __url) {
        File dir = new File(StoragePaths.downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, MiscUtils.concatTwoStringsPlain(__url, ".jpg"));
        imagePath = file.toString();
        MiscUtils.logAppendString(MiscUtils.newStringBuilder("ImagePath-"), imagePath, "Test");
        return file;
    }

    /**
     * Same as imageFile but with a .pdf extension; it also overwrites imagePath.
     */
    public final File pdfFile(String __url){
        File dir = new File(StoragePaths.downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, MiscUtils.concatTwoStringsPlain(__url, ".pdf"));
        imagePath = file.toString();
        MiscUtils.logAppendString(MiscUtils.newStringBuilder("ImagePath-"), imagePath, "Test");
        return file;
    }

}
