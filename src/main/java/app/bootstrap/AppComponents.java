/*
 * Holds the app-wide collaborators and lazily assembles one DefaultComponent from them. The
 * constructor builds the final caches, decoder, view collector, resource loader and data source up
 * front. The renderer, session state, session store and shared store stay null until getComponent
 * or getSharedStore first needs them, and then each is reused. getComponent stores the finished
 * engine, so every later call returns that same object instead of rebuilding it.
 */
package app.bootstrap;

import android.graphics.Paint;

import app.data.DataSource;
import app.data.SharedStore;
import app.display.Checks;
import app.display.ScreenMetrics;
import app.tasks.EventWorkerHelper;

import com.google.protobuf.w_2;

import components.Component;
import components.DefaultComponent;

import flutter.FlutterViewCollector;

import appcontext.Contexts;

import rendering.Renderer;

import resources.ResourceLoader;

import screenshot.ScreenshotHelper;

import session.SessionState;

public final class AppComponents {
	public static AppComponents instance;
	public DefaultComponent engine;
	public final ResourceLoader resourceLoader;
	public Renderer renderer;
	public final EventWorkerHelper fontCache;
	public final EventWorkerHelper glyphCache;
	public final FlutterViewCollector flutterViews;
	public final EventWorkerHelper shapeCache;
	public final w_2 paintCache;
	public final EventWorkerHelper pathCache;
	public final EventWorkerHelper colorCache;
	public SessionState sessionState;
	public final DataSource dataSource;
	public w_2 sessionStore;
	public final ScreenshotHelper decoder;
	public final EventWorkerHelper tileCache;
	public final EventWorkerHelper imageCache;
	public final EventWorkerHelper pictureCache;
	public SharedStore sharedStore;

	/**
	 * Only the final fields are filled here; engine, renderer, sessionState, sessionStore and
	 * sharedStore are left null for the lazy getters to create.
	 */
	public AppComponents() {
		this.decoder = new ScreenshotHelper();
		this.tileCache = new EventWorkerHelper(12);
		this.shapeCache = new EventWorkerHelper(10);
		this.pathCache = new EventWorkerHelper(18);
		this.paintCache = new w_2(new Paint());
		this.fontCache = new EventWorkerHelper(17);
		this.glyphCache = new EventWorkerHelper(11);
		this.flutterViews = new FlutterViewCollector();
		this.imageCache = new EventWorkerHelper(14);
		this.resourceLoader = new ResourceLoader();
		this.colorCache = new EventWorkerHelper(16);
		this.dataSource = new DataSource();
		this.pictureCache = new EventWorkerHelper(13);
	}

	/**
	 * Creates the store on first call and returns the same one afterwards, so getComponent and any
	 * direct caller share a single instance.
	 */
	public final SharedStore getSharedStore() {
		if(this.sharedStore == null) {
			this.sharedStore = new SharedStore(26);
		}

		SharedStore store = this.sharedStore;
		Checks.checkNotNull(store);
		return store;
	}

	/**
	 * A non-null engine means assembly already ran, so it is returned without touching any of the
	 * lazy fields.
	 */
	public final Component getComponent() {
		DefaultComponent existing = this.engine;
		if(existing != null) {
			return existing;
		}

		ResourceLoader aResources = this.resourceLoader;
		Renderer bRenderer = this.renderer;
		// The renderer is built once from the tile cache, decoder, image cache, resource loader
		// and picture cache, then kept for reuse.
		if(bRenderer == null) {
			EventWorkerHelper tileStore = this.tileCache;
			ScreenshotHelper bitmapStore = this.decoder;
			EventWorkerHelper picStore = this.imageCache;
			EventWorkerHelper pictStore = this.pictureCache;
			bRenderer = this.renderer = new Renderer(tileStore, bitmapStore, picStore, aResources, pictStore);
		}

		EventWorkerHelper fDb = this.fontCache;
		EventWorkerHelper glyphStore = this.glyphCache;
		FlutterViewCollector viewLoader = this.flutterViews;
		EventWorkerHelper h2Cache = this.shapeCache;
		w_2 paintStore = this.paintCache;
		EventWorkerHelper pathStore = this.pathCache;
		EventWorkerHelper colorStore = this.colorCache;
		// checkExpression receives the call text as its label, so a failure names getInstance() as
		// the source of the null.
		ScreenMetrics metrics = ScreenMetrics.getInstance();
		Checks.checkExpression(metrics, "getInstance()");
		if(this.sessionState == null) {
			this.sessionState = new SessionState(1);
		}

		SessionState pref = this.sessionState;
		Checks.checkNotNull(pref);
		DataSource sDataProvider = this.dataSource;
		// The session store wraps its own ScreenMetrics.getInstance() result and is created only
		// on the first assembly.
		if(this.sessionStore == null) {
			ScreenMetrics v2Metrics = ScreenMetrics.getInstance();
			Checks.checkExpression(v2Metrics, "getInstance()");
			this.sessionStore = new w_2(v2Metrics);
		}

		w_2 contextParams = this.sessionStore;
		Checks.checkNotNull(contextParams);
		// The short-circuit OR stops at the first Flutter class name that Contexts.hasClass
		// reports, so at most three lookups run.
		boolean flutterEnvironment = Contexts.hasClass("io.flutter.app.FlutterApplication") || Contexts.hasClass("io.flutter.embedding.android.FlutterView") || Contexts.hasClass("io.flutter.embedding.engine.FlutterJNI");
		SharedStore runnableCache = this.getSharedStore();
		// Assigning engine inside the return is what makes the early exit at the top of this
		// method fire on every later call.
		return this.engine = new DefaultComponent(aResources, bRenderer, fDb, glyphStore, viewLoader, h2Cache, paintStore, pathStore, colorStore, metrics, pref, sDataProvider, contextParams, flutterEnvironment, runnableCache);
	}

	/**
	 * Delegates to a static lookup on EventWorkerHelper; the static instance field is not read
	 * here.
	 */
	public static final AppComponents getInstance() {
		return EventWorkerHelper.getSecondaryStore();
	}
}
