/*
 * Turns an event into a scheduled transport payload. sendWithContext first checks the stored
 * context, the event, the name, the transformer and the encoding for null. It then builds a new
 * context key from the stored one's name and extras plus the event's priority, and a payload with
 * an empty metadata map, both clock readings, the transport name, the transformed bytes under the
 * stored encoding and the event's code. Both go to the component's scheduler together with the
 * given context. send uses EventContexts.DEFAULT.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.EncodedPayload;

public final class TransportEventSender<T> implements EventSink<T> {
	public final Component component;
	public final EventKey transportContext;
	public final String transportName;
	public final Transformer<T, byte[]> transformer;
	public final Encoding encoding;

	@Override
	public void send(AutoValueSupport<T> event) {
		sendWithContext(event, EventContexts.DEFAULT);
	}

	@Override
	public void sendWithContext(AutoValueSupport<T> event, EventContext eventContext) {
		// These checks run before any work, so nothing is built or scheduled when one of them
		// fails.
		if (transportContext == null) {
			throw new NullPointerException("Null transportContext");
		}
		if (event == null) {
			throw new NullPointerException("Null event");
		}
		if (transportName == null) {
			throw new NullPointerException("Null transportName");
		}
		Transformer rawTransformer = transformer;
		if (rawTransformer == null) {
			throw new NullPointerException("Null transformer");
		}
		if (encoding == null) {
			throw new NullPointerException("Null encoding");
		}
		// The component must be a RuntimeHolder and the event an EventImpl, or these casts throw
		// ClassCastException.
		RuntimeHolder component = (RuntimeHolder) this.component;
		Scheduler scheduler = component.scheduler;
		EventKey eventKey = transportContext;
		EventImpl eventImpl = (EventImpl) event;
		Priority priority = eventImpl.priority;
		// A new key is built for each event because the priority comes from the event, while the
		// name and extras are copied from the stored context.
		EventKey.Builder contextBuilder = EventKey.builder();
		contextBuilder.setName(((AutoTransportContext) eventKey).name);
		contextBuilder.setPriority(priority);

		byte[] extras = ((AutoTransportContext) eventKey).extras;
		((AutoTransportContext.Builder) contextBuilder).extras = extras;
		EventKey autoEventKey = ((AutoTransportContext.Builder) contextBuilder).build();
		EventPayload.Builder eventPayloadBuilder = new EventPayload.Builder();
		Map<String, String> contextMap = new HashMap<>();
		eventPayloadBuilder.metadata = contextMap;
		// Both times are read while the payload is built, one from the event clock and one from
		// the uptime clock.
		eventPayloadBuilder.setEventMillis(component.eventClock.getTime());
		eventPayloadBuilder.setUptimeMillis(component.uptimeClock.getTime());
		eventPayloadBuilder.setTransportName(transportName);
		// The transformer runs on the event's payload here, before scheduling, so any exception it
		// throws stops the send.
		EncodedPayload encodedEvent = new EncodedPayload(encoding, (byte[]) rawTransformer.apply(eventImpl.payload));
		eventPayloadBuilder.setEncodedPayload(encodedEvent);
		eventPayloadBuilder.code = eventImpl.code;
		EventPayload autoEventPayload = eventPayloadBuilder.build();
		scheduler.schedule(autoEventKey, autoEventPayload, eventContext);
	}

	/**
	 * Arguments come in the order context, name, encoding, transformer, component. Nothing is
	 * checked here; a null shows up on the first send.
	 */
	public TransportEventSender(EventKey eventKey, String s, Encoding encoding, Transformer<T, byte[]> transformer, Component component) {
		transportContext = eventKey;
		transportName = s;
		this.encoding = encoding;
		this.transformer = transformer;
		this.component = component;
	}

}
