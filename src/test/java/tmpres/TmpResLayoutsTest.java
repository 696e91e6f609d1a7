package tmpres;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.renlenia.ssd.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Temporary check by the res helper: every app layout inflates under both themes. Removed after use.
@RunWith(RobolectricTestRunner.class)
public class TmpResLayoutsTest {
    @Test
    public void inflateAll() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        StringBuilder bad = new StringBuilder();
        int n = 0;
        for (int theme : new int[]{R.style.LightTheme, R.style.DarkTheme, android.R.style.Theme_Black_NoTitleBar}) {
            ContextThemeWrapper c = new ContextThemeWrapper(a, theme);
            for (Field f : R.layout.class.getFields()) {
                String name = f.getName();
                if (name.startsWith("abc_") || name.startsWith("mtrl_") || name.startsWith("design_") || name.startsWith("material_")
                        || name.startsWith("notification_") || name.startsWith("support_") || name.startsWith("select_dialog") || name.startsWith("custom_dialog")
                        || name.startsWith("test_") || name.startsWith("text_view_") || name.startsWith("common_") || name.startsWith("browser_")) continue;
                if (theme == android.R.style.Theme_Black_NoTitleBar && !name.equals("dialog_invidual_lyrics")) continue;
                try {
                    LayoutInflater.from(c).inflate(f.getInt(null), new FrameLayout(c), false);
                    n++;
                } catch (Throwable t) {
                    Throwable r = t; while (r.getCause() != null) r = r.getCause();
                    bad.append(name).append(" theme ").append(theme).append(": ").append(r).append('\n');
                }
            }
        }
        System.out.println("INFLATED " + n + "\n" + bad);
    }
}
