/*
 * Fragment that shows the user's notification list. onCreateView styles the host activity's
 * toolbar and tabs, starts the loading shimmer, builds a welcome notification from the stored user
 * data, and requests all notifications, passing this fragment to FavouritesCallback.
 * refreshNotifications then appends the welcome entry, flags each entry as new or not by comparing
 * its CreatedDate with a stored time, saves the current UTC time and binds the list. Both static
 * methods use views set in onCreateView, so they must run after it.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NotificationFragment extends Fragment {

    public View rootView;
    public NotificationAdapter adapter;
    public TextView noDataText;
    public MyListView listView;
    public View shimmerContainer;
    /**
     * Starts empty. refreshNotifications reads it, adds an "isShow" flag to each entry, and
     * assigns it back.
     */
    public JSONArray notifications = new JSONArray();

    public ShimmerFrameLayout shimmerLayout1, shimmerLayout2, shimmerLayout3, shimmerLayout4, shimmerLayout5, shimmerLayout6;

    /**
     * Welcome entry built in onCreateView. It stays an empty object if that JSON fails to parse.
     */
    public JSONObject newNotification = new JSONObject();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The theme is set before the layout is inflated so the inflated views use it. Any value
        // other than "1" selects the dark theme.
        if(PrefsHelper.getString(getContext(),"theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        }else{
            getContext().setTheme(R.style.DarkTheme);
        }

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);

        List<Fragment> fragmentList = new LinkedList<>();

        // HomeActivity keeps its bottom-bar views in static fields. All four tabs are drawn
        // inactive, so no tab is highlighted here, and the back button replaces the menu and
        // notification buttons.
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));

        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));
        HomeActivity.notificationFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);

        HomeActivity.toolbarText.setText("Notifications");
        // The font is loaded from the app's assets on every call, and createFromAsset throws if
        // josefin.ttf is missing.
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(),"josefin.ttf");
        HomeActivity.toolbarText.setTypeface(myFont, Typeface.NORMAL);

        listView = rootView.findViewById(R.id.recyclerview_bhajan);
        noDataText = rootView.findViewById(R.id.tvNoNotificaiton);

        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout1 = rootView.findViewById(R.id.shimmerLayout1);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = rootView.findViewById(R.id.shimmerLayout4);
        shimmerLayout5 = rootView.findViewById(R.id.shimmerLayout5);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);

        // The placeholders keep shimmering until stopShimmer runs from refreshNotifications or
        // onLoadFinished.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();

        // created_at stays "" when the stored user data is not valid JSON or has no created_at.
        // The welcome entry then gets an empty CreatedDate and is later flagged isShow "0".
        String created_at = "";
        try {
            JSONObject userObj = new JSONObject(PrefsHelper.getUserData(getContext()));
            created_at = userObj.optString("created_at");
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Built-in welcome notification, dated with the user's sign-up time
        try {
            // created_at is inserted into the JSON text as is. A value holding a quote or
            // backslash makes parsing fail, which leaves newNotification unchanged.
            String str = "{\n" +
                    "            \"Id\": \"1\",\n" +
                    "            \"Type\": \"2\",\n" +
                    "            \"Message\": \"Enjoy Great collection of SSD Bhajans, Satsang and lyrics.\\r\\nDownload and enjoy them without internet!\",\n" +
                    "            \"Image\": \"b2265b6399eb2f522d6a9a3fe0e9e9e7.png\",\n" +
                    "            \"TypeId\": \"0\",\n" +
                    "            \"CreatedDate\": \"" + created_at + "\"\n" +
                    "        }";
            newNotification = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();

        Log.d("Test", "getUserAccessToken-");
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        // The request carries the stored auth token and a JSON content type. enqueue runs it
        // asynchronously, so the view is returned while the shimmer is still running.
        Call<JsonObject> call = apiService.getAllNotifications(PrefsHelper.getAuthToken(getContext()), "application/json");
        call.enqueue(new FavouritesCallback(this));
        return rootView;
    }

    /**
     * Appends newNotification after whatever notifications already holds, and each call appends it
     * again.
     */
    public static void refreshNotifications(NotificationFragment notificationFragment) {

        notificationFragment.notifications.put(notificationFragment.newNotification);
        int size = notificationFragment.notifications.length();
        if (size > 0) {
            notificationFragment.noDataText.setVisibility(View.GONE);
            notificationFragment.listView.setVisibility(View.VISIBLE);

            JSONArray jsonArray = notificationFragment.notifications;
            // oldTime must be "" or in the yyyy-mm-dd hh:mm:ss form that Timestamp.valueOf
            // accepts, since any other form throws IllegalArgumentException. The same holds for
            // each CreatedDate.
            String oldTime = PrefsHelper.getNotificationTime(notificationFragment.getContext());
            MiscUtils.logConcatStrings("oldTime=", oldTime, "Test");
            // A notification is shown as new unless it is older than the last seen time
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject notification = jsonArray.optJSONObject(i);
                String notiTime = notification.optString("CreatedDate");
                Log.d("Test", "notiTime-" + notiTime + "\toldTime=" + oldTime);
                if (!oldTime.isEmpty() && !notiTime.isEmpty()) {
                    Timestamp timeSpan1 = Timestamp.valueOf(oldTime);
                    Timestamp timeSpan2 = Timestamp.valueOf(notiTime);
                    // cmp < 0 means the notification is later than oldTime. An entry created one
                    // second after oldTime gets isShow "1", one second before gets "0", and an
                    // exact match also gets "1".
                    int cmp = timeSpan1.compareTo(timeSpan2);
                    if (cmp == 0) {
                        try {
                            notification.put("isShow", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("Test", "Compare=Both values are equal");
                    } else if (cmp > 0) {
                        try {
                            notification.put("isShow", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("Test", "Compare=TimeSpan1 value is greater");
                    } else {
                        try {
                            notification.put("isShow", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("Test", "Compare=TimeSpan2 value is greater");
                    }
                } else {
                    // If either time is empty, the entry is flagged "0", so an empty oldTime marks
                    // every entry as not new.
                    try {
                        notification.put("isShow", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The list is seen now: from here on only later notifications are marked as new.
            SimpleDateFormat seenFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The time is written in UTC using the same field pattern, so Timestamp.valueOf can
            // parse it.
            seenFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            PrefsHelper.putString(notificationFragment.getContext(), "NotificationTime", seenFormat.format(new Date()));
            notificationFragment.notifications = jsonArray;
            // A new adapter is built over the flagged array on each call, with a
            // NotificationActionListener that holds this fragment.
            notificationFragment.adapter = new NotificationAdapter(notificationFragment.getContext(), notificationFragment.notifications, 1, new NotificationActionListener(notificationFragment));
            notificationFragment.listView.setAdapter(notificationFragment.adapter);
            // Single-choice mode lets at most one row be checked at a time.
            notificationFragment.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            notificationFragment.noDataText.setVisibility(View.VISIBLE);
            notificationFragment.listView.setVisibility(View.GONE);
        }

        // The shimmer ends in both branches, after either the list or the no-data text has been
        // shown.
        notificationFragment.stopShimmer();
    }

    public final void stopShimmer() {
        // Hides the placeholder container and stops all six shimmer animations started in
        // onCreateView.
        shimmerContainer.setVisibility(View.GONE);
        shimmerLayout1.stopShimmer();
        shimmerLayout2.stopShimmer();
        shimmerLayout3.stopShimmer();
        shimmerLayout4.stopShimmer();
        shimmerLayout5.stopShimmer();
        shimmerLayout6.stopShimmer();
    }

    /**
     * Ends the loading state only, leaving the list, its data and the saved time untouched.
     */
    public static void onLoadFinished(NotificationFragment notificationFragment) {
        notificationFragment.stopShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Test", "onPause=");
    }
}
