/*
 * Keeps one app's identifiers, timestamps, counters and flags in public fields, with a getter and
 * setter for most of them and a dirty flag that callers can read. Each getter and setter calls
 * checkThread on the helper's task runner, so every access passes that check. Setters OR the dirty
 * flag with a change test and never clear it. Nothing in this class sets it back to false, so it
 * stays true until code outside writes the field. Some fields, such as lastFlushTime and runTime,
 * have no accessor here and are used only through the public field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Per-app metadata record; every setter marks it dirty when the value changes. */
public final class AppMetadata  {
  /**
   * Supplies the task runner for every thread check and the logger used by incrementBundleIndex.
   */
  public final MeasurementContext helper;
  public final String appId;
  /**
   * Starts false and inside this class only ever moves to true: setters combine it with |, so a
   * later unchanged write cannot undo an earlier change.
   */
  public boolean dirty;
  public String appInstanceId;
  public long firstOpenTimestamp;
  public long lastOpenTimestamp;
  public long lastFlushTime;
  public long firstOpenCount;
  public long lastSessionCount;
  public long currentSessionCount;
  public long sessionStartTime;
  public long bundleIndex;
  public long sessionId;
  public long engagementTime;
  public List<String> eventNames;
  public long lasthandledReceivtime;
  public String appVersion;
  public String gmpAppId;
  public String analyticsId;
  public String firebaseAppId;
  public String installerPackage;
  public String referrer;
  public String deviceModel;
  public String adMobAdId;
  public boolean limitAdTracking;
  public Boolean measurementEnabled;
  public boolean consentGranted;
  public long lastNanoImeTime;
  public long runTime;
  public long lastUploadTime;
  public long lastRetryTime;
  public long lastSyncTime;

  /**
   * The thread check runs only after both arguments have been passed to SafeParcelHelpers.
   */
  public AppMetadata(MeasurementContext paramMeasurementContext, String paramString) {
    SafeParcelHelpers.q(paramMeasurementContext);
    SafeParcelHelpers.l(paramString);
    this.helper = paramMeasurementContext;
    this.appId = paramString;
    this.helper.getTaskRunner().checkThread();
  }

  public final String getAppInstanceId() {
    this.helper.getTaskRunner().checkThread();
    return this.appInstanceId;
  }

  public final void setAppInstanceId(String paramString) {
    this.helper.getTaskRunner().checkThread();
    // Empty strings are stored as null, so "" and null end up as the same stored value.
    // setAdMobAdId and setAppVersion do the same, while the other string setters store the value
    // as given.
    paramString = TextUtils.isEmpty(paramString) ? null : paramString;
    // Dirty is raised when MetadataStrings.G returns false for the old and new values, so the old
    // value has to be read here, before the assignment below.
    dirty = (dirty | !MetadataStrings.G(this.appInstanceId, paramString));
    this.appInstanceId = paramString;
  }

  public final String getAdMobAdId() {
    this.helper.getTaskRunner().checkThread();
    return this.adMobAdId;
  }

  public final void setAdMobAdId(String paramString) {
    this.helper.getTaskRunner().checkThread();
    paramString = TextUtils.isEmpty(paramString) ? null : paramString;
    dirty = (dirty | !MetadataStrings.G(this.adMobAdId, paramString));
    this.adMobAdId = paramString;
  }

  public final String getAppVersion() {
    this.helper.getTaskRunner().checkThread();
    return this.appVersion;
  }

  public final void setAppVersion(String paramString) {
    this.helper.getTaskRunner().checkThread();
    paramString = TextUtils.isEmpty(paramString) ? null : paramString;
    dirty = (dirty | !MetadataStrings.G(this.appVersion, paramString));
    this.appVersion = paramString;
  }

  public final String getFirebaseAppId() {
    this.helper.getTaskRunner().checkThread();
    return this.firebaseAppId;
  }

  public final void setFirebaseAppId(String paramString) {
    this.helper.getTaskRunner().checkThread();
    // There is no empty-to-null step here, so "" and null are stored as different values.
    dirty = (dirty | !MetadataStrings.G(this.firebaseAppId, paramString));
    this.firebaseAppId = paramString;
  }

  public final String getAnalyticsId() {
    this.helper.getTaskRunner().checkThread();
    return this.analyticsId;
  }

  public final void setAnalyticsId(String paramString) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | !MetadataStrings.G(this.analyticsId, paramString));
    this.analyticsId = paramString;
  }

  public final long getFirstOpenTimestamp() {
    this.helper.getTaskRunner().checkThread();
    return this.firstOpenTimestamp;
  }

  public final void setFirstOpenTimestamp(long paramLong) {
    this.helper.getTaskRunner().checkThread();
    // Primitive fields compare with !=, so a repeated write leaves dirty as it was: writing 5 over
    // 5 changes nothing, while 5 then 6 sets it.
    dirty = (dirty | this.firstOpenTimestamp!= paramLong);
    this.firstOpenTimestamp = paramLong;
  }

  public final long getLastOpenTimestamp() {
    this.helper.getTaskRunner().checkThread();
    return this.lastOpenTimestamp;
  }

  public final void setLastOpenTimestamp(long paramLong) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.lastOpenTimestamp!= paramLong);
    this.lastOpenTimestamp = paramLong;
  }

  public final String getInstallerPackage() {
    this.helper.getTaskRunner().checkThread();
    return this.installerPackage;
  }

  public final void setInstallerPackage(String paramString) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | !MetadataStrings.G(this.installerPackage, paramString));
    this.installerPackage = paramString;
  }

  /**
   * Reads currentSessionCount, not lastSessionCount; the two are separate fields, each with its
   * own setter.
   */
  public final long getSessionCount() {
    this.helper.getTaskRunner().checkThread();
    return this.currentSessionCount;
  }

  public final void setSessionCount(long paramLong) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.currentSessionCount!= paramLong);
    this.currentSessionCount = paramLong;
  }

  public final String getGmpAppId() {
    this.helper.getTaskRunner().checkThread();
    return this.gmpAppId;
  }

  public final void setGmpAppId(String paramString) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | !MetadataStrings.G(this.gmpAppId, paramString));
    this.gmpAppId = paramString;
  }

  public final String getDeviceModel() {
    this.helper.getTaskRunner().checkThread();
    return this.deviceModel;
  }

  public final void setDeviceModel(String paramString) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | !MetadataStrings.G(this.deviceModel, paramString));
    this.deviceModel = paramString;
  }

  public final long getFirstOpenCount() {
    this.helper.getTaskRunner().checkThread();
    return this.firstOpenCount;
  }

  public final void setFirstOpenCount(long paramLong) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.firstOpenCount!= paramLong);
    this.firstOpenCount = paramLong;
  }

  public final long getLastSessionCount() {
    this.helper.getTaskRunner().checkThread();
    return this.lastSessionCount;
  }

  public final void setLastSessionCount(long sessionNumber) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.lastSessionCount != sessionNumber);
    this.lastSessionCount = sessionNumber;
  }

  public final long getSessionStartTime() {
    this.helper.getTaskRunner().checkThread();
    return sessionStartTime;
  }

  public final void setSessionStartTime(long latestTimestamp) {
    this.helper.getTaskRunner().checkThread();
    dirty = dirty | this.sessionStartTime != latestTimestamp;
    this.sessionStartTime = latestTimestamp;
  }

  public final boolean isConsentGranted() {
    this.helper.getTaskRunner().checkThread();
    return this.consentGranted;
  }


  public final void setConsentGranted(boolean paramBoolean) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.consentGranted!= paramBoolean);
    this.consentGranted = paramBoolean;
  }

  /**
   * Adds one to bundleIndex and wraps to 0 once the result would exceed the int maximum, logging a
   * warning with the formatted appId. For example, 2147483646 becomes 2147483647, but 2147483647
   * becomes 0.
   */
  public final void incrementBundleIndex() {
    this.helper.getTaskRunner().checkThread();
    long l1 = bundleIndex;
    long l2 = 1L + l1;
    if(l2 > 2147483647L){
      this.helper.getLogger().warning.log("Bundle index overflow. appId", LogFormatter.format(appId));
      l2 = 0;
    }
    // Set without a comparison because the new value always differs from the old one: it is either
    // one higher or wrapped to 0 from the cap.
    dirty = true;
    bundleIndex = l2;
  }

  /**
   * SafeParcelHelpers.e receives false for negative values. It runs before the thread check, and unlike
   * incrementBundleIndex there is no int cap.
   */
  public final void setBundleIndex(long paramLong) {
    boolean bool = true;
    if (paramLong < 0L)
      bool = false;
    SafeParcelHelpers.e(bool);
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.bundleIndex != paramLong);
    this.bundleIndex = paramLong;
  }

  public final long getBundleIndex() {
    this.helper.getTaskRunner().checkThread();
    return this.bundleIndex;
  }

  public final long getSessionId() {
    this.helper.getTaskRunner().checkThread();
    return sessionId;
  }

  public final void setSessionId(long sessionId) {
    this.helper.getTaskRunner().checkThread();
    this.dirty |= this.sessionId != sessionId;
    this.sessionId = sessionId;
  }

  public final long getEngagementTime() {
    this.helper.getTaskRunner().checkThread();
    return engagementTime;
  }

  public final void setEngagementTime(long paramLong) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.engagementTime != paramLong);
    this.engagementTime = paramLong;
  }

  /**
   * Returns the referrer and clears it through setReferrer(null), so the clear passes the same
   * dirty check as any referrer write; a second call returns null.
   */
  public final String consumeReferrer() {
    this.helper.getTaskRunner().checkThread();
    String str = this.referrer;
    setReferrer(null);
    return str;
  }

  public final void setReferrer(String paramString) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | !MetadataStrings.G(this.referrer, paramString));
    this.referrer = paramString;
  }



  public final long getLastReceivedTime() {
    this.helper.getTaskRunner().checkThread();
    return this.lasthandledReceivtime;
  }

  public final void setLastReceivedTime(long paramLong) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.lasthandledReceivtime != paramLong);
    this.lasthandledReceivtime = paramLong;
  }


  public final boolean isLimitAdTracking() {
    this.helper.getTaskRunner().checkThread();
    return this.limitAdTracking;
  }

  public final void setLimitAdTracking(boolean paramBoolean) {
    this.helper.getTaskRunner().checkThread();
    dirty = (dirty | this.limitAdTracking!= paramBoolean);
    this.limitAdTracking = paramBoolean;
  }


  /**
   * Boxed, so callers may get null as well as true or false and must handle null before unboxing.
   */
  public final Boolean getMeasurementEnabled() {
    this.helper.getTaskRunner().checkThread();
    return this.measurementEnabled;
  }

  public final void setMeasurementEnabled(Boolean paramBoolean) {
    this.helper.getTaskRunner().checkThread();
    // Null-aware comparison: null to null counts as the same value, null to TRUE or TRUE to null
    // counts as a change, and two non-null values compare with equals.
    boolean same = ((this.measurementEnabled == null) && (paramBoolean == null))
        || ((this.measurementEnabled != null) && this.measurementEnabled.equals(paramBoolean));
    dirty = (dirty | !same);
    this.measurementEnabled = paramBoolean;
  }


  /**
   * Returns the stored list itself, not a copy, so edits made through it change eventNames without
   * touching dirty.
   */
  public final List<String> getEventNames() {
    this.helper.getTaskRunner().checkThread();
    return this.eventNames;
  }

  public final void setEventNames(List<String> paramList) {
    this.helper.getTaskRunner().checkThread();
    // Returns without change when both lists are null or the lists are equal. It goes on when only
    // one side is null or the contents differ: [a] to [a] returns early, while [a] to null
    // proceeds and stores null.
    if (((this.eventNames != null) || (paramList == null)) && ((this.eventNames == null) || (this.eventNames.equals(paramList))))
      return;
    this.dirty = true;
    if (paramList != null) {
      // Stores a copy, so later edits to the caller's list do not change eventNames behind the
      // dirty check above.
      paramList = new ArrayList<>(paramList);
    }


    this.eventNames = paramList;
  }

  /**
   * appId is final and set in the constructor, so it has no setter and never affects dirty.
   */
  public final String getAppId() {
    this.helper.getTaskRunner().checkThread();
    return this.appId;
  }
  }
