/*
 * Stores each of its fifteen constructor arguments in a public final field and does nothing else.
 * Every field is set once, and the class has no methods, so readers take the parts straight from
 * the fields. Argument order matters: five arguments share the type EventWorkerHelper and two
 * share w_2. Swapping two of them at a call site still compiles but puts a cache in the wrong
 * field.
 */
package components;

import app.data.DataSource;
import app.data.SharedStore;
import app.display.ScreenMetrics;
import app.tasks.EventWorkerHelper;
import com.google.protobuf.w_2;
import flutter.FlutterViewCollector;
import rendering.Renderer;
import resources.ResourceLoader;
import session.SessionState;

/**
 * The screen-capture engine app.bootstrap.AppComponents builds once: it holds the caches, the
 * renderer and the session parts it is given.
 */
public final class DefaultComponent implements Component {
    public final ResourceLoader resources;
    public final Renderer renderer;
    public final EventWorkerHelper fontCache;
    public final EventWorkerHelper glyphCache;
    public final FlutterViewCollector flutterViews;
    public final EventWorkerHelper shapeCache;
    /**
     * Like sessionStore, this is a w_2 whose payload is the untyped w_2.value, so readers must
     * cast it.
     */
    public final w_2 paintCache;
    public final EventWorkerHelper pathCache;
    public final EventWorkerHelper colorCache;
    public final ScreenMetrics metrics;
    public final SessionState sessionState;
    public final DataSource dataSource;
    public final w_2 sessionStore;
    public final boolean flutterEnvironment;
    public final SharedStore sharedStore;

    /**
     * References are stored as given, with no null checks.
     */
    public DefaultComponent(ResourceLoader resources, Renderer renderer, EventWorkerHelper fontCache, EventWorkerHelper glyphCache,
            FlutterViewCollector flutterViews, EventWorkerHelper shapeCache, w_2 paintCache, EventWorkerHelper pathCache,
            EventWorkerHelper colorCache, ScreenMetrics metrics, SessionState sessionState, DataSource dataSource, w_2 sessionStore,
            boolean flutterEnvironment, SharedStore sharedStore) {
        this.resources = resources;
        this.renderer = renderer;
        this.fontCache = fontCache;
        this.glyphCache = glyphCache;
        this.flutterViews = flutterViews;
        this.shapeCache = shapeCache;
        this.paintCache = paintCache;
        this.pathCache = pathCache;
        this.colorCache = colorCache;
        this.metrics = metrics;
        this.sessionState = sessionState;
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
        this.flutterEnvironment = flutterEnvironment;
        this.sharedStore = sharedStore;
    }
}
