package ad.workflow;

/**
 * The screen that hosts the privacy dialog of a WorkFlow (MainActivity).
 */
public interface PrivacyDialogHost {
}
