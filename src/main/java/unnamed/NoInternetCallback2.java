package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import java.util.ArrayList;

public class NoInternetCallback2 implements NoInternetDialog.CancelListener {
    public final LyricsDescriptionActivity.LyricsCallback host;

    public NoInternetCallback2(LyricsDescriptionActivity.LyricsCallback host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        Fragment noInternetFragment = new NoInternetFragment();
        FragmentManager2 fragmayrManager2 = this.host.activity.getHostFragmentManager();
        fragmayrManager2.getFactory();
        FragmentState state = fragmayrManager2.state;
        if (state != null) {
            state.context.getClassLoader();
        }
        new ArrayList();
        Bundle bundle = new Bundle();
        bundle.putString("from", "no internet");
        noInternetFragment.setArguments(bundle);
    }
}
