package unnamed;

/** Options of the view that hosts a BaseDrawer: its default track colour and orientation. */
public class DrawerOptions {
    public int trackColor;
    public boolean rtl;
    public boolean vertical;

    public boolean isRtl() {
        return rtl;
    }

    public boolean isVertical() {
        return vertical;
    }
}
