/*
 * Keeps a two-way mapping between three Priority constants and the ints 0, 1 and 2, filled once
 * when the class loads. getValue and getPriority look the value up in one direction each and throw
 * when it is not mapped.
 */
package unnamed;

import android.util.SparseArray;

import java.util.EnumMap;
import com.google.android.datatransport.Priority;

public final class PriorityMapping {

  public static SparseArray<Priority> valueToPriority = new SparseArray<>();
  public static EnumMap<Priority, Integer> priorityToValue = new EnumMap<>(Priority.class);

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // The reverse table is built from the forward one, so the two always agree. For example,
    // getPriority(2) returns HIGHEST and getValue(HIGHEST) returns 2.
    for (Priority p : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(p), p);
    }
  }

  /** Get the int value for a {@link Priority2} */
  public static int getValue(Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value == null) {
      // This is reached by any Priority constant other than the three put above.
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /** Get the {@link Priority2} for a given value */
  public static Priority getPriority(int value) {
    Priority priority = valueToPriority.get(value);
    if (priority == null) {
      // Any int other than 0, 1 or 2, such as 3, ends here.
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }
}
