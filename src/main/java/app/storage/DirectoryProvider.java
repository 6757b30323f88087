package app.storage;

/**
 * The app's audio folders: raw segments, samples and peak clips.
 */
public interface DirectoryProvider {
    String getSamplesDirectory();

    String getRawDirectory();

    String getPeaksDirectory();
}
