package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscZoomTmpTest {
    @Test
    public void zoomAndBar() {
        ImageView v = new ImageView(RuntimeEnvironment.getApplication());
        v.setImageDrawable(new BitmapDrawable(v.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        v.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 100, 100);
        ZoomImageController c = new ZoomImageController(v);
        RectF r = c.getDisplayRect();
        System.out.println("fit " + r);
        ((ZoomImageController.GestureCallback) c.gestureHandler.listener).onScale(2f, 50, 50);
        System.out.println("x2 " + c.getDisplayRect() + " h=" + c.horizontalScrollEdge + " v=" + c.verticalScrollEdge);
        c.supplementaryMatrix.postTranslate(80, 0);
        c.checkAndDisplayMatrix();
        System.out.println("drag " + c.getDisplayRect() + " h=" + c.horizontalScrollEdge);
        ((ZoomImageController.GestureCallback) c.gestureHandler.listener).onScale(5f, 50, 50);
        System.out.println("max " + c.getDisplayRect());
        System.out.println("blend " + Integer.toHexString(CommonUtils.blendColors(0x80FF0000, 0xFF0000FF)));
        BarState s = new BarState(); s.height = 10; s.cornerRadius = 5; s.trackColor = 0x80FF0000;
        RoundedBarDrawer d = new RoundedBarDrawer(s); d.options = new DrawerOptions(); d.options.trackColor = Color.BLUE;
        Bitmap b = Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888); Canvas cv = new Canvas(b);
        d.prepareDraw(cv, 1f); d.drawFull(cv, new Paint());
        System.out.println("bar ok width=" + d.width);
    }
}
