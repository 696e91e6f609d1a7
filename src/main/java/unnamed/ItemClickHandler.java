/*
 * Adapter click listener for GenresFragment: onItemClicked passes to onGenreClicked, which logs
 * the genre, stores its JSON text as an argument and swaps frame1 to a new
 * GenresDescriptionFragment on the back stack.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

import org.json.JSONObject;

/**
 * Genre taps of GenresFragment: the genre opens in GenresDescriptionFragment, which reads it from
 * "GenresObject".
 */
public class ItemClickHandler implements AllGenresAdapter.GenreClickListener {
    public final GenresFragment fragment;

    public ItemClickHandler(GenresFragment fragment) {
        this.fragment = fragment;
    }

    public void onGenreClicked(JSONObject genre, int position) {
        MiscUtils.logJsonObjectToString(genre, MiscUtils.newStringBuilder("AllGenresAdapter-"), "Test");
        GenresDescriptionFragment descriptionFragment = new GenresDescriptionFragment();
        Bundle args = new Bundle();
        // Stored as JSON text because a Bundle has no slot for a JSONObject.
        args.putString("GenresObject", genre.toString());
        descriptionFragment.setArguments(args);
        // The fragment must be attached here, since getActivity() is used without a null check.
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, descriptionFragment);
        // The back-stack entry is named after the class, so Back returns to the genre list.
        transaction.addToBackStack(GenresDescriptionFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void onItemClicked(JSONObject genre, int position) {
        onGenreClicked(genre, position);
    }
}
