/*
 * Combines OnCanceledListener, ExceptionCallback and OnSuccessListener of T into one type that a
 * single object can implement.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface ItemSource<T> extends OnCanceledListener, ExceptionCallback, OnSuccessListener<T> {
}
