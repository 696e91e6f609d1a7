/*
 * Immutable record of one number filter; the constructor stores all five arguments as given and
 * does not check that flags agrees with which operands are non-null.
 */
package unnamed;

/** A number filter: flags bit 1 type, 4 value, 8 min, 16 max. */
public final class ComparisonCriteria {
    /**
     * Bit mask read against the bits in the class comment, e.g. 4 | 8 | 16 = 28 means value, min
     * and max were all given.
     */
    public final int flags;
    public final ComparisonType comparisonType;
    public final String value;
    public final String minValue;
    public final String maxValue;

    public ComparisonCriteria(int flags, ComparisonType comparisonType, String value, String minValue, String maxValue) {
        this.flags = flags;
        this.comparisonType = comparisonType;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public ComparisonType getComparisonType() {
        return comparisonType;
    }
}
