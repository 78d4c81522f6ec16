/*
 * Holds a byte array that is read whole from a ByteSource and written back unchanged to a
 * ByteSink. For display, describe renders the array as hex text, in a verbose or a compact form.
 */
package unnamed;

public final class RawBytesValue extends RawValueBase {
    public byte[] payload;

    @Override
    public final String describe() {
        StringBuilder writer = new StringBuilder();
        // A null payload, as before readFrom has run, yields an empty string.
        if (this.payload != null) {
            // In verbose mode the output opens with a parenthesis and a newline, followed by
            // HexFormatter.format called with true. Otherwise the compact form is used.
            if (FeatureFlags.isVerbose()) {
                writer.append("(\n").append(HexFormatter.format(this.payload, true));
            } else {
                writer.append(HexFormatter.formatCompact(this.payload));
            }
        }
        return writer.toString();
    }

    @Override
    public final void readFrom(ByteSource source) {
        this.payload = source.readBytes();
    }

    @Override
    public final void writeTo(ByteSink sink, Compression compression, boolean flag) {
        sink.write(this.payload);
    }
}
