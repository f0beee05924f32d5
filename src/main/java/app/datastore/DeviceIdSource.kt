package app.datastore

/**
 * The device id source Koin hands out (registered in app.config.ModuleRegistrar);
 * [DeviceIdRepository] is its one implementation.
 */
interface DeviceIdSource
