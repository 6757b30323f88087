/*
 * Runs as a Kotlin suspend lambda that shows the fragment's info popup for the captured trigger
 * list and source. create rebuilds the instance with the same captured values for each
 * continuation. invoke runs invokeSuspend at once and returns Unit, so nothing suspends.
 */
package app.home;

import com.dradavia.presentation.main.fragments.home.HomeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingPrompt;

public final class TriggerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final OnboardingPrompt source;
	public final HomeFragment fragment;
	public final List triggers;

	public TriggerLoadCoroutine(final OnboardingPrompt source, final HomeFragment fragment, final List triggers, final Continuation continuation) {
		super(2, continuation);
		this.source = source;
		this.fragment = fragment;
		this.triggers = triggers;
	}

	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		final HomeFragment fragment = this.fragment;
		final List triggers = this.triggers;
		return new TriggerLoadCoroutine(this.source, fragment, triggers, continuation);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// The first argument must be Unit, or the cast throws ClassCastException; the incoming
		// value plays no other part.
		final TriggerLoadCoroutine coroutine = (TriggerLoadCoroutine) this.create((Unit) o, (Continuation) o2);
		final Unit unit = Unit.INSTANCE;
		// The result of invokeSuspend is discarded, and Unit is returned either way.
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		// All three captured values are handed to the fragment, which builds and shows the popup.
		HomeFragment.showInfoPopup(this.fragment, this.triggers, this.source);
		return Unit.INSTANCE;
	}
}
