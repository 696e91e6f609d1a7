package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/** A clock handed to the transport runtime's services. */
public interface Logger2 extends Clock {
}
