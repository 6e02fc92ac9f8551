/*
 * Hosts the offer filter screen. A caller fragment opens it with a FilterConfig via start, the
 * screen edits that config through FiltersPresenter, and returnResult sends it back as the result
 * that parseResult reads. The config is held through the static FiltersPresenter.setConfig, so it
 * is shared state. onCreate sets it, using a fresh FilterConfig when none was passed, and
 * returnResult clears it. openFilter either swaps in a sub-filter fragment or, for the validity
 * row, shows a date picker whose chosen date goes to the presenter.
 */
package cz.nordevio.tetadrugstore.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.fragment.BaseFragment;
import cz.nordevio.tetadrugstore.fragment.FiltersFragment;
import cz.nordevio.tetadrugstore.model.enums.RowItemType;

import filters.BrandsFilterFragment;

import java.util.Calendar;
import java.util.Date;

import models.FilterConfig;

import presenters.FiltersPresenter;

public class OfferFilterActivity extends BaseActivity {

    private FiltersPresenter presenter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        showFragment(FiltersFragment.newInstance(), false, false);
    }

    public void openFilter(RowItemType type){

        BaseFragment fragment = null;

        // FILTER_OTHERS_VALID leaves fragment null, so only the dialog appears and nothing is
        // navigated to. Every type other than brands and validity falls back to the main filters
        // fragment.
        switch (type) {
            case FILTER_OTHERS_BRANDS:
                fragment = BrandsFilterFragment.newInstance();
                break;

            case FILTER_OTHERS_VALID:
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "datePicker");
                break;

            default:
                fragment = FiltersFragment.newInstance();
                break;

        }

        if (fragment != null) {
            navigateTo(fragment, true, 2);
        }

    }

    public void returnResult() {
        Intent intent = new Intent();
        // Read before setConfig(null) below clears the shared config.
        intent.putExtra("config", presenter.getConfig());
        setResult(RESULT_OK, intent);
        FiltersPresenter.setConfig(null);
        finish();
    }

    public static void start(Fragment fragment, FilterConfig config) {
        Intent intent = new Intent(fragment.getContext(), OfferFilterActivity.class);
        intent.putExtra("config", config);
        // parseResult accepts only this same request code, so the two values must change together.
        fragment.startActivityForResult(intent, 1629);
    }

    public static FilterConfig parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1629 && resultCode == RESULT_OK) {
           // Any other request code, or a cancelled result, falls through to null.
           return  data.getParcelableExtra("config");
        }
        return  null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilterConfig config = getIntent().getParcelableExtra("config");

        presenter = new FiltersPresenter();
        FiltersPresenter.setConfig(config == null ? new FilterConfig() : config);

        setContentView(R.layout.activity_offer_filter);
    }

    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Calendar months count from 0, matching what DatePickerDialog expects and passes back
            // to onDateSet.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {

            // If the dialog is attached to any other activity, the picked date is dropped.
            if (getActivity() instanceof OfferFilterActivity){
                Calendar c = Calendar.getInstance();
                // set(year, month, day) leaves the time-of-day fields at the current time, so the
                // Date holds the picked day at the moment the pick was handled.
                c.set(year, month, day);
                getPresenter((OfferFilterActivity) getActivity()).setValidDate(new Date(c.getTimeInMillis()));
            }

        }
    }

    /**
     * Lets the nested static dialog fragment reach the activity's private presenter.
     */
    static FiltersPresenter getPresenter(OfferFilterActivity activity) {
        return activity.presenter;
    }

}
