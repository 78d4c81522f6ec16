package unnamed;

/** Text helpers; a missing delimiter leaves the text whole. */
public final class StringSplitter {
    // Replaces every occurrence
    public static String l0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    // The text before the first delimiter
    public static String k0(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(0, i);
    }

    // The text after the first delimiter
    public static String o0(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(i + delimiter.length());
    }

    // The text after the last '=', e.g. the primary cell's type at the end of a SignalStrength's text
    public static String p0(String text) {
        return text.substring(text.lastIndexOf('=') + 1);
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }
}
