/*
 * Mutable holder that callers write directly; rssi, simType, value and frequency start at Java's
 * default of 0.
 */
package unnamed;

/** What the meter shows: a fresh one shows empty texts, "-" for up/down and 0 for numbers. */
public final class MeterData {
    public String title = "";
    public String subtitle = "";
    public String detail = "";
    public String footer = "";
    public String wifiGeneration = "";
    public String extraText = "";
    public String linkSpeedText = "";
    public String upText = "-";
    public String downText = "-";
    public int rssi;
    public int simType;
    public int value;
    public int frequency;
}
