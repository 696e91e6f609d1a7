/*
 * Holds what a call to the Play Store asset service needs: the app's package name, a slot for the
 * service binder, and static helpers that build the request and options bundles
 * getChunkFileDescriptor takes. Logging goes through a tagged logger shared by the class.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.Locale;

/** Reads chunks of files shipped by the Play Store through its asset service. */
public final class FileChunkClient {
    public static final Logger logger = new Logger("AssetPackServiceImpl");

    /** Logs with a tag; messages are format strings. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String format, Object[] args) {
            // Checked first, so the message is formatted only when the PlayCore tag is loggable at
            // this priority.
            if (Log.isLoggable("PlayCore", priority)) {
                // Locale.US keeps numbers formatted alike whatever the device locale.
                Log.println(priority, "PlayCore", tag + " : " + String.format(Locale.US, format, args));
            }
        }
    }

    /** The asset service. */
    public interface ChunkService extends IInterface {
        void getChunkFileDescriptor(String packageName, Bundle request, Bundle options, ChunkFileDescriptorCallback callback) throws RemoteException;
    }

    /** The connection to the asset service. */
    public static final class ServiceConnection {
        public ChunkService service;
    }

    public final String appPackageName;
    public final ServiceConnection serviceConnection = new ServiceConnection();

    public FileChunkClient(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    /**
     * Example: (3, "pkg", "a.bin", 0) gives session_id 3, module_name "pkg", slice_id "a.bin" and
     * chunk_number 0.
     */
    public static Bundle chunkRequestBundle(int sessionId, String packageName, String fileName, int chunkIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", packageName);
        bundle.putString("slice_id", fileName);
        bundle.putInt("chunk_number", chunkIndex);
        return bundle;
    }

    public static Bundle defaultOptionsBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 10000);
        return bundle;
    }
}
