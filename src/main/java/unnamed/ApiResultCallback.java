/*
 * Reports the outcome of a completed task to its API client as a message on the client's handler,
 * after applying throttle settings. register drops the report when the client is disconnected,
 * when global throttling is disabled, or when a connected client's own config does not cover this
 * request code or its attempts are used up. Otherwise it maps the outcome to status and error
 * codes, adds timing, and posts message 18 carrying an ApiResult and the batch settings.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.Status;

public final class ApiResultCallback<T> implements TaskCompletionRegistrar<T> {
  // Returns the client's config when it covers the request code and the attempt limit is not reached
  public static ThrottleConfig findThrottleConfig(ApiCall2.ApiCallback<?> callback, int requestCode) {
    ConnectionInfo connectionInfo = ((GmsCallbacks) callback.client).connectionInfo;
    ThrottleConfig config;
    if (connectionInfo == null) {
      config = null;
    } else {
      config = connectionInfo.throttleConfig;
    }
    if (config != null) {
      boolean applies = false;
      if (config.enabled) {
        int[] codes = config.codes;
        // A null code list makes the config apply to every request code; a disabled config applies
        // to none.
        if (codes != null) {
          for (int code : codes) {
            if (code == requestCode) {
              applies = true;
              break;
            }
          }
        } else {
          applies = true;
        }
      }
      if (applies && callback.attempts < config.maxAttempts)
        return config;
    }
    return null;
  }

  public final long delayMillis;
  public final ApiCall2 client;
  public final int requestCode;
  public final ApiKey<?> apiKey;

  public ApiResultCallback(ApiCall2 call2, int requestCode, ApiKey<?> apiKey, long delayMillis) {
    this.client = call2;
    this.requestCode = requestCode;
    this.apiKey = apiKey;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void register(Task2<T> paramClientTask) {
    if (!this.client.isConnected())
      return;
    long delay = this.delayMillis;
    boolean recordTiming = delay > 0L;
    int version;
    int batchPeriod;
    int maxCount;
    ThrottleSettings throttleSettings = ThrottleManager.getInstance().settings;
    // Without global settings the defaults are a 5000 ms batch period, version 0 and at most 100
    // entries.
    if (throttleSettings != null) {
      if (!throttleSettings.enabled)
        return;
      recordTiming &= throttleSettings.timingEnabled;
      batchPeriod = throttleSettings.batchPeriodMillis;
      maxCount = throttleSettings.maxBatchSize;
      version = throttleSettings.version;
      ApiCall2.ApiCallback<?> callback = this.client.clientMap.get(this.apiKey);
      // A connected client with its own config overrides the global max count and records timing
      // only when its retry flag is set.
      if (callback != null && callback.client.isConnected() && callback.client instanceof GmsCallbacks) {
        ThrottleConfig throttleConfig = findThrottleConfig(callback, this.requestCode);
        if (throttleConfig == null)
          return;
        recordTiming = throttleConfig.retry && this.delayMillis > 0L;
        maxCount = throttleConfig.maxAttempts;
      }
    } else {
      batchPeriod = 5000;
      version = 0;
      maxCount = 100;
    }
    ApiCall2 apiCall2 = this.client;
    int statusCode;
    int errorCode;
    // Success gives 0/0, a set d flag gives 100/-1, a StatusException gives its status code and
    // its outcome's error code (or -1 without one), and any other failure gives 101/-1.
    if (paramClientTask.isSuccessful()) {
      statusCode = 0;
      errorCode = 0;
    } else if (((CompletableTask) paramClientTask).d) {
      statusCode = 100;
      errorCode = -1;
    } else {
      Exception exception = paramClientTask.getException();
      if (exception instanceof StatusException) {
        Status status = ((StatusException) exception).status;
        statusCode = status.d;
        ConnectionOutcome outcome = status.g;
        errorCode = outcome == null ? -1 : outcome.errorCode;
      } else {
        statusCode = 101;
        errorCode = -1;
      }
    }
    long startMillis;
    long nowMillis;
    // When timing is recorded, delayMillis is the start value and the current clock time the end;
    // otherwise both are 0.
    if (recordTiming) {
      startMillis = this.delayMillis;
      nowMillis = System.currentTimeMillis();
    } else {
      startMillis = 0L;
      nowMillis = 0L;
    }
    ApiResult apiResult = new ApiResult(requestCode, statusCode, errorCode, startMillis, nowMillis);
    Handler handler = apiCall2.handler;
    ResultMessage resultMessage = new ResultMessage(apiResult, version, batchPeriod, maxCount);
    Message msg = handler.obtainMessage(18, resultMessage);
    handler.sendMessage(msg);
  }
}
