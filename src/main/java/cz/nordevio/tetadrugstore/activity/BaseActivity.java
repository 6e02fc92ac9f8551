package cz.nordevio.tetadrugstore.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.views.components.LoaderView;

import java.util.List;

import navigation.Navigator;
import session.AppSession;
import utils.DialogUtils;
import view.BaseView;

/**
 * Společný ancestor pro všechny aktivity, řeší doplňkové reakce na základní operace s fragmenty a notifikace v UI.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, Navigator {
    /**
     * Both fields are filled in by ButterKnife.bind in setContentView. Code that runs earlier,
     * including onCreate before setContentView, sees them null.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.loaderView)
    LoaderView loaderView;

    /**
     * Order matters: the layout must be inflated before binding, and binding must happen before
     * setupToolbar. Subclass overrides of setupToolbar therefore already have their bound views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * Hook that runs once per setContentView, after binding. Without a bound toolbar, no support
     * action bar is set and getSupportActionBar may return null.
     */
    protected void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Potomci mohou z jakchkoli důvodu nechat nezobrzovat splash.
     * @return {Boolean} Zda zobrazovat splash, defaultní hodnota true.
     */
    public boolean canShowSplash() {
        return true;
    }

    /**
     * Přenahradí aktuální frament předaným fragmentem.
     * @param fragment {Fragment} Nový zobrazený fragment
     * @param addToBackStack {Boolean} Zda přidat aktuální fragment do zásobníku (a tedy umožnit se k němu po kliknutí na
     * zpět vrátit
     *
     * @param enter {Integer} Id animace při příchodu nového fragmentu
     * @param exit {Integer} Id animace při výstupu nového fragmentu
     * @param popEnter {Integer} Id animace nového fragmentu při odchodu zpět v backstacku
     * @param popExit {Integer} Id animace starého fragmentu při odchodu zpět v backstacku
     */
    public void replaceFragment(final Fragment fragment, boolean addToBackStack, int enter, int exit,
        int popEnter, int popExit) {
        // Failures are reported to Crashlytics and not rethrown, so callers never see an exception
        // from a navigation call.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (addToBackStack == true) {
                transaction.addToBackStack(fragment.getClass().getName());
            } else {
                // A fragment not added to the back stack goes through popBackStack before being
                // shown.
                popBackStack();
            }

            // Animations are set only when both enter and exit are non-zero. navigateTo passes all
            // zeros for the no-animation case.
            if (enter != 0 && exit != 0) {
                transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            }
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Zobrazí na hlavním kontejneru aktivity předaný fragment. Na obrazovce bude zároveň pouze jeden
     * @param fragment {Fragment} Fragment ve kterém probíhají akce
     * @param addToBackStack {Boolean} Zda se má do aktuálního fragmentu umožnit se vrátit ze současného pohledu (pomocí zpětného
     * tlačítka
     * @param fade {Boolean} Zda má být zobrazení doprovázeno prolnutím
     */
    public void showFragment(final Fragment fragment, boolean addToBackStack, boolean fade) {
        // fade maps to transition type 1 (fade) and otherwise to 0 (no animation). The slide
        // transition is reachable only through navigateTo.
        navigateTo(fragment, addToBackStack, fade ? 1 : 0);
    }

    /**
     * Nastaví titulek toolbaru
     * @param titleResource {Integer} Id title resource
     */
    protected void setActionBarTitleRes(int titleResource) {
        setActionBarTitle(getString(titleResource));
    }

    /**
     * Nastaví titulek toolbaru a zobrazí zpětnou šipku
     * @param title {String} String
     */
    protected void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden loader takes no layout space. Without a bound loader
     * this does nothing.
     */
    protected void setLoaderVisible(boolean visible) {
        if (loaderView != null) {
            loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void showToastRes(int messageResource) {
        showToast(getString(messageResource));
    }

    /**
     * Uses the application context, so the toast is not tied to this activity.
     */
    protected void showToast(final String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        // výchozí implementace hlavičku neřeší
    }

    @Override
    public void navigateTo(Fragment fragment, boolean addToBackStack, int transitionType) {
        // 1 = prolnutí, 2 = horizontální posun, jinak bez animace
        switch (transitionType) {
            case 1:
                replaceFragment(fragment, addToBackStack, android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 2:
                replaceFragment(fragment, addToBackStack, R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            default:
                replaceFragment(fragment, addToBackStack, 0, 0, 0, 0);
                break;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        setLoaderVisible(loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //zpracovává stisknutí šipky
        // The toolbar home arrow acts exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        //odesílá výsledek dotazu na oprávnění do fragmentů
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments;
        // Forwards the result to each fragment in the list, whether or not that fragment made the
        // request. A null list forwards nothing.
        if ((fragments = getSupportFragmentManager().getFragments()) != null) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Subclasses returning false from canShowSplash are never redirected. Otherwise, a restore
        // while AppSession.initialized is false starts the splash in a cleared task, which
        // replaces the whole stack.
        if (canShowSplash() && !AppSession.initialized) {
            // aktivita obnovená Androidem spustí znovu splash, pokud session nemá nastavený příznak
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    @Override
    public void handleError(Throwable error) {
        DialogUtils.showError(this, error);
    }

    @Override
    public void setToolbarTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Log.e(getClass().getName(), "Try to set title to null actionbar");
            return;
        }
        // A titleId of 0 takes the no-title branch; any other value is used as a string resource.
        if (titleId == 0) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_logo);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(titleId);
        }
    }
}
