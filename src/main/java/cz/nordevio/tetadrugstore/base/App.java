package cz.nordevio.tetadrugstore.base;

import android.app.Application;

import cz.nordevio.tetadrugstore.core.AppConfig;
import cz.nordevio.tetadrugstore.model.Shop;
import cz.nordevio.tetadrugstore.retrofit.RetrofitClient;
import cz.nordevio.tetadrugstore.retrofit.RetrofitClientWrapper;

public class App extends Application{
	private RetrofitClient client;
	private static App instance;
	private static AppConfig sConfig;
	
	public Shop selectedShop;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns this object only once onCreate has run.
		instance = this;
	}
	
	/**
	 * Created on first call, then the same client is returned.
	 */
	public RetrofitClient getClient(){
		if (this.client == null){
			this.client = new RetrofitClientWrapper().getClient();
		}
		return client;
	}

	public static App getInstance(){
		if (instance == null){
			instance = new App();
		}
		return instance;
	}
	
	/**
	 * Created once from getInstance() and shared afterwards.
	 */
	public static AppConfig getConfig(){
		if(sConfig == null){
			sConfig = new AppConfig(getInstance());
		}
		return sConfig;
	}
}
