/*
 * Lazily builds and caches the app's recording and playback services in a process-wide singleton.
 * Each getter creates its object on first call, stores it in a field and returns that same object
 * afterwards. Getters pull in their dependencies through other getters, so the objects share one
 * EventQueue, TimeSource, ViewConfig and Recorder. getPipeline, getGestureController and
 * getPlaybackContext also fill shared recorder fields such as gestureRecorder and
 * viewConfigRecorder; whichever of them runs first creates those recorders.
 */
package app.media;

import android.app.Application;
import android.os.Build;
import android.util.TypedValue;
import androidx.appcompat.widget.z3_2;
import app.bootstrap.AppComponents;
import app.cache.Cache;
import app.common.Buffer;
import app.config.Settings;
import app.context.Contexts;
import app.coroutines.Dispatchers;
import app.coroutines.Scope;
import app.data.DataStore;
import app.display.Checks;
import app.executor.Executor;
import app.jobs.Scheduler;
import app.scheduling.IOScheduler;
import app.scopes.ScopeProvider;
import app.store.Store;
import app.support.Storage;
import app.tasks.EventWorkerHelper;
import app.view.ViewTreeWalker;

public final class ServiceContainer {
    /**
     * Filled on the first getInstance call and reused after that.
     */
    public static ServiceContainer instance;

    public final AppComponents components;
    public final Settings settings;
    public final Buffer primaryBuffer;
    public final Buffer secondaryBuffer;
    /**
     * Wraps the shared TimeSource and is created by getEventHandler.
     */
    public Buffer timeBuffer;
    /**
     * Created with argument 2 by getPipeline and handed to its Dispatcher.
     */
    public Buffer dispatcherBuffer;
    public Buffer lazyQueue;
    public ViewConfig viewConfig;
    public GestureController gestureController;
    public PipelineFactory pipelineFactory;
    public ContextHolder contextHolder;
    /**
     * Used only by the playback handler; it is separate from touchHandler, which goes to the
     * gesture controller.
     */
    public TouchHandler playbackTouchHandler;
    public Recorder recorder;
    public TimeSource timeSource;
    public EventRecorder viewportRecorder;
    public ViewportTracker viewportTracker;
    public ViewTreeWalker viewTreeWalker;
    public RageClickState rageClickState;
    /**
     * Built by getPlaybackContext from the context holder and the pipeline; the gesture controller
     * gets its own SessionTask(5) instead.
     */
    public SessionTask sessionTask;
    public z3_2 playbackContext;
    public Cache cache;
    public TouchHandler touchHandler;
    public PlaybackHandler playbackHandler;
    public EventQueue eventQueue;
    public EventRecorder viewConfigRecorder;
    public EventRecorder gestureRecorder;
    public EventRecorder extraRecorder;
    public EventRecorder spareRecorder;
    public ServiceComponent serviceComponent;

    public ServiceContainer(AppComponents appComponents, Settings config) {
        this.components = appComponents;
        this.settings = config;
        // Both buffers exist from construction and are passed into the single EventQueue.
        this.primaryBuffer = new Buffer(4);
        this.secondaryBuffer = new Buffer(5);
    }

    public static ServiceContainer getInstance() {
        if (instance == null) {
            // Components come from EventWorkerHelper.getSecondaryStore and settings from
            // getPrimaryStore. Once the instance exists, later calls never replace it.
            instance = new ServiceContainer(EventWorkerHelper.getSecondaryStore(), EventWorkerHelper.getPrimaryStore());
        }
        ServiceContainer serviceContainer = instance;
        Checks.checkNotNull(serviceContainer);
        return serviceContainer;
    }

    /**
     * getPlaybackHandler uses this one queue for its TouchHandler and for the PlaybackHandler
     * itself.
     */
    public final Buffer getLazyQueue() {
        if (this.lazyQueue == null) {
            this.lazyQueue = new Buffer(6);
        }
        Buffer lane = this.lazyQueue;
        Checks.checkNotNull(lane);
        return lane;
    }

    public final ViewportTracker getViewportTracker() {
        ViewportTracker tracker = this.viewportTracker;
        if (tracker != null) {
            return tracker;
        }
        // Returns early when a tracker is cached. Otherwise it reuses the viewport recorder, or
        // builds it on the components' executor with argument 12, before creating the tracker.
        EventRecorder holder = this.viewportRecorder;
        AppComponents components = this.components;
        if (holder == null) {
            Executor executor = components.executor;
            holder = new EventRecorder(executor, 12);
            this.viewportRecorder = holder;
        }
        Executor executor2 = components.executor;
        ViewportTracker newTracker = new ViewportTracker(holder, executor2);
        this.viewportTracker = newTracker;
        return newTracker;
    }

    /**
     * The single EventQueue combines the two construction-time buffers, the time buffer, and a
     * TrackUpdater over a fresh TrackState. The pipeline, the gesture controller, both touch
     * handlers and the playback handler all receive this one instance.
     */
    public final EventQueue getEventHandler() {
        EventQueue queue = this.eventQueue;
        if (queue != null) {
            return queue;
        }
        // Building the time buffer calls getTimeSource, so the TimeSource is cached before the
        // queue exists.
        if (this.timeBuffer == null) {
            TimeSource source = getTimeSource();
            this.timeBuffer = new Buffer(source);
        }
        Buffer lane = this.timeBuffer;
        Checks.checkNotNull(lane);
        TrackState trackState = new TrackState();
        TrackUpdater updater = new TrackUpdater(trackState);
        Buffer queueA = this.primaryBuffer;
        Buffer queueB = this.secondaryBuffer;
        EventQueue newQueue = new EventQueue(queueA, queueB, lane, updater);
        this.eventQueue = newQueue;
        return newQueue;
    }

    public final PipelineFactory getPipeline() {
        if (this.pipelineFactory == null) {
            // The buffer kind depends on the Android API level: 7 on API 33 and above, 8 below,
            // e.g. 8 on API 32.
            Buffer sender = Build.VERSION.SDK_INT >= 33 ? new Buffer(7) : new Buffer(8);
            EventRecorder logLine = new EventRecorder(sender, 5);
            boolean enabled = Dispatcher.enabled;
            if (this.dispatcherBuffer == null) {
                this.dispatcherBuffer = new Buffer(2);
            }
            Buffer queue = this.dispatcherBuffer;
            Dispatcher dispatcher = new Dispatcher(queue, logLine);
            ViewConfig viewConfig = getViewConfig();
            TimeSource timeSource = getTimeSource();
            EventQueue eventQueue = getEventHandler();
            if (this.gestureRecorder == null) {
                // getGestureController itself calls getViewConfig, getEventHandler and
                // getRecorder, so all of those are cached before the pipeline is assembled.
                GestureController controller = getGestureController();
                this.gestureRecorder = new EventRecorder(controller, 11);
            }
            EventRecorder eventRecorder = this.gestureRecorder;
            Checks.checkNotNull(eventRecorder);
            if (this.viewConfigRecorder == null) {
                ViewConfig viewConfig2 = getViewConfig();
                this.viewConfigRecorder = new EventRecorder(viewConfig2);
            }
            EventRecorder registry = this.viewConfigRecorder;
            Checks.checkNotNull(registry);
            Recorder recorder = getRecorder();
            // The dispatcher and its buffers are made only inside this branch, so later calls
            // return the cached factory without rebuilding them.
            this.pipelineFactory = new PipelineFactory(dispatcher, viewConfig, timeSource, eventQueue, eventRecorder, registry, recorder);
        }
        PipelineFactory pipelineFactory = this.pipelineFactory;
        Checks.checkNotNull(pipelineFactory);
        return pipelineFactory;
    }

    public final ContextHolder getContextHolder() {
        if (this.contextHolder == null) {
            this.contextHolder = new ContextHolder();
        }
        ContextHolder viewSession = this.contextHolder;
        Checks.checkNotNull(viewSession);
        return viewSession;
    }

    public final Cache getCache() {
        Cache cache = this.cache;
        if (cache != null) {
            return cache;
        }
        Cache cache2 = new Cache();
        this.cache = cache2;
        return cache2;
    }

    public final GestureController getGestureController() {
        if (this.gestureController == null) {
            ViewConfig viewConfig = getViewConfig();
            EventQueue eventQueue = getEventHandler();
            AppComponents components = this.components;
            DataStore store = components.dataStore;
            Executor executor = components.executor;
            // This task is private to the controller and is not stored in the sessionTask field.
            SessionTask sessionTask = new SessionTask(5);
            if (this.rageClickState == null) {
                // click count, time window (ms to s) and radius (mm to px)
                int[] defaults = DisplayDefaults.rageClickDefaults;
                int rageClicks = defaults[0];
                float rageLong = defaults[1] / 1000.0f;
                // applyDimension unit 5 is millimetres, so the radius is turned into pixels at the
                // current display density. This needs Contexts.getContext to be available.
                // Likewise the time window divides by 1000, e.g. 800 becomes 0.8.
                int rageClickTime = (int) TypedValue.applyDimension(5, defaults[2], Contexts.getContext().getResources().getDisplayMetrics());
                Logger2.forTag("rageClickDetector").getClass();
                RageClickState state = new RageClickState(rageClicks, rageLong, rageClickTime);
                this.rageClickState = state;
            }
            // getRecorder builds identical state if it runs first; either way the Recorder and the
            // GestureController share one RageClickState object.
            RageClickState rageClickState = this.rageClickState;
            Checks.checkNotNull(rageClickState);
            // By this point the rage-click state exists, so getRecorder skips its own rage-click
            // block when called from here.
            Recorder recorder = getRecorder();
            Checks.checkNotNull(recorder);
            if (this.viewTreeWalker == null) {
                this.viewTreeWalker = new ViewTreeWalker(z3_2.i, this.settings.getExecutor());
            }
            ViewTreeWalker walker = this.viewTreeWalker;
            Checks.checkNotNull(walker);
            // This handler combines view config, cache and event queue; it is distinct from
            // playbackTouchHandler.
            if (this.touchHandler == null) {
                ViewConfig viewConfig2 = getViewConfig();
                Cache cache = getCache();
                EventQueue queue = getEventHandler();
                this.touchHandler = new TouchHandler(viewConfig2, cache, queue);
            }
            TouchHandler handler = this.touchHandler;
            Checks.checkNotNull(handler);
            // This is the same lazy viewConfigRecorder that getPipeline and getPlaybackContext
            // use.
            if (this.viewConfigRecorder == null) {
                ViewConfig viewConfig3 = getViewConfig();
                this.viewConfigRecorder = new EventRecorder(viewConfig3);
            }
            EventRecorder registry = this.viewConfigRecorder;
            Checks.checkNotNull(registry);
            IOScheduler scheduler = Dispatchers.IO;
            Scope scope = ScopeProvider.scope;
            // Every collaborator is resolved before construction, so the controller is stored only
            // once it is fully built.
            GestureController newController = new GestureController(viewConfig, eventQueue, store, executor, sessionTask, rageClickState, recorder, walker, handler, registry, scheduler, scope);
            this.gestureController = newController;
        }
        GestureController controller = this.gestureController;
        Checks.checkNotNull(controller);
        return controller;
    }

    public final ViewConfig getViewConfig() {
        if (this.viewConfig == null) {
            this.viewConfig = new ViewConfig();
        }
        ViewConfig config = this.viewConfig;
        Checks.checkNotNull(config);
        return config;
    }

    public final z3_2 getPlaybackContext() {
        if (this.playbackContext == null) {
            ContextHolder context = getContextHolder();
            Application application = Contexts.getApplication();
            // Building the session task calls getPipeline, which in turn builds the gesture
            // controller. Because of that, the gestureRecorder check below is normally already
            // satisfied.
            if (this.sessionTask == null) {
                ContextHolder holder = getContextHolder();
                PipelineFactory pipeline = getPipeline();
                this.sessionTask = new SessionTask(holder, pipeline);
            }
            SessionTask task = this.sessionTask;
            Checks.checkNotNull(task);
            TimeSource source = getTimeSource();
            if (this.gestureRecorder == null) {
                GestureController controller = getGestureController();
                this.gestureRecorder = new EventRecorder(controller, 11);
            }
            EventRecorder gesture = this.gestureRecorder;
            Checks.checkNotNull(gesture);
            ViewConfig viewConfig = getViewConfig();
            if (this.viewConfigRecorder == null) {
                ViewConfig viewConfig2 = getViewConfig();
                this.viewConfigRecorder = new EventRecorder(viewConfig2);
            }
            EventRecorder registry = this.viewConfigRecorder;
            Checks.checkNotNull(registry);
            // The handler receives the application from Contexts, plus the same task, time source,
            // recorders and view config held in this container.
            z3_2 handler = new z3_2(context, application, task, source, gesture, viewConfig, registry);
            this.playbackContext = handler;
        }
        z3_2 context2 = this.playbackContext;
        Checks.checkNotNull(context2);
        return context2;
    }

    public final PlaybackHandler getPlaybackHandler() {
        if (this.playbackHandler == null) {
            ContextHolder context = getContextHolder();
            Application application = Contexts.getApplication();
            TimeSource source = getTimeSource();
            // This handler is built from the context holder, the lazy queue and the event queue.
            if (this.playbackTouchHandler == null) {
                ContextHolder holder = getContextHolder();
                Buffer queue = getLazyQueue();
                EventQueue viewState = getEventHandler();
                this.playbackTouchHandler = new TouchHandler(holder, queue, viewState);
            }
            TouchHandler handler = this.playbackTouchHandler;
            Checks.checkNotNull(handler);
            // getLazyQueue and getEventHandler return the cached instances, so the handler and its
            // touch handler share them.
            Buffer lane = getLazyQueue();
            EventQueue state = getEventHandler();
            PlaybackHandler newHandler = new PlaybackHandler(context, application, source, handler, lane, state);
            this.playbackHandler = newHandler;
        }
        PlaybackHandler handler2 = this.playbackHandler;
        Checks.checkNotNull(handler2);
        return handler2;
    }

    public final TimeSource getTimeSource() {
        if (this.timeSource == null) {
            this.timeSource = new TimeSource();
        }
        TimeSource source = this.timeSource;
        Checks.checkNotNull(source);
        return source;
    }

    public final Recorder getRecorder() {
        if (this.recorder == null) {
            Settings config = this.settings;
            // The Store is built once and cached on Settings. Storage, an IO scheduler and an
            // EventWorkerHelper(4) are created first if absent; Settings fields that are already
            // set are reused.
            if (config.store == null) {
                if (config.storage == null) {
                    config.storage = new Storage();
                }
                Storage storage = config.storage;
                Checks.checkNotNull(storage);
                if (config.scheduler == null) {
                    IOScheduler ioScheduler = Dispatchers.IO;
                    config.scheduler = new Scheduler(ioScheduler);
                }
                Scheduler scheduler = config.scheduler;
                Checks.checkNotNull(scheduler);
                if (config.helper == null) {
                    config.helper = new EventWorkerHelper(4);
                }
                EventWorkerHelper dispatchHelper = config.helper;
                Checks.checkNotNull(dispatchHelper);
                config.store = new Store(storage, scheduler, dispatchHelper);
            }
            Store store = config.store;
            Checks.checkNotNull(store);
            // The viewport tracker is resolved before the rage-click state, so its recorder exists
            // before the Recorder is built.
            ViewportTracker viewportTracker = getViewportTracker();
            if (this.rageClickState == null) {
                // click count, time window (ms to s) and radius (mm to px)
                int[] defaults = DisplayDefaults.rageClickDefaults;
                int rageClicks = defaults[0];
                float rageLong = defaults[1] / 1000.0f;
                int rageClickTime = (int) TypedValue.applyDimension(5, defaults[2], Contexts.getContext().getResources().getDisplayMetrics());
                Logger2.forTag("rageClickDetector").getClass();
                RageClickState state = new RageClickState(rageClicks, rageLong, rageClickTime);
                this.rageClickState = state;
            }
            RageClickState rageClickState = this.rageClickState;
            // The Recorder is built from the store, the viewport tracker and the rage-click state.
            Recorder recorder = new Recorder(store, viewportTracker, rageClickState);
            this.recorder = recorder;
        }
        // The field is returned directly, without the null check the other getters perform.
        return this.recorder;
    }
}
