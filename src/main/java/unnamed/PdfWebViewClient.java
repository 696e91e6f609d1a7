package unnamed;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the PDF viewer page of a lyrics row inside its WebView instead of handing it to a browser.
 */
public class PdfWebViewClient extends WebViewClient {
    public final HomeFragment.LyricsAdapter adapter;

    public PdfWebViewClient(HomeFragment.LyricsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("Test", "PdfLoaded-" + url);
    }
}
