package app.module;

/**
 * Module of the application component: the bindings that need no state of their own (database,
 * database DAOs, remote services). ModuleFactory and UpdateManager build them.
 */
public final class ServiceModule extends modules.DatabaseModule {
}
