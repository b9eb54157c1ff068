package be.talrizo.bmdc.ears.utils;

/**
 * A text reported to the user, whether it is good or bad news, and the class that reported it.
 */
public class Message {

	public enum State {
		GOOD, BAD
	}

	private final String text;
	private final State state;
	private final Class source;

	/**
	 * The source's full name is the logger name, and its simple name is the InfoBar tooltip.
	 */
	public Message(String text, State state, Class source) {
		this.text = text;
		this.state = state;
		this.source = source;
	}

	public String getText() {
		return text;
	}

	public State getState() {
		return state;
	}

	public Class getSource() {
		return source;
	}
}
