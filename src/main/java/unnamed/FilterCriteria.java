package unnamed;

import java.util.List;

/** A string filter: flags bit 1 has a match type, bit 2 a value; values for IN_LIST. */
public final class FilterCriteria {
    public final int flags;
    public final MatchType matchType;
    public final String value;
    public final boolean caseSensitive;
    public final List<String> values;

    public FilterCriteria(int flags, MatchType matchType, String value, boolean caseSensitive, List<String> values) {
        this.flags = flags;
        this.matchType = matchType;
        this.value = value;
        this.caseSensitive = caseSensitive;
        this.values = values;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public int getValueCount() {
        return values == null ? 0 : values.size();
    }
}
