/*
 * Stores another set of public static String fields set from literals, with no methods and no
 * instance fields, so the class carries text only. Every value lives in a static field, so it
 * exists once per loaded class and is read afresh on each access; code that assigns a field
 * changes it for all readers. The values mix complete messages, short keys such as "item" and
 * "canvas", separators such as ", " and " ", and text ending in "(...)".
 */
package com.google.android.material.button.dI;

public class SPTpvRNzWrprkG {
    public static String CfYLa = "item";
    public static String CoZBLaF = "curValuePaint";
    public static String CouQrJjjG = "element";
    public static String DbcyJySZ = "should not dispatch add or move for pre layout";
    /**
     * Holds a line break in the middle, so what follows it starts a new line, and ends with a
     * space before a version value, so appending 0 gives a last line ending in "version: 0".
     */
    public static String HQQsGdcFRVj = ";; OPT PSEUDOSECTION: \n; EDNS: version: ";
    public static String Hrp = "cannot jump past end of data";
    /**
     * Begins and ends with a space so it can sit between two numbers, as in "4 should be greater
     * than or equals to core pool size 8".
     */
    public static String Irvn = " should be greater than or equals to core pool size ";
    public static String KYJCtRQhFRYAOwS = "Connected to the licensing service.";
    public static String KkgeyJLbsyF = "Unbind from service.";
    public static String KtemhRUc = "NSEC";
    public static String NIvtDDs = "not a map";
    public static String Notlf = "getRoot(...)";
    public static String NvtwdD = "format(...)";
    public static String NxNGiw = "ANY";
    public static String OemKKCDwv = "items";
    public static String PAuXoTjMSH = "kotlin.Annotation";
    public static String PSormaanQh = "source";
    public static String PpZaIqXuUkh = " ";
    public static String RXroanPkhcFF = "] <";
    public static String Rppydk = "VersionedParcel encountered IllegalAccessException";
    public static String RyEucOHDSvVVtg = " #";
    public static String SOPBsXtwUTefNP = "androidx.cardview.widget.CardView";
    public static String SbOAEkASexDse = "BSD3";
    public static String TBpoUlneYPI = ", ";
    public static String VEyTjYX = "signalChart";
    public static String VxY = "canvas";
    public static String XCzfFLp = "ACTION_CLEAR_SELECTION";
    public static String aQfPTdE = "The main looper is not available";
    public static String bIXHXcC = "locales";
    public static String bZseUIZCpSKwb = ", isNoOp=";
    public static String bqKc = "Layout positions must be non-negative";
    public static String cKYDpSEUnSJPy = " h ";
    public static String eCIbsNkkhbLAkD = "getParameterTypes(...)";
    public static String eWbeyimx = "??";
    public static String feFrqeGFklHGdh = "gradientRadius";
    public static String gsJ = "c";
    public static String hywmdtFvHZBjd = "provider";
    public static String iUowtlXikmVWSGQ = "TOP";
    public static String kaclsWTbI = "Unable to call ";
    public static String mLOfHDSilb = "https://developer.android.com/topic/libraries/support-library/index.html";
    public static String mPcMVXSbLaR = "androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ACTION_ID_KEY";
    public static String mwixFtqbm = "";
    public static String nVE = "Policy violation with PENALTY_DEATH in ";
    public static String nWbbOcnNrWtbyOi = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static String oUuLD = "@technologies";
    public static String sRmHdljdTMuCLi = "modelClass";
    public static String sbMeL = "Unknown";
    public static String vCYPIjCS = " is already complete or completing, but is being completed with ";
}
