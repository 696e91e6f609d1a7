/*
 * Declares the calls a client makes across a Binder through IInterface: recording and uploading
 * events, reading and setting user properties, and storing, listing and clearing conditional user
 * properties. Most methods take a ParcelableUserData, and events travel as EventParcel. Only
 * registerApp, getAppInstanceId, getConditionalEvents and processEventBatch declare
 * RemoteException, so implementations of the other fourteen cannot throw it as a checked
 * exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Remote interface for events, user properties and conditional user properties.
 */
public interface MessageService extends IInterface {
  void recordUserEvent(long j, String str, String str2, String str3);

  void registerApp(ParcelableUserData data) throws RemoteException;

  String getAppInstanceId(ParcelableUserData data) throws RemoteException;

  void performEventAction(EventParcel event, String str, String str2);

  List<ConditionalUserProperty> getConditionalUserProperties(String str, String str2, ParcelableUserData data);

  List<UserAttribute> getUserProperties(ParcelableUserData data, boolean includeInternal);

  List<UserAttribute> getUserPropertiesByOrigin(String str, String str2, boolean includeInternal, ParcelableUserData data);

  List<ConditionalUserProperty> getConditionalEvents(String str, String str2, String str3) throws RemoteException;

  List<UserAttribute> getUserPropertiesByName(String str, String str2, String str3, boolean includeInternal);

  /**
   * The only method returning raw bytes: it takes an EventParcel and a string and returns a byte
   * array rather than a parcelable type.
   */
  byte[] processEventBatch(EventParcel event, String str) throws RemoteException;

  void disconnectService(ParcelableUserData data);

  void setDefaultEventParameters(Bundle parameters, ParcelableUserData data);

  void storeConditionalEvent(ConditionalUserProperty userProperty, ParcelableUserData data);

  void setUserProperty(UserAttribute property, ParcelableUserData data);

  void uploadEventBatch(EventParcel event, ParcelableUserData data);

  void resetAppInstance(ParcelableUserData data);

  void clearConditionalUserProperty(ConditionalUserProperty userProperty);

  void endSession(ParcelableUserData data);
}
