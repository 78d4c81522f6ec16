/*
 * Reordering the constants changes their ordinals and so the ranges each one selects.
 */
package unnamed;

/** What the meter shows; the ordinals pick the dBm ranges in SignalUtil and MeterView. */
public enum MeterMode {
    WIFI, CLASS_2G, CLASS_3G, CLASS_4G, CLASS_5G
}
