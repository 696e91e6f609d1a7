/*
 * Moves event scheduling onto an executor. For each event it looks up the backend registered under
 * the context's backend name and lets the backend transform the event. It then hands a write task
 * to the result runner. The callback gets one result: null on success, or the exception that
 * stopped the event.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Used to schedule an event.
 */
public class EventDispatcher implements Scheduler {

  public static final Logger LOGGER = Logger.getLogger(RuntimeHolder.class.getName());

  public final Executor executor;
  public final ValueLookup backendRegistry;
  public final TaskScheduler transport;
  public final EventStore sequencer;
  public final ResultRunner eventQueue;

  public EventDispatcher(
      Executor executor,
      ValueLookup backendRegistry,
      TaskScheduler transport,
      EventStore sequencer,
      ResultRunner eventQueue) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.transport = transport;
    this.sequencer = sequencer;
    this.eventQueue = eventQueue;
  }

  @Override
  public void schedule(
      EventKey transportContext, EventPayload event, EventContext callback) {
    // schedule returns at once. The lookup, the transform and any failure all reach the caller
    // only through the callback.
    executor.execute(() -> dispatch(this, transportContext, callback, event));
  }

  public static void dispatch(
      EventDispatcher dispatcher,
      EventKey transportContext,
      EventContext callback,
      EventPayload event) {
    try {
      // The key is cast to AutoTransportContext. Any other key type throws ClassCastException,
      // which the catch below turns into a callback result.
      ResponseValue backend = dispatcher.backendRegistry.get(((AutoTransportContext) transportContext).backendName);
      if (backend == null) {
        String message =
                String.format("Transport backend '%s' is not registered", ((AutoTransportContext) transportContext).backendName);
        LOGGER.warning(message);
        callback.onResult(new IllegalArgumentException(message));
      } else {
        EventPayload transformedEvent = backend.createContext(event);
        // The write task gets the transformed event, not the one the caller passed in.
        dispatcher.eventQueue.runSafely(
            new WriteEventTask(dispatcher, transportContext, transformedEvent));
        // Success is reported once runSafely returns, not when the event is written.
        callback.onResult(null);
      }
    } catch (Exception e) {
      // Errors thrown by the backend, by the cast or by runSafely are logged and passed to the
      // callback, not rethrown.
      LOGGER.warning("Error scheduling event " + e.getMessage());
      callback.onResult(e);
    }
  }
}
