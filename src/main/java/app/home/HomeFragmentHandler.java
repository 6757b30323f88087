/*
 * Routes a single callback object to one of many home screen reactions chosen by mode: trigger
 * titles (0, 1), rate dialog (2), date range display (3), minimum date (4), playback list (5),
 * add-trigger result (6), event reload (7), time-range dialog (8), migration status (9), progress
 * (10), trigger limit (11), trigger lists (12), and the battery icon for any other mode. invoke
 * casts the value to the type that mode expects, so a value of another type throws
 * ClassCastException. Several helper methods switch on mode a second time, so modes 2 and 10 both
 * reach onShowingChanged but take different branches there. Mode 8 creates a mode 7 instance as
 * the dialog callback, so a time range picked in the dialog reloads events.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.connectivity.BaseFragment;
import app.dashboard.HomeViewModel;
import app.dashboard.ReloadEventsContinuation;
import app.dashboard.SelectedPlaybackListData;
import app.dashboard.TriggerUpdateData;
import app.dashboard.TriggersData;
import app.daterange.DateRangeDataModel;
import app.monitor.BatteryState;
import app.result.ReportDismissed;
import app.result.Result;
import app.result.ResultError;
import app.result.ResultSuccess;
import app.trigger.ExpandableTriggerAdapter;
import app.trigger.TriggerSelectionAdapter;
import app.trigger.TriggerTimeSelectingFragment;

import analytics2.AnalyticsTracker;
import analytics2.RateAppAppearedEvent;

import com.coughtracker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker;
import com.dradavia.presentation.compound.renlevik.RenleVik;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.home.HomeFragment;

import home.FragmentTag;
import k6.CoroutineLauncher;
import km.CollectionUtils;
import app.handler.ProgressHandler;
import app.handler.RateDialogHandler;
import mi.RateDialogFragment;
import util.Paths;
import net.renvanix.ViewModelScopeKt;
import popup.InfoPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// One class for several home screen callbacks; mode selects which one this instance handles.
public final class HomeFragmentHandler extends Lambda implements Function1, androidx.lifecycle.Observer {
	/**
	 * Fixed at construction; every switch below reads it, and each helper must be reached only by
	 * the modes that invoke sends to it.
	 */
	public final int mode;
	/**
	 * Views come through findCachedView, which can return null, so most branches act only when the
	 * view exists.
	 */
	public final HomeFragment fragment;

	public HomeFragmentHandler(HomeFragment fragment, int mode) {
		// Arity 1 matches the single argument of Function1.invoke.
		super(1);
		this.mode = mode;
		this.fragment = fragment;
	}

	/**
	 * showing is unboxed by the if, so a null value throws NullPointerException in either mode.
	 */
	public final void onShowingChanged(Boolean showing) {
		HomeFragment fragment = this.fragment;
		switch (mode) {
			case 2:
				// Mode 2 ignores false; only a true emission can open the rate dialog.
				if (showing) {
					InfoPopup infoPopup = fragment.infoPopup;
					RateDialogFragment rateDialogFragment = null;
					Boolean shouldShow;
					if (infoPopup != null) {
						shouldShow = infoPopup.shouldShow;
					} else {
						shouldShow = null;
					}
					// The rate dialog appears only when no info popup is due (popup absent, or its
					// flag null or false) and the user is not anonymous.
					if ((shouldShow == null || Intrinsics.areEqual(shouldShow, Boolean.FALSE)) && !BaseFragment.isAnonymousUser()) {
						RateDialogHandler rateDialogHandler = fragment.rateDialogHandler;
						if (rateDialogHandler != null) {
							// The handler is expected to be the MainActivity; any other
							// implementation fails this cast.
							MainActivity activity = (MainActivity) rateDialogHandler;
							FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
							String tag = RateDialogFragment.TAG;
							// Reuses a dialog already attached under the tag, and show runs only
							// when it isn't added, so repeated emissions never stack a second
							// dialog.
							Fragment existing = supportFragmentManager.findFragmentByTag(tag);
							if (existing instanceof RateDialogFragment) {
								rateDialogFragment = (RateDialogFragment) existing;
							}
							if (rateDialogFragment == null) {
								rateDialogFragment = new RateDialogFragment();
							}
							if (!rateDialogFragment.isAdded()) {
								rateDialogFragment.show(supportFragmentManager, tag);
							}
							// The appeared event is dispatched on every pass that reaches here,
							// even when the dialog was already added.
							activity.getAnalyticsHelper();
							AnalyticsTracker.dispatch(RateAppAppearedEvent.INSTANCE);
						}
					}
				}
				return;
			default:
				// Mode 10: true shows progress, false hides it, and both do nothing when no
				// progress handler is set.
				if (showing) {
					int requestCode = HomeFragment.REQUEST_CODE;
					ProgressHandler progressHandler = fragment.progressHandler;
					if (progressHandler != null) {
						((MainActivity) progressHandler).showProgress();
					}
				} else {
					int requestCode = HomeFragment.REQUEST_CODE;
					ProgressHandler progressHandler = fragment.progressHandler;
					if (progressHandler != null) {
						((MainActivity) progressHandler).hideProgress();
					}
				}
				return;
		}
	}

	public final void onResult(Result result) {
		HomeFragment fragment = this.fragment;
		switch (mode) {
			// Mode 6 handles the result of adding a trigger.
			case 6: {
				int requestCode = HomeFragment.REQUEST_CODE;
				ProgressHandler progressHandler = fragment.progressHandler;
				// Progress is hidden for every result first, so only ReportDismissed ends with it
				// shown again.
				if (progressHandler != null) {
					((MainActivity) progressHandler).hideProgress();
				}
				if (result instanceof ReportDismissed) {
					ProgressHandler loadingHandler = fragment.progressHandler;
					if (loadingHandler != null) {
						((MainActivity) loadingHandler).showProgress();
					}
				} else if (result instanceof ResultSuccess) {
					BottomSheetBehavior behavior = HomeFragment.getAddTriggerSheet(fragment);
					if (behavior != null) {
						// 5 is BottomSheetBehavior.STATE_HIDDEN, so a successful add closes the
						// add-trigger sheet.
						behavior.setState(5);
					}
				} else if (result instanceof ResultError) {
					Context context = fragment.requireContext();
					// The fragment's errors handler turns the exception into message text before
					// it is shown.
					Paths.showMessage(context, fragment.getErrorsHandler().toMessage(((ResultError) result).exception));
				}
				return;
			}
			default:
				// Mode 9 reacts only to success, whose data must be a MigrationStatus; error and
				// other results leave the label unchanged.
				if (result instanceof ResultSuccess) {
					MigrationStatus status = (MigrationStatus) ((ResultSuccess) result).data;
					int requestCode = HomeFragment.REQUEST_CODE;
					// Idle hides the migration label; a popup status shows it with its own text,
					// background and icon; any other status leaves it as it is.
					if (status instanceof IdleMigrationStatus) {
						View view = (TextView) fragment.findCachedView(R.id.tvMigrationStatus);
						if (view != null) {
							view.setVisibility(View.GONE);
						}
					} else if (status instanceof MigrationPopupStatus) {
						TextView view = (TextView) fragment.findCachedView(R.id.tvMigrationStatus);
						if (view != null) {
							view.setVisibility(View.VISIBLE);
							MigrationPopupStatus shown = (MigrationPopupStatus) status;
							view.setText(fragment.getString(shown.textRes));
							view.setBackgroundResource(shown.backgroundRes);
							// The dimension is a float, and the int cast truncates it to whole
							// pixels.
							view.setCompoundDrawablePadding((int) view.getResources()
									.getDimension(R.dimen.md_three_quarters_dimen));
							// The icon goes in the end (right) slot; 0 leaves the other three
							// slots without a drawable.
							view.setCompoundDrawablesWithIntrinsicBounds(0, 0, shown.iconRes, 0);
						}
					}
				}
				return;
		}
	}

	public final void onDateRangeSelected(DateRangeDataModel dateRange) {
		HomeFragment fragment = this.fragment;
		switch (mode) {
			// Mode 3 mirrors the chosen range on both the switcher and the picker, each only if
			// its view exists.
			case 3: {
				RenleVik switcher = (RenleVik) fragment.findCachedView(R.id.fdsHomeFragmentDateSwitcher);
				if (switcher != null) {
					RenleVik.Companion.showDateRange(switcher, dateRange.dateRangeType, dateRange.startDate, dateRange.endDate);
				}
				DateRangePicker picker = (DateRangePicker) fragment.findCachedView(R.id.drpHomeFragmentDatePicker);
				if (picker != null) {
					picker.setSelectedType(dateRange.dateRangeType);
				}
				return;
			}
			default: {
				// Mode 7 reloads events for the chosen range.
				int requestCode = HomeFragment.REQUEST_CODE;
				HomeViewModel viewModel = fragment.getHomeViewModel();
				// The switch view is expected to exist here; the reload receives the inverse of
				// its checked state.
				boolean unchecked = !((SwitchCompat) fragment.findCachedView(R.id.swHomeFragment)).isChecked();
				// The reload runs as ReloadEventsContinuation in the home view model's scope, with
				// the switch state, the view model and the range.
				CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new ReloadEventsContinuation(unchecked, viewModel, dateRange, null), 3);
				return;
			}
		}
	}

	/**
	 * Mode 0 updates the general title and mode 1 the other title; true hides the title (8, GONE)
	 * and false shows it (0, VISIBLE).
	 */
	public final void updateTriggerTitleVisibility(boolean hidden) {
		HomeFragment fragment = this.fragment;
		switch (mode) {
			case 0: {
				View view = (TextView) fragment.findCachedView(R.id.tvGeneralTriggerTitle);
				if (view != null) {
					view.setVisibility(hidden ? 8 : 0);
				}
				return;
			}
			default: {
				View view = (TextView) fragment.findCachedView(R.id.tvOtherTriggerTitle);
				if (view != null) {
					view.setVisibility(hidden ? 8 : 0);
				}
				return;
			}
		}
	}

	// Observed LiveData values take the same path as invoke.
	@Override
	public final void onChanged(Object value) {
		invoke(value);
	}

	@Override
	public final Object invoke(Object object) {
		Unit unit = Unit.INSTANCE;
		HomeFragment fragment = this.fragment;
		switch (mode) {
			case 0:
				// Modes 0 and 1 make the same call because the helper picks the title by mode.
				updateTriggerTitleVisibility((Boolean) object);
				return unit;
			case 1:
				updateTriggerTitleVisibility((Boolean) object);
				return unit;
			case 2:
				onShowingChanged((Boolean) object);
				return unit;
			case 3:
				onDateRangeSelected((DateRangeDataModel) object);
				return unit;
			case 4: {
				// The same minimum date goes to both the picker and the switcher, each only if its
				// view exists.
				Long minDate = (Long) object;
				DateRangePicker picker = (DateRangePicker) fragment.findCachedView(R.id.drpHomeFragmentDatePicker);
				if (picker != null) {
					picker.setMinDate(minDate);
				}
				RenleVik switcher = (RenleVik) fragment.findCachedView(R.id.fdsHomeFragmentDateSwitcher);
				if (switcher != null) {
					switcher.setMinDate(minDate);
				}
				return unit;
			}
			case 5: {
				SelectedPlaybackListData data = (SelectedPlaybackListData) object;
				// Emissions with onItemSelected false change nothing.
				if (data.onItemSelected) {
					TextView title = (TextView) fragment.findCachedView(R.id.tvFragmentHomePlaybackListTitle);
					if (title != null) {
						title.setText(HomeFragment.formatDateRangeLabel(fragment, data.dateRange));
					}
					BottomSheetBehavior playbackSheet = HomeFragment.getPlaybackListSheet(fragment);
					// 3 is STATE_EXPANDED: an expanded sheet is hidden (5); any other state is
					// expanded; the sheet is fetched twice, and a null sheet skips the change.
					boolean expanded = playbackSheet != null && playbackSheet.getState() == 3;
					BottomSheetBehavior sheet = HomeFragment.getPlaybackListSheet(fragment);
					// Toggle the playback list between expanded and hidden
					if (!expanded) {
						if (sheet != null) {
							sheet.setState(3);
						}
					} else if (sheet != null) {
						sheet.setState(5);
					}
					TabLayout tabs = (TabLayout) fragment.findCachedView(R.id.tbCoughsTriggersFragmentTabs);
					if (tabs != null) {
						// Tab index 1 is selected when triggers are shown by default, otherwise
						// index 0.
						TabLayout.Tab tab = tabs.getTabAt(data.showTriggersByDefault ? 1 : 0);
						if (tab != null) {
							tab.select();
						}
					}
				}
				return unit;
			}
			case 6:
				onResult((Result) object);
				return unit;
			case 7:
				onDateRangeSelected((DateRangeDataModel) object);
				return unit;
			case 8: {
				List timeRanges = (List) object;
				FragmentTag fragmentTag = TriggerTimeSelectingFragment.DEFAULT_ARGS;
				FragmentManager childFragmentManager = fragment.getChildFragmentManager();
				// The callback uses mode 7, so a selected range leads to the event reload branch
				// of onDateRangeSelected.
				HomeFragmentHandler timeSelectedListener = new HomeFragmentHandler(fragment, 7);
				Fragment existing = childFragmentManager.findFragmentByTag(fragmentTag.getTag());
				TriggerTimeSelectingFragment dialog;
				if (existing instanceof TriggerTimeSelectingFragment) {
					dialog = (TriggerTimeSelectingFragment) existing;
				} else {
					dialog = null;
				}
				if (dialog == null) {
					dialog = new TriggerTimeSelectingFragment();
				}
				// The ranges and callback are set on a dialog found under the tag too, so an open
				// dialog gets the latest list; show runs only when the dialog is not added.
				dialog.timeRanges = timeRanges;
				dialog.onTimeSelected = timeSelectedListener;
				if (!dialog.isAdded()) {
					dialog.show(childFragmentManager, fragmentTag.getTag());
				}
				return unit;
			}
			case 9:
				onResult((Result) object);
				return unit;
			case 10:
				onShowingChanged((Boolean) object);
				return unit;
			case 11: {
				Object[] args = new Object[1];
				TriggerUpdateData data = (TriggerUpdateData) object;
				int requestCode = HomeFragment.REQUEST_CODE;
				TriggerSelectionAdapter otherAdapter = fragment.getOtherAdapter();
				// Both adapters get the same limit state before each refreshes.
				otherAdapter.selectionMode = data.isLimitReached;
				otherAdapter.updateItemStates();
				ExpandableTriggerAdapter generalAdapter = fragment.getGeneralAdapter();
				generalAdapter.selectionMode = data.isLimitReached;
				generalAdapter.updateItemStates();
				TextView counter = (TextView) fragment.findCachedView(R.id.tvTriggerCounter);
				// The counter view is expected to exist; the selected count fills the single
				// format argument.
				args[0] = data.selectedCount;
				counter.setText(fragment.getString(R.string.triggers_tab_triggers_selected_hint, args));
				return unit;
			}
			case 12: {
				TriggersData data = (TriggersData) object;
				TextView showMoreButton = (TextView) fragment.findCachedView(R.id.tvShowMoreBtn);
				if (showMoreButton != null) {
					// The show-more button starts unselected each time the sheet opens with new
					// data.
					showMoreButton.setSelected(false);
				}
				BottomSheetBehavior behavior = HomeFragment.getAddTriggerSheet(fragment);
				if (behavior != null) {
					// 3 is STATE_EXPANDED, which opens the add-trigger sheet.
					behavior.setState(3);
				}
				TextView triggerTime = (AppCompatTextView) fragment.findCachedView(R.id.tvTriggerTime);
				if (triggerTime != null) {
					triggerTime.setText(HomeFragment.formatDateRangeLabel(fragment, data.dataRangeModel));
				}
				List generalTriggers = data.generalTriggers;
				// More than four general triggers shows the button: 5 triggers show it, 4 hide it.
				boolean hasMore = generalTriggers.size() > 4;
				View showMore = (TextView) fragment.findCachedView(R.id.tvShowMoreBtn);
				if (showMore != null) {
					showMore.setVisibility(hasMore ? 0 : 8);
				}
				fragment.updateShowMoreLabel(generalTriggers.size(), false);
				ExpandableTriggerAdapter generalAdapter = fragment.getGeneralAdapter();
				// originalItems and triggers both start from the full general list.
				generalAdapter.originalItems = CollectionUtils.toMutableList(generalTriggers);
				generalAdapter.triggers = CollectionUtils.toMutableList(generalTriggers);
				// updateItemStates is passed as the callback, so item states refresh against the
				// newly submitted list.
				generalAdapter.submitListLimited(generalTriggers, generalAdapter::updateItemStates);
				TriggerSelectionAdapter otherAdapter = fragment.getOtherAdapter();
				List otherTriggers = data.otherTriggers;
				otherAdapter.originalItems = CollectionUtils.toMutableList(otherTriggers);
				Runnable callback = otherAdapter::updateItemStates;
				// The other adapter keeps the full list in originalItems only.
				otherAdapter.submitList(otherTriggers, callback);
				return unit;
			}
			default: {
				// Any other mode handles battery state, with the same rule as the battery
				// coroutine; here the state is not null-checked before use.
				BatteryState batteryState = (BatteryState) object;
				View view = (AppCompatImageView) fragment.findCachedView(R.id.ivHomeBatteryPausedRecording);
				if (view != null) {
					view.setVisibility(batteryState.isLowBatteryNotCharging() ? 0 : 8);
				}
				return unit;
			}
		}
	}
}
