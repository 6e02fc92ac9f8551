package session;

import android.location.Location;

import cz.nordevio.tetadrugstore.model.v2.user.User;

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
    private Location lastLocation;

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
