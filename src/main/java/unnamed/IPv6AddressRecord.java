/*
 * Holds a 16-byte address that is read from and written to the wire as is, and formats it as text
 * through InetAddress.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class IPv6AddressRecord extends RawValueBase {
    public byte[] address;

    @Override
    public final void fromWire(ByteSource byteSource) {
        this.address = byteSource.readBytes(16);
    }

    @Override
    public final String rdataToString() {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByAddress(null, this.address);
        } catch (UnknownHostException unused) {
            return null;
        }
        // IPv4-mapped addresses are returned as 4-byte addresses
        return inetAddress.getAddress().length == 4 ? "::ffff:" + inetAddress.getHostAddress() : inetAddress.getHostAddress();
    }

    @Override
    public final void toWire(ByteSink byteSink, xc compression, boolean z) {
        byteSink.write(this.address);
    }

    public IPv6AddressRecord() {
    }

    public IPv6AddressRecord(e00 name, int i, int i2) {
        super(name, i, i2);
    }
}
