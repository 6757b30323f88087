/*
 * Bundles unrelated behaviours chosen by an int kind: reading payload bytes, measuring values, and
 * scheduling or cancelling periodic work. Kind 1 selects the Clear24HoursEventsWorker job and any
 * other kind selects SendEventsWorker. Static helpers walk a view tree to find text views to hide
 * and lazily create the shared Settings and AppComponents objects. Each constructor only sets
 * kind, so every instance method depends on which constructor made the object.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dradavia.util.work.events.Clear24HoursFilesWorker;
import com.dradavia.util.work.events.SendEventsWorker;

import ui.HelperHost;

import sensitive.SensitiveViewsResult;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.DebugLog;

import collections.CollectionUtils;

import workrequest.PeriodicRequest;
import workrequest.PeriodicRequestBuilder;
import workrequest.WorkConstraints;

import workmanager.WorkManagerBridge;

import workutils.CancelWorkTask;

import sizing.CountedValue;
import sizing.MeasuredValue;
import sizing.SizedValue;
import sizing.ValueCodec;

import codec.CodedReader;
import codec.PayloadReader;

import app.display.Checks;
import settings.Settings;
import view.ExtendedViewSnapshot;
import view.ViewSnapshot;
import app.bootstrap.AppComponents;

public final class EventWorkerHelper implements ValueCodec, PayloadReader {
    /**
     * Selects the branch taken in readPayload, cancelWorker, buildConstraints, measureSize,
     * scheduleWork and toString. The no-argument constructor sets it to 19.
     */
    public int kind;
    public EventWorkerHelper() {
        this.kind = 19;
    }

    public EventWorkerHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Keeps code when it is 1, 2, 3, 5 or 8 and maps any other code to 0, so code 4 gives kind 0.
     * flags is not read.
     */
    public EventWorkerHelper(int code, int flags) {
        this(code == 1 ? 1 : code == 2 ? 2 : code == 3 ? 3 : code == 5 ? 5 : code == 8 ? 8 : 0);
    }

    public EventWorkerHelper(HelperHost host) {
        this();
    }

    /**
     * Kind 24 falls to the default branches, so it schedules and cancels the SendEventsWorker job.
     */
    public EventWorkerHelper(HelperOwner owner) {
        this(24);
    }

    /**
     * Kind 22 makes measureSize read CountedValue.count().
     */
    public EventWorkerHelper(HelperSource source) {
        this(22);
    }

    /**
     * Returns a triple: new snapshots of views to hide, previously tracked snapshots whose views
     * have been garbage collected, and a weak reference to a WebView if one is found. The method
     * recurses into every child ViewGroup and merges each child's result into these lists.
     */
    public static SensitiveViewsResult collectSensitiveViews(ViewGroup parent, String name, ArrayList<ExtendedViewSnapshot> currentSensitiveViewsToHide, boolean hideEditTexts) {
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(currentSensitiveViewsToHide, "currentSensitiveViewsToHide");
        ArrayList sensitiveViewsToHide = new ArrayList();
        ArrayList sensitiveViewsToRemove = new ArrayList();
        ArrayList disposedViews = new ArrayList();
        // A snapshot whose weak reference now yields null goes into the remove list.
        Iterator it = currentSensitiveViewsToHide.iterator();
        while (it.hasNext()) {
            ViewSnapshot sensitiveViewSnapshot = (ExtendedViewSnapshot) it.next();
            if (((View) sensitiveViewSnapshot.viewRef.get()) == null) {
                disposedViews.add(sensitiveViewSnapshot);
            }
        }
        sensitiveViewsToRemove.addAll(disposedViews);
        int childCount = parent.getChildCount();
        WeakReference webViewRef = null;
        int i = 0;
        while (i < childCount) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                // The WebView check comes before the recursion because a WebView is itself a
                // ViewGroup and is also searched.
                if (childView instanceof WebView) {
                    webViewRef = new WeakReference(childView);
                }
                SensitiveViewsResult webViewRef2 = collectSensitiveViews((ViewGroup) childView, name, currentSensitiveViewsToHide, hideEditTexts);
                List list = (List) webViewRef2.first;
                Checks.checkNotNullExpressionValue(list, "result.sensitiveViewsToHide");
                sensitiveViewsToHide.addAll(list);
                List<ViewSnapshot> sensitiveViewsToRemove2 = (List) webViewRef2.second;
                Checks.checkNotNullExpressionValue(sensitiveViewsToRemove2, "result.sensitiveViewsToRemove");
                sensitiveViewsToRemove.addAll(sensitiveViewsToRemove2);
                // A WebView that is a direct child replaces any earlier reference. A nested
                // WebView is taken only while no reference is held yet.
                if (webViewRef == null) {
                    webViewRef = (WeakReference) webViewRef2.third;
                }
            } else if (childView != null && (childView instanceof TextView)) {
                // Skips a view that is already tracked. The match compares the live view inside
                // each snapshot's weak reference with this child.
                boolean alreadyAdded = false;
                Iterator itt = currentSensitiveViewsToHide.iterator();
                while (true) {
                    if (itt.hasNext()) {
                        ViewSnapshot extendedViewSnapshot = (ExtendedViewSnapshot) itt.next();
                        if (Checks.areEqual((View) extendedViewSnapshot.viewRef.get(), childView)) {
                            alreadyAdded = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!alreadyAdded) {
                    TextView textView = (TextView) childView;
                    int inputType = textView.getInputType();
                    boolean typed = textView instanceof EditText && hideEditTexts;
                    // Hides a view whose input type is exactly 0x80 or 0x81, whatever
                    // hideEditTexts is. Any EditText is hidden when hideEditTexts is true.
                    if (inputType == 0x80 || inputType == 0x81 || typed) {
                        // Holds the view only through a WeakReference, so the list does not keep
                        // the view alive. The snapshot is marked visible and labelled with name.
                        ExtendedViewSnapshot name2 = new ExtendedViewSnapshot(false);
                        name2.viewRef = new WeakReference(childView);
                        name2.visible = true;
                        name2.label = name;
                        sensitiveViewsToHide.add(name2);
                    }
                }
            }
            i += 1;
        }
        return new SensitiveViewsResult(sensitiveViewsToHide, sensitiveViewsToRemove, webViewRef);
    }

    /**
     * Creates Settings.instance on first use and returns the shared object after a not-null check.
     */
    public static Settings getPrimaryStore() {
        if (Settings.instance == null) {
            Settings.instance = new Settings();
        }
        Settings settings = Settings.instance;
        Checks.checkNotNull(settings);
        return settings;
    }

    /**
     * Same lazy pattern for AppComponents.instance.
     */
    public static AppComponents getSecondaryStore() {
        if(AppComponents.instance==null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents appComponents = AppComponents.instance;
        Checks.checkNotNull(appComponents);
        return appComponents;
    }

    @Override
    public final int readPayload(CodedReader reader, int length, Object object, int offset) {
        int value = 0;
        int currentKind = this.kind;
        switch (currentKind) {
            case 26:
                Void void_ = (Void)object;
                switch (currentKind) {
                    case 26: {
                        value = reader.readUnsignedByte();
                        break;
                    }
                    default: {
                        reader.skipBytes(length);
                    }
                }
                return value;
            case 27:
                Void void2 = (Void)object;
                switch (currentKind) {
                    case 26: {
                        value = reader.readUnsignedByte();
                        break;
                    } default: {
                        reader.skipBytes(length);
                    }
                }
                return value;
            case 28:
                reader.readBytes((byte[])object, offset, length);
                // Returns the index just past the copied bytes: offset 4 with length 10 gives 14.
                int result = offset + length;
                return result;
            default:
                ByteBuffer byteOperation = (ByteBuffer)object;
                int savedLimit = byteOperation.limit();
                // Narrows the limit to position plus length so readInto fills at most length
                // bytes. With position 8 and length 4 the limit becomes 12, and the saved limit is
                // restored afterwards.
                byteOperation.limit(byteOperation.position() + length);
                reader.readInto(byteOperation);
                byteOperation.limit(savedLimit);

        }
        return 0;


    }

    /**
     * Cancels the job under the same name that scheduleWork uses for this kind. The CancelWorkTask
     * runs on the bridge's task executor, so this method returns without waiting for it.
     */
    public final void cancelWorker(Context context) {
        switch (this.kind) {
            case 1:
                Checks.checkNotNullParameter(context, "context");
                DebugLog.log(Clear24HoursFilesWorker.TAG, "Clear24HoursEventsWorker cancel", true);
                WorkManagerBridge cancelLockerName = WorkManagerBridge.getInstance(context);
                CancelWorkTask cancelWorkTag = new CancelWorkTask(cancelLockerName, "Clear24HoursEventsWorker", true);
                cancelLockerName.taskExecutor.execute(cancelWorkTag);
                break;
            default:
                Checks.checkNotNullParameter(context, "context");
                DebugLog.log(SendEventsWorker.TAG, "SendEventsWorker cancel", true);
                WorkManagerBridge workManager = WorkManagerBridge.getInstance(context);
                CancelWorkTask cancelTask = new CancelWorkTask(workManager, "SendEventsWorker", true);
                workManager.taskExecutor.execute(cancelTask);
        }

    }

    /**
     * Both branches build the same constraints with an empty set. Changing one branch changes only
     * that worker's scheduling.
     */
    public final WorkConstraints buildConstraints() {
        switch (this.kind) {
            case 1:
                Set set = CollectionUtils.toSet(new LinkedHashSet());
                WorkConstraints constraints = new WorkConstraints(2, false, false, false, false, -1, -1, set);
                return constraints;
            default:
                Set set2 = CollectionUtils.toSet(new LinkedHashSet());
                WorkConstraints defaultConstraints = new WorkConstraints(2, false, false, false, false, -1, -1, set2);
                return defaultConstraints;
        }
    }

    /**
     * Casts object to the type the kind expects. An object of the wrong type throws
     * ClassCastException.
     */
    public final int measureSize(Object object) {
        switch (this.kind) {
            case 21:
                return ((SizedValue) object).length();
            case 22:
                return ((CountedValue) object).count();
            default:
                return ((MeasuredValue) object).length();
        }
    }

    public final void scheduleWork(Context context) {
        switch (this.kind) {
            case 1:
                DebugLog.log(Clear24HoursFilesWorker.TAG, "Clear24HoursEventsWorker startScheduled", true);
                WorkManagerBridge workManager = WorkManagerBridge.getInstance(context);
                // Schedules a periodic request every 15 minutes with this kind's constraints.
                // Enqueuing under a unique name lets cancelWorker find the job by that name.
                PeriodicRequestBuilder builder = new PeriodicRequestBuilder(Clear24HoursFilesWorker.class, 15, TimeUnit.MINUTES);
                WorkConstraints constraints = this.buildConstraints();
                builder.spec.constraints = constraints;
                builder.tags.add("Clear24HoursEventsWorker");
                PeriodicRequestBuilder timedBuilder = (PeriodicRequestBuilder) builder.withTimeUnit(TimeUnit.MILLISECONDS);
                PeriodicRequest request = (PeriodicRequest) timedBuilder.build();
                // The unique name matches the tag and the name that cancelWorker cancels.
                workManager.enqueueUnique("Clear24HoursEventsWorker", request);
                break;
            default:
                DebugLog.log(SendEventsWorker.TAG, "SendEventsWorker startScheduled", true);
                WorkManagerBridge sendWorkManager = WorkManagerBridge.getInstance(context);
                PeriodicRequestBuilder sendBuilder = new PeriodicRequestBuilder(SendEventsWorker.class, 15, TimeUnit.MINUTES);
                WorkConstraints sendConstraints = this.buildConstraints();
                sendBuilder.spec.constraints = sendConstraints;
                sendBuilder.tags.add("SendEventsWorker");
                PeriodicRequestBuilder sendTimedBuilder = (PeriodicRequestBuilder) sendBuilder.withTimeUnit(TimeUnit.MILLISECONDS);
                PeriodicRequest sendRequest = (PeriodicRequest) sendTimedBuilder.build();
                // Uses the same naming scheme for the SendEventsWorker job, which every kind other
                // than 1 uses.
                sendWorkManager.enqueueUnique("SendEventsWorker", sendRequest);

        }
    }

    @Override
    public final String toString() {
        int code = this.kind;
        switch (code) {
            case 20:
                return "service config is unused";
            default:
                return super.toString();
        }
    }
}
