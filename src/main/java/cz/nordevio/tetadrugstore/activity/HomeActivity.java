/*
 * Hosts the main screen: a bottom navigation bar whose selection swaps the fragment in the content
 * container, a toolbar logo and a user label. The activity is the view of a HomePresenter: label
 * clicks, the account tab, logout confirmation and barcode scan results go to the presenter, which
 * calls back to show a card, update the user label, open login or open a URL. setupToolbar runs
 * inside setContentView, before onCreate creates the presenter, and it already selects the home
 * tab.
 */
package cz.nordevio.tetadrugstore.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.fragment.CardLoggedFragment;
import cz.nordevio.tetadrugstore.fragment.CardUnloggedFragment;
import cz.nordevio.tetadrugstore.fragment.CouponsFragment;
import cz.nordevio.tetadrugstore.fragment.HomePageFragment;
import cz.nordevio.tetadrugstore.fragment.SalesFragment;
import cz.nordevio.tetadrugstore.fragment.StoresFragment;
import cz.nordevio.tetadrugstore.model.v2.user.User;

import presenter.HomePresenter;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import utils.UrlUtils;

import view.HomeView;

/**
 * @see HomePageFragment
 */
public class HomeActivity extends BaseActivity implements HomeView, BottomNavigationView.OnNavigationItemSelectedListener
{
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.toolbarLogo)
    ImageView toolbarLogo;
    @BindView(R.id.tvUserLabel)
    TextView tvUserLabel;

    private HomePresenter presenter;

    public static void start(final Context context)
    {
        // Same as startWithLogin, but the login screen is not opened.
        startWithLogin(context, false);
    }

    public static void startWithLogin(final Context context, boolean showLoginDialog)
    {
        Intent intent = new Intent(context, HomeActivity.class);
        // onCreate reads this back; true opens LoginActivity on top of the home screen right after
        // creation.
        intent.putExtra("show_login", showLoginDialog);
        context.startActivity(intent);
    }

    @Override
    protected void setupToolbar()
    {
        super.setupToolbar();
        // The listener must be set before the selection below, or selecting home would show no
        // fragment.
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Selecting the item runs onNavigationItemSelected through the listener just set, which
        // shows the home page fragment; that branch does not use presenter, which is still null at
        // this point.
        selectNavItem(R.id.menu_home);
    }

    @Override
    public void showDefaultError()
    {
        showToastRes(R.string.error);
    }

    @OnClick(R.id.tvUserLabel)
    public void onUserHeaderClick()
    {
        presenter.handleUserHeaderClick();
    }

    @Override
    public void setHeaderVisible(boolean visible)
    {
        // The logo and the user label are hidden or shown together.
        toolbarLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
        setUserLabelVisible(visible);
    }

    @Override
    public void openUrl(String url)
    {
        UrlUtils.openUrl(this, url);
    }

    public void selectNavItem(int key)
    {
        bottomNavigation.setSelectedItemId(key);
    }

    @Override
    public void openLogin()
    {
        LoginActivity.start(this);
    }

    public void setUserLabelVisible(boolean visible)
    {
        tvUserLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoggedCard()
    {
        // addToBackStack false makes replaceFragment pop the whole back stack first, and fade true
        // selects the fade transition, so switching cards leaves no earlier screen to go back to.
        showFragment(CardLoggedFragment.newInstance(), false, true);
    }

    @Override
    public void setUser(User user)
    {
        String name;
        if (user == null)
        {
            tvUserLabel.setText(R.string.menu_login);
            // When the user becomes null while the account tab is selected, the presenter is asked
            // to open the account again, now in the logged-out state.
            if (bottomNavigation.getSelectedItemId() == R.id.menu_account)
            {
                presenter.openAccount();
            }
        }
        else if (!(name = user.getNameShortcut()).isEmpty())
        {
            tvUserLabel.setText(name);
        }
        else
        {
            tvUserLabel.setText(getString(R.string.user_name_default));
        }
    }

    @Override
    public void showUnloggedCard()
    {
        showFragment(CardUnloggedFragment.newInstance(), false, true);
    }

    @Override
    public void showLogoutDialog()
    {
        // Yes asks the presenter to log out; no only dismisses the dialog.
        new AlertDialog.Builder(this)
            .setMessage(R.string.logout_prompt)
            .setPositiveButton(android.R.string.yes, this::onLogoutConfirmed)
            .setNegativeButton(android.R.string.no, HomeActivity::onLogoutCancelled)
            .create().show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which)
    {
        presenter.logout();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_home:
                showFragment(HomePageFragment.newInstance(), false, true);
                break;
            case R.id.menu_sales:
                showFragment(SalesFragment.newInstance(), false, true);
                break;
            case R.id.menu_stores:
                showFragment(StoresFragment.newInstance(), false, true);
                break;
            case R.id.menu_coupons:
                showFragment(CouponsFragment.newInstance(), false, true);
                break;
            // The account tab shows no fragment here and leaves the choice of content to the
            // presenter.
            case R.id.menu_account:
                presenter.openAccount();
                break;
            default:
                // Returning false for unknown ids tells the navigation view not to mark the item
                // as selected.
                return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that do not belong to the scanner,
        // and getContents is null when the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Only a non-null result whose getContents() is non-null reaches the presenter.
        if (result != null && result.getContents() != null)
        {
            presenter.processScanResult(result.getContents());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Created after setContentView, so code reached from setupToolbar must not use presenter.
        presenter = new HomePresenter();
        presenter.attachView(this);

        if (getIntent().getBooleanExtra("show_login", false))
        {
            LoginActivity.start(this);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is detached from this view before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        //vyvolá znovuvybrání domovské záložky
        selectNavItem(R.id.menu_home);
    }
}
