package teenagemode;

import com.garnerex.mailmaster.teenage.TeenageModeManager;

import app.privacy.MmkvStore;

/** The one TeenageModeManager the teenage screens share, with the state save() stored. */
public final class TeenageModeHolder {
    /**
     * Read from the store once, when the class is first used.
     */
    public static final TeenageModeManager manager = load();

    private static TeenageModeManager load() {
        TeenageModeManager manager = new TeenageModeManager();
        // With nothing stored yet, the mode reads as off and the password as empty.
        manager.modeOpen = MmkvStore.getKv().b("KEY_MODE_IS_OPEN", false);
        manager.password = MmkvStore.getKv().g("KEY_PASSWORD", "");
        return manager;
    }
}
