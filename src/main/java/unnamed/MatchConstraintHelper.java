/*
 * For each of two axes where the parent's setting is not WRAP_CONTENT and the widget's is
 * MATCH_PARENT, derives the widget's start and end from offsets and the parent's extent, and
 * passes both to system. It then stores the start and the size, raised to a minimum.
 */
package unnamed;

public class MatchConstraintHelper {
    public static boolean[] flags = new boolean[3];

    public static void applyMatchConstraints(v5 parent, n5 system, u5 widget) {
        u5.a matchParent = u5.a.MATCH_PARENT;
        u5.a wrapContent = u5.a.WRAP_CONTENT;
        // Both markers are reset first, so a skipped axis keeps -1 and a handled one ends at 2.
        widget.l = -1;
        widget.m = -1;
        // Worked example: parent.w() 100, widget.H.g 10 and widget.J.g 5 give left 10, right 95
        // and U 85; with f0 at 90, U becomes 90.
        if (parent.S[0] != wrapContent && widget.S[0] == matchParent) {
            int left = widget.H.g;
            int right = parent.w() - widget.J.g;
            widget.H.i_2 = system.l(widget.H);
            widget.J.i_2 = system.l(widget.J);
            system.e(widget.H.i_2, left);
            system.e(widget.J.i_2, right);
            widget.l = 2;
            widget.Y = left;
            int widgetWidth = right - left;
            widget.U = widgetWidth;
            int widgetMinWidth = widget.f0;
            if (widgetWidth < widgetMinWidth) {
                widget.U = widgetMinWidth;
            }
        }
        if (parent.S[1] != wrapContent && widget.S[1] == matchParent) {
            int top = widget.I.g;
            int bottom = parent.q() - widget.K.g;
            widget.I.i_2 = system.l(widget.I);
            widget.K.i_2 = system.l(widget.K);
            system.e(widget.I.i_2, top);
            system.e(widget.K.i_2, bottom);
            if (widget.e0 > 0 || widget.l0 == 8) {
                widget.L.i_2 = system.l(widget.L);
                system.e(widget.L.i_2, widget.e0 + top);
            }
            widget.m = 2;
            widget.Z = top;
            int widgetHeight = bottom - top;
            widget.V = widgetHeight;
            int widgetMinHeight = widget.g0;
            if (widgetHeight < widgetMinHeight) {
                widget.V = widgetMinHeight;
            }
        }
    }

    /**
     * True only when every bit of flag is set in contents: contents 6 with flag 2 gives true, with
     * flag 3 gives false (6 & 3 is 2).
     */
    public static final boolean hasFlag(int contents, int flag) {
        return (contents & flag) == flag;
    }
}
