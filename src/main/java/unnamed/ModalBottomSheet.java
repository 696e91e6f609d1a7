/*
 * Bottom sheet for one playlist item. Its title shows the item's playlistName, and the open and
 * delete rows share one click handler. That handler dismisses the sheet and then passes the tapped
 * row view itself to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renlenia.ssd.R;

import org.json.JSONObject;

/**
 * The options of one playlist: its name, "Open" and "Delete". A tapped option closes the sheet
 * and goes to the listener with its view.
 */
public class ModalBottomSheet extends BottomSheetDialogFragment {
    public Context context;
    /**
     * Starts as an empty object so the no-argument constructor still gives optString something to
     * read; an absent name shows no text.
     */
    public JSONObject item = new JSONObject();
    public View.OnClickListener listener;

    /**
     * This constructor leaves context and listener null, so a tap then only dismisses the sheet.
     */
    public ModalBottomSheet() {
    }

    public ModalBottomSheet(Context context, JSONObject item, View.OnClickListener listener) {
        this.context = context;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_playlist_options, container, false);
        ((TextView) view.findViewById(R.id.tvSheetTitle)).setText(item.optString("playlistName"));
        View.OnClickListener optionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the sheet closes even when no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        view.findViewById(R.id.tvSheetOpen).setOnClickListener(optionClick);
        view.findViewById(R.id.tvSheetDelete).setOnClickListener(optionClick);
        return view;
    }
}
