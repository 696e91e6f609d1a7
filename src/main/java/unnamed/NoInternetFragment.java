package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlenia.ssd.R;

/**
 * Shown in frame1 when a screen needed the network and there was none. "Retry" goes back to the
 * screen that opened it once the device is online again.
 */
public class NoInternetFragment extends Fragment {
    public View rootView;
    public TextView messageText, retryText;
    public PreferenceHelper connectivity;

    public NoInternetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_no_internet, container, false);
        connectivity = new PreferenceHelper(getContext());
        messageText = rootView.findViewById(R.id.tvNoInternet);
        retryText = rootView.findViewById(R.id.tvRetry);
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectivity.isConnected()) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    messageText.setText("Still no internet connection");
                }
            }
        });
        return rootView;
    }
}
