package com.dradavia.presentation.main.fragments.coughmap;

import android.os.Bundle;

import com.coughtracker.R;
import com.google.android.gms.maps.SupportMapFragment;

import app.connectivity.BaseFragment;
import app.maps.MapReadyCallback;

/** The cough map (account menu): a map, handed to MapReadyCallback once it is ready. */
public final class CoughMapFragment extends BaseFragment {
    public CoughMapFragment() {
        super(R.layout.cough_map_fragment);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData(Bundle bundle) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.flCoughMapContainer);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.flCoughMapContainer, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(new MapReadyCallback());
    }
}
