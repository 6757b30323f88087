/*
 * Holds the five collaborators that captured screens are drawn with: three EventWorkerHelper
 * stores, a ScreenshotHelper and a ResourceLoader, all set once in the constructor.
 */
package rendering;

import app.tasks.EventWorkerHelper;
import resources.ResourceLoader;
import screenshot.ScreenshotHelper;

/**
 * Draws captured screens from its tile, bitmap, image and picture stores.
 */
public final class Renderer {
    public final EventWorkerHelper tileStore;
    public final ScreenshotHelper bitmapStore;
    public final EventWorkerHelper imageStore;
    public final ResourceLoader resources;
    public final EventWorkerHelper pictureStore;

    /**
     * Three parameters share the type EventWorkerHelper, so the compiler cannot catch the tile,
     * image and picture stores passed in the wrong order.
     */
    public Renderer(EventWorkerHelper tileStore, ScreenshotHelper bitmapStore, EventWorkerHelper imageStore, ResourceLoader resources,
            EventWorkerHelper pictureStore) {
        this.tileStore = tileStore;
        this.bitmapStore = bitmapStore;
        this.imageStore = imageStore;
        this.resources = resources;
        this.pictureStore = pictureStore;
    }
}
