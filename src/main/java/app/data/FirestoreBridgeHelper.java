/*
 * Holds a pair of untyped values whose meaning is fixed by the constructor that built the object,
 * and reuses that pair for many unrelated jobs. Those jobs include translating queries, filters,
 * keys, timestamps and writes between local model objects and protocol buffer messages, keeping an
 * in-memory sorted document cache, logging network frames, guarding lock-protected maps and
 * per-thread values, and completing sign-in and site-key task callbacks. Each method casts
 * primaryValue and secondaryValue to the types its own job needs, so calling a method meant for
 * another role fails at a cast or on a null field. The static helpers use no instance state. The
 * cache methods need setIndexManager to be called before add or addKeys.
 */
package app.data;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import authbuild.AppComponent;

import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzab;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzadt;
import com.google.android.gms.internal.firebase_auth_api.zzj;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Timestamp;
import com.google.protobuf.g0_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.flow.AppComponents;
import app.flow.Metadata;
import app.flow.Payload;
import request.Request;
import source.RequestSource;

import core.OrderBy;
import core.QueryTarget;

import app.query.filter.CollectionSelector;
import app.query.filter.CompositeOperator;
import app.query.filter.Cursor;
import app.query.filter.DocumentFields;
import app.query.filter.FieldMask;
import app.query.filter.FieldOperator;
import app.query.filter.FieldReference;
import app.query.filter.FieldTransform;
import app.query.filter.Precondition;
import app.query.filter.ProtoArrayValue;
import app.query.filter.ProtoCompositeFilter;
import app.query.filter.ProtoFieldFilter;
import app.query.filter.ProtoFilter;
import app.query.filter.ProtoOrder;
import app.query.filter.ProtoUnaryFilter;
import app.query.filter.ProtoValue;
import app.query.filter.ProtoWrite;
import app.query.filter.RunQueryRequest;
import app.query.filter.SortDirection;
import app.query.filter.StructuredQuery;
import app.query.filter.TransformType;
import app.query.filter.UnaryOperator;

import app.upload.DocumentCache;

import app.injection.EnumUtils;

import app.display.Checks;

/**
 * One class stands in for every listener, continuation and cache interface it implements; which of
 * those roles an instance can fill depends only on how it was constructed.
 */
public final class FirestoreBridgeHelper implements OnSuccessListener, Continuation, SuccessContinuation, app.upload.AppComponents, DocumentCache, objects.Failable {
    /**
     * First value of the pair: depending on the role, a logger, a lock object, a database id, a
     * sorted document map, an email or tenant string, an AtomicReference of per-thread state, or
     * an intent.
     */
    public Object primaryValue;
    /**
     * Second value of the pair: depending on the role, a level, a guarded map, an index manager, a
     * view model, a handler, a canonical database path or a bundle.
     */
    public Object secondaryValue;

    // The variant decides which pair of values this helper starts with.
    public FirestoreBridgeHelper(int variant) {
        // For variant 3 the pair is a vector of 16 empty reference slots and a ReferenceQueue.
        if (variant != 3) {
            if (variant != 6) {
                if (variant != 16) {
                    if (variant != 19) {
                        if (variant != 10) {
                            if (variant != 11) {
                                // Any variant other than 3, 6, 10, 11, 16 and 19 lands here: an
                                // AtomicReference starting at the empty per-thread state, plus a
                                // separate Object that setThreadLocalValue locks on.
                                this.primaryValue = new AtomicReference(threads.EmptyState.empty);
                                this.secondaryValue = new Object();
                                return;
                            } else {
                                // Variant 11 leaves primaryValue null and starts an empty map, the
                                // shape that setComponent and createMetadata work with.
                                this.secondaryValue = new HashMap();
                                return;
                            }
                        }
                        // Variant 10 leaves both values null.
                        return;
                    }
                    // Variant 19 starts the document cache empty. secondaryValue stays null until
                    // setIndexManager supplies the index manager, and add and addKeys assert on
                    // it.
                    this.primaryValue = model.DocumentMaps.emptyMap;
                    return;
                }
                // Variant 16 also leaves both values null.
                return;
            }
            // Variant 6 pairs a lock object with an insertion-ordered map. removeByWorkSpecId,
            // removeById, getOrCreate and containsKey2 synchronize on the lock before touching the
            // map.
            this.primaryValue = new Object();
            this.secondaryValue = new LinkedHashMap();
            return;
        }
        this.primaryValue = new vectors.ObjectVector(new Reference[16]);
        this.secondaryValue = new ReferenceQueue();
    }

    public FirestoreBridgeHelper(Object primary) {
        // Single-value role: secondaryValue starts null, as failWithMessage and similar one-field
        // methods need nothing else.
        this.primaryValue = primary;
        this.secondaryValue = null;
    }

    public FirestoreBridgeHelper(Object primary, Object secondary) {
        this.primaryValue = primary;
        this.secondaryValue = secondary;
    }

    /**
     * The parameters arrive secondary first; the int only selects this overload and is not stored.
     */
    public FirestoreBridgeHelper(Object secondary, Object primary, int variant) {
        this.secondaryValue = secondary;
        this.primaryValue = primary;
    }

    public FirestoreBridgeHelper(ArrayList first, ArrayList second) {
        this.primaryValue = first;
        this.secondaryValue = second;
    }

    public FirestoreBridgeHelper(int size, int variant) {
        // Any variant other than 24 builds a request builder whose count is size, paired with an
        // empty map.
        if (variant != 24) {
            authmodel.RequestBuilder requestBuilder = new authmodel.RequestBuilder();
            this.secondaryValue = requestBuilder;
            requestBuilder.count = size;
            this.primaryValue = new HashMap();
            return;
        }
        // Variant 24 allocates a byte buffer of exactly size bytes and wraps all of it, from
        // offset 0 to size, in the object kept in primaryValue.
        byte[] buffer = new byte[size];
        this.secondaryValue = buffer;
        Logger logger = com.google.protobuf.v_2.g;
        this.primaryValue = new com.google.protobuf.s_2(buffer, 0, size);
    }

    public FirestoreBridgeHelper(Level level) {
        // Frame-logging role: every log method tests this logger against the stored level before
        // building a message, so the level chooses how much is logged.
        Logger logger = Logger.getLogger(framing.FrameLogger.class.getName());
        validation.Validator.checkNotNull(level, "level");
        this.secondaryValue = level;
        validation.Validator.checkNotNull(logger, "logger");
        this.primaryValue = logger;
    }

    /**
     * Serializer role: the database id is kept for the project and database checks in decodeKey
     * and for path encoding.
     */
    public FirestoreBridgeHelper(model.DatabaseId databaseId) {
        this.primaryValue = databaseId;
        List asList = Arrays.asList("projects", databaseId.projectId, "databases", databaseId.database);
        model.ResourcePath resourcePath = model.ResourcePath.EMPTY;
        // The list always has four elements, so the EMPTY branch is never taken. secondaryValue
        // becomes the canonical form of the path projects, projectId, databases, database.
        this.secondaryValue = (asList.isEmpty() ? model.ResourcePath.EMPTY : new model.ResourcePath(asList)).canonicalString();
    }

    public FirestoreBridgeHelper(cache.CacheSource cacheSource) {
        // The map is wrapped so that each single call on it is synchronized.
        this.secondaryValue = Collections.synchronizedMap(new HashMap());
        this.primaryValue = cacheSource;
    }

    public FirestoreBridgeHelper(storage.Database database) {
        this.primaryValue = database;
        // The adapter receives this helper itself, together with the database and the number 3.
        this.secondaryValue = new EntityAdapter(this, database, 3);
    }

    // Hex of the payload, cut after the first 64 bytes.
    public static String formatPayload(bytes.JsonBuilder jsonBuilder) {
        // Example: a 10-byte payload is printed in full, while a 100-byte payload prints only its
        // first 64 bytes; once size is above 64 the min always picks 64.
        long size = jsonBuilder.size;
        if (size <= 64) {
            return jsonBuilder.readAll().hex();
        }
        return jsonBuilder.read((int) Math.min(size, 64L)).hex() + "...";
    }

    /**
     * Decodes a wire filter into a core filter and recurses through composites, so the result
     * nests exactly as deep as the message.
     */
    public static core.Filter decodeFilter(ProtoFilter filter) {
        int ordinal = filter.getFilterTypeCase().ordinal();
        // Filter type case 0 is a composite, 1 a field filter and 2 a unary filter; any other case
        // fails.
        if (ordinal == 0) {
            ProtoCompositeFilter compositeFilter = filter.getCompositeFilter();
            ArrayList arrayList = new ArrayList();
            Iterator iterator = compositeFilter.getFiltersList().iterator();
            while (iterator.hasNext()) {
                arrayList.add(decodeFilter((ProtoFilter) iterator.next()));
            }
            // All children are decoded before the op is checked. Op ordinal 1 becomes kind 1 and
            // ordinal 2 becomes kind 2; every other ordinal, including 0, is rejected.
            int compositeOrdinal = compositeFilter.getOp().ordinal();
            int kind = 1;
            if (compositeOrdinal != 1) {
                if (compositeOrdinal == 2) {
                    kind = 2;
                } else {
                    Checks.fail("Only AND and OR composite filter types are supported.");
                    throw null;
                }
            }
            return new core.CompositeFilter(arrayList, kind);
        }
        if (ordinal == 1) {
            ProtoFieldFilter fieldFilter = filter.getFieldFilter();
            model.FieldPath fieldPath = model.FieldPath.fromServerFormat(fieldFilter.getField().getFieldPath());
            int operatorOrdinal = fieldFilter.getOp().ordinal();
            // EQUAL is the starting value, so operator ordinal 5 keeps it, and ordinals 1 to 10
            // otherwise each pick one operator. Ordinal 0 and anything above 10 fail.
            core.Operator notEqual = core.Operator.NOT_EQUAL;
            core.Operator operator = core.Operator.EQUAL;
            switch (operatorOrdinal) {
                case 1:
                    operator = core.Operator.LESS_THAN;
                    break;
                case 2:
                    operator = core.Operator.LESS_THAN_OR_EQUAL;
                    break;
                case 3:
                    operator = core.Operator.GREATER_THAN;
                    break;
                case 4:
                    operator = core.Operator.GREATER_THAN_OR_EQUAL;
                    break;
                case 5:
                    break;
                case 6:
                    operator = notEqual;
                    break;
                case 7:
                    operator = core.Operator.ARRAY_CONTAINS;
                    break;
                case 8:
                    operator = core.Operator.IN;
                    break;
                case 9:
                    operator = core.Operator.ARRAY_CONTAINS_ANY;
                    break;
                case 10:
                    operator = core.Operator.NOT_IN;
                    break;
                default:
                    Checks.fail("Unhandled FieldFilter.operator %d", fieldFilter.getOp());
                    throw null;
            }
            return core.FieldFilter.create(fieldPath, operator, fieldFilter.getValue());
        }
        if (ordinal != 2) {
            Checks.fail("Unrecognized Filter.filterType %d", filter.getFilterTypeCase());
            throw null;
        }
        // Unary filters have no operand on the wire, so they become field filters against a fixed
        // null or NaN value. Ordinal 1 is EQUAL null, 2 is EQUAL NaN, 3 is NOT_EQUAL null and 4 is
        // NOT_EQUAL NaN. This undoes the null and NaN special case in encodeFilter.
        ProtoUnaryFilter unaryFilter = filter.getUnaryFilter();
        model.FieldPath unaryFieldPath = model.FieldPath.fromServerFormat(unaryFilter.getField().getFieldPath());
        int unaryOrdinal = unaryFilter.getOp().ordinal();
        core.Operator unaryOperator = core.Operator.NOT_EQUAL;
        core.Operator equal = core.Operator.EQUAL;
        ProtoValue operand;
        if (unaryOrdinal == 1) {
            unaryOperator = equal;
            operand = model.Values.NULL_VALUE;
        } else if (unaryOrdinal == 2) {
            unaryOperator = equal;
            operand = model.Values.NAN_VALUE;
        } else if (unaryOrdinal == 3) {
            operand = model.Values.NULL_VALUE;
        } else if (unaryOrdinal == 4) {
            operand = model.Values.NAN_VALUE;
        } else {
            Checks.fail("Unrecognized UnaryFilter.operator %d", unaryFilter.getOp());
            throw null;
        }
        return core.FieldFilter.create(unaryFieldPath, unaryOperator, operand);
    }

    public static model.ResourcePath decodeResourceName(String name) {
        // Only the shape is asserted here: at least four segments, with "projects" first and
        // "databases" third. Example: projects/p/databases/d passes, and the actual project and
        // database are compared later in decodeKey.
        model.ResourcePath resourcePath = model.ResourcePath.fromString(name);
        Checks.hardAssert(resourcePath.length() >= 4 && resourcePath.getSegment(0).equals("projects") && resourcePath.getSegment(2).equals("databases"), "Tried to deserialize invalid key %s", resourcePath);
        return resourcePath;
    }

    public static model.SnapshotVersion decodeVersion(Timestamp timestamp) {
        // A timestamp whose two read values are both zero decodes to SnapshotVersion.NONE instead
        // of a version at time zero.
        return (timestamp.C() == 0 && timestamp.B() == 0) ? model.SnapshotVersion.NONE : new model.SnapshotVersion(new apps.TimePoint(timestamp.B(), timestamp.C()));
    }

    public static FieldReference encodeFieldPath(model.FieldPath fieldPath) {
        // Field paths travel on the wire as their canonical string inside a field reference.
        g0_2 referenceBuilder = FieldReference.newBuilder();
        String canonical = fieldPath.canonicalString();
        referenceBuilder.d();
        FieldReference.setFieldPath((FieldReference) referenceBuilder.b, canonical);
        return (FieldReference) referenceBuilder.b();
    }

    /**
     * Encodes a core filter into a wire filter; it is the inverse of decodeFilter.
     */
    public static ProtoFilter encodeFilter(core.Filter filter) {
        FieldOperator fieldOperator;
        if (filter instanceof core.FieldFilter) {
            core.FieldFilter fieldFilter = (core.FieldFilter) filter;
            core.Operator equalOperator = core.Operator.EQUAL;
            core.Operator operator = fieldFilter.operator;
            model.FieldPath fieldPath = fieldFilter.field;
            ProtoValue value = fieldFilter.value;
            // Equality or inequality against NaN, or against a value of type case 1, is sent as a
            // unary filter instead of a field filter.
            if (operator == equalOperator || operator == core.Operator.NOT_EQUAL) {
                g0_2 unaryBuilder = ProtoUnaryFilter.newBuilder();
                FieldReference unaryField = encodeFieldPath(fieldPath);
                unaryBuilder.d();
                ProtoUnaryFilter.setField((ProtoUnaryFilter) unaryBuilder.b, unaryField);
                UnaryOperator unaryOperator = null;
                // For a value that is not a double, the protobuf getter returns its default 0.0,
                // which is not NaN, so only a stored NaN double takes this branch.
                if (value != null && Double.isNaN(value.getDoubleValue())) {
                    unaryOperator = operator == equalOperator ? UnaryOperator.IS_NAN : UnaryOperator.IS_NOT_NAN;
                } else if (value != null && value.getValueTypeCase() == 1) {
                    unaryOperator = operator == equalOperator ? UnaryOperator.IS_NULL : UnaryOperator.IS_NOT_NULL;
                }
                // When neither special case applied, the unary builder is dropped and the filter
                // is encoded below as an ordinary field filter.
                if (unaryOperator != null) {
                    unaryBuilder.d();
                    ProtoUnaryFilter.setOp((ProtoUnaryFilter) unaryBuilder.b, unaryOperator);
                    g0_2 filterBuilder = ProtoFilter.newBuilder();
                    filterBuilder.d();
                    ProtoFilter.setUnaryFilter((ProtoFilter) filterBuilder.b, (ProtoUnaryFilter) unaryBuilder.b());
                    return (ProtoFilter) filterBuilder.b();
                }
            }
            g0_2 fieldBuilder = ProtoFieldFilter.newBuilder();
            FieldReference field = encodeFieldPath(fieldPath);
            fieldBuilder.d();
            ProtoFieldFilter.setField((ProtoFieldFilter) fieldBuilder.b, field);
            // The core operator ordinals 0 to 9 are mapped by position here. This order differs
            // from the wire ordinals read in decodeFilter, so the two switches must be edited
            // together.
            switch (operator.ordinal()) {
                case 0:
                    fieldOperator = FieldOperator.LESS_THAN;
                    break;
                case 1:
                    fieldOperator = FieldOperator.LESS_THAN_OR_EQUAL;
                    break;
                case 2:
                    fieldOperator = FieldOperator.EQUAL;
                    break;
                case 3:
                    fieldOperator = FieldOperator.NOT_EQUAL;
                    break;
                case 4:
                    fieldOperator = FieldOperator.GREATER_THAN;
                    break;
                case 5:
                    fieldOperator = FieldOperator.GREATER_THAN_OR_EQUAL;
                    break;
                case 6:
                    fieldOperator = FieldOperator.ARRAY_CONTAINS;
                    break;
                case 7:
                    fieldOperator = FieldOperator.ARRAY_CONTAINS_ANY;
                    break;
                case 8:
                    fieldOperator = FieldOperator.IN;
                    break;
                case 9:
                    fieldOperator = FieldOperator.NOT_IN;
                    break;
                default:
                    Checks.fail("Unknown operator %d", operator);
                    throw null;
            }
            fieldBuilder.d();
            ProtoFieldFilter.setOp((ProtoFieldFilter) fieldBuilder.b, fieldOperator);
            fieldBuilder.d();
            ProtoFieldFilter.setValue((ProtoFieldFilter) fieldBuilder.b, value);
            g0_2 filterBuilder2 = ProtoFilter.newBuilder();
            filterBuilder2.d();
            ProtoFilter.setFieldFilter((ProtoFilter) filterBuilder2.b, (ProtoFieldFilter) fieldBuilder.b());
            return (ProtoFilter) filterBuilder2.b();
        }
        if (!(filter instanceof core.CompositeFilter)) {
            Checks.fail("Unrecognized filter type %s", filter.toString());
            throw null;
        }
        core.CompositeFilter compositeFilter = (core.CompositeFilter) filter;
        ArrayList arrayList = new ArrayList(compositeFilter.getFilters().size());
        Iterator it = compositeFilter.getFilters().iterator();
        while (it.hasNext()) {
            arrayList.add(encodeFilter((core.Filter) it.next()));
        }
        // A composite with exactly one child is sent as that child alone, so a one-element AND or
        // OR never appears on the wire. encodeQuery relies on this when it wraps its filters.
        if (arrayList.size() == 1) {
            return (ProtoFilter) arrayList.get(0);
        }
        g0_2 compositeBuilder = ProtoCompositeFilter.newBuilder();
        // Kind ordinal 0 gives AND and 1 gives OR; any other kind fails. An empty composite is
        // still encoded, with no child filters.
        int kindOrdinal = app.transaction.ChannelKind.ordinal(compositeFilter.kind);
        CompositeOperator compositeOperator = CompositeOperator.AND;
        if (kindOrdinal != 0) {
            if (kindOrdinal == 1) {
                compositeOperator = CompositeOperator.OR;
            } else {
                Checks.fail("Unrecognized composite filter type.");
                throw null;
            }
        }
        compositeBuilder.d();
        ProtoCompositeFilter.setOp((ProtoCompositeFilter) compositeBuilder.b, compositeOperator);
        compositeBuilder.d();
        ProtoCompositeFilter.addAllFilters((ProtoCompositeFilter) compositeBuilder.b, arrayList);
        g0_2 filterBuilder3 = ProtoFilter.newBuilder();
        filterBuilder3.d();
        ProtoFilter.setCompositeFilter((ProtoFilter) filterBuilder3.b, (ProtoCompositeFilter) compositeBuilder.b());
        return (ProtoFilter) filterBuilder3.b();
    }

    public static Timestamp encodeTimestamp(apps.TimePoint timePoint) {
        // Copies the seconds and then the nanos of the time point into a new wire timestamp.
        g0_2 timestampBuilder = Timestamp.D();
        long seconds = timePoint.seconds;
        timestampBuilder.d();
        Timestamp.y((Timestamp) timestampBuilder.b, seconds);
        int nanos = timePoint.nanos;
        timestampBuilder.d();
        Timestamp.z((Timestamp) timestampBuilder.b, nanos);
        return (Timestamp) timestampBuilder.b();
    }

    public static model.ResourcePath toLocalPath(model.ResourcePath resourcePath) {
        // A fifth segment equal to "documents" is required, so a bare projects/p/databases/d name
        // is rejected here even though decodeResourceName accepts it.
        Checks.hardAssert(resourcePath.length() > 4 && resourcePath.getSegment(4).equals("documents"), "Tried to deserialize invalid key %s", resourcePath);
        return (model.ResourcePath) resourcePath.popDatabasePrefix();
    }

    @Override
    public final Object failWithMessage() {
        // Never returns normally: the stored string becomes the message of the thrown exception.
        throw new com.google.gson.r_2((String) this.primaryValue);
    }

    public final void logPing(int direction, long payload) {
        Logger logger = (Logger) this.primaryValue;
        Level level = (Level) this.secondaryValue;
        // The check comes before the message is assembled, so disabled logging costs no string
        // building.
        if (logger.isLoggable(level)) {
            logger.log(level, EnumUtils.directionName(direction) + " PING: ack=false bytes=" + payload);
        }
    }

    @Override
    public final HashMap getAllByKeys(Iterable iterable) {
        // Every key in the iterable ends up in the map, because getEntry yields a copy for stored
        // documents and an invalid document for missing ones. Repeated keys collapse into one
        // entry.
        HashMap map = new HashMap();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            model.DocumentKey documentKey = (model.DocumentKey) it.next();
            map.put(documentKey, getEntry(documentKey));
        }
        return map;
    }

    public final void logRstStream(int direction, int streamId, codes.ErrorCode errorCode) {
        Logger logger = (Logger) this.primaryValue;
        Level level = (Level) this.secondaryValue;
        if (logger.isLoggable(level)) {
            logger.log(level, EnumUtils.directionName(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public final void logSettings(int direction, transport.Settings settings) {
        Logger logger = (Logger) this.primaryValue;
        Level level = (Level) this.secondaryValue;
        if (logger.isLoggable(level)) {
            // Only settings marked as set are listed, and the EnumMap prints them in SettingId
            // declaration order.
            StringBuilder builder = new StringBuilder().append(EnumUtils.directionName(direction)).append(" SETTINGS: ack=false settings=");
            EnumMap enumMap = new EnumMap(framing.SettingId.class);
            for (framing.SettingId settingId : framing.SettingId.values()) {
                if (settings.isSet(settingId.id)) {
                    enumMap.put(settingId, Integer.valueOf(settings.values[settingId.id]));
                }
            }
            builder.append(enumMap.toString());
            logger.log(level, builder.toString());
        }
    }

    public final void logWindowUpdate(int direction, int streamId, long increment) {
        Logger logger = (Logger) this.primaryValue;
        Level level = (Level) this.secondaryValue;
        if (logger.isLoggable(level)) {
            logger.log(level, EnumUtils.directionName(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment);
        }
    }

    /**
     * Copies the identity and session values of the client in primaryValue into the key-value
     * tables, through the database helper of the client in secondaryValue. String values go to
     * store and numeric ones to long_store, with optOut written as 1 or 0.
     */
    public final void upgradeStoreSchema(SQLiteDatabase database) {
        ((amplitude.AmplitudeClient) this.secondaryValue).dbHelper.insertOrReplaceKeyValue(database, "store", "device_id", ((amplitude.AmplitudeClient) this.primaryValue).deviceId);
        ((amplitude.AmplitudeClient) this.secondaryValue).dbHelper.insertOrReplaceKeyValue(database, "store", "user_id", ((amplitude.AmplitudeClient) this.primaryValue).userId);
        ((amplitude.AmplitudeClient) this.secondaryValue).dbHelper.insertOrReplaceKeyLongValue(database, "long_store", "opt_out", ((amplitude.AmplitudeClient) this.primaryValue).optOut ? 1L : 0L);
        ((amplitude.AmplitudeClient) this.secondaryValue).dbHelper.insertOrReplaceKeyLongValue(database, "long_store", "previous_session_id", ((amplitude.AmplitudeClient) this.primaryValue).previousSessionId);
        ((amplitude.AmplitudeClient) this.secondaryValue).dbHelper.insertOrReplaceKeyLongValue(database, "long_store", "last_event_time", ((amplitude.AmplitudeClient) this.primaryValue).lastEventTime);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The provider string decides which screen the sign-in flow shows next. A null string
        // means no provider is known for the email in primaryValue, and the view model gets a
        // failure carrying a plain error instead of a screen.
        String str = (String) obj;
        if (str == null) {
            Log.w("EmailProviderResponseHa", "No providers known for user (" + ((String) this.primaryValue) + ") this email address may be reserved.");
            ((authflow.AuthViewModel) this.secondaryValue).setResult(authdata.Resource.forFailure(new authmodel.IndexField(0)));
            return;
        }
        // The match ignores case. A password account gets the password welcome-back screen,
        // wrapped in an activity result with code 104 that the view model publishes as a failure
        // carrying the intent.
        if ("password".equalsIgnoreCase(str)) {
            viewmodel.MutableResult passwordResult = (authflow.AuthViewModel) this.secondaryValue;
            Application application = ((authflow.AuthViewModel) this.secondaryValue).application();
            authdata.FlowParameters extraParams = (authdata.FlowParameters) ((authflow.AuthViewModel) this.secondaryValue).arguments;
            String email = (String) this.primaryValue;
            authdata.User user = new authdata.User("password", email, null, null, null);
            authmodel.IdpResponse idpResponse = new AppComponent(user).build();
            int promptValue = WelcomeBackPasswordPrompt.y;
            Intent flowParams = helpers.IntentBuilder.createBaseIntent(application, WelcomeBackPasswordPrompt.class, extraParams).putExtra("extra_idp_response", idpResponse);
            passwordResult.setResult(authdata.Resource.forFailure(new authdata.ActivityResult(104, flowParams)));
            return;
        }
        // An email-link account gets the email-link welcome-back screen with code 112.
        if ("emailLink".equalsIgnoreCase(str)) {
            viewmodel.MutableResult liveData = (authflow.AuthViewModel) this.secondaryValue;
            Application application2 = ((authflow.AuthViewModel) this.secondaryValue).application();
            authdata.FlowParameters extraParams2 = (authdata.FlowParameters) ((authflow.AuthViewModel) this.secondaryValue).arguments;
            String email2 = (String) this.primaryValue;
            authdata.User user2 = new authdata.User("emailLink", email2, null, null, null);
            authmodel.IdpResponse idpResponse2 = new AppComponent(user2).build();
            int promptValue2 = WelcomeBackEmailLinkPrompt.q;
            Intent flowParams2 = helpers.IntentBuilder.createBaseIntent(application2, WelcomeBackEmailLinkPrompt.class, extraParams2).putExtra("extra_idp_response", idpResponse2);
            liveData.setResult(authdata.Resource.forFailure(new authdata.ActivityResult(112, flowParams2)));
            return;
        }
        // Any other provider id gets the identity-provider welcome-back screen with code 103, and
        // the provider id is passed on exactly as received.
        viewmodel.MutableResult liveData2 = (authflow.AuthViewModel) this.secondaryValue;
        Application application3 = ((authflow.AuthViewModel) this.secondaryValue).application();
        authdata.FlowParameters extraParams3 = (authdata.FlowParameters) ((authflow.AuthViewModel) this.secondaryValue).arguments;
        String email3 = (String) this.primaryValue;
        Intent activityIntent = WelcomeBackIdpPrompt.u(application3, extraParams3, new authdata.User(str, email3, null, null, null), null);
        liveData2.setResult(authdata.Resource.forFailure(new authdata.ActivityResult(103, activityIntent)));
    }

    public final void dispatchResult(fonts.Result result) {
        // resultCode 0 counts as success and forwards the result value; any other code forwards
        // the code itself. Either way the work is posted to the handler, so the listener runs on
        // the handler's thread, not the caller's.
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            ((Handler) this.secondaryValue).post(new fonts.ResultRunnable(this, (listeners.Listener) this.primaryValue, result.value, 0));
        } else {
            ((Handler) this.secondaryValue).post(new callbacks.ResultRunnable(this, (listeners.Listener) this.primaryValue, resultCode, 5));
        }
    }

    /**
     * Removes and returns every entry whose key carries the given work-spec id, in the map's
     * insertion order. It returns an empty list when nothing matches.
     */
    public final List removeByWorkSpecId(String workSpecId) {
        List removed;
        Checks.checkNotNullParameter(workSpecId, "workSpecId");
        // The lock in primaryValue guards each access to the map in secondaryValue, and all four
        // map methods take it.
        synchronized (this.primaryValue) {
            Map map = (Map) this.secondaryValue;
            // Matches are gathered first and removed in a second pass, because removing from the
            // map while iterating its entry set would break the iteration.
            Map matching = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (Checks.areEqual(((RecordId) entry.getKey()).workSpecId, workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator it2 = matching.keySet().iterator();
            while (it2.hasNext()) {
                ((Map) this.secondaryValue).remove((RecordId) it2.next());
            }
            removed = collect.CollectionUtils.toList(matching.values());
        }
        return removed;
    }

    public final tokens.Holder removeById(RecordId id2) {
        tokens.Holder holderRemove;
        Checks.checkNotNullParameter(id2, "id");
        synchronized (this.primaryValue) {
            // Returns null when no entry has this id.
            holderRemove = (tokens.Holder) ((Map) this.secondaryValue).remove(id2);
        }
        return holderRemove;
    }

    public final void setThreadLocalValue(Object obj) {
        // Each thread's value is stored under its thread id in the state array held by the
        // AtomicReference.
        long id2 = Thread.currentThread().getId();
        // Writers serialize on the lock in secondaryValue, while getThreadLocalValue reads the
        // reference without it.
        synchronized (this.secondaryValue) {
            threads.StateArray stateArray = (threads.StateArray) ((AtomicReference) this.primaryValue).get();
            int index = stateArray.indexOf(id2);
            boolean missing = false;
            if (index < 0) {
                missing = true;
            } else {
                // An existing slot is overwritten in place in the current array.
                stateArray.values[index] = obj;
            }
            // A thread without a slot gets a new array from with, which is published by replacing
            // the reference.
            if (missing) {
                ((AtomicReference) this.primaryValue).set(stateArray.with(id2, obj));
            }
        }
    }

    public final tokens.Holder getOrCreate(RecordId id2) {
        Object obj;
        // The holder is created on the first request, so later calls for the same id return the
        // same instance while it stays in the map.
        synchronized (this.primaryValue) {
            Map map = (Map) this.secondaryValue;
            tokens.Holder repositoryItemHolder = (tokens.Holder) map.get(id2);
            if (repositoryItemHolder == null) {
                repositoryItemHolder = new tokens.Holder(id2);
                map.put(id2, repositoryItemHolder);
            }
            obj = repositoryItemHolder;
        }
        return (tokens.Holder) obj;
    }

    public final void setComponent(components.Component component) {
        // The map is created lazily for instances built without one. Because the key is always
        // ComponentKey.class, a later component replaces the earlier one.
        if (((Map) this.secondaryValue) == null) {
            this.secondaryValue = new HashMap();
        }
        ((Map) this.secondaryValue).put(components.ComponentKey.class, component);
    }

    public final requests.Request createMetadata() {
        // The map is copied into an unmodifiable snapshot, so components set after this call do
        // not change the built request. With no map, the request gets an empty map.
        return new requests.Request((String) this.primaryValue, ((Map) this.secondaryValue) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.secondaryValue)));
    }

    public final records.ComponentHolder buildRecord() {
        // The names of all missing properties are collected, so one exception lists every one of
        // them. Example: with both values null the message is "Missing required properties: key
        // value".
        String missing = ((String) this.primaryValue) == null ? " key" : "";
        if (((String) this.secondaryValue) == null) {
            missing = missing.concat(" value");
        }
        if (missing.isEmpty()) {
            return new records.ComponentHolder((String) this.primaryValue, (String) this.secondaryValue);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final void addKeys(ArrayList arrayList) {
        // Precondition: setIndexManager must already have been called.
        Checks.hardAssert(((app.upload.IndexManager) this.secondaryValue) != null, "setIndexManager() not called");
        sorted.DocumentSortedMap documentSortedMap = model.DocumentMaps.emptyMap;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            model.DocumentKey key = (model.DocumentKey) it.next();
            // remove returns the updated map, and that map replaces primaryValue on each step.
            this.primaryValue = ((sorted.DocumentSortedMap) this.primaryValue).remove(key);
            // Each key is reported to the index manager as a no-document at version NONE, whether
            // or not it was in the cache.
            documentSortedMap = documentSortedMap.insert(key, model.MutableDocument.newNoDocument(key, model.SnapshotVersion.NONE));
        }
        ((app.upload.IndexManager) this.secondaryValue).updateIndexEntries(documentSortedMap);
    }

    public final boolean containsKey2(RecordId id2) {
        boolean contains;
        synchronized (this.primaryValue) {
            contains = ((Map) this.secondaryValue).containsKey(id2);
        }
        return contains;
    }

    public final model.DocumentKey decodeKey(String str) {
        model.ResourcePath resourcePath = decodeResourceName(str);
        // Segment 1 must equal this database's project id and segment 3 its database name.
        // Example: projects/p/databases/d/documents/rooms/r1 is accepted only for project p and
        // database d, and is then reduced by toLocalPath.
        Checks.hardAssert(resourcePath.getSegment(1).equals(((model.DatabaseId) this.primaryValue).projectId), "Tried to deserialize key from different project.");
        Checks.hardAssert(resourcePath.getSegment(3).equals(((model.DatabaseId) this.primaryValue).database), "Tried to deserialize key from different database.");
        return new model.DocumentKey(toLocalPath(resourcePath));
    }

    /**
     * Decodes a wire write into a mutation; it is the inverse of toProtoMutation.
     */
    public final mutations.Mutation fromProtoMutation(ProtoWrite protoWrite) {
        ArrayList arrayList;
        mutations.Precondition precondition;
        if (protoWrite.hasCurrentDocument()) {
            Precondition currentDocument = protoWrite.getCurrentDocument();
            // Condition case 0 carries the exists flag, 1 an update time and 2 no condition. A
            // write without a current-document field also gets NONE.
            int conditionType = app.transaction.ChannelKind.ordinal(currentDocument.getConditionTypeCase());
            if (conditionType != 0) {
                if (conditionType != 1) {
                    if (conditionType != 2) {
                        Checks.fail("Unknown precondition");
                        throw null;
                    }
                    precondition = mutations.Precondition.NONE;
                } else {
                    precondition = new mutations.Precondition(decodeVersion(currentDocument.getUpdateTime()), null);
                }
            } else {
                precondition = new mutations.Precondition(null, currentDocument.getExists());
            }
        } else {
            precondition = mutations.Precondition.NONE;
        }
        List transforms = protoWrite.getUpdateTransformsList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = transforms.iterator();
        while (it.hasNext()) {
            FieldTransform fieldTransform = (FieldTransform) it.next();
            // Transform case 0 is a server value, and only REQUEST_TIME is accepted. Case 1 is an
            // increment, 4 remove-all-from-array and 5 append-missing-elements; every other case,
            // including 2 and 3, fails.
            int transformType = app.transaction.ChannelKind.ordinal(fieldTransform.getTransformTypeCase());
            if (transformType == 0) {
                Checks.hardAssert(fieldTransform.getSetToServerValue() == TransformType.REQUEST_TIME, "Unknown transform setToServerValue: %s", fieldTransform.getSetToServerValue());
                arrayList = arrayList2;
                arrayList.add(new mutations.FieldTransform(model.FieldPath.fromServerFormat(fieldTransform.getFieldPath()), mutations.ServerTimestamp.INSTANCE));
            } else if (transformType == 1) {
                arrayList = arrayList2;
                arrayList.add(new mutations.FieldTransform(model.FieldPath.fromServerFormat(fieldTransform.getFieldPath()), new mutations.NumericIncrement(fieldTransform.getIncrement())));
            } else if (transformType == 4) {
                arrayList2.add(new mutations.FieldTransform(model.FieldPath.fromServerFormat(fieldTransform.getFieldPath()), new mutations.ArrayRemove(fieldTransform.getRemoveAllFromArray().getValuesList())));
            } else {
                if (transformType != 5) {
                    Checks.fail("Unknown FieldTransform proto: %s", fieldTransform);
                    throw null;
                }
                arrayList2.add(new mutations.FieldTransform(model.FieldPath.fromServerFormat(fieldTransform.getFieldPath()), new mutations.ArrayUnion(fieldTransform.getAppendMissingElements().getValuesList())));
            }
        }
        // Operation case 0 is an update: with an update mask it becomes a Patch limited to the
        // masked paths, without one a Set of the whole document. Case 1 is a delete and 2 a
        // verify; anything else fails.
        int ordinal = protoWrite.getOperationCase().ordinal();
        if (ordinal == 0) {
            if (!protoWrite.hasUpdateMask()) {
                return new mutations.Set(decodeKey(protoWrite.getUpdate().getName()), model.ObjectValue.fromMap(protoWrite.getUpdate().getFieldsMap()), precondition, arrayList2);
            }
            model.DocumentKey key = decodeKey(protoWrite.getUpdate().getName());
            model.ObjectValue objectValue = model.ObjectValue.fromMap(protoWrite.getUpdate().getFieldsMap());
            FieldMask updateMask = protoWrite.getUpdateMask();
            int pathCount = updateMask.getFieldPathsCount();
            // Duplicate mask paths collapse into one entry of the set.
            HashSet hashSet = new HashSet(pathCount);
            for (int i = 0; i < pathCount; i++) {
                hashSet.add(model.FieldPath.fromServerFormat(updateMask.getFieldPaths(i)));
            }
            return new mutations.Patch(key, objectValue, new mutations.FieldMaskSet(hashSet), precondition, arrayList2);
        }
        if (ordinal == 1) {
            return new mutations.Delete(decodeKey(protoWrite.getDelete()), precondition);
        }
        if (ordinal == 2) {
            return new mutations.Verify(decodeKey(protoWrite.getVerify()), precondition);
        }
        Checks.fail("Unknown mutation operation: %d", protoWrite.getOperationCase());
        throw null;
    }

    @Override
    public final void setIndexManager(app.upload.IndexManager indexManager) {
        // Must be called before add and addKeys, which assert that it was.
        this.secondaryValue = indexManager;
    }

    @Override
    public final HashMap getDocumentsMatching(QueryTarget queryTarget, model.IndexOffset indexOffset, Set set, queries.RunContext runContext) {
        HashMap map = new HashMap();
        // The scan starts at the key formed by the query path plus an empty last segment and walks
        // the sorted map forward.
        model.ResourcePath resourcePath = (model.ResourcePath) queryTarget.path.append("");
        Iterator entries = ((sorted.DocumentSortedMap) this.primaryValue).iteratorFrom(new model.DocumentKey(resourcePath));
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            model.IndexEntry indexEntry = (model.IndexEntry) entry.getValue();
            model.DocumentKey documentKey = (model.DocumentKey) entry.getKey();
            // Keys are sorted, so the first key outside the query path ends the scan.
            if (!queryTarget.path.isPrefixOf(documentKey.path)) {
                break;
            }
            // Only documents directly in the collection are kept, since the path may be at most
            // one segment longer than the query path. Example: for query path rooms, rooms/r1
            // passes while rooms/r1/messages/m1 is skipped. The document's read offset must also
            // be strictly after indexOffset.
            if (documentKey.path.length() <= queryTarget.path.length() + 1 && model.IndexOffset.fromDocument(indexEntry).compareTo(indexOffset) > 0) {
                model.MutableDocument document = (model.MutableDocument) indexEntry;
                model.DocumentKey documentKey2 = document.key;
                // Keys in the given set are returned even when the query does not match them; all
                // other documents must match. Results are copies, so callers can change them
                // without touching the cache.
                if (set.contains(documentKey2) || queryTarget.matches(indexEntry)) {
                    map.put(documentKey2, document.mutableCopy());
                }
            }
        }
        return map;
    }

    public final String encodeDocumentPath(model.DocumentKey documentKey) {
        // Builds projects, project id, databases, database, documents and then the key's own path,
        // in canonical form. The list always has four elements, so the EMPTY branch is not taken.
        List asList = Arrays.asList("projects", ((model.DatabaseId) this.primaryValue).projectId, "databases", ((model.DatabaseId) this.primaryValue).database);
        model.ResourcePath resourcePath = model.ResourcePath.EMPTY;
        return ((model.ResourcePath) ((model.ResourcePath) (asList.isEmpty() ? model.ResourcePath.EMPTY : new model.ResourcePath(asList)).append("documents")).appendPath(documentKey.path)).canonicalString();
    }

    @Override
    public final Task then(Object obj) {
        Boolean bool = (Boolean) obj;
        // The flag is passed, together with this helper, into the job submitted to the worker of
        // the task holder in secondaryValue, and the worker's task is returned.
        return ((jobs.TaskHolder) this.secondaryValue).worker.submit(new androidx.loader.content.g_2(1, this, bool));
    }

    @Override
    public final Object then(Task task) {
        Task taskForException;
        // A failed lookup becomes an ApiException carrying the failure's message. The task's
        // exception and its message must both be non-null, or the precondition checks throw.
        if (!task.isSuccessful()) {
            taskForException = Tasks.forException(new failures.ApiException(Preconditions.checkNotNull(Preconditions.checkNotNull(task.getException()).getMessage())));
        } else {
            zzadt result = (zzadt) task.getResult();
            String siteKeyPath = result.zzb();
            // The error text names the tenant or project held in primaryValue.
            if (zzac.zzd(siteKeyPath)) {
                return Tasks.forException(new failures.ApiException("No Recaptcha Enterprise siteKey configured for tenant/project ".concat(String.valueOf((String) this.primaryValue))));
            }
            // Only a four-element result from splitting on '/' yields a key, taken from the fourth
            // element. Any other count, or an empty fourth element, leads to the invalid-format
            // exception below.
            List segments = zzab.zzb(zzj.zzb('/')).zzd(siteKeyPath);
            String siteKey = segments.size() != 4 ? null : (String) segments.get(3);
            if (!TextUtils.isEmpty(siteKey)) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Successfully obtained site key for tenant ".concat(String.valueOf((String) this.primaryValue)));
                }
                ((siteconfig.Holder) this.secondaryValue).config = result;
                apps.AppHolder appHolder = (apps.AppHolder) ((siteconfig.Holder) this.secondaryValue).app;
                appHolder.ensureActive();
                Task<RecaptchaTasksClient> recaptchaTasksClient = Recaptcha.getTasksClient((Application) appHolder.applicationContext, siteKey);
                ((Map) ((siteconfig.Holder) this.secondaryValue).clients).put((String) this.primaryValue, recaptchaTasksClient);
                return recaptchaTasksClient;
            }
            taskForException = Tasks.forException(new Exception("Invalid siteKey format ".concat(String.valueOf(siteKeyPath))));
        }
        return taskForException;
    }

    /**
     * Encodes a mutation as a wire write on one builder, in this order: the target, then its
     * transforms, then any precondition.
     */
    public final ProtoWrite toProtoMutation(mutations.Mutation mutation) {
        g0_2 writeBuilder = ProtoWrite.newBuilder();
        if (mutation instanceof mutations.Set) {
            model.DocumentKey documentKey = mutation.key;
            mutations.Set set = (mutations.Set) mutation;
            g0_2 documentBuilder = DocumentFields.newBuilder();
            String documentPath = encodeDocumentPath(documentKey);
            documentBuilder.d();
            DocumentFields.setName((DocumentFields) documentBuilder.b, documentPath);
            Map fields = set.value.toProto().getMapValue().getFieldsMap();
            documentBuilder.d();
            DocumentFields.getMutableFieldsMap((DocumentFields) documentBuilder.b).putAll(fields);
            DocumentFields documentFields = (DocumentFields) documentBuilder.b();
            writeBuilder.d();
            ProtoWrite.setUpdate((ProtoWrite) writeBuilder.b, documentFields);
        } else if (mutation instanceof mutations.Patch) {
            model.DocumentKey documentKey2 = mutation.key;
            mutations.Patch patch = (mutations.Patch) mutation;
            g0_2 documentBuilder2 = DocumentFields.newBuilder();
            String documentPath2 = encodeDocumentPath(documentKey2);
            documentBuilder2.d();
            DocumentFields.setName((DocumentFields) documentBuilder2.b, documentPath2);
            Map fields2 = patch.value.toProto().getMapValue().getFieldsMap();
            documentBuilder2.d();
            DocumentFields.getMutableFieldsMap((DocumentFields) documentBuilder2.b).putAll(fields2);
            DocumentFields documentFields2 = (DocumentFields) documentBuilder2.b();
            writeBuilder.d();
            ProtoWrite.setUpdate((ProtoWrite) writeBuilder.b, documentFields2);
            mutations.FieldMaskSet fieldMaskSet = mutation.getFieldMask();
            g0_2 maskBuilder = FieldMask.newBuilder();
            Iterator it = fieldMaskSet.mask.iterator();
            while (it.hasNext()) {
                String fieldPathString = ((model.FieldPath) it.next()).canonicalString();
                maskBuilder.d();
                FieldMask.addFieldPaths((FieldMask) maskBuilder.b, fieldPathString);
            }
            FieldMask fieldMask = (FieldMask) maskBuilder.b();
            writeBuilder.d();
            ProtoWrite.setUpdateMask((ProtoWrite) writeBuilder.b, fieldMask);
        } else if (mutation instanceof mutations.Delete) {
            // Delete and Verify carry only the encoded document name.
            String deletePath = encodeDocumentPath(mutation.key);
            writeBuilder.d();
            ProtoWrite.setDelete((ProtoWrite) writeBuilder.b, deletePath);
        } else {
            if (!(mutation instanceof mutations.Verify)) {
                Checks.fail("unknown mutation type %s", mutation.getClass());
                throw null;
            }
            String verifyPath = encodeDocumentPath(mutation.key);
            writeBuilder.d();
            ProtoWrite.setVerify((ProtoWrite) writeBuilder.b, verifyPath);
        }
        // Each transform is encoded with its field path. A server timestamp becomes the
        // request-time server value, array union becomes append-missing-elements, array remove
        // becomes remove-all-from-array, and an increment carries its operand.
        for (mutations.FieldTransform fieldTransform : (List<mutations.FieldTransform>) mutation.transforms) {
            com.google.protobuf.j0_2 transformProto;
            mutations.TransformOperation transformOperation = fieldTransform.operation;
            boolean isServerTimestamp = transformOperation instanceof mutations.ServerTimestamp;
            model.FieldPath fieldPath = fieldTransform.fieldPath;
            if (isServerTimestamp) {
                g0_2 transformBuilder = FieldTransform.newBuilder();
                String path = fieldPath.canonicalString();
                transformBuilder.d();
                FieldTransform.setFieldPath((FieldTransform) transformBuilder.b, path);
                transformBuilder.d();
                FieldTransform.setRequestTimeServerValue((FieldTransform) transformBuilder.b);
                transformProto = transformBuilder.b();
            } else {
                g0_2 transformBuilder2;
                if (transformOperation instanceof mutations.ArrayUnion) {
                    mutations.ArrayTransform arrayTransform = (mutations.ArrayUnion) transformOperation;
                    transformBuilder2 = FieldTransform.newBuilder();
                    String path2 = fieldPath.canonicalString();
                    transformBuilder2.d();
                    FieldTransform.setFieldPath((FieldTransform) transformBuilder2.b, path2);
                    g0_2 arrayBuilder = ProtoArrayValue.newBuilder();
                    List elements = arrayTransform.elements;
                    arrayBuilder.d();
                    ProtoArrayValue.addAllValues((ProtoArrayValue) arrayBuilder.b, elements);
                    transformBuilder2.d();
                    FieldTransform.setAppendMissingElements((FieldTransform) transformBuilder2.b, (ProtoArrayValue) arrayBuilder.b());
                } else if (transformOperation instanceof mutations.ArrayRemove) {
                    mutations.ArrayTransform arrayTransform2 = (mutations.ArrayRemove) transformOperation;
                    transformBuilder2 = FieldTransform.newBuilder();
                    String path3 = fieldPath.canonicalString();
                    transformBuilder2.d();
                    FieldTransform.setFieldPath((FieldTransform) transformBuilder2.b, path3);
                    g0_2 arrayBuilder2 = ProtoArrayValue.newBuilder();
                    List elements2 = arrayTransform2.elements;
                    arrayBuilder2.d();
                    ProtoArrayValue.addAllValues((ProtoArrayValue) arrayBuilder2.b, elements2);
                    transformBuilder2.d();
                    FieldTransform.setRemoveAllFromArray((FieldTransform) transformBuilder2.b, (ProtoArrayValue) arrayBuilder2.b());
                } else {
                    if (!(transformOperation instanceof mutations.NumericIncrement)) {
                        Checks.fail("Unknown transform: %s", transformOperation);
                        throw null;
                    }
                    mutations.NumericIncrement numericIncrement = (mutations.NumericIncrement) transformOperation;
                    transformBuilder2 = FieldTransform.newBuilder();
                    String path4 = fieldPath.canonicalString();
                    transformBuilder2.d();
                    FieldTransform.setFieldPath((FieldTransform) transformBuilder2.b, path4);
                    ProtoValue operand = numericIncrement.operand;
                    transformBuilder2.d();
                    FieldTransform.setIncrement((FieldTransform) transformBuilder2.b, operand);
                }
                transformProto = transformBuilder2.b();
            }
            FieldTransform encodedTransform = (FieldTransform) transformProto;
            writeBuilder.d();
            ProtoWrite.addUpdateTransforms((ProtoWrite) writeBuilder.b, encodedTransform);
        }
        mutations.Precondition mutationPrecondition = mutation.precondition;
        model.SnapshotVersion updateTime = mutationPrecondition.updateTime;
        // A precondition is written only when an update time or an exists flag is set. The update
        // time wins when both are present, and NONE writes nothing.
        if (updateTime != null || mutationPrecondition.exists != null) {
            Checks.hardAssert((updateTime == null && mutationPrecondition.exists == null) ? false : true, "Can't serialize an empty precondition");
            g0_2 preconditionBuilder = Precondition.newBuilder();
            model.SnapshotVersion updateTime2 = mutationPrecondition.updateTime;
            if (updateTime2 != null) {
                Timestamp timestamp = encodeTimestamp(updateTime2.timestamp);
                preconditionBuilder.d();
                Precondition.setUpdateTime((Precondition) preconditionBuilder.b, timestamp);
            } else {
                Boolean bool = mutationPrecondition.exists;
                if (bool == null) {
                    Checks.fail("Unknown Precondition");
                    throw null;
                }
                boolean exists = bool.booleanValue();
                preconditionBuilder.d();
                Precondition.setExists((Precondition) preconditionBuilder.b, exists);
            }
            Precondition encodedPrecondition = (Precondition) preconditionBuilder.b();
            writeBuilder.d();
            ProtoWrite.setCurrentDocument((ProtoWrite) writeBuilder.b, encodedPrecondition);
        }
        return (ProtoWrite) writeBuilder.b();
    }

    @Override
    public final Map getAllInCollection(String str, model.IndexOffset indexOffset, int limit) {
        // Always throws; this cache answers only key lookups and query scans.
        throw new UnsupportedOperationException("getAll(String, IndexOffset, int) is not supported.");
    }

    /**
     * Builds a run-query request from a core query: parent and collection selector first, then
     * filters, orderings, limit and cursors.
     */
    public final RunQueryRequest encodeQuery(core.Query query) {
        g0_2 requestBuilder = RunQueryRequest.newBuilder();
        g0_2 queryBuilder = StructuredQuery.newBuilder();
        model.BasePath path = query.path;
        String collectionGroup = query.collectionGroup;
        if (collectionGroup != null) {
            // A collection-group query must sit at the root or under a document, meaning an even
            // number of segments. It selects that collection id across all descendants of the
            // parent.
            Checks.hardAssert(path.length() % 2 == 0, "Collection Group queries should be within a document path or root.");
            List asList = Arrays.asList("projects", ((model.DatabaseId) this.primaryValue).projectId, "databases", ((model.DatabaseId) this.primaryValue).database);
            model.ResourcePath emptyPath = model.ResourcePath.EMPTY;
            String parent = ((model.ResourcePath) ((model.ResourcePath) (asList.isEmpty() ? model.ResourcePath.EMPTY : new model.ResourcePath(asList)).append("documents")).appendPath(path)).canonicalString();
            requestBuilder.d();
            RunQueryRequest.setParent((RunQueryRequest) requestBuilder.b, parent);
            g0_2 selectorBuilder = CollectionSelector.newBuilder();
            selectorBuilder.d();
            CollectionSelector.setCollectionId((CollectionSelector) selectorBuilder.b, collectionGroup);
            selectorBuilder.d();
            CollectionSelector.setAllDescendants((CollectionSelector) selectorBuilder.b);
            queryBuilder.d();
            StructuredQuery.addFrom((StructuredQuery) queryBuilder.b, (CollectionSelector) selectorBuilder.b());
        } else {
            // A plain collection query has an odd segment count: its last segment is the
            // collection id and the rest is the parent. Example: rooms/r1/messages gives a parent
            // ending in documents/rooms/r1 and the collection messages.
            Checks.hardAssert(path.length() % 2 != 0, "Document queries with filters are not supported.");
            model.ResourcePath parentPath = (model.ResourcePath) path.popLast();
            List asList2 = Arrays.asList("projects", ((model.DatabaseId) this.primaryValue).projectId, "databases", ((model.DatabaseId) this.primaryValue).database);
            model.ResourcePath emptyPath2 = model.ResourcePath.EMPTY;
            String parent2 = ((model.ResourcePath) ((model.ResourcePath) (asList2.isEmpty() ? model.ResourcePath.EMPTY : new model.ResourcePath(asList2)).append("documents")).appendPath(parentPath)).canonicalString();
            requestBuilder.d();
            RunQueryRequest.setParent((RunQueryRequest) requestBuilder.b, parent2);
            g0_2 selectorBuilder2 = CollectionSelector.newBuilder();
            String collectionId = path.getLastSegment();
            selectorBuilder2.d();
            CollectionSelector.setCollectionId((CollectionSelector) selectorBuilder2.b, collectionId);
            queryBuilder.d();
            StructuredQuery.addFrom((StructuredQuery) queryBuilder.b, (CollectionSelector) selectorBuilder2.b());
        }
        List list = query.filters;
        if (list.size() > 0) {
            // All query filters are wrapped in one composite of kind 1, and encodeFilter sends a
            // lone filter without the wrapper.
            ProtoFilter where = encodeFilter(new core.CompositeFilter(list, 1));
            queryBuilder.d();
            StructuredQuery.setWhere((StructuredQuery) queryBuilder.b, where);
        }
        for (OrderBy orderBy : (List<OrderBy>) query.orderBys) {
            g0_2 orderBuilder = ProtoOrder.newBuilder();
            // Direction 1 is encoded as ascending and every other direction as descending.
            SortDirection sortDirection = app.transaction.ChannelKind.same(orderBy.direction, 1) ? SortDirection.ASCENDING : SortDirection.DESCENDING;
            orderBuilder.d();
            ProtoOrder.setDirection((ProtoOrder) orderBuilder.b, sortDirection);
            FieldReference orderField = encodeFieldPath(orderBy.field);
            orderBuilder.d();
            ProtoOrder.setField((ProtoOrder) orderBuilder.b, orderField);
            ProtoOrder order = (ProtoOrder) orderBuilder.b();
            queryBuilder.d();
            StructuredQuery.addOrderBy((StructuredQuery) queryBuilder.b, order);
        }
        // A limit of -1 means no limit. Any other limit is narrowed to int for the wire value.
        if (query.limit != -1) {
            g0_2 limitBuilder = Int32Value.B();
            int limit = (int) query.limit;
            limitBuilder.d();
            Int32Value.y((Int32Value) limitBuilder.b, limit);
            queryBuilder.d();
            StructuredQuery.setLimit((StructuredQuery) queryBuilder.b, (Int32Value) limitBuilder.b());
        }
        core.Bound bound = query.startAt;
        if (bound != null) {
            g0_2 cursorBuilder = Cursor.newBuilder();
            List position = bound.position;
            cursorBuilder.d();
            Cursor.addAllValues((Cursor) cursorBuilder.b, position);
            // For the start cursor, the before flag equals inclusive: an inclusive start sits
            // before its position values.
            boolean inclusive = bound.inclusive;
            cursorBuilder.d();
            Cursor.setBefore((Cursor) cursorBuilder.b, inclusive);
            queryBuilder.d();
            StructuredQuery.setStartAt((StructuredQuery) queryBuilder.b, (Cursor) cursorBuilder.b());
        }
        core.Bound bound2 = query.endAt;
        if (bound2 != null) {
            g0_2 cursorBuilder2 = Cursor.newBuilder();
            List position2 = bound2.position;
            cursorBuilder2.d();
            Cursor.addAllValues((Cursor) cursorBuilder2.b, position2);
            // For the end cursor the flag is inverted. An inclusive end sits after its values, so
            // before is false, and an exclusive end gets before true.
            boolean before = !bound2.inclusive;
            cursorBuilder2.d();
            Cursor.setBefore((Cursor) cursorBuilder2.b, before);
            queryBuilder.d();
            StructuredQuery.setEndAt((StructuredQuery) queryBuilder.b, (Cursor) cursorBuilder2.b());
        }
        requestBuilder.d();
        RunQueryRequest.setStructuredQuery((RunQueryRequest) requestBuilder.b, (StructuredQuery) queryBuilder.b());
        return (RunQueryRequest) requestBuilder.b();
    }

    @Override
    public final void add(model.MutableDocument mutableDocument, model.SnapshotVersion snapshotVersion) {
        // Both asserts must pass: an index manager must be set, and the read time may not be NONE.
        Checks.hardAssert(((app.upload.IndexManager) this.secondaryValue) != null, "setIndexManager() not called");
        Checks.hardAssert(!snapshotVersion.equals(model.SnapshotVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        sorted.DocumentSortedMap documentSortedMap = (sorted.DocumentSortedMap) this.primaryValue;
        // The read time is set on a copy, so the caller's document stays unchanged; an existing
        // entry under the same key is replaced.
        model.MutableDocument documentCopy = mutableDocument.mutableCopy();
        documentCopy.readTime = snapshotVersion;
        model.DocumentKey key = mutableDocument.key;
        // The collection path of each added key is also recorded with the index manager.
        this.primaryValue = documentSortedMap.insert(key, documentCopy);
        ((app.upload.IndexManager) this.secondaryValue).addToCollectionParentIndex(key.getCollectionPath());
    }

    @Override
    public final model.MutableDocument getEntry(model.DocumentKey documentKey) {
        model.IndexEntry indexEntry = (model.IndexEntry) ((sorted.DocumentSortedMap) this.primaryValue).get(documentKey);
        // A missing key yields an invalid document instead of null, and a found one yields a copy.
        return indexEntry != null ? ((model.MutableDocument) indexEntry).mutableCopy() : model.MutableDocument.newInvalidDocument(documentKey);
    }

    public final Object getThreadLocalValue() {
        threads.StateArray stateArray = (threads.StateArray) ((AtomicReference) this.primaryValue).get();
        // Returns null both when the current thread has no slot and when it stored null.
        int index = stateArray.indexOf(Thread.currentThread().getId());
        if (index >= 0) {
            return stateArray.values[index];
        }
        return null;
    }

    public final boolean isLoggable2() {
        return ((Logger) this.primaryValue).isLoggable((Level) this.secondaryValue);
    }

    /**
     * The uri is set on the intent kept in primaryValue itself before the activity starts, so the
     * data stays on that intent for later calls.
     */
    public final void startIntentWithData(Context context, Uri uri) {
        ((Intent) this.primaryValue).setData(uri);
        compat.ContextColorUtils.startActivity(context, (Intent) this.primaryValue, (Bundle) this.secondaryValue);
    }

    public final void logData(int direction, int streamId, bytes.JsonBuilder jsonBuilder, int length, boolean endStream) {
        Logger logger = (Logger) this.primaryValue;
        Level level = (Level) this.secondaryValue;
        if (logger.isLoggable(level)) {
            // The declared length is logged beside the payload preview, which formatPayload cuts
            // to 64 bytes.
            logger.log(level, EnumUtils.directionName(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + formatPayload(jsonBuilder));
        }
    }

    public final void logGoAway(int direction, int lastStreamId, codes.ErrorCode errorCode, bytes.JsonSegment jsonSegment) {
        Logger logger = (Logger) this.primaryValue;
        Level level = (Level) this.secondaryValue;
        if (logger.isLoggable(level)) {
            String directionName = EnumUtils.directionName(direction);
            String errorName = String.valueOf(errorCode);
            int size = jsonSegment.size();
            // The debug data is copied into a new builder because formatPayload takes a builder,
            // not a segment.
            bytes.JsonBuilder buffer = new bytes.JsonBuilder();
            buffer.write(jsonSegment);
            logger.log(level, directionName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorName + " length=" + size + " bytes=" + formatPayload(buffer));
        }
    }

    /**
     * Order matters: the component must be set before createMetadata takes its snapshot, or it
     * would be missing from the request.
     */
    public static Request buildRequest(RequestSource source, FirestoreBridgeHelper helper) {
        helper.setComponent(source.getComponent());
        return helper.createMetadata();
    }

    /**
     * Only the three objects are checked. Each string is handed to the check together with the
     * object before it, and the strings themselves are never checked.
     */
    public static void requireNonNullAll(Metadata metadata, String component, Payload payload, String application, AppComponents subscriptions, String version) {
        Checks.requireNonNull(metadata, component);
        Checks.requireNonNull(payload, application);
        Checks.requireNonNull(subscriptions, version);
    }
}
