/*
 * Turns error parameters into an "_err" event logged through AppContext with origin "auto". A
 * non-empty first argument is rejected with IllegalStateException.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventErrorListener implements EventParamsListener {
  public final AppContext service;

  public EventErrorListener(AppContext appContext) {
    this.service = appContext;
  }

  @Override
  public final void a(String str, Bundle paramBundle) {
    if (!TextUtils.isEmpty(str)) {
      throw new IllegalStateException("Unexpected call on client side");
    }
    service.logEvent("auto", "_err", paramBundle);
  }
}
