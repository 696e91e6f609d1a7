/*
 * On cancel of the no-internet dialog, creates a NoInternetFragment and sets as its arguments a
 * bundle whose "from" key holds "no internet".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import java.util.ArrayList;

public class NoInternetCallback2 implements NoInternetDialog.CancelListener {
    public final LyricsCallback host;

    public NoInternetCallback2(LyricsCallback host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        Fragment noInternetFragment = new NoInternetFragment();
        FragmentManager fragmayrManager2 = this.host.activity.getSupportFragmentManager();
        fragmayrManager2.getFragmentFactory();
        Context state = this.host.activity;
        if (state != null) {
            state.getClassLoader();
        }
        new ArrayList();
        // The bundle is a fresh one, so the fragment's arguments hold only this single key.
        Bundle bundle = new Bundle();
        bundle.putString("from", "no internet");
        noInternetFragment.setArguments(bundle);
    }
}
