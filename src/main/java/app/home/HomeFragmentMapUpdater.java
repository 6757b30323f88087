/*
 * Stores a toggle's boolean in a map keyed by one of the fragment's trigger adapters, the general
 * adapter in mode 0 and the other adapter in any other mode. It then has the fragment recompute
 * the trigger empty state from the whole map. If the same map is passed to several instances, each
 * one overwrites only its own adapter's entry.
 */
package app.home;

import com.dradavia.presentation.main.fragments.home.HomeFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeFragmentMapUpdater extends Lambda implements Function1 {
	public final int mode;
	/**
	 * Adapter-to-flag entries that updateTriggerEmptyState reads in full on every change.
	 */
	public final Map map;
	public final HomeFragment fragment;

	public HomeFragmentMapUpdater(final LinkedHashMap map, final HomeFragment fragment, final int mode) {
		super(1);
		this.mode = mode;
		this.map = map;
		this.fragment = fragment;
	}

	/**
	 * Writing the entry before the recompute means the empty state always reflects this toggle.
	 */
	public final void onToggleChanged(final boolean checked) {
		final int mode = this.mode;
		final Map map = this.map;
		final HomeFragment fragment = this.fragment;
		switch (mode) {
			case 0: {
				Boolean value = checked;
				final int requestCode = HomeFragment.REQUEST_CODE;
				map.put(fragment.getGeneralAdapter(), value);
				HomeFragment.updateTriggerEmptyState(fragment, map);
				return;
			}
			default: {
				Boolean value = checked;
				final int requestCode = HomeFragment.REQUEST_CODE;
				map.put(fragment.getOtherAdapter(), value);
				HomeFragment.updateTriggerEmptyState(fragment, map);
				return;
			}
		}
	}

	@Override
	public final Object invoke(final Object o) {
		final Unit instance = Unit.INSTANCE;
		switch (this.mode) {
			case 0:
				// Both modes make the same call, and onToggleChanged selects the adapter by mode;
				// a null argument fails on unboxing.
				this.onToggleChanged((Boolean) o);
				return instance;
			default:
				this.onToggleChanged((Boolean) o);
				return instance;
		}
	}
}
