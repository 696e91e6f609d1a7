// Small replacement for the fastscroll alphabet-index RecyclerView, which no registry serves here.
// Written from the app's callers: they use it only as a RecyclerView held by a layout.
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    public AlphabetIndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
