/*
 * Serves as one Application.ActivityLifecycleCallbacks with two behaviours picked by the kind
 * fixed in the constructor. In kind 0 the created, resumed and started callbacks clear a shared
 * AtomicBoolean and call c() on the owner once for each time the flag was set true. In kind 1 each
 * activity start launches a coroutine recorded in the navigation handler's pendingCallbacks, and
 * stop or destroy clears that activity from the handler.
 */
package firestore.remote;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import logging.DebugLog;
import app.navigation.MainNavigationHandler;
import app.navigation.NavigationInitCoroutine;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferred;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 notifies the monitor when the pending flag is cleared; kind 1 tracks activities for the navigation handler.
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

	/**
	 * Every callback switches on this; any value other than 0 falls to the default branch, which
	 * is the kind 1 behaviour.
	 */
	public final int kind;
	/**
	 * Typed as Object so both kinds share the fields; each branch casts them back, so they must
	 * hold what the matching constructor stored.
	 */
	public final Object owner, payload;

	public ActivityLifecycleHandler(rc.f_2 params, AtomicBoolean pendingRefresh) {
		this.kind = 0;
		this.owner = params;
		this.payload = pendingRefresh;
	}

	/**
	 * The handler goes into payload and the scope into owner, matching the casts made in
	 * onActivityStarted.
	 */
	public ActivityLifecycleHandler(MainNavigationHandler handler, kotlinx.coroutines.CoroutineScope coroutineScope) {
		this.kind = 1;
		this.payload = handler;
		this.owner = coroutineScope;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				return;
			case 0:
				// compareAndSet flips the flag only while it is still true, so if several
				// callbacks race only one calls c(); the rest see false and do nothing until the
				// flag is set true again.
				if (((AtomicBoolean) payload).compareAndSet(true, false)) {
					((rc.f_2) owner).c();
				}
				return;
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				DebugLog.log("DEBUG_TAG", "MainNavigationHandler onActivityDestroyed activity = " + activity, false);
				MainNavigationHandler.clearActivity (((MainNavigationHandler) payload), activity);
				return;
			case 0:
				return;
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				return;
			case 0:
				return;
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				return;
			case 0:
				if (((AtomicBoolean) payload).compareAndSet(true, false)) {
					((rc.f_2) owner).c();
				}
				return;
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				Intrinsics.checkNotNullParameter(bundle, "savedState");
				return;
			case 0:
				return;
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				DebugLog.log("DEBUG_TAG", "MainNavigationHandler onActivityStarted activity = " + activity, false);
				final MainNavigationHandler navigationHandler = (MainNavigationHandler) payload;
				// Cancelling a job still recorded for this activity keeps at most one init
				// coroutine per activity, for example when a second start comes before the first
				// coroutine ends.
				Job existing = (Job) navigationHandler.pendingCallbacks.get(activity);
				if (existing != null) {
					existing.cancel((java.util.concurrent.CancellationException) null);
				}
				CompletableDeferred deferred = k6.j_2.f();
				// Recording the deferred before launching lets a later start for the same activity
				// find and cancel it.
				navigationHandler.pendingCallbacks.put(activity, deferred);
				k6.j_2.L((kotlinx.coroutines.CoroutineScope) owner, deferred, 0, new NavigationInitCoroutine(navigationHandler, activity, null), 2);
				return;
			case 0:
				if (((AtomicBoolean) payload).compareAndSet(true, false)) {
					((rc.f_2) owner).c();
				}
				return;
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				DebugLog.log("DEBUG_TAG", "MainNavigationHandler onActivityStopped activity = " + activity, false);
				MainNavigationHandler.clearActivity (((MainNavigationHandler) payload), activity);
				return;
			case 0:
				return;
		}
	}
}
