package com.dradavia.presentation.main.fragments.coughmap;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.coughtracker.R;
import com.google.android.gms.maps.SupportMapFragment;

import app.maps.MapReadyCallback;

/**
 * The cough map (account menu): a map, handed to MapReadyCallback once it is ready. It injects
 * nothing, so it is a plain fragment (the app's injector binds no map screen).
 */
public final class CoughMapFragment extends Fragment {
    public CoughMapFragment() {
        super(R.layout.cough_map_fragment);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.flCoughMapContainer);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.flCoughMapContainer, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(new MapReadyCallback());
    }
}
