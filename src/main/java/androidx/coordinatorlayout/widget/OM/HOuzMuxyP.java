/*
 * Groups more public static String fields with literal initializers and no methods, so the class
 * does nothing but hold text that other code reads. Because the fields are static and not final,
 * they are state shared by every user of the class in the process, and any assignment is seen by
 * all of them. Some values repeat: two fields hold "<this>" and two hold "getString(...)", yet
 * each is its own field, so reassigning one leaves the other unchanged.
 */
package androidx.coordinatorlayout.widget.OM;

public class HOuzMuxyP {
    /**
     * Starts with a comma and ends in "0x", so a hexadecimal number follows directly, as in ", but
     * only 0x1f".
     */
    public static String AqFggY = ", but only 0x";
    public static String DXJllnyHtiqlJDA = "VersionedParcel encountered InvocationTargetException";
    public static String DcXIrxMnpOrkQgm = "java.lang.Iterable";
    public static String EOjaBIOkyB = "Got truncated response for id {}, retrying via TCP";
    public static String EOxsrf = ") ";
    public static String FXxpLOMmGu = "INTERNAL_ERROR";
    /**
     * As a java.text.DecimalFormat pattern it groups thousands and keeps at most one fraction
     * digit: 1234.56 formats as "1,234.6" and 5.0 as "5".
     */
    public static String FYHxfChgHdFRUD = "#,##0.#";
    public static String GPlJiXQZTETbrl = "} Fragments (";
    public static String HhbAI = "NetworkUtil";
    public static String IHyZSgNmRMT = "ACTION_SHOW_TOOLTIP";
    public static String IaZIvqANIbv = " in class ";
    public static String MDgOBrS = "test-keys";
    public static String Mpdp = "multiline";
    public static String MrTbnLXzbn = "cannot set active region past end of input";
    public static String NCjDrFgwI = "dns.fallback.ndots";
    public static String PaInGQJ = "CLOSEST";
    public static String PiyzpUrl = "Cannot call this method while RecyclerView is computing a layout or scrolling";
    public static String QHaZeOuYUYW = "  Op #";
    public static String QtJhMzmclAarvc = "Invalid state to get top offset: ";
    public static String RPXyVJapfPqGNHY = "<this>";
    public static String SlVENXkhPj = "Stop indicator size must be >= 0.";
    public static String VvBwed = " :   ";
    public static String WqdqsUvi = "  mNeedMenuInvalidate=";
    public static String XETgnljTCCQPHLX = "WRAP_CONTENT";
    public static String YiF = ", size: ";
    public static String ZLjhNgnjwsBbD = "getString(...)";
    public static String amtx = "";
    public static String bPfT = "BOTTOM";
    public static String dONudyOemZMkgik = " as Animations cannot run alongside Transitions.";
    public static String gNWo = "API_VERSION_UPDATE_REQUIRED";
    public static String hNdEmHvKbAC = "LicenseClient";
    public static String iEbxTRpZeISj = "moveto RESUMED: ";
    public static String idwjNKunks = "<this>";
    public static String ijpXCkDytlvd = "ZONEMD";
    public static String jgJJL = "*Avoiding* setting chart dimens! width: ";
    public static String kXWiibpNutxUww = "a";
    public static String nDoo = "end should be < than charSequence length";
    public static String naM = "' in manifest";
    public static String qIcf = "getString(...)";
    public static String rHltDHHqD = "HS";
    public static String rLMEBtRehu = " (";
    public static String ryftxHTRMuiAR = "List is empty.";
    /**
     * An opening parenthesis, a line break and a tab, so whatever follows starts indented on a new
     * line.
     */
    public static String tMwdaWDXIA = "(\n\t";
    public static String uTqSmCNvqgjec = "Operation is not supported for read-only collection";
    public static String vYdrIjz = "ON_ANY must not been send by anybody";
}
