package unnamed;

/**
 * The drop-down of a text field's end icon: whether it is open, and when it was last dismissed.
 */
public class SearchDropdownView {
    public boolean popupDismissed;
    public long dismissTime;
    public boolean dropdownOpen;

    public static void setDropdownOpen(SearchDropdownView view, boolean open) {
        view.dropdownOpen = open;
    }
}
