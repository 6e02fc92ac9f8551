package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.model.v2.user.User;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stav aplikace po dobu běhu procesu: přihlášený uživatel a poslední poloha.
 */
public class AppSession {

    /**
     * Nastaví splash po startu; aktivita obnovená systémem bez něj spustí splash znovu.
     */
    public static boolean initialized;

    private static AppSession instance;

    private User user;
    private String token;
    private Location lastLocation;
    private final PublishSubject<Boolean> userChanges = PublishSubject.create();

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        userChanges.onNext(user != null);
    }

    /**
     * Každá změna přihlášeného uživatele (true = přihlášen); odebírat na hlavním vlákně.
     */
    public Observable<Boolean> getUserChanges() {
        return userChanges;
    }

    public String getToken() {
        return token;
    }

    public void login(User user, String token) {
        this.token = token;
        setUser(user);
    }

    public void logout() {
        token = null;
        setUser(null);
    }

    /**
     * Poslední e-mail, kterým se uživatel přihlásil; přetrvá i restart aplikace.
     */
    public String getLastEmail() {
        return prefs().getString("lastEmail", null);
    }

    public void setLastEmail(String email) {
        prefs().edit().putString("lastEmail", email).apply();
    }

    /**
     * Při prvním volání po instalaci true (uvítací průvodce), pak už vždy false.
     */
    public boolean isFirstLaunch() {
        boolean first = !prefs().getBoolean("launched", false);
        prefs().edit().putBoolean("launched", true).apply();
        return first;
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    /**
     * Výchozí poloha (Praha) pro dobu, kdy poloha zařízení není známa.
     */
    public Location getDefaultLocation() {
        Location location = new Location("default");
        location.setLatitude(50.0755);
        location.setLongitude(14.4378);
        return location;
    }
}
