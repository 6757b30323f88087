/*
 * Holds a Settings and a Source in final fields that the constructor sets once, with no null
 * checks.
 */
package app.upload;

import app.config.Settings;
import app.session.Source;

public final class ComponentPair {
    public final Settings settings;
    public final Source source;

    public ComponentPair(Settings settings, Source source) {
        this.settings = settings;
        this.source = source;
    }
}
