/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (a map renderer, not served by any open
 * registry): instead of map tiles it shows a plain text view, and getMap() gives a GoogleMap that
 * keeps the camera and markers it is given and lists them in that view (getMapAsync hands it over
 * once the view is there).
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : waiting) {
            callback.onMapReady(map);
        }
        waiting.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            waiting.add(callback);
        }
    }

    /** The map once the fragment has its view, else null (as the removed SDK call did). */
    public GoogleMap getMap() {
        return map;
    }
}
