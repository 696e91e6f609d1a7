/*
 * Evaluates a string or a number against filter criteria and gives a three-valued answer. The
 * answer is TRUE or FALSE when the test could run. It is null when the criteria lack required
 * flags, have an unknown type, carry unparsable bounds or hold an invalid pattern. matchString
 * handles text tests and compareNumber handles numeric ones, with matchLong and matchNumericString
 * feeding it BigDecimal values. negate inverts a result but keeps null. Each instance keeps a key
 * and a kind given at construction.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class ConditionMatcher {
    public Boolean primaryResult;
    public Boolean secondaryResult;
    public Long primaryValue;
    public Long secondaryValue;
    public final String key;
    public final int kind;

    public static Boolean matchString(String input, FilterCriteria filter, AudienceLogger logger) {
        SafeParcelHelpers.q(filter);
        if (input == null) {
            return null;
        }
        // Flag bit 1 and a known match type are required. IN_LIST then needs at least one list
        // value, and every other type needs flag bit 2.
        if ((filter.flags & 1) == 0 || filter.getMatchType() == MatchType.UNKNOWN_MATCH_TYPE) {
            return null;
        }
        if (filter.getMatchType() == MatchType.IN_LIST) {
            if (filter.getValueCount() == 0) {
                return null;
            }
        } else if ((filter.flags & 2) == 0) {
            return null;
        }
        MatchType matchType = filter.getMatchType();
        boolean caseSensitive = filter.caseSensitive;
        // Without case sensitivity the single value is uppercased with Locale.ENGLISH, with two
        // exceptions. REGEXP keeps the pattern as written and ignores case through compile flags.
        // IN_LIST compares against the list instead.
        String value = (caseSensitive || matchType == MatchType.REGEXP || matchType == MatchType.IN_LIST) ? filter.value : filter.value.toUpperCase(Locale.ENGLISH);
        List<String> values;
        if (filter.getValueCount() == 0) {
            values = null;
        } else {
            values = filter.values;
            // Entries are uppercased into a new read-only list, leaving filter.values as it was.
            if (!caseSensitive) {
                ArrayList<String> upperValues = new ArrayList<>(values.size());
                for (String item : values) {
                    upperValues.add(item.toUpperCase(Locale.ENGLISH));
                }
                values = Collections.unmodifiableList(upperValues);
            }
        }
        String regex = matchType == MatchType.REGEXP ? value : null;
        // IN_LIST needs a non-empty list, and every other type needs a non-null value.
        if (((matchType == MatchType.IN_LIST) ? (values == null || values.size() == 0) : value == null) == true) {
            return null;
        }
        if (!caseSensitive && matchType != MatchType.REGEXP) {
            // Example: with case-insensitive value "abc" and input "AbCdef", both become "ABC" and
            // "ABCDEF", so the prefix test in case 2 returns TRUE.
            input = input.toUpperCase(Locale.ENGLISH);
        }
        // The cases follow the MatchType declaration order, so reordering that enum changes which
        // test runs for each type.
        switch (matchType.ordinal()) {
            case 1:
                if (regex != null) {
                    try {
                        // 66 = CASE_INSENSITIVE | UNICODE_CASE
                        return Boolean.valueOf(Pattern.compile(regex, caseSensitive ? 0 : 66).matcher(input).matches());
                    } catch (PatternSyntaxException e) {
                        if (logger != null) {
                            logger.logger.log("Invalid regular expression in REGEXP audience filter. expression", regex);
                        }
                        // An invalid pattern gives null rather than FALSE, and it is logged only
                        // when a logger is given.
                        return null;
                    }
                }
                return null;
            case 2:
                return Boolean.valueOf(input.startsWith(value));
            case 3:
                return Boolean.valueOf(input.endsWith(value));
            case 4:
                return Boolean.valueOf(input.contains(value));
            case 5:
                return Boolean.valueOf(input.equals(value));
            case 6:
                if (values == null) {
                    return null;
                }
                return Boolean.valueOf(values.contains(input));
            default:
                return null;
        }
    }

    public static Boolean compareNumber(BigDecimal number, ComparisonCriteria comparisonCriteria, double epsilon) {
        BigDecimal bound;
        BigDecimal lowerBound;
        SafeParcelHelpers.q(comparisonCriteria);
        // Flag bit 1 and a known comparison type are required. BETWEEN then needs bits 8 and 16,
        // and every other type needs bit 4.
        if ((comparisonCriteria.flags & 1) != 0 && comparisonCriteria.getComparisonType() != ComparisonType.UNKNOWN_COMPARISON_TYPE) {
            if (comparisonCriteria.getComparisonType() == ComparisonType.BETWEEN) {
                if (((comparisonCriteria.flags & 8) == 0) || ((comparisonCriteria.flags & 16) == 0)) {
                    return null;
                }
            } else {
                if (((comparisonCriteria.flags & 4) != 0) == false) {
                    return null;
                }
            }
        } else {
            return null;
        }

        ComparisonType comparisonType = comparisonCriteria.getComparisonType();
        if (comparisonCriteria.getComparisonType() == ComparisonType.BETWEEN) {
            if (!StringUtils.z(comparisonCriteria.minValue) || !StringUtils.z(comparisonCriteria.maxValue)) {
                return null;
            }
            // Bounds are parsed as BigDecimal, and text that fails to parse makes the result null.
            try {
                lowerBound = new BigDecimal(comparisonCriteria.minValue);
                bound = new BigDecimal(comparisonCriteria.maxValue);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!StringUtils.z(comparisonCriteria.value)) {
                return null;
            }
            try {
                bound = new BigDecimal(comparisonCriteria.value);
                lowerBound = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (comparisonType == ComparisonType.BETWEEN) {
            if (lowerBound == null) {
                return null;
            }
        } else if (bound == null) {
            return null;
        }
        int ordinal = comparisonType.ordinal();
        // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as equal in every branch
        // below.
        if (ordinal == 1) {
            if (bound != null) {
                return Boolean.valueOf(number.compareTo(bound) == -1);
            }
            return null;
        } else if (ordinal == 2) {
            if (bound != null) {
                return Boolean.valueOf(number.compareTo(bound) == 1);
            }
            return null;
        } else if (ordinal == 3) {
            if (bound != null) {
                if (epsilon != 0.0d) {
                    // The accepted band is bound ± 2·epsilon, with both ends excluded. Example:
                    // bound 10 and epsilon 0.5 give margin 1, so 9.5 is TRUE and 11 is FALSE. new
                    // BigDecimal(double) takes epsilon's exact binary value, so 0.1 does not yield
                    // exactly 0.2.
                    BigDecimal margin = new BigDecimal(epsilon).multiply(new BigDecimal(2));
                    if (number.compareTo(bound.subtract(margin)) != 1 || number.compareTo(bound.add(margin)) != -1) {
                        return Boolean.FALSE;
                    }
                } else if (number.compareTo(bound) != 0) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            return null;
        } else if (ordinal != 4 || lowerBound == null) {
            return null;
        } else {
            // Both bounds are inclusive, so min 1 and max 5 accept both 1 and 5.
            return Boolean.valueOf(number.compareTo(lowerBound) != -1 && number.compareTo(bound) != 1);
        }
    }

    public ConditionMatcher(String key, int type) {
        this.key = key;
        this.kind = type;
    }

    public static Boolean negate(Boolean bool, boolean invert) {
        // Gives bool XOR invert: TRUE with invert true becomes FALSE, and null stays null.
        return bool == null ? null : Boolean.valueOf(bool.booleanValue() != invert);
    }

    public static Boolean matchLong(long number, ComparisonCriteria comparisonCriteria) {
        try {
            return compareNumber(new BigDecimal(number), comparisonCriteria, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean matchNumericString(String str, ComparisonCriteria numericFilter) {
        // When StringUtils.z returns false, the result is null and no parsing happens.
        if (!StringUtils.z(str)) {
            return null;
        }
        try {
            return compareNumber(new BigDecimal(str), numericFilter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public abstract int getType();

    public abstract boolean isEnabled();

    public abstract boolean isActive();
}
