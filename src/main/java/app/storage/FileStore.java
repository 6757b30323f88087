package app.storage;

/**
 * Where the tracking service keeps its audio files (AppDirectories).
 */
public interface FileStore extends DirectoryProvider {
}
