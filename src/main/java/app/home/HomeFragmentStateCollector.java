/*
 * Collects flow values into home screen views, with mode selecting the flow: onboarding steps (0),
 * timed recording state (1), or tab selection (any other). emit casts the value, updates views at
 * once and returns Unit without suspending. Mode 1 maps each service state to the visibility of
 * the record animation, timer progress, stopped icon and battery icon. The stopped icon gets a
 * HomeClickListener whose mode depends on the state: 9 for paused, 10 for error, and 11 for
 * stopped or unmatched states.
 */
package app.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import app.dashboard.ProgressiveOnBoardingSteps;
import app.dashboard.TabItem;
import app.recording.ErrorState;
import app.recording.IdleState;
import app.recording.PausedState;
import app.recording.RecordingState;
import app.recording.StoppedState;
import app.recording.TimedState;
import popup.InfoPopup;

import core.ServiceState;
import k6.DebugLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class HomeFragmentStateCollector implements FlowCollector {
	public final int mode;
	public final HomeFragment fragment;

	public HomeFragmentStateCollector(final HomeFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object emit(final Object o, final Continuation continuation) {
		final Unit a = Unit.INSTANCE;
		final int mode = this.mode;
		final HomeFragment fragment = this.fragment;
		switch (mode) {
			case 0: {
				final ProgressiveOnBoardingSteps progressiveOnBoardingSteps = (ProgressiveOnBoardingSteps) o;
				// Every emission is logged with its steps before the screen changes.
				DebugLog.log(fragment, "start onBoardingSteps = " + progressiveOnBoardingSteps.onBoardingSteps);
				final Job pendingJob = fragment.pendingJob;
				if (pendingJob != null) {
					// The job is cancelled before its reference is dropped; clearing the field
					// alone would leave the job running.
					pendingJob.cancel(null);
				}
				fragment.pendingJob = null;
				final InfoPopup infoPopup = fragment.infoPopup;
				if (infoPopup != null) {
					infoPopup.dismiss();
				}
				// The old popup is dismissed and cleared first, so a new one never shows alongside
				// it.
				fragment.infoPopup = null;
				// When isStart is false, the emission only clears the pending job and popup.
				if (progressiveOnBoardingSteps.isStart) {
					HomeFragment.showPendingItems(fragment, progressiveOnBoardingSteps.onBoardingSteps);
				}
				return a;
			}
			case 1: {
				final ServiceState status = ((TimedState) o).state;
				// StoppedState and any state not matched below skip this chain and fall through to
				// the stopped handling after it.
				if (!(status instanceof StoppedState)) {
					// Recording: hides the stopped icon and progress bar and shows the animation.
					if (status instanceof RecordingState) {
						final int requestCode = HomeFragment.REQUEST_CODE;
						final View stoppedIcon = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeStoppedRecording);
						if (stoppedIcon != null) {
							stoppedIcon.setVisibility(View.GONE);
						}
						final View progressBar = (ProgressBar) fragment.findCachedView(R.id.pbTimerProgress);
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
						final View animation = (LottieAnimationView) fragment.findCachedView(R.id.ivHomeFragmentRecordAnimation);
						if (animation == null) {
							return a;
						}
						animation.setVisibility(View.VISIBLE);
						return a;
					}
					if (status instanceof PausedState) {
						final PausedState pausedState = (PausedState) status;
						final int requestCode = HomeFragment.REQUEST_CODE;
						final View progressBar = (ProgressBar) fragment.findCachedView(R.id.pbTimerProgress);
						if (progressBar != null) {
							progressBar.setVisibility(View.VISIBLE);
						}
						final View animation = (LottieAnimationView) fragment.findCachedView(R.id.ivHomeFragmentRecordAnimation);
						if (animation != null) {
							animation.setVisibility(View.GONE);
						}
						final View stoppedIcon = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeStoppedRecording);
						if (stoppedIcon != null) {
							stoppedIcon.setVisibility(View.VISIBLE);
						}
						((AppCompatImageView) fragment.findCachedView(R.id.ivHomeStoppedRecording)).setOnClickListener(new HomeClickListener(fragment, 9));
						final ProgressBar timerProgress = (ProgressBar) fragment.findCachedView(R.id.pbTimerProgress);
						final long remainingMillis = pausedState.getRemainingMillis();
						(fragment.pulseAnimator = DebugLog.animateProgress(timerProgress, pausedState.getProgressPercent(), remainingMillis)).start();
						return a;
					}
					if (status instanceof ErrorState) {
						final int requestCode = HomeFragment.REQUEST_CODE;
						// Error shows the stopped state like StoppedState does, but its listener
						// uses mode 10.
						fragment.showStoppedState();
						final View stoppedIcon = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeStoppedRecording);
						if (stoppedIcon != null) {
							stoppedIcon.setOnClickListener(new HomeClickListener(fragment, 10));
						}
						return a;
					}
					// Idle hides the animation and progress bar and shows the battery-paused icon;
					// the progress bar is expected to exist.
					if (status instanceof IdleState) {
						final int requestCode = HomeFragment.REQUEST_CODE;
						final View animation = (LottieAnimationView) fragment.findCachedView(R.id.ivHomeFragmentRecordAnimation);
						if (animation != null) {
							animation.setVisibility(View.GONE);
						}
						final View progressBar = (ProgressBar) fragment.findCachedView(R.id.pbTimerProgress);
						progressBar.setVisibility(View.GONE);
						final View batteryIcon = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeBatteryPausedRecording);
						if (batteryIcon == null) {
							return a;
						}
						batteryIcon.setVisibility(View.VISIBLE);
						return a;
					}
				}
				// Reached by StoppedState and by any state the chain above does not match.
				final int requestCode = HomeFragment.REQUEST_CODE;
				fragment.showStoppedState();
				final View stoppedIcon = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeStoppedRecording);
				if (stoppedIcon != null) {
					stoppedIcon.setOnClickListener(new HomeClickListener(fragment, 11));
				}
				return a;
			}
			default: {
				final TabItem tabItem = (TabItem) o;
				final int requestCode = HomeFragment.REQUEST_CODE;
				final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
				final androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
				// The tab title serves as the fragment tag: an existing child is reused, and
				// replacing under that tag lets the next lookup find it.
				final Fragment existing = fragment.getChildFragmentManager().findFragmentByTag(tabItem.title);
				transaction.replace(R.id.fcvHomeFragment, existing == null ? tabItem.createFragment() : existing, tabItem.title);
				// commit schedules the transaction instead of running it immediately.
				transaction.commit();
				final Boolean isDefault = tabItem.isDefault;
				// A null isDefault leaves the switch as it is.
				if (isDefault != null) {
					final boolean checked = isDefault;
					((SwitchCompat) fragment.findCachedView(R.id.swHomeFragment)).setChecked(checked);
				}
				return a;
			}
		}
	}
}
