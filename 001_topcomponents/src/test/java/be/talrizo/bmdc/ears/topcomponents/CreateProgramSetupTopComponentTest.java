/*
 * Runs a CreateProgramSetupTopComponent against a stub web service and checks what a user sees and
 * sends. The checks cover the filled lists, Save following validation, the collate-centre code,
 * the project rows, and saving valid and invalid forms. Each Swing step goes through onEdt, and
 * results that arrive later are awaited by polling the InfoBar label or the global action context.
 * All tests share one stub server.
 */
package be.talrizo.bmdc.ears.topcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import be.talrizo.bmdc.ears.entities.Cruise;
import be.talrizo.bmdc.ears.infobar.InfoBar;
import be.talrizo.bmdc.ears.stubs.ProgramWebService;
import be.talrizo.bmdc.ears.topcomponents.tablemodel.ProjectTableModel;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.netbeans.validation.api.ui.swing.ValidationPanel;
import org.openide.util.Utilities;

public class CreateProgramSetupTopComponentTest {

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startWebService() throws Exception {
		// Port 0 lets the system pick a free port; WebService reads the property on every request,
		// so it must be set before any window opens.
		server = ProgramWebService.start(0);
		url = "http://localhost:" + server.getAddress().getPort() + "/";
		System.setProperty("webservice.url", url);
	}

	@AfterClass
	public static void stopWebService() {
		server.stop(0);
	}

	@Test
	public void openShowsTextsCruisesAndCountries() throws Exception {
		AbstractProgramTopComponent window = open();
		assertEquals("Create Program Setup", window.getName());
		assertEquals("Create a new program for a cruise and set it up", window.getToolTipText());
		assertEquals(3, window.cruiseComboBox.getItemCount());
		assertEquals("Belgica 2024/07 North Sea monitoring", window.cruiseComboBox.getItemAt(0).toString());
		assertEquals(Arrays.asList("Belgium", "Netherlands", "France"), Arrays.asList(
				window.collateCentreListPrincipal.getItemAt(0), window.collateCentreListPrincipal.getItemAt(1),
				window.collateCentreListPrincipal.getItemAt(2)));
		// A cruise is already selected, yet Save stays off because the required text fields are
		// empty.
		assertFalse(save(window).isEnabled());
	}

	@Test
	public void saveIsEnabledOnlyWhenTheFormValidates() throws Exception {
		AbstractProgramTopComponent window = open();
		onEdt(() -> {
			window.o_programId_Attribut.setText("P-valid");
			window.o_piName.setText("Jane Doe");
			return null;
		});
		// Both required fields filled plus the default cruise make the form valid.
		assertTrue(onEdt(() -> save(window).isEnabled()));
		onEdt(() -> {
			window.o_programId_Attribut.setText("");
			return null;
		});
		assertFalse(onEdt(() -> save(window).isEnabled()));
		// The message names the failing field by the component name that componentOpened set.
		String problem = onEdt(() -> find(window, ValidationPanel.class, null).getProblem().getMessage());
		assertTrue(problem, problem.contains("Program id"));
	}

	@Test
	public void choosingACountryAndAnOrganisationGivesItsCode() throws Exception {
		AbstractProgramTopComponent window = open();
		onEdt(() -> {
			window.collateCentreListPrincipal.setSelectedItem("Netherlands");
			return null;
		});
		// Only the chosen country's organisations are listed.
		assertEquals(2, window.collateCentreListSecondary.getItemCount());
		assertEquals("Royal Netherlands Institute for Sea Research", window.collateCentreListSecondary.getItemAt(0).toString());
		onEdt(() -> {
			window.collateCentreListSecondary.setSelectedIndex(1);
			return null;
		});
		assertEquals("RWS", window.o_collateCentreResult.getText());
	}

	@Test
	public void projectsAreAddedEditedFoundAndRemoved() throws Exception {
		AbstractProgramTopComponent window = open();
		ProjectTableModel model = (ProjectTableModel) window.projectEdmerpTable.getModel();
		onEdt(() -> {
			window.addProject.doClick();
			window.addProject.doClick();
			window.projectEdmerpTable.setValueAt("Benthos survey", 0, 1);
			window.projectEdmerpTable.setValueAt("Sediment survey", 1, 1);
			return null;
		});
		assertTrue(model.isCellEditable(0, 0));
		assertEquals("Benthos survey", model.getProjects().get(0).getName());
		// "survey" matches both names; the Id column holds only empty texts, so nothing matches
		// there.
		assertEquals(Arrays.asList(0, 1), model.getRowsByQueryAndColumn("survey", "Name"));
		assertEquals(Arrays.asList(1), model.getRowsByQueryAndColumn("Sediment", "Name"));
		assertEquals(Arrays.asList(), model.getRowsByQueryAndColumn("Sediment", "Id"));
		onEdt(() -> {
			window.projectEdmerpTable.setRowSelectionInterval(0, 0);
			window.removeProject.doClick();
			return null;
		});
		// Removing row 0 leaves the second project as row 0.
		assertEquals(1, model.getRowCount());
		assertEquals("Sediment survey", model.getValueAt(0, 1));
	}

	@Test
	public void saveSendsTheProgramAndPublishesTheCruiseOnlyWhenAccepted() throws Exception {
		AbstractProgramTopComponent window = open();
		onEdt(() -> {
			window.cruiseComboBox.setSelectedIndex(1);
			window.o_programId_Attribut.setText("P-save");
			window.o_piName.setText("Jane Doe");
			window.o_description.setText("Sediment sampling");
			window.collateCentreListPrincipal.setSelectedItem("Netherlands");
			window.addProject.doClick();
			window.addProject.doClick();
			// Row 0 stays empty and is left out of the sent program.
			window.projectEdmerpTable.setValueAt("EP1", 1, 0);
			window.projectEdmerpTable.setValueAt("Sediments", 1, 1);
			save(window).doClick();
			return null;
		});
		waitForInfoBar("Program P-save created for cruise BE11/2024_15");
		// The stub's list holds only this save; the keys follow Program's field names and the
		// empty row is absent.
		assertEquals("[{\"programId\":\"P-save\",\"cruiseId\":\"BE11/2024_15\",\"piName\":\"Jane Doe\","
				+ "\"description\":\"Sediment sampling\",\"collateCentre\":\"NIOZ\",\"projects\":[{\"id\":\"EP1\",\"name\":\"Sediments\"}]}]",
				get("programs"));
		// An accepted save is expected to put its cruise into the global action context.
		Collection<? extends Cruise> published = waitForPublishedCruises(1);
		assertEquals("BE11/2024_15", published.iterator().next().getId());

		onEdt(() -> {
			// Saving the same program id again is answered as a failure.
			save(window).doClick();
			return null;
		});
		waitForInfoBar("Program P-save already exists");
		assertFalse(InfoBar.getInstance().noProblemsLately());
		// Waits for any late publish before checking that the rejected save added no second
		// cruise.
		Thread.sleep(500);
		assertEquals(1, Utilities.actionsGlobalContext().lookupAll(Cruise.class).size());
	}

	@Test
	public void savingAnInvalidFormReportsItAndSendsNothing() throws Exception {
		AbstractProgramTopComponent window = open();
		String before = get("programs");
		onEdt(() -> {
			// Save is disabled while the form does not validate; its action is fired all the same.
			save(window).getActionListeners()[0].actionPerformed(null);
			return null;
		});
		waitForInfoBar("Form not valid. Verify it first");
		assertFalse(InfoBar.getInstance().noProblemsLately());
		assertEquals(before, get("programs"));
	}

	@Test
	public void everyBundleTextIsThere() throws Exception {
		for (Method method : Bundle.class.getDeclaredMethods()) {
			// Only static CTL_ and HINT_ methods are checked; each must give a non-empty text, and
			// a failure names the method.
			if (Modifier.isStatic(method.getModifiers()) && method.getName().matches("(CTL|HINT)_.*")) {
				String text = (String) method.invoke(null);
				assertFalse(method.getName(), text.isEmpty());
			}
		}
	}

	private static AbstractProgramTopComponent open() throws Exception {
		return onEdt(() -> {
			CreateProgramSetupTopComponent window = new CreateProgramSetupTopComponent();
			window.componentOpened();
			return window;
		});
	}

	private static JButton save(AbstractProgramTopComponent window) {
		return find(window, JButton.class, "Save");
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component child : container.getComponents()) {
			// The text test casts to JButton, so pass a text only when searching for buttons.
			if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the task on the event thread and waits; an Exception it throws is rethrown here on the
	 * calling thread.
	 */
	private static <T> T onEdt(Callable<T> task) throws Exception {
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		EventQueue.invokeAndWait(() -> {
			try {
				result[0] = task.call();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
		return (T) result[0];
	}

	private static void waitForInfoBar(String text) throws Exception {
		JLabel label = (JLabel) InfoBar.getInstance().getStatusLineElement();
		// Polls up to 100 times at 50 ms, about five seconds, then asserts so that a timeout shows
		// the last text.
		for (int i = 0; i < 100 && !text.equals(onEdt(label::getText)); i++) {
			Thread.sleep(50);
		}
		assertEquals(text, onEdt(label::getText));
	}

	private static Collection<? extends Cruise> waitForPublishedCruises(int count) throws Exception {
		// Same five-second poll; the final assertion also fails if more than count cruises are
		// present.
		for (int i = 0; i < 100 && Utilities.actionsGlobalContext().lookupAll(Cruise.class).size() < count; i++) {
			Thread.sleep(50);
		}
		Collection<? extends Cruise> cruises = Utilities.actionsGlobalContext().lookupAll(Cruise.class);
		assertEquals(count, cruises.size());
		return cruises;
	}

	private static String get(String path) throws Exception {
		// Reads the stub directly, without going through WebService.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + path)).build(),
				HttpResponse.BodyHandlers.ofString()).body();
	}
}
