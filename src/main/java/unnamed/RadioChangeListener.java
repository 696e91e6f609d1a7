package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** A choice in AllLyricsFragment's sort dialog closes it and sorts by the chosen label. */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AllLyricsFragment fragment;
    public final Dialog dialog;

    public RadioChangeListener(AllLyricsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        dialog.dismiss();
        AllLyricsFragment.onSortSelected(fragment, button.getText().toString());
    }
}
