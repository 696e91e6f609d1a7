/*
 * Shows the genre list as a two-column grid, with shimmer placeholders while the list is
 * requested. onCreateView applies the stored theme, inflates the layout, rewrites the shared
 * HomeActivity toolbar and tab bar, starts six shimmer placeholders and posts an authenticated
 * request whose callback is a GenresCallback holding this fragment. setupGenreList then replaces
 * the placeholders with an AllGenresAdapter over the array it is given. It reads views found in
 * onCreateView and calls getActivity(), so it can only run after onCreateView and while the
 * fragment is attached.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONException;

public class GenresFragment extends Fragment {
    public JSONArray genreArray = new JSONArray();
    public AllGenresAdapter albumAdapter;
    public RecyclerView recyclerView;
    public View rootView;
    public View shimmerContainer;
    public ShimmerFrameLayout shimmer1, shimmer2, shimmer3, shimmer4, shimmer5, shimmer6;

    public PreferenceHelper preferenceHelper;

    /**
     * Builds the adapter from the given array rather than from genreArray, attaches it with a grid
     * layout manager, then hides the placeholder container and stops each of the six shimmers.
     */
    public static void setupGenreList(GenresFragment genresFragment, JSONArray genres) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        genresFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The full display width in pixels is passed to the adapter, and item clicks go to an
        // ItemClickHandler bound to this fragment.
        int screenWidth = displayMetrics.widthPixels;

        genresFragment.albumAdapter = new AllGenresAdapter(genresFragment.getContext(), genres, screenWidth, new ItemClickHandler(genresFragment));
        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(genresFragment.getContext(), 2);
        genresFragment.recyclerView.setLayoutManager(mLayoutManager);
        genresFragment.recyclerView.setAdapter(genresFragment.albumAdapter);

        // The placeholders are hidden only after the adapter is attached.
        genresFragment.shimmerContainer.setVisibility(View.GONE);
        genresFragment.shimmer1.stopShimmer();
        genresFragment.shimmer2.stopShimmer();
        genresFragment.shimmer3.stopShimmer();
        genresFragment.shimmer4.stopShimmer();
        genresFragment.shimmer5.stopShimmer();
        genresFragment.shimmer6.stopShimmer();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "array" argument is parsed into genreArray. If parsing throws a JSONException, the
        // empty array from the field initializer stays in place.
        if (getArguments() != null) {
            String string = getArguments().getString("array");
            try {
                this.genreArray = new JSONArray(string);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any stored theme value other than "1" selects DarkTheme. The theme is set on the context
        // before the layout is inflated.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }

        rootView = inflater.inflate(R.layout.fragment_genres, container, false/*attachToRoot*/);
        preferenceHelper = new PreferenceHelper(getContext());

        // The toolbar lives in static fields on HomeActivity, so this changes the activity's
        // toolbar, not a view inside this fragment.
        HomeActivity.toolbarText.setText("GENRES");
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(typeface, Typeface.NORMAL);

        // All four bottom tab labels and icons get their inactive colour and drawable, since none
        // of them matches this screen.
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));

        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));

        // The menu button is hidden and the back button and notification frame are shown.
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(container.getWindowToken(), 0);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvAllAlbums);
        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmer1 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout1);
        shimmer2 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout2);
        shimmer3 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout3);
        shimmer4 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout4);
        shimmer5 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout5);
        shimmer6 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout6);

        // The placeholders start visible and shimmering; setupGenreList is what stops them.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmer1.startShimmer();
        shimmer2.startShimmer();
        shimmer3.startShimmer();
        shimmer4.startShimmer();
        shimmer5.startShimmer();
        shimmer6.startShimmer();

        shimmerContainer.setVisibility(View.VISIBLE);
        shimmer1.startShimmer();
        shimmer2.startShimmer();
        shimmer3.startShimmer();
        shimmer4.startShimmer();
        shimmer5.startShimmer();
        shimmer6.startShimmer();

        // Logs how many genres came in through the fragment arguments.
        Log.d("Test", "GenresFragment=FINAL_ARRAY=" + genreArray.length());

        // Posts with the stored auth token and a JSON content type; GenresCallback receives the
        // reply with a reference to this fragment.
        ApiClient2.getRetrofit().create(ApiService.class)
                .postJson(PrefsHelper.getAuthToken(getContext()), "application/json")
                .enqueue(new GenresCallback(this));

        return rootView;
    }
}
