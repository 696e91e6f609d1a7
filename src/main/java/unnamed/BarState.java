package unnamed;

/** What RoundedBarDrawer draws: track colour, size, and which way the bar faces. */
public class BarState {
    public int trackColor;
    public int height;
    public float cornerRadius;
    public boolean mirrored;
    public int startSide;
    public int endSide;
}
