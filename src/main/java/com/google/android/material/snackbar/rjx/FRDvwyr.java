/*
 * Keeps a set of public static String fields with literal values and no behavior of its own.
 * Readers get whatever value a field holds at the moment of the read, which is its literal unless
 * other code has assigned the field.
 */
package com.google.android.material.snackbar.rjx;

public class FRDvwyr {
    public static String CejGRvJzPxzrWUD = " removing";
    public static String HLIX = "url";
    public static String JMJorxtLzRkU = "state";
    public static String LAatBNaEdrelXw = "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).";
    public static String LQeRR = "kotlin.collections.Map";
    public static String LUOnfxRL = "ratio";
    public static String NlmPUuOOxRlL = "Guideline";
    public static String SSv = "current(...)";
    public static String SUiQgevSheqx = "observerMap.iteratorWithAdditions()";
    public static String TJynbMGA = "font_ttc_index";
    public static String TmEvJPvrC = "<set-?>";
    public static String VpWvVAyQr = "https://play.google.com/store/apps/dev?id=0000000000000000000";
    public static String WvCVz = "Skipping profile installation for ";
    public static String XJAwxMevpmzyZb = ".";
    public static String ZAoySW = " ";
    public static String ZQvWCjbIPCUlR = "DIMENSION_TYPE";
    public static String bHWYqpdLcse = "Unsupported version";
    public static String bWFiGWJmHYAQ = "unknown address family";
    public static String gVrDZXwrpPnlYg = "TIMEOUT";
    public static String hTpVjkOCLsz = ",";
    public static String heLX = "Cannot read metadata.";
    public static String iqaSsomoI = "toUpperCase(...)";
    public static String jnsgiFOKLK = "Parent job is ";
    /**
     * A prefix ending in an underscore; appending 2 gives "fragment_2".
     */
    public static String mOlyngUBEpwysvt = "fragment_";
    public static String nTfv = "UPDATE RECORDS";
    public static String nmNAKS = "Else";
    public static String ryjYsb = "_next";
    public static String skwndfCwziluY = " should not be set externally.";
    /**
     * Ends in "0x" so a hexadecimal value follows: appending Integer.toHexString(255) yields
     * "Unknown attribute 0xff".
     */
    public static String wpMpI = "Unknown attribute 0x";
    public static String xVzun = "locales";
    /**
     * Begins with a space and ends with "=", so a value follows with no gap, as in " id=12".
     */
    public static String xcRBDunabs = " id=";
    public static String xoEhTsCL = "ACTION_CONTEXT_CLICK";
    public static String yNJxW = "Instantiate ";
    public static String zse = "android.media.metadata.DISPLAY_SUBTITLE";
    public static String zswhlfOCzJmIrH = "RecyclerView";
}
