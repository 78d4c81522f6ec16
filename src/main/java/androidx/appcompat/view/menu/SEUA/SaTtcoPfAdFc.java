/*
 * Holds a pool of text values as public static String fields, with no methods and no instance
 * state, each set by its initializer when the class is first initialized. The fields are not
 * final, so they are not compile-time constants: every read fetches the value stored at that
 * moment, and an assignment from any code changes what all later readers see. Some values are
 * whole messages, while others are fragments whose leading or trailing space or punctuation only
 * reads well once joined with other text.
 */
package androidx.appcompat.view.menu.SEUA;

public class SaTtcoPfAdFc {
    public static String DgeZIrSWOUtfRYT = "Cannot drop a view during a scroll or layout calculation";
    public static String IvXhM = " must be a public static class to be  properly recreated from instance state.";
    public static String JOPU = "reportBinderDeath";
    /**
     * Starts with a comma and ends with a colon and no space, so appending a position of 7 gives
     * ", pLpos:7".
     */
    public static String KFohYsCnKXsrsAE = ", pLpos:";
    public static String KHR = "</h3>";
    public static String KJvRRsVIZtl = "context";
    public static String KswR = "Exception in completion handler ";
    public static String OyDGCXmAeT = "BASELINE";
    public static String RjGERmJKviOrxAY = "; checkable: ";
    public static String RkjFIv = "performReceiveContent: ";
    public static String RzuayKAWFWexOV = "mBreadCrumbShortTitleRes=#";
    public static String SuXAGpEjhQm = "Animations may only be started on the main thread";
    public static String TVHgUZuDuiut = "pathData";
    public static String UKWL = "android:target_state";
    public static String UNuWco = "android.media.metadata.TITLE";
    public static String UiNDWAJsjZD = "/";
    /**
     * Holds a comma then a line break, so joining "a" and "b" with it gives "a," on one line and
     * "b" on the next.
     */
    public static String XoVLiEjExT = ",\n";
    public static String ZDI = "dns.search";
    public static String ZOFnTMpAvb = "EmojiCompat font provider not available on this device.";
    public static String aJdpcBDltRns = " returned Transition ";
    public static String bRQJaeKjKaTD = "BackgroundColor";
    public static String bfvTMMkSYQFiZ = "RT";
    public static String cwWNibjXq = "type";
    public static String dchqmujUYq = "renderLambdaToString(...)";
    public static String dnbhT = "    actualHeight:";
    /**
     * A single tab character, so text joined with it lines up at tab stops rather than after one
     * space.
     */
    public static String ePVjyRaR = "\t";
    public static String ewNGR = "RSCP";
    public static String ezbKdqrAc = "com.exampledev";
    public static String hhuBgwrQWCGfnkc = "dnsjava.udp.ephemeral.end";
    public static String hraLJ = "androidx:appcompat";
    public static String iOkENdurV = "android.intent.action.SEND";
    public static String iSneROksKEY = "androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ID_KEY";
    public static String jiDYLssxcKCJjv = "batterymanager";
    public static String jjokNjqT = "defaultCreationExtras";
    public static String nFgK = "Read too much data during profile line parse";
    public static String qYBDMonL = "ACTION_SCROLL_LEFT";
    public static String qvurOUcDpUeadsD = "binding";
    public static String rFhYTqiIh = "executor";
    public static String rOFPNm = "VERTICAL";
    public static String rQxqToBmUOw = ")";
    public static String sJHWQTildcMZyRs = "java.vendor.url";
    public static String tgQBXpAgn = "wifi";
    public static String tpULvnrKZLi = "Missing required view with ID: ";
    /**
     * Ends with a space where a count is meant to follow; appending 0 gives "Span count should be
     * at least 1. Provided 0".
     */
    public static String tvFbOOCMAm = "Span count should be at least 1. Provided ";
    public static String tyynPfDJAQm = "superclass";
    public static String uUBAAfLAxYQnb = "View";
    public static String uuhkbRihzKc = "STATUS";
    public static String wOBkxFqHvJWxoZW = "elements";
    public static String xjktmikySznc = "LEFT";
    public static String zNBVhVKVxCy = "Rounded corners without gap are not supported in contiguous indeterminate animation.";
    /**
     * Begins with a space so a size put before it reads as, for example, "512 bytes".
     */
    public static String zoONTPFEpPqed = " bytes";
}
