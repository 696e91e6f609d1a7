/*
 * An abstract component that registers itself with an AppInstanceIdManager when built and can be
 * initialized only once. Subclasses supply onInitialize, and callers use checkInitialized to guard
 * work that needs it.
 */
package unnamed;

public abstract class InitializableSession extends DelegatingComponent implements SessionHandle{
	public final AppInstanceIdManager session;

	public InitializableSession(final AppInstanceIdManager session) {
		super(session.host);
		SafeParcelHelpers.q(session);
		this.session = session;
		// Counts every component built for this session, whether or not it is ever initialized.
		session.componentCount++;
	}

	public boolean initialized;

	public final void checkInitialized() {
		if(!initialized)
		{
			throw new IllegalStateException("Not initialized");
		}
	}

	public final void initialize() {
		if(initialized)
		{
			throw new IllegalStateException("Can't initialize twice");
		}
		else
		{
			// If onInitialize throws, the count and the flag stay unchanged, so initialize can be
			// tried again.
			onInitialize();
			session.initializedCount++;
			initialized = true;
		}
	}

	public abstract boolean onInitialize();
}
