/*
 * A zero-argument function whose behaviour is picked by kind and that works on two values captured
 * at construction, target and argument. Kinds 18 and 19 build a drawing object: a stroke paint for
 * a chart highlight ring, or a filled triangle-shaped drawable. Kinds 20 and 23 return view-model
 * creation extras through getExtras. Every other kind runs a screen action in runAction and
 * returns the unit value. The types of target and argument are fixed by kind, so a mismatched pair
 * fails with a ClassCastException when invoked.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chart3.HighlightRenderer;
import app.cough.ui.CoughSoundsFragment;
import app.display.Checks;
import app.network.NetworkMonitor;
import app.network.NetworkStatusCallback;
import app.playback.DownloadRequest;
import app.report.export.ReportViewModel;
import app.report.export.SavePdfToFile;
import app.report.export.SavePdfToMediaStore;
import app.result.Result;
import app.result.ResultSuccess;
import analytics2.AnalyticsTracker;
import analytics2.YesOption;
import analytics2.ReportDownloadPdfEvent;
import analytics2.VideoTutorialsTourPopupClickEvent;
import basics.UnitValue;
import compat.ContextColorUtils;
import common.CoroutineLaunch;
import logging.DebugLog;
import coroutines.DispatcherSet;
import com.google.android.material.shape.MaterialShapeDrawable;
import kotlin.jvm.functions.Function0;
import migration.Inset;
import jvmsupport.ArityFunction;
import listeners.DeferredVideoLoader;
import navdirections.ActionDirections;
import navhost.NavLookup;
import net.renvanix.ViewModelScopeKt;
import portal.PortalAction;
import app.ui.dialog.BaseDialogFragment;
import viewcompat.ViewLayoutChecks;
import androidx.lifecycle.viewmodel.CreationExtras;
import work.OneTimeBuilder;
import work.OneTimeRequest;
import work.RequestBuilder;
import work.WorkData;
import workimpl.WorkManagerCore;

import com.coughtracker.R;
import com.github.mikephil.charting.charts.LineChart;
import com.dradavia.presentation.compound.view.TriangleCutView;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;
import com.dradavia.presentation.main.fragments.userportal.UserPortalFragment;
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;
import com.dradavia.util.work.download.DownloadCoughWorker;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

/**
 * Zero-argument action over two captured values; {@link #kind} selects what is done with them.
 */
public final class AppLazyActionRunner extends ArityFunction implements Function0 {
   /**
    * Selects the branch in invoke, getExtras and runAction; a value that no case names falls to
    * that switch's default branch.
    */
   public final int kind;
   public final Object target;
   public final Object argument;


   /**
    * Arguments come in the order kind, target, argument.
    */
   public AppLazyActionRunner(int kind, Object target, Object argument) {
      super(0);
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Here kind comes last and the holder is stored as argument; for kinds 20 and 23 it is the
    * optional producer of creation extras.
    */
   public AppLazyActionRunner(Function0 holder, Object target, int kind) {
      super(0);
      this.kind = kind;
      this.argument = holder;
      this.target = target;
   }

   /**
    * Extras from the producer win; when there is no producer or it returns null, the defaults are
    * used. For kind 20 these are the target activity's own defaults, and for any other kind (23
    * included) those of the target fragment's host activity. requireActivity throws if the
    * fragment is not attached.
    */
   public final CreationExtras getExtras() {
      int currentKind = this.kind;
      Object owner = this.target;
      Object producer = this.argument;
      Function0 extrasProducer;
      CreationExtras extras;
      switch(currentKind) {
      case 20:
         extrasProducer = (Function0)producer;
         if(extrasProducer != null) {
            extras = (CreationExtras)extrasProducer.invoke();
            if(extras != null) {
               return extras;
            }
         }

         extras = ((ComponentActivity)owner).getDefaultViewModelCreationExtras();
         Checks.checkValueNotNull(extras, "this.defaultViewModelCreationExtras");
         return extras;
      default:
         extrasProducer = (Function0)producer;
         if(extrasProducer != null) {
            extras = (CreationExtras)extrasProducer.invoke();
            if(extras != null) {
               return extras;
            }
         }

         extras = ((Fragment)owner).requireActivity().getDefaultViewModelCreationExtras();
         Checks.checkValueNotNull(extras, "requireActivity().defaultViewModelCreationExtras");
         return extras;
      }
   }

   public final void runAction() {
      int currentKind = this.kind;
      int index = 0;
      DialogFragment dialog = null;
      Object first = this.target;
      Object second = this.argument;
      switch(currentKind) {
      // Records the tour popup's yes click, closes the popup and opens the help center from home.
      case 24: {
         HomeChartFragment fragment = (HomeChartFragment)first;
         Inset companion = HomeChartFragment.FACTORY;
         AnalyticsTracker.track(new VideoTutorialsTourPopupClickEvent(YesOption.INSTANCE));
         BaseDialogFragment spec = (BaseDialogFragment)second;
         FragmentManager childFragmentManager = fragment.getChildFragmentManager();
         Checks.checkValueNotNull(childFragmentManager, "childFragmentManager");
         // The popup is looked up by its screen name among the child fragments. Dismissal is
         // skipped when nothing has that tag or the fragment found is not a DialogFragment.
         Fragment existing = childFragmentManager.findFragmentByTag(spec.getScreenName());
         if(existing instanceof DialogFragment) {
            dialog = (DialogFragment)existing;
         }
         if(dialog != null) {
            dialog.dismiss();
         }
         Checks.navigateSafely(NavLookup.findNavController(fragment), new ActionDirections(R.id.action_homeFragment_to_helpCenterFragment));
         return;
      }
      case 25: {
         String tag = DownloadCoughWorker.TAG;
         Context context = ((CoughSoundsFragment)first).requireContext();
         Checks.checkValueNotNull(context, "requireContext()");
         // The argument must be a success result carrying a DownloadRequest; any other result
         // shape fails the cast.
         DownloadRequest request = (DownloadRequest)((ResultSuccess)(Result)second).data;
         String[] filePaths = request.getFileArray();
         long[] timestamps = request.getTimestampArray();
         Checks.checkParameterNotNull(filePaths, "filePathArray");
         Checks.checkParameterNotNull(timestamps, "timestampArray");
         DebugLog.log(DownloadCoughWorker.TAG, "START TRACKING companion", false);
         HashMap map = new HashMap<>();
         map.put("coughs", filePaths);
         String dataTag = WorkData.TAG;
         // Copies the primitive timestamps into a boxed array, so {5, 9} becomes Long[]{5L, 9L}.
         // The map holds it under "timestamp" and the file paths under "coughs".
         Long[] boxedTimestamps = new Long[timestamps.length];
         for(; index < timestamps.length; index++) {
            boxedTimestamps[index] = timestamps[index];
         }
         map.put("timestamp", boxedTimestamps);
         WorkData inputData = new WorkData(map);
         WorkData.serialize(inputData);
         WorkManagerCore workManager = WorkManagerCore.getInstance(context);
         // A one-time request for DownloadCoughWorker, tagged "DownloadCoughWorker" and carrying
         // the map as input, is enqueued as a single-element list.
         RequestBuilder builder = new OneTimeBuilder(DownloadCoughWorker.class);
         builder.tags.add("DownloadCoughWorker");
         builder.spec.input = inputData;
         workManager.enqueue(Collections.singletonList((OneTimeRequest)builder.build()));
         return;
      }
      case 26: {
         HelpCenterFragment fragment = (HelpCenterFragment)first;
         // The argument is the video content; it is loaded now or on the next layout change of the
         // web view.
         View view = (WebView)fragment.findCachedView(R.id.wvTutorialVideo);
         if(view != null) {
            String content = (String)second;
            // Load right away once laid out, otherwise wait for the next layout pass.
            if(ViewLayoutChecks.isLaidOut(view) && !view.isLayoutRequested()) {
               HelpCenterFragment.loadTutorialVideo(fragment, content);
            } else {
               view.addOnLayoutChangeListener(new DeferredVideoLoader(fragment, content));
            }
         }
         // The web view is looked up again and shown whether its loading ran now or was deferred;
         // if the view is not found, nothing is shown.
         WebView webView = (WebView)fragment.findCachedView(R.id.wvTutorialVideo);
         if(webView != null) {
            Checks.makeVisible(webView);
         }
         return;
      }
      case 27:
         // Navigates from the user portal to the directions carried by the picked portal action.
         Checks.navigateSafely(NavLookup.findNavController((UserPortalFragment)first), ((PortalAction)second).directions);
         return;
      case 28: {
         ReportsFragment fragment = (ReportsFragment)first;
         int screenId = ReportsFragment.SCREEN_ID;
         // The fragment is told first, and the download is recorded before the PDF is saved.
         fragment.onActionStarted();
         AnalyticsTracker.track(ReportDownloadPdfEvent.INSTANCE);
         // From API 29 the base64 PDF is written through the content resolver; earlier versions
         // write it into the app's external downloads directory. Either save runs on the IO
         // dispatcher in the view model's scope, not the fragment's.
         if(Build.VERSION.SDK_INT >= 29) {
            ReportViewModel viewModel = fragment.getViewModel();
            String base64Pdf = (String)second;
            ContentResolver contentResolver = fragment.requireContext().getContentResolver();
            Checks.checkValueNotNull(contentResolver, "requireContext().contentResolver");
            Checks.checkParameterNotNull(base64Pdf, "base64PDf");
            CoroutineLaunch.launch(ViewModelScopeKt.getViewModelScope(viewModel), DispatcherSet.IO, 0, new SavePdfToMediaStore(viewModel, contentResolver, base64Pdf, null), 2);
         } else {
            ReportViewModel viewModel = fragment.getViewModel();
            String base64Pdf = (String)second;
            // getExternalFilesDir returns null when shared storage is unavailable, and that null
            // is passed on unchanged to the save coroutine.
            File externalFilesDir = fragment.requireContext()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            Checks.checkParameterNotNull(base64Pdf, "base64PDf");
            CoroutineLaunch.launch(ViewModelScopeKt.getViewModelScope(viewModel), DispatcherSet.IO, 0, new SavePdfToFile(viewModel, base64Pdf, externalFilesDir, null), 2);
         }
         return;
      }
      // Reached by every kind without its own case: the target must be the network monitor and the
      // argument its callback.
      default: {
         DebugLog.log(NetworkMonitor.TAG, " networkStatusCallback.unregisterNetworkCallback", false);
         NetworkMonitor monitor = (NetworkMonitor)first;
         NetworkStatusCallback networkCallback = (NetworkStatusCallback)second;
         // ConnectivityManager throws when the callback is not registered, for example on a second
         // unregister; the exception is only logged, so the call can repeat without crashing.
         try {
            monitor.getConnectivityManager().unregisterNetworkCallback(networkCallback);
         } catch (Exception exception) {
            DebugLog.log(NetworkMonitor.TAG, String.valueOf(exception.getMessage()), false);
         }
         return;
      }
      }
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 18:
         // The ring stroke takes the scooter color from the chart's context and its width from the
         // renderer's ringWidth.
         Paint strokePaint = new Paint();
         View chart = (LineChart)this.target;
         HighlightRenderer renderer = (HighlightRenderer)this.argument;
         strokePaint.setStyle(Paint.Style.STROKE);
         strokePaint.setColor(ContextColorUtils.getColor(chart.getContext(), R.color.scooter));
         strokePaint.setStrokeWidth(renderer.ringWidth);
         result = strokePaint;
         return result;
      case 19:
         // The fill color is read from the context held as argument, not from the triangle view.
         MaterialShapeDrawable drawable = new MaterialShapeDrawable(TriangleCutView.triangleShapeAppearanceModelOf((TriangleCutView)this.target));
         drawable.setFillColor(ColorStateList.valueOf(ContextColorUtils.getColor((Context)this.argument, R.color.colorPrimaryDark)));
         result = drawable;
         return result;
      case 20:
         result = this.getExtras();
         return result;
      case 23:
         result = this.getExtras();
         return result;
      case 24:
         this.runAction();
         return UnitValue.INSTANCE;
      case 25:
         this.runAction();
         return UnitValue.INSTANCE;
      case 26:
         this.runAction();
         return UnitValue.INSTANCE;
      case 27:
         this.runAction();
         return UnitValue.INSTANCE;
      case 28:
         this.runAction();
         return UnitValue.INSTANCE;
      // Unlisted kinds also land here, and runAction's default branch then expects a network
      // monitor and callback pair.
      default:
         this.runAction();
         return UnitValue.INSTANCE;
      }
   }
}
