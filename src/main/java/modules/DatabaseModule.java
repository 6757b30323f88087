package modules;

/**
 * Module of the application component for the database and its DAOs (provider.ServiceProvider
 * builds them).
 */
public class DatabaseModule {
}
