/*
 * Reads a progress bar's indeterminate and progress drawables from XML attributes and rebuilds
 * them so bitmap images become rounded, horizontally tiled shapes. loadAttributes fetches both
 * drawables, converts animation frames one by one and installs the results on the bar.
 * wrapDrawable recurses through wrapper and layer drawables down to bitmaps. The first bitmap
 * reached is kept in sourceBitmap.
 */
package unnamed;

import androidx.core.graphics.drawable.WrappedDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarDrawableHelper {
    /**
     * Index 0 is the indeterminate drawable and index 1 the progress drawable; loadAttributes
     * reads them by these positions.
     */
    public static final int[] progressAttrs = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final ProgressBar progressBar;
    public Bitmap sourceBitmap;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        StyledAttributes styledAttributes = StyledAttributes.obtain(this.progressBar.getContext(), attrs, progressAttrs, defStyle, 0);
        Drawable d = styledAttributes.getDrawable(0);
        if (d != null) {
            ProgressBar progressBar = this.progressBar;
            // The animation is rebuilt frame by frame so each frame can be wrapped with cropping;
            // frame count, durations and the one-shot setting are copied.
            if (d instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) d;
                int N = animation.getNumberOfFrames();
                AnimationDrawable newAnim = new AnimationDrawable();
                newAnim.setOneShot(animation.isOneShot());
                for (int i = 0; i < N; i++) {
                    Drawable frame = wrapDrawable(animation.getFrame(i), true);
                    // 10000 is the highest drawable level, so a clipped frame is shown in full
                    // rather than hidden at level 0.
                    frame.setLevel(10000);
                    newAnim.addFrame(frame, animation.getDuration(i));
                }
                newAnim.setLevel(10000);
                d = newAnim;
            }
            progressBar.setIndeterminateDrawable(d);
        }
        Drawable d2 = styledAttributes.getDrawable(1);
        if (d2 != null) {
            this.progressBar.setProgressDrawable(wrapDrawable(d2, false));
        }
        // Recycled only after both reads; styledAttributes must not be used after this.
        styledAttributes.typedArray.recycle();
    }

    public final Drawable wrapDrawable(Drawable drawable, boolean shouldCrop) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable wrappedDrawable = wrapper.getWrappedDrawable();
            if (wrappedDrawable != null) {
                // Wrappers are updated in place, and the same object falls through to the final
                // return.
                wrapper.setWrappedDrawable(wrapDrawable(wrappedDrawable, shouldCrop));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable d = (LayerDrawable) drawable;
            int N = d.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                int id = d.getId(i);
                // Layers whose id matches either constant are wrapped with cropping; all other
                // layers are wrapped without a ClipDrawable.
                outDrawables[i] = wrapDrawable(d.getDrawable(i), id == 16908301 || id == 16908303);
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);
            // Ids are copied onto the rebuilt drawable so lookups by layer id still work on it.
            for (int i2 = 0; i2 < N; i2++) {
                newBg.setId(i2, d.getId(i2));
            }
            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.sourceBitmap == null) {
                // Only the first bitmap is kept, even if later layers or frames hold other
                // bitmaps.
                this.sourceBitmap = bitmap;
            }
            ShapeDrawable drawableNormal = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // REPEAT tiles the image along x and CLAMP stretches its edge pixels along y, so the
            // image repeats across the bar's width.
            Shader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            drawableNormal.getPaint().setShader(bitmapShader);
            drawableNormal.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // With cropping, the shape goes inside a ClipDrawable whose visible part follows the
            // drawable's level.
            return shouldCrop ? new ClipDrawable(drawableNormal, 3, 1) : drawableNormal;
        }
        // Any other type, and any wrapper after its in-place update, is returned as is.
        return drawable;
    }
}
