/*
 * Button that shows a leaflet's type and validity period and hands that leaflet to a listener when
 * pressed. setLeaflet stores the leaflet, picks a localized label from its type and writes the
 * button text. The ButterKnife click binding calls onLeafletClick, which forwards the stored
 * leaflet to the listener passed in the same setLeaflet call.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.Leaflet;

import formatting.Formatters;

public class LeafletButton extends FrameLayout {
    /**
     * The generated binding also wires this button to onLeafletClick.
     */
    @BindView(R.id.leaflet_showLeaflets)
    Button btnShowLeaflets;

    private Leaflet leaflet;
    private LeafletClickListener leafletClickListener;

    public LeafletButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_leaflets_button, this, true);
        ButterKnife.bind(this);
    }

    public LeafletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeafletButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @OnClick(R.id.leaflet_showLeaflets)
    public void onLeafletClick() {
        // A click before setLeaflet has supplied a listener does nothing. A null leaflet with a
        // listener still reaches the listener, as null.
        if (leafletClickListener != null) {
            leafletClickListener.onLeafletClick(leaflet);
        }
    }

    public void setLeaflet(Leaflet leaflet, LeafletClickListener clickListener) {
        this.leaflet = leaflet;

        // Stays empty for a null leaflet, which leaves the button text empty.
        String type = "";
        if (leaflet != null)
            switch (leaflet.getType()) {
                case PAPIRENSKY:
                    type = getContext().getString(R.string.leaflet_type_paper);
                    break;
                case TECHNICKY:
                    type = getContext().getString(R.string.leaflet_type_technical);
                    break;
                case INSPIRACNI:
                    type = getContext().getString(R.string.leaflet_type_inspiration);
                    break;
                case HEALTH:
                    type = getContext().getString(R.string.leaflet_type_health);
                    break;
                case AKCNI:
                    type = getContext().getString(R.string.leaflet_type_action);
                    break;
                // Any type without its own string falls back to the default label.
                default:
                    type = getContext().getString(R.string.leaflet_type_default);
                    break;
            }

        // The text reads "type (from - to)", with both dates formatted through DATE_FORMAT; without
        // a leaflet it is empty.
        String text = leaflet == null ? type : String.format(
                "%s (%s - %s)",
                type,
                Formatters.DATE_FORMAT.format(leaflet.getValidFrom()),
                Formatters.DATE_FORMAT.format(leaflet.getValidTo())
        );
        btnShowLeaflets.setText(text);

        // The listener is stored last, after the text is set, and replaces any earlier one.
        // Passing null turns clicks into no-ops.
        this.leafletClickListener = clickListener;
    }

    /**
     * Receives the leaflet most recently passed to setLeaflet, which may be null.
     */
    public interface LeafletClickListener {
        void onLeafletClick(Leaflet leaflet);
    }
}
