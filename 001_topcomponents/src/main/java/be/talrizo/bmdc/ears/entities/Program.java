/*
 * Program as sent to the web service, where Gson writes its fields as a JSON object keyed by field
 * name. Renaming a field therefore changes the JSON that is sent, and the project list is kept as
 * passed.
 */
package be.talrizo.bmdc.ears.entities;

import java.util.List;

public class Program {

	private final String programId;
	private final String cruiseId;
	private final String piName;
	private final String description;
	private final String collateCentre;
	private final List<Project> projects;

	public Program(String programId, String cruiseId, String piName, String description, String collateCentre, List<Project> projects) {
		this.programId = programId;
		this.cruiseId = cruiseId;
		this.piName = piName;
		this.description = description;
		this.collateCentre = collateCentre;
		this.projects = projects;
	}
}
