/*
 * Cruise read from the web service by Gson; lists show its name, and programs carry its id.
 */
package be.talrizo.bmdc.ears.entities;

public class Cruise {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
