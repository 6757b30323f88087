package merge;

/**
 * The block a MergedLiveData runs after any of its sources changes: o(merger, values, continuation)
 * gives the merged value from the latest value of each source (by source index).
 */
public interface MergeFunction extends vm.f_2 {
}
