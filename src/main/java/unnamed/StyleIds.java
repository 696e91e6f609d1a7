/*
 * Holds eight named int constants whose values rise with the alphabetical order of their names; as
 * compile-time constants, their values are copied into the code that reads them.
 */
package unnamed;

public final class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2131952059;
    public static final int TextAppearance_Compat_Notification_Info = 2131952060;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952062;
    public static final int TextAppearance_Compat_Notification_Time = 2131952065;
    public static final int TextAppearance_Compat_Notification_Title = 2131952067;
    public static final int Widget_Compat_NotificationActionContainer = 2131952333;
    public static final int Widget_Compat_NotificationActionText = 2131952334;
    public static final int Widget_Support_CoordinatorLayout = 2131952475;
}
