/*
 * Keeps app settings and the saved login in one private SharedPreferences file. The constructor
 * loads the shopping list, the shops version code and the account once, and later reads come from
 * fields. Each persisted setter compares the new value with its field, writes with commit only on
 * a change, then updates the field. The login is stored in one of two shapes picked by a boolean
 * flag. Coupons, dummy URLs and the coupon view list live only in memory.
 */
package cz.nordevio.tetadrugstore.core;

import android.content.Context;
import android.content.SharedPreferences;

import cz.nordevio.tetadrugstore.container.ContainerAccount;
import cz.nordevio.tetadrugstore.container.ContainerCoupon;
import cz.nordevio.tetadrugstore.listener.CouponView;

import java.util.ArrayList;

public class AppConfig {

	private SharedPreferences mPreferences;

	private static final String PREFERENCES_MAIN_KEY = "app_preferences_main";

	private static final String SHOPPING_LIST_KEY = "shopping_list_data";
	private static final String SHOPS_VERSION_CODE_KEY = "shops_version_code";

	private static final String CLASSIC_AUTHENTICATION_TYPE_KEY = "is_classic_authentication";

	private static final String CARD_NUMBER_KEY = "card_number_data";
	private static final String NAME_KEY = "name_data";
	private static final String SURNAME_KEY = "surname_data";
	private static final String PASSWD_KEY = "passwd_data";

	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";

	private String shoppingListContent;

	private int shopsVersionCode;

	private boolean isLoggedIn;
	private boolean isUpdateSuccess;

	private ContainerAccount acc;

	private ContainerCoupon[] coupons;
	private String[] dummyURLs;

	public ArrayList<CouponView> allCoupons = new ArrayList<CouponView>();

	public AppConfig(Context context) {

		mPreferences = context.getSharedPreferences(PREFERENCES_MAIN_KEY,
				Context.MODE_PRIVATE);

		// The empty-string default gives setShoppingListContent a non-null receiver for equals
		// when nothing was saved.
		shoppingListContent = mPreferences.getString(SHOPPING_LIST_KEY, "");
		// -1 is returned until a version code has been saved.
		shopsVersionCode = mPreferences.getInt(SHOPS_VERSION_CODE_KEY, -1);

		isLoggedIn = false;
		// Not persisted; each new instance starts out assuming success.
		isUpdateSuccess = true;

		// A missing flag counts as the classic shape, so a fresh install builds an account with a
		// null name and password and stays logged out.
		if (mPreferences.getBoolean(CLASSIC_AUTHENTICATION_TYPE_KEY, true)) {
			acc = new ContainerAccount(mPreferences.getString(NAME_KEY, null),
					mPreferences.getString(PASSWD_KEY, null));

			if (acc.getName() != null && acc.getPassword() != null) {
				isLoggedIn = true;
			}
		} else {
			acc = new ContainerAccount(mPreferences.getString(CARD_NUMBER_KEY,
					null), mPreferences.getString(NAME_KEY, null),
					mPreferences.getString(SURNAME_KEY, null));

			// All three card-shape parts must be present; a saved card number without a surname
			// leaves the user logged out.
			if (acc.getCardNumber() != null && acc.getName() != null && acc.getSurname() != null) {
				isLoggedIn = true;
			}
		}

	}

	public boolean isUpdateSuccess() {
		return isUpdateSuccess;
	}

	public void setUpdateSuccess(boolean isUpdateSuccess) {
		this.isUpdateSuccess = isUpdateSuccess;
	}

	public int getShopsVersionCode() {
		return shopsVersionCode;
	}

	public void setShopsVersionCode(int shopsVersionCode) {
		// commit writes to disk synchronously on the calling thread before the field changes.
		if (this.shopsVersionCode != shopsVersionCode) {
			mPreferences.edit()
					.putInt(SHOPS_VERSION_CODE_KEY, shopsVersionCode).commit();
			this.shopsVersionCode = shopsVersionCode;
		}
	}

	public String getShoppingListContent() {
		return shoppingListContent;
	}

	public void setShoppingListContent(String shoppingListContent) {
		if (!this.shoppingListContent.equals(shoppingListContent)) {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putString(SHOPPING_LIST_KEY, shoppingListContent);
			editor.commit();

			this.shoppingListContent = shoppingListContent;
		}
	}

	public void setUserData(String username, String passwd) {
		// set new data only if they differ from the current ones
		if (acc == null || !username.equals(acc.getName()) || !passwd.equals(acc.getPassword())) {
			SharedPreferences.Editor editor = mPreferences.edit();
	
			// The flag is rewritten with the data so the next constructor run reads the same shape
			// back; keys of the other shape are left in storage but ignored.
			editor.putBoolean(CLASSIC_AUTHENTICATION_TYPE_KEY, true);
	
			editor.putString(NAME_KEY, username);
			editor.putString(PASSWD_KEY, passwd);
	
			editor.commit();
	
			acc = new ContainerAccount(username, passwd);
			isLoggedIn = true;
		}
	}

	public void setAlternativeUserData(String cardNumber, String name,
			String surname) {
		// set new data only if they differ from the current ones
		if (acc == null || !cardNumber.equals(acc.getCardNumber()) || !name.equals(acc.getName()) || !surname.equals(acc.getSurname())) {
			SharedPreferences.Editor editor = mPreferences.edit();
	
			editor.putBoolean(CLASSIC_AUTHENTICATION_TYPE_KEY, false);
	
			editor.putString(CARD_NUMBER_KEY, cardNumber);
			editor.putString(NAME_KEY, name);
			editor.putString(SURNAME_KEY, surname);
	
			editor.commit();
	
			acc = new ContainerAccount(cardNumber, name, surname);
			isLoggedIn = true;
		}
	}

	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	/**
	 * The account is set by the constructor, but its fields can be null when nothing was saved;
	 * check isLoggedIn first.
	 */
	public ContainerAccount getUserAccount() {
		return acc;
	}

	public ContainerCoupon[] getCoupons() {
		return coupons;
	}

	public void setCoupons(ContainerCoupon[] coupons) {
		this.coupons = coupons;
	}

	public String[] getDummyURLs() {
		return dummyURLs;
	}

	public void setDummyURLs(String[] dummyURLs) {
		this.dummyURLs = dummyURLs;
	}

}
