/*
 * Packs many small zero-argument actions into one type: two captured objects plus an integer kind,
 * with invoke dispatching on kind. Kinds 0 and 1 go to evaluate, which returns a Boolean. Kinds 2,
 * 3, 4, 12, 14 and 16 compute a value inline. The remaining kinds go through runAction for a side
 * effect, and invoke then returns UnitValue. Each branch casts target and argument to the types it
 * needs, so whoever builds an instance must pair each kind with matching objects or a
 * ClassCastException follows.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.chart3.HighlightRenderer;
import app.compose2.ParentLocalConsumer;
import app.cough.ui.CoughSoundsFragment;
import app.display.Checks;
import app.network.NetworkMonitor;
import app.network.NetworkStatusCallback;
import app.playback.DownloadRequest;
import app.preferences.SyncPreferences;
import app.report.export.ReportViewModel;
import app.report.export.SavePdfToFile;
import app.report.export.SavePdfToMediaStore;
import app.result.Result;
import app.result.ResultSuccess;
import analytics2.AnalyticsTracker;
import analytics2.PopupChoices;
import analytics2.ReportDownloadPdfEvent;
import analytics2.VideoTutorialsTourPopupClickEvent;
import arrays.IdentityList;
import authwrap.AuthListenerRegistration;
import authwrap.AuthStateCallback;
import lang.TimeSpan;
import basics.UnitValue;
import collections.ListOps;
import compat.ContextColorUtils;
import common.CoroutineLaunch;
import logging.DebugLog;
import conversions.Paths;
import coroutines.DispatcherSet;
import coroutines.GlobalLaunchScope;
import coroutines.RectFactory;
import coroutines.TaskScope;
import dispatch.MainDispatcherHolder;
import com.google.android.material.shape.MaterialShapeDrawable;
import drawcache.CacheScope;
import drawcache.CachedDrawModifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import graphics.CanvasTarget;
import graphics.LayerScope;
import handlers.LooperDispatcher;
import home.HomeAction;
import homechart.ChartFragmentCompanion;
import jvmsupport.ArityFunction;
import jvmsupport.ObjectHolder;
import layout.Coordinates;
import listeners.DeferredVideoLoader;
import material.CloseDrawerTask;
import material.DrawerController;
import material.DrawerPosition;
import material.ItemFilter;
import material.OverlayHost;
import navdirections.ActionDirections;
import navhost.NavLookup;
import net.renvanix.ViewModelScopeKt;
import node.DrawParams;
import node.IndexedComparator;
import node.NodeCoordinator;
import portal.PortalAction;
import prefstore.PreferenceStoreSpec;
import prefwatch.PreferenceWatcher;
import runtime.CompositionCore;
import runtime.CompositionHandle;
import runtime.ScopeHandle;
import runtime.ScopeImpl;
import runtime.SnapshotState;
import saving.SaveableHolder;
import saving.ValueSaver;
import scheduling.DefaultDispatcherImpl;
import shapes.BoundsRect;
import shapes.Point2D;
import snapshot.MutableSnapshotBase;
import snapshot.ObserverHolder;
import snapshot.ObservingSnapshot;
import snapshot.ReadableState;
import snapshot.SnapshotBase;
import snapshot.SnapshotDefaults;
import snapshot.SnapshotThreads;
import support.Values;
import textiter.SequenceCharIterator;
import tour.TourDialogSpec;
import viewcompat.ViewCompatState;
import viewcompat.ViewLayoutChecks;
import viewmodel.CreationArgs;
import work.OneTimeBuilder;
import work.OneTimeRequest;
import work.RequestBuilder;
import work.WorkData;
import workimpl.WorkManagerCore;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.firebase.auth.FirebaseAuth;
import com.dradavia.presentation.compound.view.TriangleCutView;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;
import com.dradavia.presentation.main.fragments.userportal.UserPortalFragment;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.dradavia.util.work.download.DownloadCoughWorker;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

/**
 * Zero-argument action over two captured values; {@link #kind} selects what is done with them.
 */
public final class LazyActionRunner extends ArityFunction implements Function0 {
   /**
    * Selects the branch in invoke, runAction and evaluate; it must agree with the runtime types of
    * target and argument, since every branch casts them without checking.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   /**
    * Stores the pair as given; the branch chosen by kind decides how each one is cast.
    */
   public LazyActionRunner(int kind, Object target, Object argument) {
      super(0);
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Takes the holder first but stores it as argument, which fits evaluate's default branch: that
    * branch casts argument to SaveableHolder and target to ReadableState.
    */
   public LazyActionRunner(SaveableHolder holder, Object target, int kind) {
      super(0);
      this.kind = kind;
      this.argument = holder;
      this.target = target;
   }

   /**
    * Performs the side effect for the kinds invoke sends here. Kinds with no case below, such as
    * 18 or 23, fall through and do nothing, and invoke still returns UnitValue.
    */
   public final void runAction() {
      int currentKind = this.kind;
      int index = 0;
      MutableSnapshotBase noParent = null;
      Object first = this.target;
      Object second = this.argument;
      switch(currentKind) {
      case 5: {
         Values.consume(first);
         OverlayHost host = (OverlayHost)second;
         // Nothing changes while the host has no current entry. Otherwise, items matching the
         // filter are removed, and the scope's composition, when there is one, is invalidated for
         // that scope.
         if(!Checks.areEqual(null, host.current)) {
            ArrayList items = host.items;
            Values.consume(first);
            ListOps.removeWhere(items, new ItemFilter(1));
            ScopeHandle scope = host.scope;
            if(scope != null) {
               ScopeImpl scopeImpl = (ScopeImpl)scope;
               CompositionCore composition = scopeImpl.composition;
               if(composition != null) {
                  composition.invalidate(scopeImpl, null);
               }
            }
         }
         return;
      }
      case 6:
         Values.consume(second);
         throw null;
      case 7: {
         IdentityList list = (IdentityList)first;
         CompositionHandle handle = (CompositionHandle)second;
         int size = list.size;
         // The size is read once before the loop, so each item present at the start is recorded in
         // index order.
         for(; index < size; index++) {
            Object item = list.get(index);
            ((CompositionCore)handle).recordChange(item);
         }
         return;
      }
      case 8: {
         ReadObserver readObserver = ((ObserverHolder)first).readObserver;
         Function0 block = (Function0)second;
         Checks.checkParameterNotNull(block, "block");
         // Without an observer the block runs directly, with no snapshot created.
         if(readObserver == null) {
            block.invoke();
         } else {
            // Run the block inside a snapshot that reports reads to the observer.
            SnapshotBase current = (SnapshotBase)SnapshotThreads.current.currentValue();
            SnapshotBase snapshot;
            // A current snapshot that is not mutable gets a nested child carrying the observer.
            // Otherwise a new ObservingSnapshot is built with the current mutable snapshot as
            // parent, or with null when no snapshot is current.
            if(current != null && !(current instanceof MutableSnapshotBase)) {
               snapshot = current.takeNested(readObserver);
            } else {
               MutableSnapshotBase parent = current instanceof MutableSnapshotBase ? (MutableSnapshotBase)current : noParent;
               snapshot = new ObservingSnapshot(parent, readObserver, null, true, false);
            }
            try {
               // enter returns the previously current snapshot so that leave can restore it; the
               // outer finally disposes the new snapshot even if the block or leave throws.
               SnapshotBase previous = snapshot.enter();
               try {
                  block.invoke();
               } finally {
                  SnapshotBase.leave(previous);
               }
            } finally {
               snapshot.dispose();
            }
         }
         return;
      }
      case 9:
         ((ObjectHolder)first).element = ((ValueSaver)second).save();
         return;
      case 10: {
         CachedDrawModifier modifier = (CachedDrawModifier)first;
         DrawParams params = (DrawParams)second;
         Checks.checkParameterNotNull(params, "params");
         CacheScope cacheScope = modifier.cacheScope;
         // The params are stored before onBuild runs so the build block can read them from the
         // same cache scope. If the build leaves no draw result, IllegalStateException is thrown.
         cacheScope.params = params;
         modifier.onBuild.invoke(cacheScope);
         if (cacheScope.drawResult == null) {
            throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?");
         }
         return;
      }
      case 11: {
         NodeCoordinator coordinator = (NodeCoordinator)first;
         CanvasTarget canvas = (CanvasTarget)second;
         LayerScope sharedScope = NodeCoordinator.sharedLayerScope;
         coordinator.drawContent(canvas);
         return;
      }
      case 13: {
         SnapshotState state = (SnapshotState)first;
         // Advances an index and wraps at the array length: with three entries, 0 goes to 1, 1 to
         // 2 and 2 back to 0. An empty array makes the modulo throw ArithmeticException.
         state.set((((Number)state.getValue()).intValue() + 1) % ((Object[])second).length);
         return;
      }
      case 15: {
         GlobalLaunchScope globalScope = GlobalLaunchScope.INSTANCE;
         DefaultDispatcherImpl defaultDispatcher = DispatcherSet.DEFAULT;
         LooperDispatcher immediate = ((LooperDispatcher)MainDispatcherHolder.main).immediate;
         androidx.lifecycle.LiveData source = (androidx.lifecycle.LiveData)first;
         Observer observer = (Observer)second;
         // Launches in the global scope on the main looper's immediate dispatcher the task built
         // from the LiveData and the observer.
         CoroutineLaunch.launch(globalScope, immediate, 0, new androidx.lifecycle.x_2(source, observer, null), 2);
         return;
      }
      case 17: {
         FirebaseAuth auth = (FirebaseAuth)((AuthListenerRegistration)first).auth;
         AuthStateCallback listener = (AuthStateCallback)second;
         // Removes the listener from the auth object's collection d, so it no longer receives auth
         // state changes from that instance.
         auth.d.remove(listener);
         return;
      }
      case 21:
         // Navigates through the fragment's nav controller using the directions carried by the
         // HomeAction.
         Checks.navigateSafely(NavLookup.findNavController((HomeFragment)first), ((HomeAction)second).directions);
         return;
      case 22:
         HomeFragment.renderList((HomeFragment)first, (List)second);
         return;
      }
   }

   /**
    * Kind 0 is a logical or: when the state already holds true, the function is never called.
    * Every other kind first applies the no-op to the saveable holder, then reports whether the
    * readable state's flag is set.
    */
   public final Boolean evaluate() {
      int currentKind = this.kind;
      Object second = this.argument;
      Object first = this.target;
      switch(currentKind) {
      case 0:
         return (Boolean)((SnapshotState)first).getValue() || (Boolean)((Function0)second).invoke();
      default:
         ((SaveableHolder)second).apply(SnapshotDefaults.NO_OP);
         return StateFlags.isSet((ReadableState)first);
      }
   }

   @Override

   public final Object invoke() {
      Object result;
      int start = 0;
      BoundsRect bounds = null;
      switch(this.kind) {
      case 0:
         result = this.evaluate();
         return result;
      case 1:
         result = this.evaluate();
         return result;
      case 2:
         // The given bounds win when present. Otherwise the result is a rectangle at the origin
         // sized to the provider's coordinates, or null when there are no coordinates or they are
         // detached.
         BoundsRect given = (BoundsRect)this.target;
         if(given == null) {
            Coordinates coordinates = ((ParentLocalConsumer)this.argument).provider;
            if(coordinates == null || !coordinates.isAttached()) {
               coordinates = null;
            }

            if(coordinates != null) {
               long size = Paths.toSize(coordinates.size());
               bounds = RectFactory.fromOffsetAndSize(Point2D.ORIGIN, size);
            }

            result = bounds;
         } else {
            result = given;
         }

         return result;
      case 3:
         DrawerController drawer = (DrawerController)this.target;
         // The drawer closes only if its swipe state confirms the move to Closed, and the close
         // runs as a task in the given scope. The result is TRUE whether or not the task was
         // launched.
         if((Boolean)drawer.swipeState.confirmChange.invoke(DrawerPosition.Closed)) {
            CoroutineLaunch.launch((TaskScope)this.argument, null, 0, new CloseDrawerTask(drawer, null), 3);
         }

         return Boolean.TRUE;
      case 4:
         result = new DrawerController((DrawerPosition)this.target, (Function1)this.argument);
         return result;
      case 5:
         this.runAction();
         return UnitValue.INSTANCE;
      case 6:
         this.runAction();
         return UnitValue.INSTANCE;
      case 7:
         this.runAction();
         return UnitValue.INSTANCE;
      case 8:
         this.runAction();
         return UnitValue.INSTANCE;
      case 9:
         this.runAction();
         return UnitValue.INSTANCE;
      case 10:
         this.runAction();
         return UnitValue.INSTANCE;
      case 11:
         this.runAction();
         return UnitValue.INSTANCE;
      case 12:
         CharSequence text = (CharSequence)this.target;
         TextPaint paint = (TextPaint)this.argument;
         Checks.checkParameterNotNull(text, "text");
         Checks.checkParameterNotNull(paint, "paint");
         // Break opportunities come from the paint's locale, so segments follow that locale's
         // line-wrapping rules.
         BreakIterator lineInstance = BreakIterator.getLineInstance(paint.getTextLocale());
         lineInstance.setText(new SequenceCharIterator(text, text.length()));
         // Keeps the ten longest segments between line-break opportunities.
         PriorityQueue queue = new PriorityQueue(10, new IndexedComparator(1));

         int next;
         // Each boundary ends a segment that starts at the previous boundary: for "ab cd" the
         // breaks 3 and 5 give [0,3) and [3,5). Empty text yields no boundary, so the result is 0.
         while((next = lineInstance.next()) != -1) {
            TimeSpan span;
            if(queue.size() < 10) {
               span = new TimeSpan(start, next);
               queue.add(span);
            } else {
               // Once ten segments are held, a new one replaces the queue head only when its
               // character length is greater than the head's.
               span = (TimeSpan)queue.peek();
               if(span != null) {
                  int spanEnd = ((Number)span.end).intValue();
                  int spanStart = ((Number)span.start).intValue();
                  int length = next - start;
                  if(spanEnd - spanStart < length) {
                     queue.poll();
                     span = new TimeSpan(start, next);
                     queue.add(span);
                  }
               }
            }

            start = next;
         }

         // Segments are ranked by character count, but the answer is the widest kept segment in
         // pixels from getDesiredWidth, returned boxed as a Float.
         float maxWidth = 0.0F;

         for(TimeSpan current: (PriorityQueue<TimeSpan>)queue) {
            int segmentStart = ((Number)current.start).intValue();
            int segmentEnd = ((Number)current.end).intValue();
            float width = Layout.getDesiredWidth(text, segmentStart, segmentEnd, paint);
            float widest = Math.max(maxWidth, width);
            maxWidth = widest;
         }

         return maxWidth;
      case 13:
         this.runAction();
         return UnitValue.INSTANCE;
      case 14:
         Context context = (Context)this.target;
         Checks.checkValueNotNull(context, "applicationContext");
         String name = ((PreferenceStoreSpec)this.argument).name;
         Checks.checkParameterNotNull(name, "name");
         // Combines the spec's name with the fixed suffix, then with the datastore prefix, and
         // resolves the result under the application context's files directory rather than any
         // directory of the context passed in.
         String fileName = Checks.appendTo(".preferences_pb", name);
         Checks.checkParameterNotNull(fileName, "fileName");
         result = new File(context.getApplicationContext().getFilesDir(), Checks.appendTo(fileName, "datastore/"));
         return result;
      case 15:
         this.runAction();
         return UnitValue.INSTANCE;
      case 16:
         SharedPreferences preferences = SyncPreferences.getDefault((Context)this.target);
         // The watcher is registered before the preferences are returned, so the caller receives
         // an instance that already reports changes to it.
         preferences.registerOnSharedPreferenceChangeListener((PreferenceWatcher)this.argument);
         result = preferences;
         return result;
      case 17:
         this.runAction();
         return UnitValue.INSTANCE;
      default:
         this.runAction();
         return UnitValue.INSTANCE;
      }
   }
}
