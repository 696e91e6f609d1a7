/*
 * Click listener that hands the stored tag object to the TagView's tagClickListener. The listener
 * is read at click time, so one set after this object was built is still used. The drawable and
 * TagModel constructor arguments are accepted but not stored.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.github.tommykw.tagview.TagModel;
import com.github.tommykw.tagview.TagView;

public final class TagClickListener implements View.OnClickListener {

    public TagClickListener(TagView view, GradientDrawable gradientDrawable, TagModel tag, Object obj) {
        this.tagView = view;
        this.tag = obj;
    }

    public final TagView tagView;
    public final Object tag;

    @Override
    public final void onClick(View view) {
        TagView.OnTagClickListener listener;
        TagView tagView = this.tagView;
        // When the view's tagClickListener is null, the click is ignored.
        if (tagView.tagClickListener != null) {
            listener = tagView.tagClickListener;
        } else {
            return;
        }

        listener.onTagClick(tag);
    }
}
