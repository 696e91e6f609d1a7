/*
 * Callback interface that takes two non-null arguments, of types T and U, and returns nothing.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface Consumer<T, U> {
    void accept(@RecentlyNonNull T goneVisibility, @RecentlyNonNull U localeFindVisibity) ;

}
