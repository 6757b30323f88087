package app.migration;

import app.dashboard.HomeViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Collecting this collects source through a wrapper chosen by variant: 0 uses
 * UserMigrationHandler; HomeViewModel's wrapper for other values was not recovered, so they
 * collect source as it is.
 */
public final class FlowTransform implements Flow {
    public final Flow source;
    /**
     * Also fixes the type of argument: UserSessionRepository for 0, HomeViewModel otherwise.
     */
    public final int variant;
    public final Object argument;
    public FlowTransform(Flow source, Object argument, int variant) {
        super();
        this.variant = variant;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object outcome;
        switch (variant) {
            case 0: {
                Object coll1;
                coll1 = source.collect(new UserMigrationHandler(collector, (UserSessionRepository) argument), continuation);
                // A suspended marker passes up unchanged; otherwise completion is reported as
                // Unit.INSTANCE.
                outcome = coll1 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? coll1 : Unit.INSTANCE;
                break;
            } default: {
                Object coll2;
                coll2 = source.collect(collector, continuation);
                outcome = coll2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? coll2 : Unit.INSTANCE;
            }
        }
        return outcome;
    }
}
