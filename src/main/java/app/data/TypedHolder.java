/*
 * Bundles two untyped slots, first and second, plus a kind tag, and reuses that shape for
 * unrelated jobs: JSON escaping and reading, load-balancer state updates, surface snapshots,
 * window-inset padding, installation file persistence, preference storage, key-reference indexing
 * and callbacks. Each constructor decides what the slots hold, and each method casts them to the
 * types it needs. A method therefore needs an instance built by the matching constructor, or its
 * casts and dereferences fail. Among methods, only construct and toString branch on kind. After
 * construction, only getInstallationFile, which fills first lazily, and removePrefixEntries, which
 * replaces both sets, reassign the slots.
 */
package app.data;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.z3_2;
import androidx.datastore.preferences.protobuf.h0_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.g0_2;

import analytics.EventReceiver;
import app.compose.TypeUtils;
import app.display.Checks;
import app.flow.SheetInsetsCallback;
import app.injection.EnumUtils;
import appcore.AppInstance;
import kotlin.coroutines.Continuation;
import await.CancellableResult;
import balancer.RoundRobinBalancer;
import balancer.StateRef;
import buffer.JsonBuilder;
import buffer.JsonSegment;
import builders.HeaderListBuilder;
import collection.SortedEntrySet;
import converter.BodyConverter;
import coroutines.Continuations;
import crash.CrashController;
import home.DispatchLambda;
import factory.InstanceFactory;
import geometry.EdgeInsets;
import guard.Require;
import headers.HeaderList;
import http.Body;
import http.BodyReader;
import http.ContentType;
import installations.InstallationEntry;
import installations.RegistrationStatus;

import io.flutter.embedding.android.FlutterSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import json.JsonStreamReader;
import jsonwrite.JsonEscapes;
import layout.RelativePadding;
import model.EntryKey;

import net.renvanix.Attributes;
import net.renvanix.CallContext;
import net.renvanix.CancellableRunnable;
import net.renvanix.ConnectionState;
import net.renvanix.EquivalentAddressGroup;
import net.renvanix.StateInfo;
import net.renvanix.StateListener;
import net.renvanix.SubchannelHandle;

import operations.PendingRequest;

import org.json.JSONException;
import org.json.JSONObject;

import query.DbQueries;
import refs.KeyReference;
import select.SegmentOptions;
import service.ServiceHandle;
import settings.AppSettings;
import setup.SetupNotifier;
import signal.CancelListener;
import sleeptime.Preferences;
import snapshot.PixelCopyCallback;
import storage.AppComponents;
import storage.InsertAdapter;
import storage.QueryStatement;
import text.CharsetDefaults;
import users.UserRepository;
import view.InsetsListener;
import view.SessionState;
import web.Url;

public final class TypedHolder implements CancelListener, OnFailureListener, InsetsListener, SuccessContinuation, InstanceFactory, StateListener, BodyConverter {
    /**
     * Set by every constructor; among methods only construct (21 versus the rest) and toString
     * (25, 27) read it.
     */
    public int kind;
    /**
     * Meaning is fixed by the constructor used; getInstallationFile and removePrefixEntries also
     * reassign it.
     */
    public Object first;
    public Object second;

    /**
     * Kind 25: first holds a fixed span-key string, which toString then returns; second stays
     * null.
     */
    public TypedHolder() {
        kind = 25;
        Logger logger = CallContext.logger;
        first = "opencensus-trace-span-key";
        second = null;
    }

    /**
     * Kind 27: first is the request URL and second a HeaderList built from the builder's headers;
     * toString prints the URL.
     */
    public TypedHolder(RequestBuilder request) {
        kind = 27;
        first = (Url) request.url;
        HeaderListBuilder headers = (HeaderListBuilder) request.headers;
        // Throws NullPointerException here if the builder has no headers, before HeaderList is
        // built.
        headers.getClass();
        second = new HeaderList(headers, 0);
    }

    /**
     * variant is ignored; the result equals the single-argument form.
     */
    public TypedHolder(RequestBuilder request, int variant) {
        this(request);
        kind = 27;
    }

    /**
     * Kind 24 pairs the view with a canvas; only the canvas is checked non-null.
     */
    public TypedHolder(FlutterSurfaceView flutterSurfaceView, Canvas canvas) {
        kind = 24;
        Checks.checkNotNull(canvas, "canvas");
        this.first = flutterSurfaceView;
        this.second = canvas;
    }

    /**
     * value is ignored; this yields the same kind 25 holder as the no-argument form.
     */
    public TypedHolder(Object value) {
        this();
    }

    /**
     * Stores arguments in order: value1 in first, value2 in second.
     */
    public TypedHolder(Object value1, Object value2, int type) {
        kind = type;
        first = value1;
        second = value2;
    }

    /**
     * Argument order differs from the (value1, value2, type) form: value1 goes to second and
     * value2 to first, so picking the wrong constructor swaps the slots.
     */
    public TypedHolder(int type, Object value1, Object value2) {
        kind = type;
        second = value1;
        first = value2;
    }

    /**
     * Kind 3 with colors in first and matching positions in second; two colors sit at positions 0
     * and 1.
     */
    public TypedHolder(int startColor, int endColor) {
        this.kind = 3;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors get positions 0, 0.5 and 1, placing the center color halfway.
     */
    public TypedHolder(int startColor, int centerColor, int endColor) {
        kind = 3;
        first = new int[]{startColor, centerColor, endColor};
        second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Copies boxed lists into primitive arrays sized by colors. stops needs at least that many
     * elements, extra stops are ignored, and null entries fail on unboxing. Colors [10, 20] with
     * stops [0.25, 1.0] give first {10, 20} and second {0.25f, 1.0f}.
     */
    public TypedHolder(ArrayList colors, ArrayList stops) {
        kind = 3;
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] stopArray = new float[size];
        for (int i = 0; i < size; i++) {
            Integer color = (Integer) colors.get(i);
            Float stop = (Float) stops.get(i);
            colorArray[i] = color;
            stopArray[i] = stop;
        }
        first = colorArray;
        second = stopArray;
    }

    /**
     * marker is ignored; only types 10, 15 and 18 fill the slots, and any other type leaves both
     * null.
     */
    public TypedHolder(int type, EnumUtils marker) {
        kind = type;
        switch (type) {
            case 10:
                first = "";
                second = new ArrayList();
                return;
            case 15:
                first = new AtomicInteger();
                second = new AtomicInteger();
                return;
            case 18:
                // Type 18 keeps the same references in two sets, ordered by BY_KEY and BY_TARGET.
                // hasRegistration reads first, the prefix methods read second, and
                // removePrefixEntries removes from both.
                first = new SortedEntrySet(Collections.emptyList(), KeyReference.BY_KEY);
                second = new SortedEntrySet(Collections.emptyList(), KeyReference.BY_TARGET);
                return;
            default:
        }
    }

    /**
     * Kind 0: the MigrationApi is given this holder and the database after first is set, while
     * second is still null.
     */
    public TypedHolder(WorkDatabase db) {
        this.kind = 0;
        this.first = db;
        this.second = new MigrationApi(this, db, 1);
    }

    /**
     * variant is ignored; the two-argument form already sets kind 26.
     */
    public TypedHolder(CancellableRunnable runnable, ScheduledFuture future, int variant) {
        this(runnable, future);
        kind = 26;
    }

    /**
     * Kind 2 pairs a service handle with its setup notifier; neither is checked.
     */
    public TypedHolder(ServiceHandle service, SetupNotifier serviceSetupNotifier) {
        this.kind = 2;
        this.first = service;
        this.second = serviceSetupNotifier;
    }

    /**
     * Kind 17: first is an English-locale formatter for date-time text without a zone, read and
     * written in UTC, and second is the helper.
     */
    public TypedHolder(FirestoreBridgeHelper helper) {
        this.kind = 17;
        this.second = helper;
        SimpleDateFormat offsetDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        this.first = offsetDateTime;
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // A Gregorian change at the earliest possible date makes the calendar apply Gregorian
        // rules to every date, with no switch to Julian rules for old dates.
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        ((SimpleDateFormat) offsetDateTime).setCalendar(calendar);
    }

    /**
     * Kind 1 keeps the text view in first; second stays null.
     */
    public TypedHolder(TextView textView) {
        kind = 1;
        // Throws NullPointerException for a null view.
        textView.getClass();
        first = textView;
    }

    /**
     * Kind 23: both arguments must be non-null.
     */
    public TypedHolder(Preferences sp, UserRepository userRepository) {
        kind = 23;
        Checks.checkNotNull(sp, "sp");
        Checks.checkNotNull(userRepository, "userRepository");
        first = sp;
        second = userRepository;
    }

    /**
     * Kind 20: first stays null until getInstallationFile builds the file path from this instance.
     */
    public TypedHolder(AppInstance installations) {
        kind = 20;
        second = installations;
    }

    /**
     * Kind 26: the future must be non-null. The runnable is not checked, but cancelScheduled
     * dereferences both.
     */
    public TypedHolder(CancellableRunnable runnable, ScheduledFuture future) {
        kind = 26;
        first = runnable;
        Require.notNull(future, "future");
        second = future;
    }

    public static TypedHolder quoteJsonStrings(String... strings) {
        TypedHolder holder;
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonSegment[] segments = new JsonSegment[strings.length];
            JsonBuilder buffer = new JsonBuilder();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // 34 is the double-quote character that opens the literal.
                buffer.writeByte(34);
                int length = value.length();
                int start = 0;
                for (int index = 0; index < length; index++) {
                    char ch = value.charAt(index);
                    String replacement;
                    if (ch < '\u0080') {
                        // Only a non-null table entry replaces the char; null means the char is
                        // copied as is.
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == 8232) {
                        replacement = "\\u2028";
                    } else if (ch != 8233) {
                        continue;
                    } else {
                        replacement = "\\u2029";
                    }
                    // Flushes the pending unchanged run before the escape so output order matches
                    // input order.
                    if (start < index) {
                        buffer.writeRange(start, index, value);
                    }
                    buffer.writeString(replacement);
                    start = index + 1;
                }
                if (start < length) {
                    buffer.writeRange(start, length, value);
                }
                buffer.writeByte(34);
                buffer.readByte();
                segments[i] = buffer.readSegment();
            }
            // Clones the array so later changes by the caller don't reach the holder.
            String[] copies = (String[]) strings.clone();
            holder = new TypedHolder(copies, SegmentOptions.of(segments), 6);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return holder;
    }

    /**
     * Kind 21 throws with the message held in first. Otherwise first must be a parameterized type
     * whose first type argument is a class, and the result is an empty EnumSet of that class.
     * EnumSet<Color> yields EnumSet.noneOf(Color.class), while a wildcard or type-variable
     * argument throws.
     */
    @Override
    public final Object construct() {
        switch (kind) {
            case 21:
                throw new JsonIOException((String) first);
            default:
                Type objectTypeArray = (Type) first;
                if (!(objectTypeArray instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) first).toString());
                }
                Type typeArgument = ((ParameterizedType) objectTypeArray).getActualTypeArguments()[0];
                if (!(typeArgument instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) first).toString());
                }
                return EnumSet.noneOf((Class) typeArgument);
        }
    }

    /**
     * first is the subchannel and second the balancer. Updates are dropped when the balancer's map
     * no longer holds this exact subchannel for its address group, so a replaced subchannel cannot
     * change the balancing state.
     */
    @Override
    public final void onSubchannelState(StateInfo newState) {
        RoundRobinBalancer balancer = (RoundRobinBalancer) second;
        SubchannelHandle subchannel = (SubchannelHandle) first;
        HashMap map = balancer.subchannels;
        if (map.get(new EquivalentAddressGroup(subchannel.addresses().addresses, Attributes.EMPTY)) != subchannel) {
            return;
        }
        ConnectionState state = newState.state;
        ConnectionState transientFailure = ConnectionState.TRANSIENT_FAILURE;
        // Both failure and idle ask the helper to re-resolve names; idle also requests a new
        // connection below.
        if (state == transientFailure || state == ConnectionState.IDLE) {
            balancer.helper.refreshNameResolution();
        }
        if (newState.state == ConnectionState.IDLE) {
            subchannel.requestConnection();
        }
        StateRef stateRef = RoundRobinBalancer.stateRef(subchannel);
        // A subchannel stored as TRANSIENT_FAILURE keeps that state through CONNECTING and IDLE
        // reports, so it keeps counting as failed until another state arrives.
        if (((StateInfo) stateRef.value).state.equals(transientFailure) && (newState.state.equals(ConnectionState.CONNECTING) || newState.state.equals(ConnectionState.IDLE))) {
            return;
        }
        // An accepted state is stored before the balancer recomputes its overall state.
        stateRef.value = newState;
        balancer.updateBalancingState();
    }

    /**
     * Copies the surface into a bitmap of the view's size, on a dedicated handler thread. A hidden
     * or zero-sized view gets no copy request and resumes the caller with false.
     */
    public final Object captureSurface(Continuation continuation) {
        // The continuation resumes through callback, either from the copy callback or directly in
        // the else branch.
        CancellableResult result = new CancellableResult(Continuations.intercepted(continuation));
        DispatchLambda callback = new DispatchLambda(result, 12);
        // Visibility 0 is View.VISIBLE.
        if (((SurfaceView) first).getVisibility() == 0 && ((SurfaceView) first).getWidth() > 0 && ((SurfaceView) first).getHeight() > 0) {
            // The screen position is taken now and handed to the copy callback along with the
            // bitmap and the thread.
            int[] location = new int[2];
            ((SurfaceView) first).getLocationOnScreen(location);
            Bitmap bitmap = Bitmap.createBitmap(((SurfaceView) first).getWidth(), ((SurfaceView) first).getHeight(), Bitmap.Config.ARGB_8888);
            HandlerThread handlerThread = new HandlerThread("SurfaceSnapshotDrawer-PixelCopy");
            PixelCopyCallback copyCallback = new PixelCopyCallback(this, bitmap, location, callback, handlerThread);
            // The thread must be started before getLooper, which returns no looper for a thread
            // that isn't running.
            handlerThread.start();
            PixelCopy.request((SurfaceView) first, bitmap, copyCallback, new Handler(handlerThread.getLooper()));
        } else {
            callback.invoke(Boolean.FALSE);
        }
        return result.result();
    }

    /**
     * first is the Gson instance and second the object whose b reads the value. The body's reader
     * is created once and cached on the body. Its charset comes from the content type and falls
     * back to UTF-8 when the type or charset is absent. The body is closed in finally, on success
     * or failure.
     */
    @Override
    public final Object readJson(Object value) {
        Body body = (Body) value;
        Gson gson = (Gson) first;
        BodyReader responseBody = body.reader;
        if (responseBody == null) {
            ContentType mediaType = body.contentType();
            Charset charset = (mediaType == null) ? null : mediaType.charset(CharsetDefaults.UTF_8);
            if (charset == null) {
                charset = CharsetDefaults.UTF_8;
            }
            responseBody = new BodyReader(body.source(), charset);
            body.reader = responseBody;
        }

        JsonStreamReader reader = new JsonStreamReader(responseBody);
        reader.strictness = gson.j;
        try {
            Object result = ((g0_2) second).b(reader);
            // A peek result other than 10 rejects the body as not fully consumed.
            if (reader.peekToken() != 10) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }

    /**
     * Sets the runnable's cancelled flag, then cancels the future without interrupting a run
     * already under way.
     */
    public final void cancelScheduled() {
        CancellableRunnable runnable = (CancellableRunnable) first;
        runnable.cancelled = true;
        ScheduledFuture scheduledFuture = (ScheduledFuture) second;
        scheduledFuture.cancel(false);
    }

    /**
     * first must hold the pending request to cancel.
     */
    @Override
    public final void onCancel() {
        ((PendingRequest) first).cancel();
    }

    /**
     * Seeks the BY_KEY set in first to the first reference at or after (0, key). It answers true
     * only if that entry has the same key; later entries aren't examined, and an empty set gives
     * false.
     */
    public final boolean hasRegistration(EntryKey key) {
        KeyReference reference = new KeyReference(0, key);
        h0_2 iterator = ((SortedEntrySet) first).iteratorFrom(reference);
        if (iterator.hasNext()) {
            KeyReference next = (KeyReference) iterator.next();
            return next.key.equals(key);
        }
        return false;
    }

    /**
     * The unlocked null check skips the lock once the path exists, and the second check under the
     * lock stops two threads from both building it. The path lies in the app's files directory and
     * includes the instance's persistence key; checkNotDeleted runs before the path is built.
     */
    public final File getInstallationFile() {
        if (((File) first) == null) {
            synchronized (this) {
                if (((File) first) == null) {
                    AppInstance app = (AppInstance) second;
                    app.checkNotDeleted();
                    File installationFile = new File(app.context.getFilesDir(), "PersistedInstallation." + ((AppInstance) second).persistenceKey() + ".json");
                    first = installationFile;
                }
            }
        }
        return (File) first;
    }

    /**
     * first supplies the sheet behavior and second the view's original relative padding. Start and
     * end padding map to left and right by layout direction, then each enabled side adds the
     * matching system inset. In right-to-left layout with start 16, end 8 and a left inset of 24,
     * left padding becomes 8 + 24 = 32. Flags o, p and q gate bottom, left and right padding; s, t
     * and u gate the left, right and top margins.
     */
    @Override
    public final SessionState applyWindowInsets(View view, SessionState insets) {
        SheetInsetsCallback holder = (SheetInsetsCallback) first;
        RelativePadding padding = (RelativePadding) second;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        EdgeInsets systemInsets = insets.getInsets(7);
        EdgeInsets gestureInsets = insets.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) holder.behavior;
        behavior.w = systemInsets.top;
        boolean isRtl = TypeUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior behavior2 = (BottomSheetBehavior) holder.behavior;
        if (behavior2.o) {
            behavior2.v = insets.systemWindowInsetBottom();
            paddingBottom = ((BottomSheetBehavior) holder.behavior).v + bottom;
        }
        behavior2 = (BottomSheetBehavior) holder.behavior;

        if (behavior2.p) {
            paddingLeft = (isRtl ? end : start) + systemInsets.left;
        }
        if (behavior2.q) {
            paddingRight = (isRtl ? start : end) + systemInsets.right;
        }
        // Margins are written back only when one actually changed, since setLayoutParams requests
        // a new layout.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior behavior3 = (BottomSheetBehavior) holder.behavior;
        boolean marginsChanged = false;
        if (behavior3.s && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left;
            marginsChanged = true;
        }
        if (behavior3.t && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right;
            marginsChanged = true;
        }
        if (behavior3.u) {
            int topMargin = layoutParams.topMargin;
            int top = systemInsets.top;
            if (topMargin != top) {
                layoutParams.topMargin = top;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is kept as is; only left, right and bottom follow the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean z = holder.handleGestureInsets;
        if (z) {
            ((BottomSheetBehavior) holder.behavior).m = gestureInsets.bottom;
        }
        BottomSheetBehavior behavior4 = (BottomSheetBehavior) holder.behavior;
        // N runs when bottom insets or gesture insets were applied. The insets are returned
        // unchanged, not consumed.
        if (behavior4.o || z) {
            behavior4.N();
        }
        return insets;
    }

    /**
     * Returns null when no row matches or the stored value is NULL, otherwise the first row's long
     * value. It must run off the main thread; the cursor and statement are released in finally
     * even if reading throws.
     */
    public final Long getLongPreference(String key) {
        String sql = "SELECT long_value FROM Preference where `key`=?";
        QueryStatement statement = QueryStatement.acquire(1, sql);
        statement.bindString(1, key);
        ((AppComponents) first).assertNotMainThread();
        Cursor cursor = DbQueries.query((AppComponents) first, statement);
        try {
            Long valueOf = cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
            return valueOf;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Serialises the entry to JSON, writes it to a temp file in the files directory, then renames
     * that file over the installation file, so the target is replaced by rename rather than
     * rewritten in place. Status is stored by ordinal and read back through
     * RegistrationStatus.values(), so reordering that enum changes the meaning of saved files.
     * JSON and IO errors, including a failed rename, are dropped and the method returns normally.
     */
    public final void writePersistedInstallation(InstallationEntry installationEntry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installationEntry.fid);
            json.put("Status", installationEntry.status.ordinal());
            json.put("AuthToken", installationEntry.authToken);
            json.put("RefreshToken", installationEntry.refreshToken);
            json.put("TokenCreationEpochInSecs", installationEntry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installationEntry.expiresInSecs);
            json.put("FisError", installationEntry.fisError);
            AppInstance app = (AppInstance) second;
            app.checkNotDeleted();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                byte[] bytes = json.toString().getBytes("UTF-8");
                stream.write(bytes);
            }
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * Runs the insert in a transaction off the main thread. The success mark is set only after
     * insert returns, and endTransaction always runs, so a throwing insert leaves the transaction
     * unmarked.
     */
    public final void insertPreference(Preference preference) {
        ((AppComponents) first).assertNotMainThread();
        ((AppComponents) first).beginTransaction();
        try {
            ((InsertAdapter) second).insert(preference);
            ((AppComponents) first).setTransactionSuccessful();
        } finally {
            ((AppComponents) first).endTransaction();
        }
    }

    /**
     * Logs the message at verbose level when enabled, ignores events without a name, and defaults
     * missing params to an empty bundle. Params whose _o is clx go to the receiver in first and
     * all others to second; a null receiver drops the event.
     */
    public final void onAnalyticsEvent(int message, Bundle extras) {
        EventReceiver receiver;
        String str = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(message), extras);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        String string = extras.getString("name");
        if (string == null) {
            return;
        }
        Bundle bundle = extras.getBundle("params");
        if (bundle == null) {
            bundle = new Bundle();
        }
        if ("clx".equals(bundle.getString("_o"))) {
            receiver = (EventReceiver) first;
        } else {
            receiver = (EventReceiver) second;
        }
        if (receiver != null) {
            receiver.onEvent(bundle, string);
        }
    }

    /**
     * Reads the whole installation file in 16 KiB chunks and parses it as JSON. A missing,
     * unreadable or malformed file yields an empty object, so every field takes its default: null
     * strings, status ordinal 0 and zero times.
     */
    public final InstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream fis = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fis.read(bytes, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(bytes, 0, read);
                }
            }
        } catch (IOException | JSONException unused) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int defaultValue = InstallationEntry.DEFAULT_VALUE;
        z3_2 builder = new z3_2(6);
        builder.f = 0L;
        builder.p(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a = fid;
        // A stored ordinal outside RegistrationStatus.values() throws
        // ArrayIndexOutOfBoundsException.
        builder.p(RegistrationStatus.values()[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.n();
    }

    /**
     * Walks the BY_TARGET set in second from (targetId, empty key) and collects keys until a
     * reference with a different target id appears; insert returns the set to keep. A target with
     * no references gives EntryKey.EMPTY_SET.
     */
    public final SortedEntrySet getPrefixEntries(int targetId) {
        EntryKey emptyKey = EntryKey.empty();
        KeyReference startReference = new KeyReference(targetId, emptyKey);
        h0_2 iterator = ((SortedEntrySet) second).iteratorFrom(startReference);
        SortedEntrySet keys = EntryKey.EMPTY_SET;
        while (iterator.hasNext()) {
            KeyReference reference = (KeyReference) iterator.next();
            if (reference.targetId != targetId) {
                break;
            }
            keys = keys.insert(reference.key);
        }
        return keys;
    }

    /**
     * first is the log tag and second the message; the exception is attached to the warning.
     */
    @Override
    public final void onFailure(Exception exception) {
        Log.w((String) first, (String) second, exception);
    }

    /**
     * Follows the same walk as getPrefixEntries, but also removes each matched reference from both
     * sets. The iterator belongs to the set held when the walk began, while each remove's result
     * replaces the slot.
     */
    public final SortedEntrySet removePrefixEntries(int targetId) {
        EntryKey emptyKey = EntryKey.empty();
        KeyReference startReference = new KeyReference(targetId, emptyKey);
        h0_2 iterator = ((SortedEntrySet) second).iteratorFrom(startReference);
        SortedEntrySet keys = EntryKey.EMPTY_SET;
        while (iterator.hasNext()) {
            KeyReference reference = (KeyReference) iterator.next();
            if (reference.targetId != targetId) {
                break;
            }
            keys = keys.insert(reference.key);
            first = ((SortedEntrySet) first).remove(reference);
            second = ((SortedEntrySet) second).remove(reference);
        }
        return keys;
    }

    /**
     * request is ignored; first must be an AtomicBoolean, which is set to true.
     */
    public final void markSuccess(RequestBuilder request) {
        ((AtomicBoolean) first).set(true);
    }

    /**
     * With null settings, logs a warning and sends nothing. Otherwise it prepares the crash
     * controller reached through second, runs its send task on the executor in first, then
     * completes its completion. Either way the returned task is already finished with null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Task then(Object settings) {
        if ((AppSettings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            CrashController.prepare((CrashController) ((FirestoreBridgeHelper) ((androidx.loader.content.g_2) second).c).secondaryValue);
            ((CrashController) ((FirestoreBridgeHelper) ((androidx.loader.content.g_2) second).c).secondaryValue).sendTask.execute(null, (Executor) first);
            ((CrashController) ((FirestoreBridgeHelper) ((androidx.loader.content.g_2) second).c).secondaryValue).completion.trySetResult(null);
        }
        return Tasks.forResult(null);
    }

    /**
     * Kind 25 returns the stored string, kind 27 prints the URL as Request{url=...}, and other
     * kinds use Object's default.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 25:
                return (String) first;
            case 27:
                return "Request{url=" + (Url) first + '}';
            default:
                return super.toString();
        }
    }
}
