/*
 * Feeds a ViewPager with banner pages built from a LinkedList of JSON objects, loading each
 * BannerImage with Glide and routing taps to a listener. When the pager creates the second-to-last
 * page, refreshRunnable is posted and appends a copy of the whole list to itself. The page count
 * therefore doubles and scrolling can go on; for example, 3 banners grow to 6 when position 1 is
 * created. Each page view is returned as its own key object, which isViewFromObject compares by
 * identity and destroyItem removes. A tap needs a network connection; when offline, a dialog opens
 * instead.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlenia.ssd.R;

import java.util.LinkedList;

import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;

public class BannerSliderAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public BannerClickListener listener;
    public LinkedList<JSONObject> items = new LinkedList<>();

    /**
     * LinkedList.addAll copies its argument to an array first, so adding the list to itself
     * appends one copy of each current item. notifyDataSetChanged then lets the pager pick up the
     * new count.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            items.addAll(items);
            BannerSliderAdapter.this.notifyDataSetChanged();
        }
    };

    public String selectedTag = "";
    public String selectedKey = "";
    public Handler handler = new Handler();
    public Context context;
    public PreferenceHelper session;
    public ViewPager pager;

    /**
     * The listener must be a HomeBannerClickListener for the click handlers to work. The pager is
     * where refreshRunnable gets posted.
     */
    public BannerSliderAdapter(LinkedList<JSONObject> items, Context context, int page, ViewPager pager, BannerClickListener listener) {
        this.items = items;
        this.context = context;
        session = new PreferenceHelper(context);
        this.pager = pager;

        this.listener = listener;
    }

    /**
     * The object is the inflated page view, so the layout's root must be a LinearLayout for this
     * cast to succeed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.single_row_new_release_image_slider, container, false);
        LinearLayout root = view.findViewById(R.id.root);
        ImageView ivads = view.findViewById(R.id.ivAds);
        ImageView ivLogo = view.findViewById(R.id.ivImage2);
        ImageView ivbutton = view.findViewById(R.id.backgroundButtonOrange);

        // Posting delays the list growth until after this call returns, so the count does not
        // change while the pager is still building pages. With 4 items this fires at position 2.
        if (position == items.size() - 2) { // when [position value = 2nd Last value of current Array] then add more data
            pager.post(refreshRunnable);
        }

        // This position is in the grown list, so a repeated banner reports its position within the
        // copy, not within the first run.
        JSONObject jsonObject = items.get(position);
        Log.d("Test", MiscUtils.newStringBuilder("jsonObject=").append(jsonObject.toString()).toString());

        String imageName = MiscUtils.buildUriFromJsonReplaced(jsonObject ,"BannerImage", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")), " ", "%20");

        MiscUtils.loadImageAndSetSize(context, imageName, 0.5f).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.banner_no_image)).error(R.drawable.banner_no_image))
                .into(ivads);

        ivads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be a HomeBannerClickListener, or the cast throws.
                // When offline, a no-internet dialog opens on the fragment's context instead of
                // handling the click.
                if (session.isConnected()) {
                    ((HomeBannerClickListener) listener).onItemClick(jsonObject, position);
                } else {
                    HomeBannerClickListener clickListener = (HomeBannerClickListener) listener;
                    new NoInternetDialog(clickListener.fragment.getContext(), new NoInternetListener(clickListener));
                }

                StringBuilder sb = MiscUtils.newStringBuilder("2_currentPage--->");
                MiscUtils.logJsonObjectToString(jsonObject, sb, "Test");
            }
        });

        // Uses the same handling as the image, so a tap anywhere on the page opens the banner or
        // the offline dialog.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session.isConnected()) {
                    ((HomeBannerClickListener) listener).onItemClick(jsonObject, position);
                } else {
                    HomeBannerClickListener clickListener = (HomeBannerClickListener) listener;
                    new NoInternetDialog(clickListener.fragment.getContext(), new NoInternetListener(clickListener));
                }

                StringBuilder sb = MiscUtils.newStringBuilder("2_currentPage--->");
                MiscUtils.logJsonObjectToString(jsonObject, sb, "Test");
            }
        });
        // The added view is also the key object returned to the pager.
        container.addView(view);                                                                  // add the page view to the container
        return view;
    }


    public interface BannerClickListener {
        void onItemClick(JSONObject item, int position);
    }
}
