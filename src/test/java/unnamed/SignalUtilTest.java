/*
 * Exercises SignalUtil's static helpers on their own: bitrate text, capitalizing, network type
 * classes and names, and display-info overrides. It also covers dBm-to-percent scaling, Wi-Fi
 * channel, band and standard labels, and picking a dBm value and its measure from a
 * SignalStrength. Cell strengths are built from platform constructors with chosen fields set to
 * the unavailable value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

import com.evvivan.wifisignalstrengthmeterpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalUtilTest {
    /**
     * Passed to the cell strength constructors for every field the test wants treated as
     * unavailable.
     */
    private static final int U = Integer.MAX_VALUE; // the platform's unavailable value

    @Test
    public void formatsBitrateAndCapitalizes() {
        // 0 is the only value printed with a decimal (0.0 bps); 999 stays whole, and 1000 steps up
        // to Kbps, so the divisor is 1000, not 1024.
        assertEquals("0.0 bps", SignalUtil.formatBitrate(0));
        assertEquals("999 bps", SignalUtil.formatBitrate(999));
        assertEquals("1 Kbps", SignalUtil.formatBitrate(1000));
        assertEquals("1.5 Mbps", SignalUtil.formatBitrate(1500000));
        // Integer.MAX_VALUE is 2147483647, that is 2.147... Gbps, shown to one decimal as 2.1.
        assertEquals("2.1 Gbps", SignalUtil.formatBitrate(Integer.MAX_VALUE));
        // Only the first character changes; the rest keeps its case, so SAMSUNG stays as it is.
        assertEquals("Pixel", SignalUtil.capitalize("pixel"));
        assertEquals("SAMSUNG", SignalUtil.capitalize("SAMSUNG"));
        // The sharp s has no one-letter capital, so the test expects it to become the two letters
        // Ss, making the result one char longer than the input.
        assertEquals("Ssb", SignalUtil.capitalize("\u00dfb"));
        // An empty string comes back empty rather than throwing.
        assertEquals("", SignalUtil.capitalize(""));
    }

    @Test
    public void classifiesNetworkTypesAndOverrides() {
        // 13, 16, 15 and 20 are the platform's TelephonyManager codes for LTE, GSM, HSPA+ and NR;
        // 0 is its unknown type.
        IconTypePair lte = SignalUtil.networkClass(13, null);
        // For networkClass, first carries a drawable id, so it is read through Number.
        assertEquals(R.drawable.ic_toggle_4g, ((Number) lte.first).intValue());
        assertEquals(MeterMode.CLASS_4G, lte.second);
        assertEquals("4G", lte.third);
        assertEquals("2G", SignalUtil.networkClass(16, null).third);
        assertEquals("3G", SignalUtil.networkClass(15, null).third);
        assertEquals(MeterMode.CLASS_5G, SignalUtil.networkClass(20, null).second);
        // The unknown type 0 maps to the Wi-Fi mode rather than to a cellular class.
        assertEquals(MeterMode.WIFI, SignalUtil.networkClass(0, null).second);
        assertEquals("HSPA+", SignalUtil.networkTypeName(15, null));
        assertEquals("NR", SignalUtil.networkTypeName(20, null));
        assertEquals("UNKNOWN", SignalUtil.networkTypeName(0, null));
        // override codes 1, 2, 3 and 5 set the flag; any other takes the base type's class
        String[] labels = {"", "LTE+", "5Ge", "Sub-6", "", "5G+"};
        MeterMode[] modes = {MeterMode.CLASS_4G, MeterMode.CLASS_4G, MeterMode.CLASS_5G, MeterMode.CLASS_5G, MeterMode.CLASS_4G, MeterMode.CLASS_5G};
        // Codes are TelephonyDisplayInfo override types: 0 none, 1 LTE CA, 2 LTE Advanced Pro, 3
        // NR NSA, 4 NR NSA mmWave, 5 NR Advanced. Code 4 gets no label and keeps the LTE base
        // class.
        for (int code = 0; code < labels.length; code++) {
            IconTypePair info = SignalUtil.displayInfoType(new TelephonyDisplayInfo(13, code));
            // For displayInfoType, first is a Boolean that is true exactly where a label is
            // expected.
            assertEquals(!labels[code].isEmpty(), info.first);
            assertEquals(modes[code], info.second);
            assertEquals(labels[code], info.third);
        }
        IconTypePair sub6 = SignalUtil.displayInfoType(new TelephonyDisplayInfo(13, 3));
        // Given the Sub-6 override, an LTE base type reports the 5G class, and the type name
        // becomes the override's label instead of the base name.
        assertEquals("5G", SignalUtil.networkClass(13, sub6).third);
        assertEquals("Sub-6", SignalUtil.networkTypeName(13, sub6));
        // each class's dBm range maps onto 0..99
        assertEquals(49, SignalUtil.signalPercent(MeterMode.WIFI, -65));
        assertEquals(0, SignalUtil.signalPercent(MeterMode.CLASS_2G, -113));
        assertEquals(99, SignalUtil.signalPercent(MeterMode.CLASS_4G, -43));
    }

    @Test
    public void namesBandChannelAndWifiStandard() {
        // 2.4 GHz channels are 5 MHz apart from 2412 (channel 1): (2437 - 2412) / 5 + 1 = 6; 2484
        // is the odd one out, channel 14; 5 GHz counts from 5000 in 5 MHz steps: (5180 - 5000) / 5
        // = 36.
        assertEquals(1, SignalUtil.frequencyToChannel(2412));
        assertEquals(6, SignalUtil.frequencyToChannel(2437));
        assertEquals(14, SignalUtil.frequencyToChannel(2484));
        assertEquals(36, SignalUtil.frequencyToChannel(5180));
        assertEquals("2.4GHz", SignalUtil.bandName(2437));
        assertEquals("5GHz", SignalUtil.bandName(5180));
        // 5955 MHz falls in the 6 GHz band; 900 MHz matches no band and leaves a bare GHz.
        assertEquals("6GHz", SignalUtil.bandName(5955));
        assertEquals("GHz", SignalUtil.bandName(900));
        // The SSID's surrounding quotes are dropped, and the platform's <UNKNOWN SSID> placeholder
        // is shown as Wi-Fi; the two parts are joined by a bullet.
        assertEquals("HomeNet \u2022 2.4GHz", SignalUtil.wifiLabel("\"HomeNet\"", 2437));
        assertEquals("Wi-Fi \u2022 5GHz", SignalUtil.wifiLabel("<UNKNOWN SSID>", 5180));
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = new WifiInfo.Builder().build();
        // 6 is the platform's WIFI_STANDARD_11AX; the label becomes Wi-Fi 6E only while the
        // frequency is in the 6 GHz band.
        info.setWifiStandard(6);
        info.setFrequency(5955);
        assertEquals("Wi-Fi 6E", SignalUtil.wifiStandard(context, info).second);
        info.setFrequency(5180);
        assertEquals("Wi-Fi 6", SignalUtil.wifiStandard(context, info).second);
        info.setWifiStandard(0);
        // Standard 0 is the platform's unknown value and yields an empty third field.
        assertEquals("", SignalUtil.wifiStandard(context, info).third);
    }

    @Test
    public void readsSignalStrengthAndPrimaryCell() {
        // The LTE arguments are rssi -60, rsrp -95 and rsrq -10, with rssnr, cqi and timing
        // advance unavailable; RSRP wins when it is valid.
        SignalStrength lte = strength(new CellSignalStrengthWcdma(), new CellSignalStrengthLte(-60, -95, -10, U, U, U));
        assertReading(-95, "RSRP", lte);
        // A valid LTE reading reports type 13 (LTE); the valid WCDMA one below reports 10, which
        // is TelephonyManager's HSPA.
        assertEquals(13, SignalUtil.networkTypeOf(lte));
        // The WCDMA arguments are rssi -80, ber 99, rscp -100 and ecno -5; with LTE empty, RSCP is
        // reported.
        SignalStrength wcdma = strength(new CellSignalStrengthWcdma(-80, 99, -100, -5), new CellSignalStrengthLte());
        assertReading(-100, "RSCP", wcdma);
        assertEquals(10, SignalUtil.networkTypeOf(wcdma));
        // from the text: an unavailable RSRP moves on to RSSI, unavailable RSRP, RSCP and RSSI to ss
        assertReading(-60, "RSSI", strength(new CellSignalStrengthWcdma(), new CellSignalStrengthLte(-60, U, -10, U, U, U)));
        assertReading(-80, "RSSI", strength(new CellSignalStrengthWcdma(-80, 99, U, U), new CellSignalStrengthLte()));
        // A default SignalStrength has no valid field, so the reading falls to 0, labelled RSSI.
        assertReading(0, "RSSI", new SignalStrength());
        // A null strength gives -1 rather than throwing.
        assertEquals(-1, SignalUtil.networkTypeOf(null));
    }

    /**
     * The CDMA, GSM, TD-SCDMA and NR strengths are default, empty ones, so only the WCDMA and LTE
     * arguments carry values.
     */
    private static SignalStrength strength(CellSignalStrengthWcdma wcdma, CellSignalStrengthLte lte) {
        return new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(), wcdma,
                new CellSignalStrengthTdscdma(), lte, new CellSignalStrengthNr());
    }

    private static void assertReading(int dbm, String measure, SignalStrength signalStrength) {
        HealthInfo reading = SignalUtil.readSignal(signalStrength);
        // first is compared as an int after going through Number.
        assertEquals(dbm, ((Number) reading.first).intValue());
        assertEquals(measure, reading.second);
    }
}
