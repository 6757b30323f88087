/*
 * Implements the small callbacks used around the recording service: adding pause commands to
 * notification intents, logging or clearing on heartbeat job completion, walking reflected UI
 * trees, picking coroutine context elements and mapping stored entries. Callers use the shared
 * constants, each fixed to one kind, and invoke casts its argument to the type that kind expects.
 */
package app.recording;

import android.content.Intent;

import com.dradavia.util.service.cough.CoughTrackingService;

import app.compose.ComposeConstants;
import app.compose.ReflectionFields;
import app.display.Checks;
import app.flow.TreeNode;
import collections.EmptyLists;
import collections.ListConversions;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import entries.EntryFormat;
import entries.StateEntry;
import kotlin.jvm.functions.Function1;
import lambdas.LambdaBase;
import lang.UnitValue;
import mapping.StateMapper;
import schema.Descriptor;
import kotlin.sequences.Sequence;
import logging.DebugLog;

/**
 * One function class stands in for many small lambdas, and kind alone selects the behaviour in
 * invoke. Kinds 10 and 15 return the argument. Kind 11 returns whether it is null, kind 13 keeps
 * only a Job, and kind 14 keeps only a CoroutineExceptionHandler.
 */
public final class PauseActionLambda extends LambdaBase implements Function1 {
    public static final PauseActionLambda LOG_HEARTBEAT_COMPLETION;
    public static final PauseActionLambda IDENTITY;
    public static final PauseActionLambda FILTER_T_STATES;
    public static final PauseActionLambda NULL_CHECK;
    public static final PauseActionLambda SET_PAUSE_1_H_ACTION;
    public static final PauseActionLambda MAP_ENTRY_TO_STATE;
    public static final PauseActionLambda CLEAR_LISTENERS;
    public static final PauseActionLambda PASS_THROUGH_LINE;
    public static final PauseActionLambda SET_PAUSE_15_MIN_ACTION;
    public static final PauseActionLambda FILTER_X_STATES;
    public static final PauseActionLambda ITERATOR_OF_ITERABLE;
    public static final PauseActionLambda SET_PAUSE_3_H_ACTION;
    public static final PauseActionLambda NON_BLANK_TEXT;
    public static final PauseActionLambda FIND_STATE_ENTRY;
    public static final PauseActionLambda ITERATE_ENTRIES;
    public static final PauseActionLambda RETURN_NULL;
    public static final PauseActionLambda LOG_EVENTS_HEARTBEAT_COMPLETION;
    /**
     * Selects the branch in putCommandExtra, onHeartbeatCompletion and invoke; fixed at
     * construction.
     */
    public final int kind;
    public PauseActionLambda(final int kind) {
        super(1);
        this.kind = kind;
    }

    static {
        // Kinds 0 to 2 add pause commands for 15 minutes, 1 hour and 3 hours; kinds 3 to 5 react
        // to job completion.
        SET_PAUSE_15_MIN_ACTION = new PauseActionLambda(0);
        SET_PAUSE_1_H_ACTION = new PauseActionLambda(1);
        SET_PAUSE_3_H_ACTION = new PauseActionLambda(2);
        CLEAR_LISTENERS = new PauseActionLambda(3);
        LOG_HEARTBEAT_COMPLETION = new PauseActionLambda(4);
        LOG_EVENTS_HEARTBEAT_COMPLETION = new PauseActionLambda(5);
        // Kinds 6 to 9 work on text, tree nodes and sequences; 7 and 8 read a node's children and
        // owner through reflected fields, and 9 returns a sequence's iterator.
        NON_BLANK_TEXT = new PauseActionLambda(6);
        ITERATE_ENTRIES = new PauseActionLambda(7);
        FIND_STATE_ENTRY = new PauseActionLambda(8);
        ITERATOR_OF_ITERABLE = new PauseActionLambda(9);
        // Behaviour follows the number, not the name: NULL_CHECK (10) returns its argument,
        // PASS_THROUGH_LINE (11) tests for null, FILTER_X_STATES (12) returns a checked String,
        // FILTER_T_STATES (13) keeps a Job and IDENTITY (14) keeps an exception handler.
        NULL_CHECK = new PauseActionLambda(10);
        PASS_THROUGH_LINE = new PauseActionLambda(11);
        FILTER_X_STATES = new PauseActionLambda(12);
        FILTER_T_STATES = new PauseActionLambda(13);
        IDENTITY = new PauseActionLambda(14);
        RETURN_NULL = new PauseActionLambda(15);
        // MAP_ENTRY_TO_STATE uses kind 17, which reaches the default branch of invoke and maps a
        // StateEntry's value through StateMapper.
        MAP_ENTRY_TO_STATE = new PauseActionLambda(17);
    }

    /**
     * Writes the same EXTRA_COMMAND key RecordingController uses; kind 0 asks for 15 minutes, kind
     * 1 for one hour, and every other kind for three hours, so any kind outside 0 to 2 gets the
     * 3-hour command.
     */
    public final void putCommandExtra(final Intent intent) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(intent, "$this$createButtonActionIntent");
                intent.putExtra("EXTRA_COMMAND", "EXTRA_PAUSE_RECORDING_15_MIN");
                break;
            case 1:
                Checks.checkParameter(intent, "$this$createButtonActionIntent");
                intent.putExtra("EXTRA_COMMAND", "EXTRA_PAUSE_RECORDING_1_H");
                break;
            default:
                Checks.checkParameter(intent, "$this$createButtonActionIntent");
                intent.putExtra("EXTRA_COMMAND", "EXTRA_PAUSE_RECORDING_3_H");
                break;
        }
    }

    /**
     * Kind 3 takes the service's lazy scope value as a ListenerRegistry and calls clearAll on it;
     * kind 4 reports a heartbeat job end and every other kind an events heartbeat job end, both
     * through DebugLog.warn with the throwable in the message.
     */
    public final void onHeartbeatCompletion(final Throwable t) {
        switch (this.kind) {
            case 3:
                ((ListenerRegistry) CoughTrackingService.serviceScopeLazy.getValue()).clearAll();
                break;
            case 4:
                final String tag = CoughTrackingService.TAG;
                Checks.checkExpression(tag, "TAG");
                DebugLog.warn(tag, "heartBeatJob invokeOnCompletion: th = " + t, true);
                break;
            default:
                final String tag2 = CoughTrackingService.TAG;
                Checks.checkExpression(tag2, "TAG");
                DebugLog.warn(tag2, "eventsHeartBeatJob invokeOnCompletion: th = " + t, true);
                break;
        }
    }
    

    @Override
    public final Object invoke(Object o) {
        // Each branch casts its argument to what its kind expects, so a wrong argument type throws
        // ClassCastException; kinds 0 to 5 return the unit value after their side effect.
        try {
            switch (this.kind) {
                case 0:
                    putCommandExtra((Intent)o);
                    return UnitValue.INSTANCE;
                case 1:
                    putCommandExtra((Intent)o);
                    return UnitValue.INSTANCE;
                case 2:
                    putCommandExtra((Intent)o);
                    return UnitValue.INSTANCE;
                case 3:
                    onHeartbeatCompletion((Throwable)o);
                    return UnitValue.INSTANCE;
                case 4:
                    onHeartbeatCompletion((Throwable)o);
                    return UnitValue.INSTANCE;
                case 5:
                    onHeartbeatCompletion((Throwable)o);
                    return UnitValue.INSTANCE;
                case 6:
                    final CharSequence styledText = (CharSequence)o;
                    Checks.checkParameter(styledText, "it");
                    return Checks.equalsText(styledText, "");
                case 7:
                    final TreeNode node = (TreeNode)o;
                    Checks.checkParameter(node, "it");
                    // The reflected field set comes from ComposeConstants.sharingPolicy; if it is
                    // null, the node is not of composeDataClass, or dataField holds no Iterable,
                    // the result is an empty list.
                    final ReflectionFields fields = (ReflectionFields)ComposeConstants.sharingPolicy.getValue();
                    Iterable children = EmptyLists.INSTANCE;
                    if (fields != null && fields.composeDataClass.isInstance(node)) {
                        final Object value = fields.dataField.get(node);
                        Iterable iterable = null;
                        if (value instanceof Iterable) {
                            iterable = (Iterable) value;
                        }
                        if (iterable != null) {
                            children = iterable;
                        }
                    }
                    return ListConversions.toList(children);
                case 8:
                    final ReflectionFields fields2 = (ReflectionFields)ComposeConstants.sharingPolicy.getValue();
                    TreeNode parent = null;
                    if (fields2 != null) {
                        // Reads ownerField straight from the argument with no type check; an owner
                        // that is not a TreeNode gives null, as does a missing field set.
                        final Object value2 = fields2.ownerField.get(o);
                        if (value2 instanceof TreeNode) {
                            parent = (TreeNode)value2;
                        }
                    }
                    return parent;
                case 9:
                    final Sequence sequence = (Sequence)o;
                    Checks.checkParameter(sequence, "it");
                    return sequence.iterator();
                case 10:
                    return o;
                case 11:
                    return o == null;
                case 12:
                    final String s = (String)o;
                    Checks.checkParameter(s, "line");
                    return s;
                case 13:
                    CoroutineContext.Element element = (CoroutineContext.Element)o;
                    Job jobElement = null;
                    // Any context element that is not a Job gives null.
                    if (element instanceof Job) {
                        jobElement = (Job)element;
                    }
                    return jobElement;
                case 14:
                    CoroutineContext.Element element2 = (CoroutineContext.Element)o;
                    CoroutineExceptionHandler handlerElement = null;
                    // Any context element that is not a CoroutineExceptionHandler gives null.
                    if (element2 instanceof CoroutineExceptionHandler) {
                        handlerElement = (CoroutineExceptionHandler)element2;
                    }
                    return handlerElement;
                case 15:
                    return o;
                case 16:
                    final Throwable t = (Throwable)o;
                    return null;
                default:
                    final StateEntry entry = (StateEntry)o;
                    Checks.checkParameter(entry, "entry");
                    Descriptor descriptor = EntryFormat.DESCRIPTOR;
                    // The result depends only on entry.value, mapped by StateMapper.fromValue.
                    return StateMapper.fromValue(entry.value);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
