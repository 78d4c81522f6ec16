package unnamed;

import java.util.List;

public final class tb {
    // The first element, or null when there is none
    public static <T> T h0(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    // The second element, or null when there is none (a match's first group)
    public static <T> T i0(List<T> list) {
        return list.size() > 1 ? list.get(1) : null;
    }
}
