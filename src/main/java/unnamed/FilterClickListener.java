package unnamed;

import android.view.View;

/**
 * The floating sort button of GenresDescriptionFragment: it opens the sort dialog.
 */
public class FilterClickListener implements View.OnClickListener {
    public final GenresDescriptionFragment fragment;

    public FilterClickListener(GenresDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GenresDescriptionFragment.showFilterDialog(fragment);
    }
}
