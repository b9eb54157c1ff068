package be.talrizo.bmdc.ears.entities;

/**
 * An answer with its HTTP status code; a code of 400 or more, or none at all (0), is bad.
 */
public class ResponseMessage implements IResponseMessage {

	private final int code;
	private final String summary;

	public ResponseMessage(int code, String summary) {
		this.code = code;
		this.summary = summary;
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getSummary() {
		return summary;
	}

	@Override
	public boolean isBad() {
		// Only 2xx and 3xx answers are good. The 0 used when the service could not be reached
		// falls below 200.
		return code < 200 || code >= 400;
	}
}
