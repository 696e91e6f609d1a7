/*
 * An AutoValue-annotated holder whose nested enum names client platforms, each given a number.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientPlatformHolder {

    public enum ClientPlatform {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        ClientPlatform(int clientPlatformNumber) {
        }
    }

}
