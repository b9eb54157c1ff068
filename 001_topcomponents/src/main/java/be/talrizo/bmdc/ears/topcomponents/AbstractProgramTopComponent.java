/*
 * Base of the program-setup windows: a subclass builds the widgets and the validation group, and
 * this class fills them from the web service, validates the form and assembles a Program. Opening
 * reads the organisations, fills the country list and hooks the validators once per group. Later
 * edits call the subclass's checkValidation, and formValidates combines the stored problem with
 * the chosen cruise. ProgramPoster sends actualProgram and reports the answer.
 */
package be.talrizo.bmdc.ears.topcomponents;

import be.talrizo.bmdc.ears.entities.Cruise;
import be.talrizo.bmdc.ears.entities.IResponseMessage;
import be.talrizo.bmdc.ears.entities.Organisation;
import be.talrizo.bmdc.ears.entities.Program;
import be.talrizo.bmdc.ears.entities.Project;
import be.talrizo.bmdc.ears.topcomponents.tablemodel.ProjectTableModel;
import be.talrizo.bmdc.ears.utils.Message;
import be.talrizo.bmdc.ears.utils.Messaging;
import be.talrizo.bmdc.ears.utils.TaskListener;
import be.talrizo.bmdc.ears.utils.WebService;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.validation.api.Problem;
import org.netbeans.validation.api.builtin.stringvalidation.StringValidators;
import org.netbeans.validation.api.ui.ValidationGroup;
import org.netbeans.validation.api.ui.ValidationUI;
import org.netbeans.validation.api.ui.swing.SwingValidationGroup;
import org.openide.windows.TopComponent;

/**
 * The behaviour of the program windows: the subclass builds the components and hands them over;
 * this class fills them from the web service, validates the form and builds the program.
 */
public abstract class AbstractProgramTopComponent extends TopComponent {

	protected JButton addProject;
	protected JComboBox collateCentreListPrincipal;
	protected JComboBox collateCentreListSecondary;
	protected JComboBox cruiseComboBox;
	protected JPanel jPanel1;
	protected JPanel jPanel2;
	protected JPanel jPanelCollateCentre;
	protected JScrollPane jScrollPane1;
	protected JScrollPane jScrollPane2;
	protected JScrollPane jScrollPane3;
	protected JTextField o_collateCentreResult;
	protected JTextArea o_description;
	protected JTextField o_piName;
	protected JTextField o_programId_Attribut;
	protected JPanel programIdentifier;
	protected JPanel programIdentifier1;
	protected JPanel programIdentifier3;
	protected JPanel programIdentifier4;
	protected JTable projectEdmerpTable;
	protected JButton removeProject;

	/**
	 * Set by the subclass; componentOpened uses it without a null check, so it must exist before
	 * the window opens.
	 */
	protected ValidationGroup group;
	/**
	 * ProgramPoster reads this field when it runs, not when it is created.
	 */
	protected Program actualProgram;
	protected final CruiseResult currentCruiseResult = new CruiseResult();
	private List<Organisation> organisations;
	/** The group that the validators were added to; a reopened window does not add them again. */
	private ValidationGroup validatedGroup;
	/** The group's latest problem, as its validation last showed it. */
	private Problem problem;

	protected AbstractProgramTopComponent() {
		// Runs before the subclass's own field initialisers, so __initComponents cannot rely on
		// them.
		__initComponents();
	}

	protected abstract void __initComponents();

	public abstract void checkValidation();

	abstract void writeProperties(Properties p);

	abstract void readProperties(Properties p);

	/**
	 * Appends to the list, so a second call repeats the cruises; after a failed read nothing is
	 * added.
	 */
	protected void populateCruiseCombobox() {
		for (Cruise cruise : readList("cruises", Cruise[].class)) {
			cruiseComboBox.addItem(cruise);
		}
	}

	/** The list at the web service's path; on failure a BAD report and an empty list. */
	private <T> List<T> readList(String path, Class<T[]> type) {
		try {
			return WebService.getList(path, type);
		} catch (Exception e) {
			// Any failure, of the request or of the decoding, ends here and is shown in the
			// InfoBar as BAD.
			Messaging.report("The " + path + " could not be read: " + e.getMessage(), Message.State.BAD, getClass(), true);
			return new ArrayList<>();
		}
	}

	@Override
	public void componentOpened() {
		// Assigned before the country list is refilled, because changing that list fires its
		// action handler, which reads this list.
		organisations = readList("organisations", Organisation[].class);
		// Insertion order keeps countries in first-seen order without duplicates: organisations in
		// Belgium, Netherlands, Netherlands and France give three entries.
		Set<String> countries = new LinkedHashSet<>();
		for (Organisation organisation : organisations) {
			countries.add(organisation.getCountry());
		}
		// Cleared first so that a reopened window does not list each country twice.
		collateCentreListPrincipal.removeAllItems();
		for (String country : countries) {
			collateCentreListPrincipal.addItem(country);
		}
		if (validatedGroup != group) {
			validatedGroup = group;
			SwingValidationGroup.setComponentName(o_programId_Attribut, "Program id");
			SwingValidationGroup.setComponentName(o_piName, "PI name");
			group.add(o_programId_Attribut, StringValidators.REQUIRE_NON_EMPTY_STRING);
			group.add(o_piName, StringValidators.REQUIRE_NON_EMPTY_STRING);
			group.addUI(new ValidationUI() {
				@Override
				public void showProblem(Problem p) {
					// Stored before checkValidation runs, so formValidates already sees it.
					problem = p;
					checkValidation();
				}

				@Override
				public void clearProblem() {
					problem = null;
					checkValidation();
				}
			});
		}
		// Validates at once so the stored problem reflects the opened field texts instead of
		// staying null until the first edit.
		group.performValidation();
	}

	protected void cruiseComboBoxActionPerformedP(ActionEvent evt) {
		// Null while the list is empty; Swing selects the first cruise added to an empty list and
		// fires this handler, so a cruise is chosen after the list fills.
		currentCruiseResult.current = (Cruise) cruiseComboBox.getSelectedItem();
		checkValidation();
	}

	protected void collateCentreListPrincipalActionPerformedP(ActionEvent evt) {
		// Refilling selects the first organisation added, so the code field follows the country's
		// first match.
		collateCentreListSecondary.removeAllItems();
		for (Organisation organisation : organisations) {
			if (organisation.getCountry().equals(collateCentreListPrincipal.getSelectedItem())) {
				collateCentreListSecondary.addItem(organisation);
			}
		}
	}

	protected void collateCentreListSecondaryActionPerformedP(ActionEvent evt) {
		Organisation organisation = (Organisation) collateCentreListSecondary.getSelectedItem();
		o_collateCentreResult.setText(organisation == null ? "" : organisation.getCode());
	}

	protected void addProjectActionPerformedP(ActionEvent evt) {
		((ProjectTableModel) projectEdmerpTable.getModel()).addEmptyRow();
	}

	protected void removeProjectActionPerformedP(ActionEvent evt) {
		((ProjectTableModel) projectEdmerpTable.getModel()).removeRows(projectEdmerpTable.getSelectedRows());
	}

	protected void projectEdmerpTableFocusLostP(FocusEvent evt) {
		checkValidation();
	}

	protected void o_piNameActionPerformedP(ActionEvent evt) {
		checkValidation();
	}

	protected void o_collateCentreResultActionPerformedP(ActionEvent evt) {
		checkValidation();
	}

	/** The group has no problem and a cruise is chosen. */
	protected boolean formValidates() {
		// The cruise check catches a failed or empty cruise read, where the text fields alone
		// could still validate.
		return group != null && problem == null && currentCruiseResult.getCurrent() != null;
	}

	/** The program in the form, with its non-empty project rows; null when no cruise is chosen. */
	protected Program createProgramFromInput() {
		Cruise cruise = currentCruiseResult.getCurrent();
		if (cruise == null) {
			return null;
		}
		List<Project> projects = new ArrayList<>();
		for (Project project : ((ProjectTableModel) projectEdmerpTable.getModel()).getProjects()) {
			// Rows with both texts empty are dropped: rows (empty, empty) and (EP1, Sediments)
			// give one project; the kept Project objects are the table's own.
			if (!project.getId().isEmpty() || !project.getName().isEmpty()) {
				projects.add(project);
			}
		}
		return new Program(o_programId_Attribut.getText(), cruise.getId(), o_piName.getText(), o_description.getText(),
				o_collateCentreResult.getText(), projects);
	}

	/** The cruise chosen in the cruise list. */
	protected static class CruiseResult {

		private Cruise current;

		public Cruise getCurrent() {
			return current;
		}
	}

	/** Sends actualProgram to the web service and reports its answer. */
	protected class ProgramPoster implements Runnable {

		private final ProgressHandle handle;
		private IResponseMessage response;
		private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();

		/**
		 * The given response is replaced by the web service's answer when run posts.
		 */
		public ProgramPoster(ProgressHandle handle, IResponseMessage response) {
			this.handle = handle;
			this.response = response;
		}

		public void addListener(TaskListener listener) {
			listeners.add(listener);
		}

		@Override
		public void run() {
			handle.start();
			response = WebService.post("programs", actualProgram);
			// Codes of 0, below 200 or from 400 on are reported BAD, which noProblemsLately then
			// reflects.
			Messaging.report(response.getSummary(), response.isBad() ? Message.State.BAD : Message.State.GOOD, getClass(), true);
			for (TaskListener listener : listeners) {
				// Each listener receives this poster, so it can tell which task finished.
				listener.threadComplete(this);
			}
		}
	}
}
