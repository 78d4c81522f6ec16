/*
 * Reads the group values from a matcher that has just matched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** A match found by a Matcher in the given text. */
public final class MatcherMatchResult {
    private final Matcher matcher;

    /**
     * The input is not kept.
     */
    public MatcherMatchResult(Matcher matcher, String input) {
        this.matcher = matcher;
    }

    // The group values, group 0 (the whole match) first; a group that took part in no match is ""
    public List<String> getGroupValues() {
        List<String> values = new ArrayList<>();
        // groupCount leaves out group 0, hence the <=. The matcher needs a current match, or group
        // throws IllegalStateException. For example, (a)(b)? on "a" gives ["a", "a", ""].
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            values.add(group != null ? group : "");
        }
        return values;
    }
}
