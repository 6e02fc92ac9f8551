/*
 * Builds AlertDialogs on a given Context. Some show plain messages with an OK button; others have
 * a positive button that opens location settings, a market details page or the dialler. Every
 * dialog starts from the builder helper. Every intent goes through start, which adds
 * FLAG_ACTIVITY_NEW_TASK and shows an error dialog when no activity can handle it. The methods
 * return created dialogs, and showing them is left to the caller.
 */
package cz.nordevio.tetadrugstore.core;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cz.nordevio.tetadrugstore.R;

/**
 * Dialogy staré verze aplikace.
 */
public class DialogManager {

	private Context mContext;

	/**
	 * Instances come only from from(), one new instance per call.
	 */
	private DialogManager(Context context) {
		mContext = context;
	}

	public static DialogManager from(Context context) {
		return new DialogManager(context);
	}

	/**
	 * Takes the title from a resource id and the message as text, and adds an OK button that only
	 * dismisses the dialog.
	 */
	private AlertDialog.Builder builder(int titleId, String message) {
		return new AlertDialog.Builder(mContext).setTitle(titleId).setMessage(message)
				.setPositiveButton(android.R.string.ok, null);
	}

	public AlertDialog getErrorDialogWithCustomMessageID(int messageId) {
		return builder(R.string.error, mContext.getString(messageId)).create();
	}

	public AlertDialog getCustomAlertDialog(String title, String message) {
		// The given title overwrites the app-name title set by the builder.
		return builder(R.string.app_name, message).setTitle(title).create();
	}

	public AlertDialog getNoInternetAlertDialog() {
		return builder(R.string.error, mContext.getString(R.string.no_internet)).create();
	}

	public AlertDialog getShopFilteringInfoDialog() {
		return builder(R.string.shop_filtering_info_title, mContext.getString(R.string.shop_filtering_info)).create();
	}

	public AlertDialog getNoGPSAlertDialog() {
		return builder(R.string.error, mContext.getString(R.string.no_gps))
				.setPositiveButton(R.string.location_settings, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						start(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}

	public AlertDialog getDownloadAdobeAdviceDialog() {
		return builder(R.string.no_pdf_viewer_title, mContext.getString(R.string.no_pdf_viewer))
				.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader")));
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}

	public AlertDialog getCallChoosingDialog(final String phoneNumber) {
		// The message shows the number after +420 and a space; the dial URI joins them without the
		// space.
		return builder(R.string.call, "+420 " + phoneNumber)
				.setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+420" + phoneNumber)));
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}

	private void start(Intent i) {
		// NEW_TASK lets the launch succeed when mContext is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(i);
		} catch (ActivityNotFoundException e) {
			// When no app can handle the intent, such as the market link, an error dialog is shown
			// instead of a crash.
			getErrorDialogWithCustomMessageID(R.string.unknown_error).show();
		}
	}
}
