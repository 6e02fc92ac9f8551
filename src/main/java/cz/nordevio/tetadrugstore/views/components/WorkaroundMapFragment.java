/*
 * Map fragment that wraps the map view in a frame that sees every touch event before the map does.
 * On a press or drag it calls the listener registered through setListener, then passes the event
 * on unchanged. With no listener set, touches only reach the map.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Mapa uvnitř posuvného obsahu: při dotyku dá vědět posluchači, aby rodič nebral mapě tahy prstem.
 */
public class WorkaroundMapFragment extends SupportMapFragment {
    private OnTouchListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        // The map view becomes the wrapper's only child, so every touch passes through
        // dispatchTouchEvent first.
        wrapper.addView(super.onCreateView(inflater, container, savedInstanceState));
        return wrapper;
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only DOWN and MOVE fire the callback, so it can run many times during one drag; UP
            // and CANCEL never fire it.
            if (listener != null && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                listener.onTouch();
            }
            // The event is always forwarded, so the listener only observes it and the map still
            // receives the full gesture.
            return super.dispatchTouchEvent(event);
        }
    }
}
