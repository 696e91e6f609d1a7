/*
 * Read-only view of an item: its tags, its title and its raw extra bytes.
 */
package unnamed;

import java.util.Set;

public interface TaggedItem {
    Set<Tag> getTags();
    String getTitle();
    byte [] getExtras();
}
