/*
 * Organisation from the web service; lists group organisations by country, show them by name and
 * take their code.
 */
package be.talrizo.bmdc.ears.entities;

public class Organisation {

	private String code;
	private String name;
	private String country;

	public String getCode() {
		return code;
	}

	public String getCountry() {
		return country;
	}

	@Override
	public String toString() {
		return name;
	}
}
