/*
 * Supplies localized text for this package: each static method passes a key, spelled the same as
 * the method's name, to NbBundle.getMessage anchored on Bundle.class, so the text is read from the
 * resource bundle named Bundle in this package. The methods keep no state of their own and can be
 * called in any order.
 */
package be.talrizo.bmdc.ears.topcomponents;

import org.openide.util.NbBundle;

/**
 * Turns off every compiler warning for the class; it has no effect on what the lookups return.
 */
@SuppressWarnings("all")
class Bundle {

    /**
     * The lookup runs on every call; if the bundle has no entry for the key, NbBundle.getMessage
     * throws MissingResourceException instead of returning null.
     */
    static String CTL_CreateCruiseSetupAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateCruiseSetupAction");
    }

    /**
     * The string literal picks the entry, not the method name, so renaming one without the other
     * makes the method read a different key.
     */
    static String CTL_CreateCruiseSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateCruiseSetupTopComponent");
    }

    static String CTL_CreateEventAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateEventAction");
    }

    static String CTL_CreateEventTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateEventTopComponent");
    }

    static String CTL_CreateProgramSetupAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateProgramSetupAction");
    }

    static String CTL_CreateProgramSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateProgramSetupTopComponent");
    }

    static String CTL_EditCruiseSetupAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_EditCruiseSetupAction");
    }

    static String CTL_EditCruiseSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_EditCruiseSetupTopComponent");
    }

    static String CTL_EditProgramSetupAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_EditProgramSetupAction");
    }

    static String CTL_EditProgramSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_EditProgramSetupTopComponent");
    }

    static String CTL_UpdateCruiseAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_UpdateCruiseAction");
    }

    static String CTL_UpdateCruiseTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_UpdateCruiseTopComponent");
    }

    static String CTL_UpdateProgramAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_UpdateProgramAction");
    }

    static String CTL_UpdateProgramTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_UpdateProgramTopComponent");
    }

    /**
     * The HINT_ methods work exactly like the CTL_ ones and differ only in the key prefix.
     */
    static String HINT_CreateCruiseSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_CreateCruiseSetupTopComponent");
    }

    static String HINT_CreateEventTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_CreateEventTopComponent");
    }

    static String HINT_CreateProgramSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_CreateProgramSetupTopComponent");
    }

    static String HINT_EditCruiseSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_EditCruiseSetupTopComponent");
    }

    static String HINT_EditProgramSetupTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_EditProgramSetupTopComponent");
    }

    static String HINT_UpdateCruiseTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_UpdateCruiseTopComponent");
    }

    static String HINT_UpdateProgramTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_UpdateProgramTopComponent");
    }

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private Bundle() {
    }
}
