package be.talrizo.bmdc.ears.entities;

/**
 * The web service's answer to a request.
 */
public interface IResponseMessage {

	int getCode();

	String getSummary();

	/**
	 * When true, the answer is reported as BAD.
	 */
	boolean isBad();
}
