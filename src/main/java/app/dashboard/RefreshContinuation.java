/*
 * Resume state for HomeViewModel.loadEvents. Its L$ slots and isForbidden hold a view model, a
 * date range, a list and a flag. Resuming passes this object back into loadEvents with null, null
 * and false as the other arguments.
 */
package app.dashboard;

import app.daterange.DateRangeDataModel;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public HomeViewModel L$0;
    public DateRangeDataModel L$1;
    public List L$2;
    public boolean isForbidden;
    public Object result;
    public int label;
    public final HomeViewModel this$0;

    public RefreshContinuation(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadEvents(this.this$0, null, null, false, this);
    }
}
