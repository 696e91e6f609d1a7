package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.HomeActivity;

/**
 * The "more" button of a recently played row opens the bhajan's sheet, as in the other bhajan
 * lists.
 */
public class MoreButtonClickListener implements View.OnClickListener {
    public final RecentlyPlayedAdapter adapter;
    public final int position;

    public MoreButtonClickListener(RecentlyPlayedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.toggleBottomSheet(adapter.context, adapter.songs.optJSONObject(position).toString());
    }
}
