package app.config;

import options.SettingsOptions;

public abstract class AppConfigs {

    /**
     * All four are built in the static initializer, so their setup runs once when the class is
     * first used.
     */
    public static final SettingsOptions defaultOptions;
    public static final SettingsOptions secondaryOptions;
    public static final SettingsOptions tertiaryOptions;
    public static final SettingsOptions quaternaryOptions;

    // Each options object is created first and then configured by its initializer.
    static {
        // Each object gets its own initializer, so the four do not share state; an exception in
        // any initializer aborts class loading.
        SettingsOptions options = new SettingsOptions(false);
        OptionsInitializer.defaults.invoke(options);
        defaultOptions = options;
        SettingsOptions apiOptions = new SettingsOptions(false);
        ModuleRegistrar.apiModule.invoke(apiOptions);
        secondaryOptions = apiOptions;
        SettingsOptions coreOptions = new SettingsOptions(false);
        ModuleRegistrar.coreModule.invoke(coreOptions);
        tertiaryOptions = coreOptions;
        SettingsOptions serviceOptions = new SettingsOptions(false);
        ModuleRegistrar.serviceModule.invoke(serviceOptions);
        quaternaryOptions = serviceOptions;
    }
}
