/*
 * Binder stub that turns incoming transactions under the IMeasurementService descriptor into calls
 * on its own abstract MessageService methods. dispatchTransaction picks the method by transaction
 * code and reads the arguments from the data parcel in the order the caller wrote them. Methods
 * with no result break to a shared no-exception reply. Those returning a list, string or byte
 * array write the no-exception marker and then the value. Unknown codes, including 3 and 8, return
 * false without writing a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class MeasurementServiceStub extends BaseBinder implements MessageService
{
    public MeasurementServiceStub() {
        // Descriptor naming the interface; the calling side must use the same string for its
        // transactions to reach this stub.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }
    
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // The order of the cases does not matter: each one either breaks to the common reply at
        // the end or returns after writing its own reply.
        switch (code) {
            default: {
                return false;
            }
            case 20: {
                this.registerApp(ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 19: {
                this.setDefaultEventParameters(ParcelReader.readTyped(data, Bundle.CREATOR), ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 18: {
                this.resetAppInstance(ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 17: {
                // Parcel reads are positional, so the three strings must be read in parameter
                // order; swapping two reads would mix the arguments up.
                final List conditionalEvents = this.getConditionalEvents(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalEvents);
                return true;
            }
            case 16: {
                final List conditionalUserProperties = this.getConditionalUserProperties(data.readString(), data.readString(), ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            }
            case 15: {
                // The trailing boolean is read through ParcelReader here, while code 7 reads its
                // flag as a plain int.
                final List userPropertiesByName = this.getUserPropertiesByName(data.readString(), data.readString(), data.readString(), ParcelReader.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByName);
                return true;
            }
            case 14: {
                final List userPropertiesByOrigin = this.getUserPropertiesByOrigin(data.readString(), data.readString(), ParcelReader.readBoolean(data), ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByOrigin);
                return true;
            }
            case 13: {
                this.clearConditionalUserProperty(ParcelReader.readTyped(data, ConditionalUserProperty.CREATOR));
                break;
            }
            case 12: {
                this.storeConditionalEvent(ParcelReader.readTyped(data, ConditionalUserProperty.CREATOR), ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 11: {
                final String appInstanceId = this.getAppInstanceId(ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 10: {
                this.recordUserEvent(data.readLong(), data.readString(), data.readString(), data.readString());
                break;
            }
            case 9: {
                // The only code that returns raw bytes; the result goes back through
                // writeByteArray.
                final byte[] processEventBatch = this.processEventBatch(ParcelReader.readTyped(data, EventParcel.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(processEventBatch);
                return true;
            }
            case 7: {
                // An int flag becomes a boolean: 1 or any other nonzero value gives true, and 0
                // gives false.
                final List userProperties = this.getUserProperties(ParcelReader.readTyped(data, ParcelableUserData.CREATOR), data.readInt() != 0);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            }
            case 6: {
                this.disconnectService(ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 5: {
                this.performEventAction(ParcelReader.readTyped(data, EventParcel.CREATOR), data.readString(), data.readString());
                break;
            }
            case 4: {
                this.endSession(ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 2: {
                this.setUserProperty(ParcelReader.readTyped(data, UserAttribute.CREATOR), ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
            case 1: {
                this.uploadEventBatch(ParcelReader.readTyped(data, EventParcel.CREATOR), ParcelReader.readTyped(data, ParcelableUserData.CREATOR));
                break;
            }
        }
        // Shared tail for the methods with no result: the caller reads this no-exception marker
        // before anything else in the reply.
        reply.writeNoException();
        return true;
    }
}
