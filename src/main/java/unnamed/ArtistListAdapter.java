/*
 * Backs a list of artists held as a JSON array, showing each row's "Artist" name and a
 * Glide-loaded image, and opening a BhajanByArtistFragment for the tapped artist. allItems keeps
 * the full set, while filteredItems is what getCount, getItem and getView read; ArtistFilter
 * replaces filteredItems and notifies the list. Row views are recycled through a ViewHolder stored
 * as the view's tag. A tap on the image uses the listener's outer object's activity to replace the
 * content of R.id.frame1 and adds that change to the back stack.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlenia.ssd.R;

import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ArtistListAdapter extends BaseAdapter implements Filterable {

    /**
     * Full unfiltered list; the filter reads it on every query.
     */
    public JSONArray allItems;
    public Context context;
    /**
     * Subset currently shown; it starts as the same array object as allItems.
     */
    public JSONArray filteredItems;
    public int layout;
    public ArtistSelectionListener listener;

    /**
     * Both allItems and filteredItems end up pointing at the passed array, so the list first shows
     * every item.
     */
    public ArtistListAdapter(Context context2, JSONArray jSONArray, int i, ArtistSelectionListener artistSelectionListener) {
        JSONArray jSONArray2 = new JSONArray();
        this.allItems = jSONArray2;
        this.context = context2;
        this.allItems = jSONArray;
        this.filteredItems = jSONArray;
        this.layout = i;
        this.listener = artistSelectionListener;
        new LinkedList();
    }

    public Object getItem(int i) {
        return this.filteredItems.optJSONObject(i);
    }

    /**
     * Uses the position as the id, so an item's id changes whenever filtering changes its
     * position.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public int getCount() {
        return this.filteredItems.length();
    }

    /**
     * Empty marker type; the click code casts the listener to
     * ArtistListFragment.ArtistClickHandler to reach its outer object.
     */
    public interface ArtistSelectionListener {
    }

    /**
     * Caches the row's image, heading and root views, so recycled rows skip the findViewById
     * lookups.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView headingView;
        public ConstraintLayout rootLayout;

        public ViewHolder(View view) {
            this.imageView = (ImageView) view.findViewById(R.id.ivAlbumsImage);
            this.headingView = (TextView) view.findViewById(R.id.tvHeading);
            this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root);
        }
    }

    public Filter getFilter() {
        return new ArtistFilter(this);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; a recycled view must carry
        // the ViewHolder tag set here.
        if (view == null) {
            // Inflated without a parent view, so layout parameters from the row's root element are
            // not applied.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.single_row_all_artist, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each entry in filteredItems must be a JSON object, because the lines below dereference
        // it.
        final JSONObject optJSONObject = this.filteredItems.optJSONObject(i);
        StringBuilder newStringBuilder = MiscUtils.newStringBuilder("AllArtist-");
        newStringBuilder.append(optJSONObject.toString());
        Log.d("Test", newStringBuilder.toString());
        String optString = optJSONObject.optString("Artist");
        viewHolder.headingView.setText(optString);
        StringBuilder sb = new StringBuilder();
        sb.append(ApiClient2.host("https://www.media-host.example/"));
        // The image address is built by MiscUtils.buildUriFromJson from the "ArtistImage" field
        // and the host prefix in sb.
        String buildUriFromJson = MiscUtils.buildUriFromJson(optJSONObject, "ArtistImage", sb);
        // The artist placeholder shows while loading and on error; Glide caches both the source
        // and the transformed image on disk, and the load runs at high priority.
        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions()).placeholder(R.drawable.ic_artist_placeholder).error(R.drawable.ic_artist_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        // Spaces are percent-encoded so that names with spaces still form a valid address; for
        // example, a path ending "my artist.jpg" becomes "my%20artist.jpg".
        String imageUrl = buildUriFromJson.replaceAll(" ", "%20");
        RequestBuilder requestBuilder = Glide.with(this.context).load(imageUrl).apply(options);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(viewHolder.imageView);
        // The click listener is set on every bind, which replaces the one from the row's previous
        // item; it captures this row's object.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                BhajanByArtistFragment bhajanByArtistFragment;
                FragmentTransaction d;
                StringBuilder newStringBuilder = MiscUtils.newStringBuilder("2_currentPage--->");
                MiscUtils.logJsonObjectToString(optJSONObject, newStringBuilder, "Test");
                // The listener must be an ArtistListFragment.ArtistClickHandler, or this cast
                // throws on click.
                ArtistListFragment.ArtistClickHandler handler = (ArtistListFragment.ArtistClickHandler) ArtistListAdapter.this.listener;
                JSONObject jSONObject = optJSONObject;
                Objects.requireNonNull(handler);
                // Both branches build the same fragment and transaction; an artist named
                // "unknown", in any letter case, takes the first branch.
                if (jSONObject.optString("Artist").equalsIgnoreCase("unknown")) {
                    bhajanByArtistFragment = new BhajanByArtistFragment();
                    FragmentManager s = handler.outer.getActivity().getSupportFragmentManager();
                    Objects.requireNonNull(s);
                    d = s.beginTransaction();
                    Bundle bundle = new Bundle();
                    // The whole artist object is passed to the fragment as a JSON string under
                    // "artistObj".
                    bundle.putString("artistObj", jSONObject.toString());
                    bhajanByArtistFragment.setArguments(bundle);
                    d.replace(R.id.frame1, bhajanByArtistFragment);
                } else {
                    bhajanByArtistFragment = new BhajanByArtistFragment();
                    FragmentManager s2 = handler.outer.getActivity().getSupportFragmentManager();
                    Objects.requireNonNull(s2);
                    d = s2.beginTransaction();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("artistObj", jSONObject.toString());
                    bhajanByArtistFragment.setArguments(bundle2);
                    d.replace(R.id.frame1, bhajanByArtistFragment);
                }
                // The back stack entry is named after the fragment class, so Back undoes the
                // replacement.
                d.addToBackStack(BhajanByArtistFragment.class.getSimpleName());
                // commit schedules the transaction instead of running it at once, and it throws if
                // the activity's state has already been saved.
                d.commit();
            }
        });
        return view;
    }
}
