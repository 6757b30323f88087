/*
 * Runs once as a Kotlin suspend lambda: it reads the fragment's current battery state and shows
 * the paused-recording battery icon only while that state reports low battery without charging.
 * create binds a new instance to the same fragment for each continuation, and invoke builds one
 * and runs invokeSuspend at once, which never suspends and returns Unit.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import app.monitor.BatteryState;
import app.startup.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BatteryStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeFragment fragment;

	public BatteryStateCoroutine(final HomeFragment fragment, final Continuation continuation) {
		// Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		return new BatteryStateCoroutine(this.fragment, continuation);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// The first argument must be a CoroutineScope, or the cast throws ClassCastException.
		return ((BatteryStateCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final int requestCode = HomeFragment.REQUEST_CODE;
		final HomeFragment fragment = this.fragment;
		final BatteryState batteryState = fragment.getBatteryState();
		final Unit unit = Unit.INSTANCE;
		// A null state means no reading is available, so the icon keeps whatever visibility it
		// had.
		if (batteryState == null) {
			return unit;
		}
		final View view = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeBatteryPausedRecording);
		if (view != null) {
			// 0 is View.VISIBLE and 8 is View.GONE; low battery while not charging shows the icon,
			// and any other combination hides it.
			view.setVisibility(batteryState.isLowBatteryNotCharging() ? 0 : 8);
		}
		return unit;
	}
}
