package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.model.v2.user.User;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stav aplikace: přihlášený uživatel po dobu běhu procesu, poslední poloha i po restartu.
 */
public class AppSession {

    /**
     * Nastaví splash po startu; aktivita obnovená systémem bez něj spustí splash znovu.
     */
    public static boolean initialized;

    private static AppSession instance;

    private User user;
    private String token;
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

    /**
     * Poslední poloha, kterou aplikace získala; přetrvá i restart aplikace.
     */
    public Location getLastLocation() {
        if (!prefs().contains("lastLatitude"))
            return null;
        Location location = new Location("session");
        location.setLatitude(Double.longBitsToDouble(prefs().getLong("lastLatitude", 0)));
        location.setLongitude(Double.longBitsToDouble(prefs().getLong("lastLongitude", 0)));
        return location;
    }

    public void setLastLocation(Location lastLocation) {
        prefs().edit().putLong("lastLatitude", Double.doubleToLongBits(lastLocation.getLatitude()))
                .putLong("lastLongitude", Double.doubleToLongBits(lastLocation.getLongitude())).apply();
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
