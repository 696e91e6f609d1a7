/*
 * RecyclerView adapter that fills the drawer list from a fixed titles array. Each row is inflated
 * from row_nav_menu, and its tvNavTitle shows the title at that row's position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;

/**
 * One row per drawer title. Taps are read by NavMenuTouchListener from the row's position.
 */
public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.NavViewHolder> {
    public Activity activity;
    public String[] titles;

    public NavMenuAdapter(Activity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_nav_menu, parent, false);
        return new NavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        // Positions run from 0 to titles.length - 1, so the array must not change size without
        // notifying the adapter.
        holder.titleText.setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so an empty array gives an empty list.
        return titles.length;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class NavViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public NavViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvNavTitle);
        }
    }
}
