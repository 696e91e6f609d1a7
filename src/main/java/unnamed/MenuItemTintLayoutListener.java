/*
 * Tints the check boxes and radio buttons of popup menu rows once the list has been laid out. On
 * the first global layout it reads each ListMenuItemView's private check box and radio button
 * fields by reflection, tints them with the given color and clears their backgrounds. It then
 * unregisters itself, so it runs only once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.lang.reflect.Field;

public final class MenuItemTintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final ListView listView;
    public final int tintColor;

    public MenuItemTintLayoutListener(Context context, ListView listView, int i) {
        this.context = context;
        this.listView = listView;
        this.tintColor = i;
    }

    public void onGlobalLayout() {
        try {
            // The private fields "mCheckBox" and "mRadioButton" are looked up by name. If either is missing, the
            // exception is caught and no row is tinted.
            Field checkBoxField = ListMenuItemView.class.getDeclaredField("mCheckBox");
            checkBoxField.setAccessible(true);
            Field radioButtonField = ListMenuItemView.class.getDeclaredField("mRadioButton");
            radioButtonField.setAccessible(true);
            // The tint calls receive the negation of whether a theme color is light, so a dark
            // color passes true.
            boolean lightBackground = TintUtils.isLightColor(TintUtils.getThemeColor(this.context, 16842836));
            int i = 0;
            // Only rows attached as children at this moment are tinted; rows created later by
            // scrolling are not covered.
            while (i < this.listView.getChildCount()) {
                View childAt = this.listView.getChildAt(i);
                if (childAt instanceof ListMenuItemView) {
                    ListMenuItemView listMenuItemView = (ListMenuItemView) childAt;
                    CheckBox checkBox = (CheckBox) checkBoxField.get(listMenuItemView);
                    // A null field is skipped, since a row may have no check box or no radio
                    // button.
                    if (checkBox != null) {
                        TintUtils.tintCheckBox(checkBox, this.tintColor, !lightBackground);
                        checkBox.setBackground(null);
                    }
                    RadioButton radioButton = (RadioButton) radioButtonField.get(listMenuItemView);
                    if (radioButton != null) {
                        TintUtils.tintRadioButton(radioButton, this.tintColor, !lightBackground);
                        radioButton.setBackground(null);
                    }
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the listener is removed after success and after any
        // caught failure alike.
        this.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
