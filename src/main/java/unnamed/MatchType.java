package unnamed;

/** How a string filter compares; the order gives the ordinals the matcher switches on. */
public enum MatchType {
    UNKNOWN_MATCH_TYPE,
    REGEXP,
    BEGINS_WITH,
    ENDS_WITH,
    PARTIAL,
    EXACT,
    IN_LIST
}
