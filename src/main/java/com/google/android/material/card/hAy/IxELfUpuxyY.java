/*
 * Holds text as public static fields that other code reads by name, including error messages, a
 * format pattern and fragments for building larger strings. No field is final, so any code may
 * reassign one and later reads see the new value.
 */
package com.google.android.material.card.hAy;

/** Shared string constants. */
public class IxELfUpuxyY {
  public static String cQDEAPNOxBIGemg = "-";
  public static String FdKc = "statusCode";

  public static String DegRMtV = "DELETE";
  public static String CIjzYuUhhbUaKol = "MediaSession.QueueItem {Description=";

  public static String TrQBuopmuoPik = "jClass";
  /**
   * Split over two source lines only for width; the value is one string with no line break.
   */
  public static String oGwFKLLea =
      "Unexpectedly disconnected from the licensing service.";
  public static String DpvcH = "Can't add fragment ";

  public static String myArwDBiSonPv = "getErrorString(...)";

  public static String EeZtIOHXPD = "";

  public static String IpdpZ = "start Month cannot be after current Month";
  public static String AGmWseJipC = "<set-?>";
  public static String ktHbFoeXvaTZGyK = "ScrollView can host only one direct child";
  /**
   * Holds one %s placeholder, so a String.format call using it takes a single argument.
   */
  public static String wZIpsaMQOj = "Cannot initialize %s. Cycle detected.";
  /**
   * Begins with a comma and a space, so it reads as a suffix joined after other text, not as a
   * standalone message.
   */
  public static String XphFbkLNDDzjww = ", global CPU queue size = ";
  public static String AgLgKTAGgRPwRjO = "UNDISPATCHED";
  public static String Joq = "should not dispatch add or move for pre layout";
  public static String aGTpszaTSqVKGk = "EDNS Extended Error Codes";
  public static String LpFUMZLkAJDDTP = "HIP";
  public static String POCfLPfxL = ", swipeEdge=";
  public static String tHGA = "TIMEOUT";
  public static String VMubibnBAHHc = "EID";
  public static String LBAnIbVFEsquJOW = "routerAdapter";
  public static String YkqjItKU = "onBackInvoked";
  public static String KHjIuuFjEvcEM = "FILTERED";
  public static String WcdalJxGhDrC = "kotlin.Cloneable";
  public static String pqUtSooLPRpy = "<this>";
  public static String fjtNY = "GONE";
  public static String QfcFEVmVusbOe = "@signal";
  public static String aKzayns = "The max pool size must be > 0";
  public static String NjDkj = "A6";
  public static String sohBUZTyjkSm = "[changeScrap]";
  public static String QHbrhIUEQ = ") - (";
  public static String TQxRsnMpnncgN = "SimpleResolver [";
  public static String NmdITCQz = "Windows";
  public static String zyCdGuTKTVvmbI = "thumbPos";
}
