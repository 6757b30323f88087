package home;

/** The parent of the demo-mode home tab (the home screen), which owns the date switcher. */
public interface MigrationApi {
}
