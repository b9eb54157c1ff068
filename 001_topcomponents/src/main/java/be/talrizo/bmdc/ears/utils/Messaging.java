package be.talrizo.bmdc.ears.utils;

import be.talrizo.bmdc.ears.infobar.InfoBar;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports a message: it is logged under the reporting class's logger and, when asked, shown in
 * the InfoBar.
 */
public final class Messaging {

	public static void report(String text, Message.State state, Class source, boolean toInfoBar) {
		// BAD is logged as WARNING and GOOD as INFO.
		Logger.getLogger(source.getName()).log(state == Message.State.BAD ? Level.WARNING : Level.INFO, text);
		if (toInfoBar) {
			// The message is logged first. When no InfoBar is registered, this then throws
			// IllegalStateException.
			InfoBar.getInstance().show(new Message(text, state, source));
		}
	}

	private Messaging() {
	}
}
