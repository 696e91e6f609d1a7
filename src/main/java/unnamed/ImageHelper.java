/*
 * Applies srcCompat, a tint and a tint mode to an ImageView, both from XML attributes and from
 * later setter calls. loadFromAttributes reads the AppCompatImageView styleable and loads
 * srcCompat only when the view has no drawable yet. The setters keep the tint list and mode in one
 * TintInfo, created on first use, and then call applySupportImageTint. That method passes the
 * current drawable to DrawableFixes.b and, once a TintInfo exists, to DrawableTinter.f with the
 * view's drawable state.
 */
package unnamed;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageHelper {

    public final ImageView imageView;

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        imageView.getContext(),
                        attrs,
                        R.styleable.AppCompatImageView,
                        defStyleAttr,
                        0);

            // Reads a.getWrappedTypeArray(), so it must run before the finally block below
            // recycles that array.
            ViewCompat.saveAttributeDataForStyleable(
                    imageView,
                    imageView.getContext(),
                    R.styleable.AppCompatImageView,
                    attrs,
                    a.getWrappedTypeArray(),
                    defStyleAttr,
                    0);
        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable already on the view wins over srcCompat, and -1 is the default that marks
            // the attribute as absent.
            if (drawable == null) {
                int id = a.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    // If the drawable is null, and we have an ID, fetch the Drawable from
                    // the resources
                    drawable = AppCompatResources.getDrawable(
                            imageView.getContext(),
                            id);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableFixes.b(drawable);
            }
            // Tint and tint mode from XML are set on the view itself and are not stored in
            // tintInfo.
            if (a.hasValue(R.styleable.AppCompatImageView_tint)) {
                imageView.setImageTintList(
                        a.getColorStateList(R.styleable.AppCompatImageView_tint));
            }

            if (a.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                imageView.setImageTintMode(
                        DrawableUtils.parseTintMode(
                                a.getInt(R.styleable.AppCompatImageView_tintMode, -1),
                                null));
            }
        } finally {
            // Recycles the TypedArray even if loading throws, so a must not be used after this
            // point.
            a.getWrappedTypeArray().recycle();
        }
    }
    
    /**
     * Null until the first setImageTintList or setImageTintMode call. While it is null,
     * applySupportImageTint only runs DrawableFixes.b.
     */
    public TintInfo tintInfo;

    public ImageHelper(ImageView view) {
        imageView = view;
    }

    /**
     * Applies the stored tint, if any, to the current drawable of the underlying ImageView.
     */
    public void applySupportImageTint() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.b(drawable);
        }

        if (drawable != null) {
            if (tintInfo != null) {
                DrawableTinter.f(
                        drawable,
                        tintInfo,
                        imageView.getDrawableState());
            }
        }
    }

    /**
     * Loads {@code resId} using
     * {@link k0} and sets it to the underlying ImageView. This also
     * applies any internal tinting which has been set. If {@code resId} is non-zero then its value
     * is used, otherwise {@code null} is passed to {@link ImageView#setImageDrawable(Drawable)}.
     */
    public void setImageResourceCompat(int resId) {
        if (resId != 0) {
            Drawable d = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (d != null) {
                DrawableFixes.b(d);
            }
            // If getDrawable returned null, this clears the image just as resId 0 does.
            imageView.setImageDrawable(d);
        } else {
            imageView.setImageDrawable(null);
        }
        // Tint is applied again after each image change so that the new drawable receives it as
        // well.
        applySupportImageTint();
    }

    public void setImageTintList(ColorStateList tint) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tintInfo;
        tintInfo.mTintList = tint;
        // The flag is set to true even when tint is null.
        tintInfo.mHasTintList = true;

        applySupportImageTint();
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tintInfo;
        tintInfo.mTintMode = tintMode;
        tintInfo.mHasTintMode = true;

        applySupportImageTint();
    }

}
