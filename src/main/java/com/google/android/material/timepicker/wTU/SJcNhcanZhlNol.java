/*
 * Holds a larger set of public static String fields initialized from literals, with no methods,
 * acting as shared text that any code can read or reassign. The values include messages, short
 * keys, separators and two formatting patterns, one for String.format and one for DecimalFormat.
 * Two fields each hold a single space and stay distinct fields despite the equal content, so
 * changing one does not change the other.
 */
package com.google.android.material.timepicker.wTU;

public class SJcNhcanZhlNol {
    public static String AKvtIasmlXTa = " ";
    /**
     * Ends with a space so an ID appended to it follows after one gap, as in "DNS message ID 42".
     */
    public static String AYVU = "DNS message ID ";
    public static String BBzq = "The style on this component requires your app theme to be ";
    public static String CDBwmuQTBHI = "ViewParent ";
    public static String CPGEnHwKSGrQD = "UNKNOWN";
    public static String DOqztXELy = "[";
    public static String ExsKfU = "ABSENT";
    public static String FLPGtjFurc = "RSASHA1";
    public static String FTDjmSAwz = " : Binder has died.";
    public static String FdDhxpC = "Do not call dispatchMultiWindowModeChanged() on host. Host implements OnMultiWindowModeChangedProvider and automatically dispatches multi-window mode changes to fragments.";
    public static String GDkMBzQyzjaPmM = "invalid state";
    public static String GpRcJRQFcHLH = "ConstraintSet";
    public static String KhLNjaxVBpxDn = "Tmp detached view should be removed from RecyclerView before it can be recycled: ";
    /**
     * A prefix ending in an underscore; appending 3 gives "STATE_3".
     */
    public static String LywO = "STATE_";
    public static String MxYtuL = "1.6";
    public static String NRtqwlCmPZ = "clipboard";
    public static String NsiXzHcCHgd = ", ";
    public static String Nxtll = "Couldn't show the error dialog. ";
    public static String OrSR = "ViewParentCompat";
    public static String PmEolnsYihMs = "Chip does not support multi-line text";
    public static String RgUXYuOHaNGkjYu = "; flags: ";
    public static String SjbD = "Fragment ";
    public static String UqQTKjrxrZa = "value";
    public static String XQgUmNnGI = "android.media.metadata.ARTIST";
    public static String XVettsFwZ = "resolution";
    public static String YAGJiNJ = " ";
    public static String YicEgA = "invalid address";
    public static String ZXjFemBFf = "clipBounds";
    public static String ayFzPQsXtrOHTS = "This continuation is already complete";
    public static String eGcV = "Contiguous indeterminate animation must be used with 3 or more indicator colors.";
    public static String eSJOynH = "Play Store package is not found.";
    public static String fKVWuDFBI = "unknown";
    public static String fXEWgAuGFMNFl = "Task was cancelled.";
    public static String fjwOjueUCI = "-";
    public static String iwZsRCGt = " >";
    public static String lbbzLkOegbqE = "missing initial SOA";
    public static String mhmFCJYwXBPnc = " and input ";
    public static String nSITSMq = "TOP";
    /**
     * Starts with a comma and space and ends with "=", so appending 10 gives ", bottom=10".
     */
    public static String ncJkP = ", bottom=";
    public static String nzfqHW = "source";
    public static String pDvxat = ": Class is not a LayoutManager ";
    public static String rItXy = "Must be called from main thread of fragment host";
    /**
     * As a String.format pattern it takes one value and two integers: ("x", 0, 10) gives "x is out
     * of range of [0, 10] (too low)", and a non-integer argument for either %d makes the call
     * throw IllegalFormatConversionException.
     */
    public static String ryseGXkDYDC = "%s is out of range of [%d, %d] (too low)";
    public static String tdbrKwClJGS = "H";
    public static String uJh = "android:showsDialog";
    public static String uQBWDexpMwLgCcI = "Signature verification failed.";
    public static String uVMSec = "minimum";
    public static String viMIl = " is not an active fragment of FragmentManager ";
    public static String vqBJEjJcQGSFwf = "network";
    public static String wDVzjtwUzdY = "factory";
    public static String xmno = ")";
    public static String xrHU = "Cannot set horizontal (original) offset for MODE_DIALOG, ignoring";
    public static String ynXawdNx = "Cannot round NaN value.";
    /**
     * As a DecimalFormat pattern it keeps at most two fraction digits and no grouping: 3.14159
     * formats as "3.14" and 2.0 as "2".
     */
    public static String zDlPxGxOHoBu = "#.##";
}
