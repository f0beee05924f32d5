/*
 * Builds four Koin modules once, during static initialization, and exposes them as constants. Each
 * module is created with Module(false) and then filled by passing it to one registrar's invoke.
 */
package app.config;

import org.koin.core.module.Module;

public abstract class AppConfigs {

    public static final Module defaultOptions;
    public static final Module secondaryOptions;
    public static final Module tertiaryOptions;
    public static final Module quaternaryOptions;

    // Each options object is created first and then configured by its initializer.
    static {
        Module options = new Module(false);
        NetworkModule.instance.invoke(options);
        defaultOptions = options;
        Module apiOptions = new Module(false);
        ModuleRegistrar.apiModule.invoke(apiOptions);
        secondaryOptions = apiOptions;
        Module coreOptions = new Module(false);
        ModuleRegistrar.coreModule.invoke(coreOptions);
        tertiaryOptions = coreOptions;
        Module serviceOptions = new Module(false);
        ModuleRegistrar.serviceModule.invoke(serviceOptions);
        quaternaryOptions = serviceOptions;
    }
}
