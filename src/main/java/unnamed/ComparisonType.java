package unnamed;

/** How a number filter compares; the order gives the ordinals the matcher uses. */
public enum ComparisonType {
    UNKNOWN_COMPARISON_TYPE,
    LESS_THAN,
    GREATER_THAN,
    EQUAL,
    BETWEEN
}
