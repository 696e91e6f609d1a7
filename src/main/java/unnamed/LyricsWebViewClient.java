/*
 * Keeps link navigation inside the same WebView by loading each requested address there and
 * reporting it as handled. Both constructors ignore their adapter argument.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

public class LyricsWebViewClient extends WebViewClient {

    public LyricsWebViewClient(LyricsSliderActivity.LyricsAdapter lyricsAdapter) {
    }

    public LyricsWebViewClient(AllLyricsFragment.FullscreenImageAdapter lyricsAdapter) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
