/*
 * Gives measurement code one InternalLogger per Android priority, from ERROR to VERBOSE, each
 * built once when the object is made.
 */
package unnamed;

import android.util.Log;

/** The measurement log, one InternalLogger per level; several names stand for the same level. */
public class AudienceLogger {
    public final InternalLogger error = new InternalLogger(Log.ERROR);
    /**
     * These aliases refer to the same object as error, so any state the logger keeps is shared
     * across all the names.
     */
    public final InternalLogger errorLogger = error;
    public final InternalLogger errorLog = error;
    public final InternalLogger logger = error;
    public final InternalLogger warn = new InternalLogger(Log.WARN);
    public final InternalLogger warning = warn;
    public final InternalLogger info = new InternalLogger(Log.INFO);
    public final InternalLogger infoLog = info;
    public final InternalLogger debug = new InternalLogger(Log.DEBUG);
    public final InternalLogger engagementLog = debug;
    public final InternalLogger verbose = new InternalLogger(Log.VERBOSE);
    public final InternalLogger verboseLog = verbose;
}
