/*
 * Static helpers that turn raw telephony and Wi-Fi readings into display values: signal
 * percentages, network-class icons and names, bitrate, IP address, band, channel and Wi-Fi
 * generation labels. Cellular classification passes through IconTypePair. displayInfoType builds a
 * (flag, mode, label) triple from a TelephonyDisplayInfo, and networkClass and networkTypeName
 * take that triple as their override argument. When its flag is false or it is absent, they fall
 * back to the integer network type. readSignal and networkTypeOf both read a SignalStrength, the
 * first through platform getters where the API level allows and otherwise by scanning its text
 * form. networkTypeOf returns type codes that networkClass groups into 2G, 3G, 4G or 5G, and no
 * method keeps state, so call order never matters.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

import com.evvivan.wifisignalstrengthmeterpro.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class SignalUtil {

    // Maps a dBm reading onto 0..99 using the range of the given network class
    public static int signalPercent(MeterMode mode, int dbm) {
        // getClass() here only forces a NullPointerException for a null mode; the same idiom
        // recurs throughout the file for the same purpose.
        mode.getClass();
        int ordinal = mode.ordinal();
        int i1;
        int i2;
        int i3;
        // Each branch sets a floor i3, a ceiling i1 and a width i2, and i2 always equals i1 - i3,
        // so readings strictly inside the range scale to 0..98 and only the ceiling or above
        // reaches 99.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    i3 = -120;
                    i1 = -24;
                    i2 = 96;
                } else {
                    i3 = -140;
                    i1 = -43;
                    i2 = 97;
                }
            } else {
                i3 = -113;
                i1 = -51;
                i2 = 62;
            }
        } else {
            i3 = -95;
            i1 = -35;
            i2 = 60;
        }
        // Integer division truncates: for ordinal 0 and -65 dBm, (-65 + 95) * 99 / 60 = 2970 / 60
        // = 49.
        return dbm <= i3 ? 0 : dbm >= i1 ? 99 : ((dbm - i3) * 99) / i2;
    }

    /**
     * Capitalizes only the first character using the default locale and appends the rest
     * unchanged; an empty string is returned as is, and a first character that is not lowercase is
     * kept.
     */
    public static String capitalize(String str) {
        str.getClass();
        if (str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = str.charAt(0);
            String head;
            if (Character.isLowerCase(charAt)) {
                Locale locale = Locale.getDefault();
                locale.getClass();
                head = String.valueOf(charAt);
                head.getClass();
                head = head.toUpperCase(locale);
                head.getClass();
                // Uppercasing can yield several chars, as 'ß' becomes "SS"; then the first is kept
                // and the rest lowercased by the root locale, giving "Ss", except for the one char
                // tested next, whose whole expansion is kept.
                if (head.length() > 1) {
                    if (charAt != 329) {
                        char first = head.charAt(0);
                        head = head.substring(1);
                        head.getClass();
                        String lowerCase = head.toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        head = first + lowerCase;
                    }
                } else {
                    String original = String.valueOf(charAt);
                    original.getClass();
                    String rootUpper = original.toUpperCase(Locale.ROOT);
                    rootUpper.getClass();
                    if (head.equals(rootUpper)) {
                        head = String.valueOf(Character.toTitleCase(charAt));
                    }
                }
            } else {
                head = String.valueOf(charAt);
            }
            String rest = str.substring(1);
            rest.getClass();
            return sb.append(head).append(rest).toString();
        }
        return str;
    }

    public static String formatBitrate(int bitsPerSecond) {
        // Non-positive input returns early because log10 of zero or a negative number is not
        // finite.
        if (bitsPerSecond <= 0) {
            return "0.0 bps";
        }
        String[] strArr = {"bps", "Kbps", "Mbps", "Gbps", "Tbps"};
        double value = bitsPerSecond;
        // The exponent counts whole powers of 1000: 1,500,000 gives log10 6.18 / 3 = 2, so the
        // value is divided by 1000^2 to 1.5 and printed as "1.5 Mbps" with at most one decimal.
        int exponent = (int) (Math.log10(value) / Math.log10(1000.0d));
        double scaled = value / Math.pow(1000.0d, exponent);
        return new DecimalFormat("#,##0.#").format(scaled) + " " + strArr[exponent];
    }

    /**
     * Resolves the icon, MeterMode and short label for a cell connection; an absent override or
     * one whose flag is false sends classification through the integer type, otherwise the
     * override's mode decides.
     */
    public static IconTypePair networkClass(Integer networkType, IconTypePair overrideInfo) {
        if (overrideInfo == null || !(Boolean) overrideInfo.first) {
            // Types 1, 2, 4, 7, 11 and 16 form the 2G group; the next test gathers the 3G types,
            // then 13 and 18 count as 4G.
            if (networkType.intValue() == 1 || (networkType != null && networkType.intValue() == 2) || (networkType != null && networkType.intValue() == 4) || (networkType != null && networkType.intValue() == 7) || (networkType != null && networkType.intValue() == 11) || (networkType != null && networkType.intValue() == 16)) {
                return new IconTypePair(R.drawable.ic_toggle_2g, MeterMode.CLASS_2G, "2G");
            }
            if (networkType.intValue() == 3 || (networkType != null && networkType.intValue() == 5) || (networkType != null && networkType.intValue() == 6) || (networkType != null && networkType.intValue() == 8) || (networkType != null && networkType.intValue() == 9) || (networkType != null && networkType.intValue() == 10) || (networkType != null && networkType.intValue() == 12) || (networkType != null && networkType.intValue() == 14) || (networkType != null && networkType.intValue() == 15) || (networkType != null && networkType.intValue() == 17)) {
                return new IconTypePair(R.drawable.ic_toggle_3g, MeterMode.CLASS_3G, "3G");
            }
            if (networkType.intValue() == 13 || (networkType != null && networkType.intValue() == 18)) {
                return new IconTypePair(R.drawable.ic_toggle_4g, MeterMode.CLASS_4G, "4G");
            }
            // Only type 20 counts as 5G; any other value, 0 included, yields the no-SIM icon with
            // MeterMode.WIFI and "Unknown".
            return networkType.intValue() == 20 ? new IconTypePair(R.drawable.ic_toggle_5g, MeterMode.CLASS_5G, "5G") : new IconTypePair(R.drawable.ic_signal_cellular_no_sim_24, MeterMode.WIFI, "Unknown");
        }
        // An active override is read in the shape displayInfoType builds, with first as the flag and
        // second as the mode. Only ordinals 3 and 4 are honoured, as 4G and 5G.
        int ordinal = ((MeterMode) overrideInfo.second).ordinal();
        return ordinal != 3 ? ordinal != 4 ? new IconTypePair(R.drawable.ic_signal_cellular_no_sim_24, MeterMode.WIFI, "Unknown") : new IconTypePair(R.drawable.ic_toggle_5g, MeterMode.CLASS_5G, "5G") : new IconTypePair(R.drawable.ic_toggle_4g, MeterMode.CLASS_4G, "4G");
    }

    /**
     * Names the technology for the same type codes networkClass groups; when the override flag is
     * set, its label, such as "5G+" from displayInfoType, is returned instead.
     */
    public static String networkTypeName(Integer networkType, IconTypePair overrideInfo) {
        if (overrideInfo != null && (Boolean) overrideInfo.first) {
            return overrideInfo.third;
        }
        if (networkType.intValue() == 1) {
            return "GPRS";
        }
        if (networkType.intValue() == 2) {
            return "EDGE";
        }
        if (networkType.intValue() == 7) {
            return "CDMA - 1xRTT";
        }
        if (networkType.intValue() == 11) {
            return "iDEN";
        }
        if (networkType.intValue() == 4) {
            return "CDMA";
        }
        if (networkType.intValue() == 16) {
            return "GSM";
        }
        if (networkType.intValue() == 3) {
            return "UMTS";
        }
        if (networkType.intValue() == 14) {
            return "CDMA - eHRPD";
        }
        if (networkType.intValue() == 5) {
            return "CDMA-EvDo rev.0";
        }
        if (networkType.intValue() == 6) {
            return "CDMA-EvDo rev.A";
        }
        if (networkType.intValue() == 12) {
            return "CDMA-EvDo rev.B";
        }
        if (networkType.intValue() == 8) {
            return "HSDPA";
        }
        if (networkType.intValue() == 9) {
            return "HSUPA";
        }
        if (networkType.intValue() == 10) {
            return "HSPA";
        }
        if (networkType.intValue() == 15) {
            return "HSPA+";
        }
        if (networkType.intValue() == 17) {
            return "TD_SCDMA";
        }
        if (networkType.intValue() == 13) {
            return "LTE";
        }
        if (networkType.intValue() == 18) {
            return "IWLAN";
        }
        return networkType.intValue() == 20 ? "NR" : "UNKNOWN";
    }

    public static String formatIpAddress(int address) {
        String str = "";
        for (int octet = 0; octet < 4; octet++) {
            str = str + ((address >> (octet * 8)) & 255) + ".";
        }
        str.getClass();
        // Drops the trailing dot the loop leaves after the fourth octet.
        return str.substring(0, str.length() - 1);
    }

    /**
     * Builds the triple that networkClass and networkTypeName read: first says whether the display
     * override applies, second is the MeterMode and third the label.
     */
    public static IconTypePair displayInfoType(TelephonyDisplayInfo telephonyDisplayInfo) {
        telephonyDisplayInfo.getClass();
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        if (overrideNetworkType != 0) {
            // Override 1 gives LTE+ as 4G, and 2, 3 and 5 give 5Ge, Sub-6 and 5G+ as 5G; any other
            // nonzero value is treated like 0, with flag false, the mode from classifying the base
            // network type and an empty label.
            return overrideNetworkType != 1 ? overrideNetworkType != 2 ? overrideNetworkType != 3 ? overrideNetworkType != 5 ? new IconTypePair(Boolean.FALSE, networkClass(telephonyDisplayInfo.getNetworkType(), null).second, "") : new IconTypePair(Boolean.TRUE, MeterMode.CLASS_5G, "5G+") : new IconTypePair(Boolean.TRUE, MeterMode.CLASS_5G, "Sub-6") : new IconTypePair(Boolean.TRUE, MeterMode.CLASS_5G, "5Ge") : new IconTypePair(Boolean.TRUE, MeterMode.CLASS_4G, "LTE+");
        } else {
            return new IconTypePair(Boolean.FALSE, networkClass(telephonyDisplayInfo.getNetworkType(), null).second, "");
        }
    }

    /**
     * Strips the quotes around the SSID and appends the band, so "\"Home\"" at 5180 MHz gives
     * "Home • 5GHz"; the unknown-SSID placeholder is shown as "Wi-Fi".
     */
    public static String wifiLabel(String ssid, int frequency) {
        ssid = ssid.replace("\"", "");
        if (ssid.equalsIgnoreCase("<unknown ssid>")) {
            return "Wi-Fi \u2022 ".concat(bandName(frequency));
        }
        return ssid + " \u2022 " + bandName(frequency);
    }

    public static String bandName(Integer frequency) {
        int mhz = frequency;
        // Upper bounds are exclusive: 2400..2500 MHz is 2.4, 4900..5900 is 5 and 5925..7125 is 6;
        // a frequency outside all three yields just "GHz".
        return ((2400 <= mhz && mhz < 2501) ? "2.4" : (4900 <= mhz && mhz < 5901) ? "5" : (5925 <= mhz && mhz < 7126) ? "6" : "").concat("GHz");
    }

    /**
     * Returns the localized standard description, the generation label and a short code; below API
     * 30, with no WifiInfo or with an unlisted standard, only the localized "unknown" text is
     * filled in.
     */
    public static IconTypePair wifiStandard(Context context, WifiInfo wifiInfo) {
        if (wifiInfo != null && Build.VERSION.SDK_INT >= 30) {
            int wifiStandard = wifiInfo.getWifiStandard();
            int frequency = wifiInfo.getFrequency();
            switch (wifiStandard) {
                case 1:
                    return new IconTypePair(context.getString(R.string.wifi_standard_legacy), "Wi-Fi 3", "3");
                case 4:
                    return new IconTypePair(context.getString(R.string.wifi_standard_n), "Wi-Fi 4", "4");
                case 5:
                    return new IconTypePair(context.getString(R.string.wifi_standard_ac), "Wi-Fi 5", "5");
                case 6:
                    // The 11ax case splits on band: a frequency from 5925 to 7125 MHz reports
                    // Wi-Fi 6E, anything else Wi-Fi 6, using the same 6 GHz bounds as bandName.
                    return (5925 > frequency || frequency >= 7126) ? new IconTypePair(context.getString(R.string.wifi_standard_ax), "Wi-Fi 6", "6") : new IconTypePair(context.getString(R.string.wifi_standard_ax), "Wi-Fi 6E", "6e");
                case 7:
                    return new IconTypePair(context.getString(R.string.wifi_standard_ad), "Wi-Fi 5", "5");
                case 8:
                    return new IconTypePair(context.getString(R.string.wifi_standard_be), "Wi-Fi 7", "7");
            }
        }
        return new IconTypePair(context.getString(R.string.unknown), "", "");
    }

    public static int frequencyToChannel(Integer frequency) {
        if (frequency.intValue() == 2484) {
            return 14;
        }
        // 2.4 GHz channels step 5 MHz from 2407, so 2412 gives 1 and 2437 gives 6; higher
        // frequencies use f / 5 - 1000, so 5180 gives 36. 2484 is handled above because the step
        // formula would give 15.
        return frequency.intValue() < 2484 ? (frequency.intValue() - 2407) / 5 : (frequency.intValue() / 5) - 1000;
    }

    /**
     * Produces a dBm value and a kind label in up to three stages, each returning as soon as it
     * finds a usable value: the first CellSignalStrength on API 29+, the GSM/CDMA getters on API
     * 28, then a text scan of signalStrength.toString().
     */
    public static HealthInfo readSignal(SignalStrength signalStrength) {
        int dbm;
        int magnitude;
        Integer parsed = null;
        if (Build.VERSION.SDK_INT >= 29) {
            List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();
            cellSignalStrengths.getClass();
            CellSignalStrength cellSignalStrength = CollectionsKt.firstOrNull(cellSignalStrengths);
            dbm = cellSignalStrength != null ? cellSignalStrength.getDbm() : 0;
            // Only readings from -10 to -300 dBm are accepted here; 0 or anything outside that
            // range stays in dbm as the final fallback while the later stages run.
            if (dbm != 0 && 10 <= (magnitude = -dbm) && magnitude < 301) {
                String string = signalStrength.getCellSignalStrengths().toString();
                // The kind is inferred by finding "rsrp=<dbm>" in the list's text, for example
                // "rsrp=-95" for -95 dBm, then "rscp=<dbm>"; if neither appears the reading is
                // labelled RSSI.
                String str = "rsrp=" + dbm;
                Pattern patternCompile = Pattern.compile(str);
                patternCompile.getClass();
                string.getClass();
                Matcher matcher = patternCompile.matcher(string);
                matcher.getClass();
                if (!matcher.find(0)) {
                    matcher = null;
                }
                MatcherMatchResult match = matcher != null ? new MatcherMatchResult(matcher, string) : null;
                if (match == null || CollectionsKt.firstOrNull(match.getGroupValues()) == null) {
                    String str2 = "rscp=" + dbm;
                    Pattern patternCompile2 = Pattern.compile(str2);
                    patternCompile2.getClass();
                    string.getClass();
                    Matcher matcher2 = patternCompile2.matcher(string);
                    matcher2.getClass();
                    if (!matcher2.find(0)) {
                        matcher2 = null;
                    }
                    MatcherMatchResult match2 = matcher2 != null ? new MatcherMatchResult(matcher2, string) : null;
                    return (match2 == null || CollectionsKt.firstOrNull(match2.getGroupValues()) == null) ? new HealthInfo(dbm, "RSSI") : new HealthInfo(dbm, "RSCP");
                }
                return new HealthInfo(dbm, "RSRP");
            }
        } else {
            dbm = 0;
        }
        if (Build.VERSION.SDK_INT == 28) {
            try {
                // GSM strength is in asu and is converted by asu * 2 - 113, so asu 20 gives -73
                // dBm; the value 99 passes through unconverted, and non-GSM signals read the CDMA
                // dBm.
                dbm = signalStrength.isGsm() ? signalStrength.getGsmSignalStrength() != 99 ? (signalStrength.getGsmSignalStrength() * 2) - 113 : signalStrength.getGsmSignalStrength() : signalStrength.getCdmaDbm();
            } catch (Exception exception) {
                exception.printStackTrace();
                dbm = 0;
            }
            if (dbm != 0) {
                return new HealthInfo(dbm, "RSSI");
            }
        }
        // Fall back to parsing the text form of the signal strength
        String text = signalStrength.toString();
        text.getClass();
        // Each pattern lazily skips to the first digit run after its key and leaves out any minus
        // sign, so "rsrp=-101" captures 101 and the result is negated back to -101.
        Pattern rsrpPattern = Pattern.compile("rsrp=.*?(\\d+)");
        rsrpPattern.getClass();
        Pattern rscpPattern = Pattern.compile("rscp=.*?(\\d+)");
        rscpPattern.getClass();
        Pattern rssiPattern = Pattern.compile("rssi=.*?(\\d+)");
        rssiPattern.getClass();
        Pattern ssPattern = Pattern.compile("ss=.*?(\\d+)");
        ssPattern.getClass();
        // The cell class name is the text between the last '=' and the next '}'; for text ending
        // "x=CellSignalStrengthNr}" it is "CellSignalStrengthNr". Each scan then searches only
        // after the first occurrence of that name, or the whole text if it is absent.
        String cellName = StringsKt.substringBefore(StringsKt.substringAfterLast(text, '=', text), "}", text);
        String rsrpSource = StringsKt.substringAfter(text, cellName, text);
        Matcher matcher3 = rsrpPattern.matcher(rsrpSource);
        matcher3.getClass();
        MatcherMatchResult match3 = matcher3.find(0) ? new MatcherMatchResult(matcher3, rsrpSource) : null;
        if (match3 != null) {
            String str3 = CollectionsKt.getOrNull(match3.getGroupValues(), 1);
            parsed = str3 != null ? Integer.valueOf(Integer.parseInt(str3)) : null;
        }
        // A parsed Integer.MAX_VALUE counts as no reading and the next key is tried; keys are
        // tried in the order rsrp, rscp, rssi, ss.
        if (parsed != null && parsed.intValue() != Integer.MAX_VALUE) {
            return new HealthInfo(-parsed.intValue(), "RSRP");
        }
        parsed = null;
        String rscpSource = StringsKt.substringAfter(text, cellName, text);
        Matcher matcher4 = rscpPattern.matcher(rscpSource);
        matcher4.getClass();
        MatcherMatchResult match4 = matcher4.find(0) ? new MatcherMatchResult(matcher4, rscpSource) : null;
        if (match4 != null) {
            String str4 = CollectionsKt.getOrNull(match4.getGroupValues(), 1);
            parsed = str4 != null ? Integer.valueOf(Integer.parseInt(str4)) : null;
        }
        if (parsed != null && parsed.intValue() != Integer.MAX_VALUE) {
            return new HealthInfo(-parsed.intValue(), "RSCP");
        }
        parsed = null;
        String rssiSource = StringsKt.substringAfter(text, cellName, text);
        Matcher matcher5 = rssiPattern.matcher(rssiSource);
        matcher5.getClass();
        MatcherMatchResult match5 = matcher5.find(0) ? new MatcherMatchResult(matcher5, rssiSource) : null;
        if (match5 != null) {
            String str5 = CollectionsKt.getOrNull(match5.getGroupValues(), 1);
            parsed = str5 != null ? Integer.valueOf(Integer.parseInt(str5)) : null;
        }
        if (parsed != null) {
            if (parsed.intValue() != Integer.MAX_VALUE) {
                return new HealthInfo(-parsed.intValue(), "RSSI");
            }
        }
        parsed = null;
        String ssSource = StringsKt.substringAfter(text, cellName, text);
        Matcher matcher6 = ssPattern.matcher(ssSource);
        matcher6.getClass();
        MatcherMatchResult match6 = matcher6.find(0) ? new MatcherMatchResult(matcher6, ssSource) : null;
        if (match6 != null) {
            String str6 = CollectionsKt.getOrNull(match6.getGroupValues(), 1);
            parsed = str6 != null ? Integer.valueOf(Integer.parseInt(str6)) : null;
        }
        if (parsed != null && parsed.intValue() != Integer.MAX_VALUE) {
            return new HealthInfo(-parsed.intValue(), "RSSI");
        }
        // With nothing parsed, the dbm left from the earlier stages is returned, which is 0 or an
        // out-of-range API 29+ reading.
        return new HealthInfo(dbm, "RSSI");
    }

    /**
     * Derives a network type code from the last cell class named in the text form, using codes
     * networkClass groups: LTE gives 13, NR 20, WCDMA and TDSCDMA 10, and GSM or any other name
     * 16; a null argument gives -1.
     */
    public static int networkTypeOf(SignalStrength signalStrength) {
        if (signalStrength == null) {
            return -1;
        }
        String string = signalStrength.toString();
        string.getClass();
        String cellName = StringsKt.substringBefore(StringsKt.substringAfterLast(string, '=', string), "}", string);
        // The hash comparison only narrows the candidate; each branch confirms the name with
        // equals before returning.
        int hash = cellName.hashCode();
        if (hash != -2033740659) {
            if (hash != 317350991) {
                if (hash != 988318785) {
                    if (hash != 1247939542) {
                        if (hash == 1247944370 && cellName.equals("CellSignalStrengthLte")) {
                            return 13;
                        }
                    } else if (cellName.equals("CellSignalStrengthGsm")) {
                        return 16;
                    }
                } else if (cellName.equals("CellSignalStrengthWcdma")) {
                    return 10;
                }
            } else if (cellName.equals("CellSignalStrengthNr")) {
                return 20;
            }
        } else if (cellName.equals("CellSignalStrengthTdscdma")) {
            return 10;
        }
        return 16;
    }
}
