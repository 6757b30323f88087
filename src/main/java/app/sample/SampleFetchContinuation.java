/*
 * Keeps the suspended state of CoughsFetcher.fetchSample. invokeSuspend records the delivered
 * result and flags the label, then re-enters fetchSample with this continuation and a null
 * argument. Unlike the fetchCoughs continuation, it keeps no extra values.
 */
package app.sample;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SampleFetchContinuation extends ContinuationImpl {

  public SampleFetchContinuation(CoughsFetcher $receiver, @NotNull kotlin.coroutines.Continuation completion) {
    super(completion);
    owner = $receiver;
  }

  @Override
  @Nullable
  public Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // marks the call as a resumption of the suspended function
    this.state |= Integer.MIN_VALUE;
    return owner.fetchSample(null, this);
  }

  public Object result;
  public int state;

  public final CoughsFetcher owner;
}
