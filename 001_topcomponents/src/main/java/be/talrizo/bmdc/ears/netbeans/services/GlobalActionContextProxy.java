/*
 * Replaces the platform's global action context with a lookup that merges the activated window's
 * lookup with this class's own content. Objects passed to add therefore stay visible to
 * context-aware code whichever window is active. The merged lookup is built once, on first
 * request, and its parts are reset on each window-registry change.
 */
package be.talrizo.bmdc.ears.netbeans.services;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;
import org.openide.util.lookup.ServiceProvider;
import org.openide.windows.TopComponent;

/**
 * The global action context: the activated window's lookup, plus what is added here.
 */
@ServiceProvider(service = ContextGlobalProvider.class, supersedes = "org.netbeans.modules.openide.windows.GlobalActionContextImpl")
public final class GlobalActionContextProxy implements ContextGlobalProvider {

	private final InstanceContent content = new InstanceContent();
	private final Lookup own = new AbstractLookup(content);
	private Lookup context;

	public static GlobalActionContextProxy getInstance() {
		return (GlobalActionContextProxy) Lookup.getDefault().lookup(ContextGlobalProvider.class);
	}

	public void add(Object instance) {
		content.add(instance);
	}

	@Override
	public synchronized Lookup createGlobalContext() {
		if (context == null) {
			context = new Context();
		}
		return context;
	}

	/** Follows the activated window. */
	private final class Context extends ProxyLookup implements PropertyChangeListener {

		Context() {
			// Until the first registry event arrives, the context holds only the own content.
			super(own);
			TopComponent.getRegistry().addPropertyChangeListener(this);
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			TopComponent activated = TopComponent.getRegistry().getActivated();
			// Recomputed on every registry property change, not only on activation; with no
			// activated window, only the own content remains.
			setLookups(activated == null ? new Lookup[] {own} : new Lookup[] {activated.getLookup(), own});
		}
	}
}
