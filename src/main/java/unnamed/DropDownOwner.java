package unnamed;

/**
 * A popup that shows its choices in a drop-down list.
 */
public class DropDownOwner {
    public DropDownListView dropDownList;
}
