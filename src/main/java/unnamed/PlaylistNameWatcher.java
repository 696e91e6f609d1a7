package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the submit button of the new-playlist dialog only while the name has text other than
 * spaces.
 */
public class PlaylistNameWatcher implements TextWatcher {
    public final MyPlaylistFragment host;
    public final View submitButton;

    public PlaylistNameWatcher(MyPlaylistFragment host, View submitButton) {
        this.host = host;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submitButton.setVisibility(s.toString().trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }
}
