/*
 * Swing editor window for entering a new program: a cruise choice, a program identifier, a PI
 * name, principal and secondary collate centres with a read-only result field, a description and a
 * table of projects, topped by a validation panel and a save button. Most behaviour sits in
 * AbstractProgramTopComponent. The constructor copies each widget built by initComponents into the
 * superclass field of the same name, and most widget listeners forward to a superclass method with
 * a P suffix. Opening the window binds the inherited validation group to this panel's
 * ValidationPanel and disables saving, and checkValidation enables the button again only while
 * formValidates holds. Saving builds a program from the input and posts a ProgramPoster on the
 * default RequestProcessor; threadComplete then finishes the progress handle and, when
 * InfoBar.noProblemsLately() is true, adds the current cruise result to the global action context.
 */
package be.talrizo.bmdc.ears.topcomponents;

import be.talrizo.bmdc.ears.infobar.InfoBar;
import be.talrizo.bmdc.ears.netbeans.services.GlobalActionContextProxy;
import be.talrizo.bmdc.ears.topcomponents.tablemodel.ProjectTableModel;
import be.talrizo.bmdc.ears.utils.Message;
import be.talrizo.bmdc.ears.utils.Messaging;
import be.talrizo.bmdc.ears.utils.TaskListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.validation.api.ui.swing.ValidationPanel;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.windows.TopComponent;

/** CreateProgramSetupTopComponent. Use this TC if you need to create a new program and set it up.
 */
@TopComponent.Description(preferredID = "CreateProgramSetupTopComponent", persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "be.talrizo.bmdc.ears.topcomponents.CreateProgramSetupTopComponent")
@ActionReference(path = "Menu/Window")
@TopComponent.OpenActionRegistration(displayName = "#CTL_CreateProgramSetupAction", preferredID = "CreateProgramSetupTopComponent")

public final class CreateProgramSetupTopComponent extends AbstractProgramTopComponent implements TaskListener{
	
	/**
	 * Widget fields with the same names as superclass fields. initComponents fills them and the
	 * constructor copies them upward, except o_saveProgram and validationPanel1, which only this
	 * class uses.
	 */
	private JButton addProject;
	private JComboBox collateCentreListPrincipal;
	private JComboBox collateCentreListSecondary;
	private JComboBox cruiseComboBox;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanelCollateCentre;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JScrollPane jScrollPane3;
	private JTextField o_collateCentreResult;
	private JTextArea o_description;
	private JTextField o_piName;
	private JTextField o_programId_Attribut;
	private JButton o_saveProgram;
	private JPanel programIdentifier;
	private JPanel programIdentifier1;
	private JPanel programIdentifier3;
	private JPanel programIdentifier4;
	private JTable projectEdmerpTable;
	private JButton removeProject;
	private ValidationPanel validationPanel1;
	/**
	 * Progress handle of the latest save, with package access. postProgram replaces it on each
	 * post and threadComplete finishes whichever handle it holds when the task completes.
	 */
	ProgressHandle progr;
	
	/**
	 * Sets the localized name and tooltip from the generated Bundle, copies the widget references
	 * to the superclass, then fills the cruise list. This constructor never calls initComponents
	 * itself, so the copied references are non-null only if __initComponents already ran, which
	 * can only be during the superclass constructor. populateCruiseCombobox runs after the copies,
	 * so the superclass fields already point at these widgets when it runs.
	 */
	public CreateProgramSetupTopComponent() {
		this.setName(Bundle.CTL_CreateProgramSetupTopComponent());
		this.setToolTipText(Bundle.HINT_CreateProgramSetupTopComponent());
		// hand the components built by initComponents over to the superclass
		super.addProject = addProject;
		super.collateCentreListPrincipal = collateCentreListPrincipal;
		super.collateCentreListSecondary = collateCentreListSecondary;
		super.cruiseComboBox = cruiseComboBox;
		super.jPanel1 = jPanel1;
		super.jPanel2 = jPanel2;
		super.jPanelCollateCentre = jPanelCollateCentre;
		super.jScrollPane1 = jScrollPane1;
		super.jScrollPane2 = jScrollPane2;
		super.jScrollPane3 = jScrollPane3;
		super.o_collateCentreResult = o_collateCentreResult;
		super.o_description = o_description;
		super.o_piName = o_piName;
		super.o_programId_Attribut = o_programId_Attribut;
		super.programIdentifier = programIdentifier;
		super.programIdentifier1 = programIdentifier1;
		super.programIdentifier3 = programIdentifier3;
		super.programIdentifier4 = programIdentifier4;
		super.projectEdmerpTable = projectEdmerpTable;
		super.removeProject = removeProject;
		populateCruiseCombobox();
	}

	/**
	 * Override of the superclass hook for building widgets. It only runs the generated
	 * initComponents, and every call creates a fresh set of widgets and a fresh ProjectTableModel.
	 */
	@Override
	protected void __initComponents() {
		initComponents();
	}
	
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created first because every listener and layout group below refers to
        // them. The layout nests six white titled panels plus a row holding the validation panel
        // and the save button inside jPanel1, which jScrollPane1 shows.
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        programIdentifier = new JPanel();
        cruiseComboBox = new JComboBox<>();
        programIdentifier1 = new JPanel();
        o_programId_Attribut = new JTextField();
        programIdentifier3 = new JPanel();
        o_piName = new JTextField();
        programIdentifier4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        o_description = new JTextArea();
        jPanel2 = new JPanel();
        addProject = new JButton();
        removeProject = new JButton();
        jScrollPane3 = new JScrollPane();
        projectEdmerpTable = new JTable();
        jPanelCollateCentre = new JPanel();
        collateCentreListPrincipal = new JComboBox<>();
        collateCentreListSecondary = new JComboBox<>();
        o_collateCentreResult = new JTextField();
        o_saveProgram = new JButton();
        validationPanel1 = new ValidationPanel();

        // jScrollPane1 scrolls over this fixed 1278 by 642 area. setPreferredSize overrides the
        // size the GroupLayout below would compute, so adding rows below does not make the view
        // taller unless this value is raised too.
        jPanel1.setMinimumSize(new Dimension(27, 27));
        jPanel1.setPreferredSize(new Dimension(1278, 642));

        programIdentifier.setBackground(new Color(255, 255, 255));
        // The border titles and the initial texts come from the class's NbBundle keys, so wording
        // changes go in the bundle, not here.
        programIdentifier.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.programIdentifier.border.title"))); // NOI18N

        // Like most listeners below, this forwards to a private handler that calls the superclass
        // method with the P suffix.
        cruiseComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cruiseComboBoxActionPerformed(evt);
            }
        });

        GroupLayout programIdentifierLayout = new GroupLayout(programIdentifier);
        programIdentifier.setLayout(programIdentifierLayout);
        // The cruise chooser has a fixed width of 468 pixels and is left-aligned. The trailing gap
        // takes any extra width, and the vertical gap of 0 to max pushes the combo to the bottom
        // of its panel.
        programIdentifierLayout.setHorizontalGroup(
            programIdentifierLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(programIdentifierLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cruiseComboBox, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        programIdentifierLayout.setVerticalGroup(
            programIdentifierLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, programIdentifierLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(cruiseComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        programIdentifier1.setBackground(new Color(255, 255, 255));
        programIdentifier1.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.programIdentifier1.border.title"))); // NOI18N

        o_programId_Attribut.setText(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.o_programId_Attribut.text")); // NOI18N
        o_programId_Attribut.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                o_programId_AttributActionPerformed(evt);
            }
        });

        GroupLayout programIdentifier1Layout = new GroupLayout(programIdentifier1);
        programIdentifier1.setLayout(programIdentifier1Layout);
        // The program identifier field is 273 pixels wide. Its text starts from the bundle value
        // set above.
        programIdentifier1Layout.setHorizontalGroup(
            programIdentifier1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(programIdentifier1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(o_programId_Attribut, GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        programIdentifier1Layout.setVerticalGroup(
            programIdentifier1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(o_programId_Attribut, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        programIdentifier3.setBackground(new Color(255, 255, 255));
        programIdentifier3.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.programIdentifier3.border.title"))); // NOI18N

        o_piName.setText(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.o_piName.text")); // NOI18N
        o_piName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                o_piNameActionPerformed(evt);
            }
        });

        GroupLayout programIdentifier3Layout = new GroupLayout(programIdentifier3);
        programIdentifier3.setLayout(programIdentifier3Layout);
        // The PI name field is 280 pixels wide and sits at the bottom of its panel, laid out in
        // the same way as the cruise chooser.
        programIdentifier3Layout.setHorizontalGroup(
            programIdentifier3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(programIdentifier3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(o_piName, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        programIdentifier3Layout.setVerticalGroup(
            programIdentifier3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, programIdentifier3Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(o_piName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        programIdentifier4.setBackground(new Color(255, 255, 255));
        programIdentifier4.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.programIdentifier4.border.title"))); // NOI18N

        // The 20 columns and 5 rows only set the text area's preferred size. The layout below
        // stretches the surrounding scroll pane to the panel's full width and height.
        o_description.setColumns(20);
        o_description.setRows(5);
        jScrollPane2.setViewportView(o_description);

        GroupLayout programIdentifier4Layout = new GroupLayout(programIdentifier4);
        programIdentifier4.setLayout(programIdentifier4Layout);
        programIdentifier4Layout.setHorizontalGroup(
            programIdentifier4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(programIdentifier4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2)
                .addContainerGap())
        );
        programIdentifier4Layout.setVerticalGroup(
            programIdentifier4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2)
        );

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.jPanel2.border.title"))); // NOI18N

        Mnemonics.setLocalizedText(addProject, NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.addProject.text")); // NOI18N
        addProject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addProjectActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(removeProject, NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.removeProject.text")); // NOI18N
        removeProject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeProjectActionPerformed(evt);
            }
        });

        // With this property, the table stops its cell editor when focus leaves it, so a typed
        // value reaches the ProjectTableModel without the user pressing Enter. The focus-lost
        // handler below also forwards the event to the superclass.
        projectEdmerpTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        projectEdmerpTable.setModel(new ProjectTableModel());
        projectEdmerpTable.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                projectEdmerpTableFocusLost(evt);
            }
        });
        jScrollPane3.setViewportView(projectEdmerpTable);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The project table is fixed at 1150 wide by 143 high. The add and remove buttons sit in a
        // column to its right, with add above remove and an 18 pixel gap between them, and the add
        // button is 67 pixels wide.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 1150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(addProject, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                    .addComponent(removeProject))
                .addContainerGap(31, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(addProject)
                        .addGap(18, 18, 18)
                        .addComponent(removeProject))
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(34, Short.MAX_VALUE))
        );

        jPanelCollateCentre.setBackground(new Color(255, 255, 255));
        jPanelCollateCentre.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.jPanelCollateCentre.border.title"))); // NOI18N

        collateCentreListPrincipal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                collateCentreListPrincipalActionPerformed(evt);
            }
        });

        collateCentreListSecondary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                collateCentreListSecondaryActionPerformed(evt);
            }
        });

        o_collateCentreResult.setText(NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.o_collateCentreResult.text")); // NOI18N
        // The result field is disabled, so the user cannot type into it. Its text starts from the
        // bundle value and changes only through code.
        o_collateCentreResult.setEnabled(false);
        o_collateCentreResult.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                o_collateCentreResultActionPerformed(evt);
            }
        });

        GroupLayout jPanelCollateCentreLayout = new GroupLayout(jPanelCollateCentre);
        jPanelCollateCentre.setLayout(jPanelCollateCentreLayout);
        // The principal list is 277 pixels wide, the secondary list 770 and the result field 153,
        // from left to right, with an 18 pixel gap after the first list. Vertically all three
        // share one baseline.
        jPanelCollateCentreLayout.setHorizontalGroup(
            jPanelCollateCentreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelCollateCentreLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(collateCentreListPrincipal, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(collateCentreListSecondary, GroupLayout.PREFERRED_SIZE, 770, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(o_collateCentreResult, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(38, Short.MAX_VALUE))
        );
        jPanelCollateCentreLayout.setVerticalGroup(
            jPanelCollateCentreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelCollateCentreLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(collateCentreListPrincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(collateCentreListSecondary, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(o_collateCentreResult, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        Mnemonics.setLocalizedText(o_saveProgram, NbBundle.getMessage(CreateProgramSetupTopComponent.class, "CreateProgramSetupTopComponent.o_saveProgram.text")); // NOI18N
        o_saveProgram.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                o_saveProgramActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the validation panel (314 wide) and the save button (115 wide) share the
        // first row, and each of the six titled panels stretches across the full width of jPanel1.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(validationPanel1, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(o_saveProgram, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(programIdentifier, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(programIdentifier1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(programIdentifier3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanelCollateCentre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(programIdentifier4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, the order from top to bottom is: save row, cruise, program id, PI name,
        // collate centres, description, projects. The flexible container gap at the top takes any
        // spare height, so the stack is pushed toward the bottom of jPanel1.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(o_saveProgram)
                    .addComponent(validationPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(programIdentifier, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(programIdentifier1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(programIdentifier3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanelCollateCentre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(programIdentifier4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jScrollPane1.setViewportView(jPanel1);

        // The component itself holds only jScrollPane1, which fills the width and is fixed at 652
        // pixels high whatever the window height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 652, GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * This handler and the seven after it, except the save and program id handlers, pass their
     * event unchanged to the superclass method with the P suffix. This class adds no logic of its
     * own to them.
     */
    private void cruiseComboBoxActionPerformed(ActionEvent evt) {
        super.cruiseComboBoxActionPerformedP(evt);
    }

    private void projectEdmerpTableFocusLost(FocusEvent evt) {
        super.projectEdmerpTableFocusLostP(evt);
    }

    private void addProjectActionPerformed(ActionEvent evt) {
        super.addProjectActionPerformedP(evt);
    }

    private void removeProjectActionPerformed(ActionEvent evt) {
        super.removeProjectActionPerformedP(evt);
    }

    private void collateCentreListPrincipalActionPerformed(ActionEvent evt) {
        super.collateCentreListPrincipalActionPerformedP(evt);
    }

    private void collateCentreListSecondaryActionPerformed(ActionEvent evt) {
        super.collateCentreListSecondaryActionPerformedP(evt);
    }

    private void o_collateCentreResultActionPerformed(ActionEvent evt) {
        super.o_collateCentreResultActionPerformedP(evt);
    }

    private void o_piNameActionPerformed(ActionEvent evt) {
        super.o_piNameActionPerformedP(evt);
    }

    /**
     * Unlike the other handlers, the save button's work stays in this class.
     */
    private void o_saveProgramActionPerformed(ActionEvent evt) {
        postProgram();
    }

    private void o_programId_AttributActionPerformed(ActionEvent evt) {
    }

    /**
     * Order matters here. group is assigned before super.componentOpened() so the inherited
     * validation group is already this panel's group while the superclass opens. The save button
     * is disabled after that call so it starts disabled whatever the call did, and only
     * checkValidation turns it back on.
     */
    @Override
    public void componentOpened() {
    	group = validationPanel1.getValidationGroup();
    	super.componentOpened();
    	o_saveProgram.setEnabled(false);// finish initialization
    }

    /**
     * Does not call super.componentClosed(), so closing the window runs no superclass close
     * handling.
     */
    @Override
    public void componentClosed() {
    }

    //Nothing to save/read here for now
    @Override
    void writeProperties(Properties p) {
        // Writes only a version key with the value 1.0. No form data is stored, which matches
        // persistenceType PERSISTENCE_NEVER in the class annotation.
        p.setProperty("version", "1.0");
    }

    @Override
    void readProperties(Properties p) {
        String version = p.getProperty("version");
    }


	/**
	 * Two checks guard the post. First, formValidates must pass, otherwise a BAD message is
	 * reported. Second, createProgramFromInput must return non-null, otherwise the method returns
	 * with no task and no message. The program is stored in the inherited actualProgram field
	 * before the task is posted, and the ProgramPoster runs on a RequestProcessor thread rather
	 * than the event thread, with this registered as its TaskListener.
	 */
	private void postProgram() {
		if(formValidates()){
			actualProgram = createProgramFromInput();
			if(actualProgram != null){
				// A new handle is created for each post and replaces progr. If two saves overlap,
				// threadComplete finishes the handle of the later one.
				progr = ProgressHandleFactory.createHandle("Sending program info...");
				ProgramPoster tsk = new ProgramPoster(progr, null);
				tsk.addListener(this);
				RequestProcessor.getDefault().post(tsk);
			}
		}else{
			Messaging.report("Form not valid. Verify it first", Message.State.BAD, this.getClass(), true);
		}
	}
	
	/**
	 * Keeps the save button in step with the form: it is enabled exactly when formValidates
	 * returns true. For example, if a change makes the form invalid, the button greys out until
	 * the form validates again.
	 */
	@Override
	public void checkValidation() {
		if (!formValidates()) {
			o_saveProgram.setEnabled(false);
		}else{
			o_saveProgram.setEnabled(true);
		}
	}


	/**
	 * The runner argument is not used. The method finishes progr first and then adds
	 * currentCruiseResult.getCurrent() to the global action context only if
	 * InfoBar.noProblemsLately() returns true. An IllegalStateException or AssertionError from any
	 * of these calls is caught and dropped, so such a failure shows no message.
	 */
	@Override
	public void threadComplete(Runnable runner) {
		try{
			progr.finish();
			if(InfoBar.getInstance().noProblemsLately()){
				GlobalActionContextProxy.getInstance().add(currentCruiseResult.getCurrent());
			}
		}catch(IllegalStateException | AssertionError e){
		}
		
	}
}
