package teenagemode;

/** A teenage-mode screen told when the mode is turned on or off (TeenageModeManager.listeners). */
public interface TeenageModeListener {
    /**
     * modeOpen is the new state: true once the mode is on, false once it is off.
     */
    void onModeChanged(boolean modeOpen);
}
