/*
 * Status-line label that shows the newest reported message; it is registered as a service for the
 * main window's status line. show may be called from any thread: it records the message at once
 * and updates the label later on the event thread, in red for BAD news.
 */
package be.talrizo.bmdc.ears.infobar;

import be.talrizo.bmdc.ears.utils.Message;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.JLabel;

import org.openide.awt.StatusLineElementProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

/**
 * Shows the latest reported message in the main window's status line.
 */
@ServiceProvider(service = StatusLineElementProvider.class)
public final class InfoBar implements StatusLineElementProvider {

	private final JLabel label = new JLabel();
	/**
	 * Set at call time rather than on the event thread, so noProblemsLately sees a new message at
	 * once; volatile because show can run off the event thread.
	 */
	private volatile Message latest;

	/**
	 * Scans the lookup's status-line providers for the registered instance and fails if there is
	 * none.
	 */
	public static InfoBar getInstance() {
		for (StatusLineElementProvider provider : Lookup.getDefault().lookupAll(StatusLineElementProvider.class)) {
			if (provider instanceof InfoBar) {
				return (InfoBar) provider;
			}
		}
		throw new IllegalStateException("The InfoBar is not registered");
	}

	public void show(Message message) {
		latest = message;
		EventQueue.invokeLater(() -> {
			label.setText(message.getText());
			label.setToolTipText(message.getSource().getSimpleName());
			// A null colour lets the label fall back to its default foreground after a red
			// message.
			label.setForeground(message.getState() == Message.State.BAD ? Color.RED : null);
		});
	}

	/** True unless the latest message is BAD. */
	public boolean noProblemsLately() {
		Message message = latest;
		return message == null || message.getState() != Message.State.BAD;
	}

	@Override
	public Component getStatusLineElement() {
		return label;
	}
}
