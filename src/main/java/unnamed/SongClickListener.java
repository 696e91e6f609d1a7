package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Forwards the click with the song and position captured at bind time. The adapter's listener must
 * be a BottomNavBarItemClickHandler.
 */
public class SongClickListener implements View.OnClickListener {
	public final LyricsSliderAdapter adapter;
	public final JSONObject song;
	public final int position;

	public SongClickListener(final LyricsSliderAdapter adapter,final JSONObject item,final int position) {
		this.adapter = adapter;
		this.song = item;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		((BottomNavBarItemClickHandler) adapter.listener).onImageItemClicked(song,position);
	}
}
