/*
 * Handles a delete tap on a downloaded-lyrics row by logging the song and asking the download
 * fragment to show its delete dialog.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class LyricsDeleteClickListener implements View.OnClickListener {
	public final JSONObject song;
	public final int position;
	public final DownloadLyricsAdapter adapter;

	public LyricsDeleteClickListener(DownloadLyricsAdapter adapter,final JSONObject song, final int position) {
		this.adapter = adapter;
		this.song = song;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// The adapter's listener must be a DownloadFragment.LyricsItemListener, or the click
		// throws a ClassCastException.
		final DownloadFragment.LyricsItemListener itemListener = (DownloadFragment.LyricsItemListener) adapter.listener;
		MiscUtils.logJsonWithIntAndSuffix(song, new StringBuilder("LyricsSliderAdapter-onDownloadItemClicked-"), "\tposition=", position, "DownloadFragment");
		DownloadFragment.showDeleteDialog(itemListener.fragment, song, position, 3);
	}
}
