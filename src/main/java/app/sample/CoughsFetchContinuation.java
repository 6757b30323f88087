/*
 * Holds the suspended state of CoughsFetcher.fetchCoughs so it can resume. invokeSuspend stores
 * the delivered result, flags the label and calls fetchCoughs again with this object. The
 * remaining fields keep values between suspension points.
 */
package app.sample;

import java.io.Serializable;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoughsFetchContinuation extends ContinuationImpl {

  public CoughsFetchContinuation(CoughsFetcher $receiver, @NotNull kotlin.coroutines.Continuation completion) {
    super(completion);
    owner = $receiver;
  }

  @Override
  @Nullable
  public Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // marks the call as a resumption of the suspended function
    this.state |= Integer.MIN_VALUE;
    return owner.fetchCoughs(null, this);
  }

  public Object result;
  public int state;

  public final CoughsFetcher owner;

  public Object input;
  public Collection items;
  public Serializable samples;
  public int index;
  public int count;
  public CoughsFetcher fetcher;
}
