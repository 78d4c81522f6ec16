/*
 * Immutable summary of a ping run to one address: ping count, lost packets, and minimum, maximum
 * and mean times, all printable through toString.
 */
package unnamed;

import java.net.InetAddress;

public final class PingStats {
    public final InetAddress address;
    public final float averageTime;
    public final float maxTime;
    public final float minTime;
    public final long lostPackets;
    public final long pingCount;

    public PingStats(InetAddress inetAddress, long pingCount, long lostPackets, float totalTime, float minTime, float maxTime) {
        this.address = inetAddress;
        this.pingCount = pingCount;
        this.lostPackets = lostPackets;
        // The mean is computed once here as totalTime / pingCount in float arithmetic, so 120 over
        // 4 pings gives 30.0. A pingCount of 0 yields Infinity, or NaN when totalTime is also 0.
        this.averageTime = totalTime / ((float) pingCount);
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    @Override
    public final String toString() {
        return "PingStats{ia=" + this.address + ", noPings=" + this.pingCount + ", packetsLost=" + this.lostPackets + ", averageTimeTaken=" + this.averageTime + ", minTimeTaken=" + this.minTime + ", maxTimeTaken=" + this.maxTime + '}';
    }
}
