/*
 * Reacts to a choice in the sort dialog. With a genres screen set, it only dismisses the dialog
 * and hands the label to that screen's applySort. Otherwise the radio label is turned into a
 * sortField and sortOrder on the list fragment. The pair then picks the work: year ascending just
 * refreshes the adapter, year descending builds a reversed copy, and the alphabetical and artist
 * orders go to sortBhajans. Each path except year ascending first resets paging and the filtered
 * list.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import org.json.JSONArray;

public class SortOptionListener implements RadioGroup.OnCheckedChangeListener {

    public final BhajanListFragment fragment;
    public final Dialog dialog;
    /**
     * Set only by the genres constructor; when it is set, fragment is null.
     */
    public GenresDescriptionFragment genresFragment;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);
        // The genre screen only maps the label to its own sort.
        if (genresFragment != null) {
            dialog.dismiss();
            GenresDescriptionFragment.applySort(genresFragment, selectedRadioButton.getText().toString());
            return;
        }
        new LoadingToast(fragment.getContext(), "Loading...", 1500L);
        String option = selectedRadioButton.getText().toString();
        dialog.dismiss();
        fragment.loader.showLoader();
        // Labels must match these strings exactly; an unmatched label leaves the previous
        // sortField and sortOrder in place, so the last sort runs again.
        if (option.equals("Year (Ascending)")) {
            fragment.sortField = "year";
            fragment.sortOrder = "0";
        } else if (option.equals("Year (Descending)")) {
            fragment.sortField = "year";
            fragment.sortOrder = "1";
        } else if (option.equals("Alphabetical (A to Z)")) {
            fragment.sortField = "alphabetical";
            fragment.sortOrder = "0";
        } else if (option.equals("Alphabetical (Z to A)")) {
            fragment.sortField = "alphabetical";
            fragment.sortOrder = "1";
        } else if(option.equals("Artist Name (A to Z)")) {
            fragment.sortField = "artist";
            fragment.sortOrder = "0";
        } else if(option.equals("Artist Name (Z to A)")) {
            fragment.sortField = "artist";
            fragment.sortOrder = "1";
        }
        // sortField and sortOrder must already be non-null here, because they are read even when
        // no label matched. Year ascending reorders nothing: it hides the loader and redraws the
        // adapter over the current data.
        if (fragment.sortField.equals("year") && fragment.sortOrder.equals("0")) {
            fragment.loader.hideLoader();
            fragment.adapter.notifyDataSetChanged();
            Toast.makeText(fragment.getContext(), "Sorted by: " + option, Toast.LENGTH_SHORT).show();
        } else if (fragment.sortField.equals("year") && fragment.sortOrder.equals("1")) {
            // Rewinds paging and empties the filtered list so the reversed data is shown from its
            // first page.
            fragment.currentPage = 0;
            fragment.filteredArray = new JSONArray();
            JSONArray tempA = new JSONArray();
            // Copies bhajanArray back to front: with length 3, i goes 2, 1, 0.
            for (int i = fragment.bhajanArray.length(); --i >= 0; ) {
                tempA.put(fragment.bhajanArray.optJSONObject(i));
            }

            // Only sortedArray gets the reversed copy; bhajanArray keeps its order.
            fragment.sortedArray = tempA;
            Toast.makeText(fragment.getContext(), "Sorted by: " + option, Toast.LENGTH_SHORT).show();
            fragment.refreshAdapter();
        } else if (fragment.sortField.equals("alphabetical") && fragment.sortOrder.equals("0")) {
            fragment.currentPage = 0;
            fragment.filteredArray = new JSONArray();
            // The label is passed along with the field and order; sortBhajans does the ordering.
            fragment.sortBhajans(fragment.sortField, fragment.sortOrder,option);
        } else if (fragment.sortField.equals("alphabetical") && fragment.sortOrder.equals("1")) {
            fragment.currentPage = 0;
            fragment.filteredArray = new JSONArray();
            fragment.sortBhajans(fragment.sortField, fragment.sortOrder,option);
        } else if (fragment.sortField.equals("artist") && fragment.sortOrder.equals("0")) {
            fragment.currentPage = 0;
            fragment.filteredArray = new JSONArray();
            fragment.sortBhajans(fragment.sortField, fragment.sortOrder,option);
        } else if (fragment.sortField.equals("artist") && fragment.sortOrder.equals("1")) {
            fragment.currentPage = 0;
            fragment.filteredArray = new JSONArray();
            fragment.sortBhajans(fragment.sortField, fragment.sortOrder,option);
        }
    }

    /**
     * Constructor for the list screen; genresFragment stays null.
     */
    public SortOptionListener(BhajanListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public SortOptionListener(GenresDescriptionFragment genresFragment, Dialog dialog) {
        // Casting null picks the BhajanListFragment constructor instead of this one, leaving
        // fragment null, so only the genres path in onCheckedChanged may run.
        this((BhajanListFragment) null, dialog);
        this.genresFragment = genresFragment;
    }
}
