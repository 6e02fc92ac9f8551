/*
 * Holds process-wide state: the instance registered in onCreate, a RetrofitClient and an AppConfig
 * that are each created on first use, and the selected shop. It also wraps runtime permissions:
 * hasPermissions requests whatever is missing, and permissionsGranted reads the answer that
 * arrives with PERMISSIONS_REQUEST.
 */
package cz.nordevio.tetadrugstore.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cz.nordevio.tetadrugstore.core.AppConfig;
import cz.nordevio.tetadrugstore.model.Shop;
import cz.nordevio.tetadrugstore.retrofit.RetrofitClient;
import cz.nordevio.tetadrugstore.retrofit.RetrofitClientWrapper;

public class App extends Application{
	/** Kód žádosti o oprávnění, kterou posílá requestPermissions. */
	public static final int PERMISSIONS_REQUEST = 1;

	private RetrofitClient client;
	private static App instance;
	private static AppConfig sConfig;
	
	public Shop selectedShop;
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
	
	/**
	 * The client is built on the first call and reused afterwards.
	 */
	public RetrofitClient getClient(){
		if (this.client == null){
			this.client = new RetrofitClientWrapper().getClient();
		}
		return client;
	}

	/**
	 * This normally returns the object Android created and registered in onCreate; before that it
	 * falls back to constructing one.
	 */
	public static App getInstance(){
		if (instance == null){
			instance = new App();
		}
		return instance;
	}
	
	public static AppConfig getConfig(){
		if(sConfig == null){
			sConfig = new AppConfig(getInstance());
		}
		return sConfig;
	}

	/**
	 * Zda má aplikace všechna oprávnění; o chybějící rovnou požádá.
	 */
	public static boolean hasPermissions(Activity activity, String... permissions){
		// Stops at the first permission not granted and requests the whole list again, so the
		// method returns false until every permission is granted.
		for (String permission : permissions){
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
				requestPermissions(activity, permissions);
				return false;
			}
		}
		return true;
	}

	public static void requestPermissions(Activity activity, String... permissions){
		ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST);
	}

	/**
	 * Zda výsledek žádosti z requestPermissions povolil některé z požadovaných oprávnění
	 * (u polohy stačí přibližná).
	 */
	public static boolean permissionsGranted(int requestCode, String[] permissions, int[] grantResults, String... required){
		if (requestCode == PERMISSIONS_REQUEST){
			// The loop is bounded by both arrays. For example, with required fine and coarse
			// location and results denied then granted, the second entry matches and the method
			// returns true.
			for (int i = 0; i < permissions.length && i < grantResults.length; i++){
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED && java.util.Arrays.asList(required).contains(permissions[i])){
					return true;
				}
			}
		}
		return false;
	}
}
