/*
 * Sets up the app's one screen: onCreate moves Cordova's WebView into a container, builds five
 * tabs and makes the billing service before it loads the start page. The static methods selectTab,
 * showTabs and setBackground reach the views through the static instance, and each posts its
 * change to the UI thread. Tapping a tab marks it selected and pushes a tabSelected message to the
 * page through DeviceBridge. The billing methods hand each InAppBillingService answer to
 * AndroidBilling, which reports it to the page.
 */
package com.dn.games.dtmafia;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.dn.cordova.plugins.DeviceBridge;
import com.dn.cordova.plugins.AndroidBilling.AndroidBilling;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.apache.cordova.CordovaActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start: the Cordova WebView above a bar of five native tabs, over a native background.
 * The plug-ins call the static view methods on the page's bridge thread, so they change the views
 * on the UI thread.
 */
public class MainActivity extends CordovaActivity {
	/**
	 * Set in onCreate; the static view methods dereference it, so calling them before then throws
	 * NullPointerException.
	 */
	public static MainActivity instance;

	/**
	 * Paired with TAB_TITLES by index: both must keep the same length and order, since tab i takes
	 * icon i and title i and reports tab_index i when tapped.
	 */
	private static final int[] TAB_ICONS = { R.drawable.tabitem_home, R.drawable.tabitem_missions,
			R.drawable.tabitem_attack, R.drawable.tabitem_equipments, R.drawable.tabitem_recruit };
	private static final String[] TAB_TITLES = { "Home", "Missions", "Attack", "Equipment", "Recruit" };

	private ImageView bgView;
	private ViewGroup tabContainer;
	InAppBillingService billingService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		AndroidBilling.activity = this;
		DeviceBridge.webView = appView;

		setContentView(R.layout.main_scroll_browser);
		bgView = findViewById(R.id.bgView);
		// A transparent page background lets whatever the layout draws behind the WebView show
		// through.
		appView.setBackgroundColor(Color.TRANSPARENT);
		((ViewGroup) findViewById(R.id.webviewContainer)).addView(appView);
		tabContainer = findViewById(R.id.tabContainer);
		for (int i = 0; i < TAB_ICONS.length; i++) {
			View tab = getLayoutInflater().inflate(R.layout.tab_indicator, tabContainer, false);
			((ImageView) tab.findViewById(R.id.icon)).setImageResource(TAB_ICONS[i]);
			((TextView) tab.findViewById(R.id.title)).setText(TAB_TITLES[i]);
			final int tabIndex = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(tabIndex);
					// Pushes {"action":"tabSelected","tab_index":i} to the page; a JSONException
					// from put is only logged, and the message is still sent.
					JSONObject json = new JSONObject();
					try {
						json.put("action", "tabSelected");
						json.put("tab_index", tabIndex);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					DeviceBridge.callJS_cordova(json);
				}
			});
			tabContainer.addView(tab);
		}

		// Made before the page loads, so a billing call from the page finds it set.
		billingService = new InAppBillingService(getPackageName());
		loadUrl(launchUrl);
	}

	public static void selectTab(final int tabIndex) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Marks only the child at tabIndex selected and clears the rest; an index outside
				// 0 to childCount-1 clears every tab.
				for (int i = 0; i < instance.tabContainer.getChildCount(); i++) {
					instance.tabContainer.getChildAt(i).setSelected(i == tabIndex);
				}
			}
		});
	}

	public static void showTabs(final boolean show) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// GONE rather than INVISIBLE, so hidden tabs take no room in the layout.
				instance.tabContainer.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	/** Shows the image at assets www/path; a path with no image leaves the background as it was. */
	public static void setBackground(final String path) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// A missing asset makes open throw IOException, which is logged and leaves the
					// old image, as does a null Drawable; e.g. path bg.png opens
					// assets/www/bg.png.
					InputStream in = instance.getAssets().open("www/" + path);
					Drawable background = Drawable.createFromStream(in, path);
					in.close();
					if (background != null) {
						instance.bgView.setImageDrawable(background);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void initPurchase(String itemType, String itemSku, String developerPayload)
			throws GeneralSecurityException, JSONException {
		Bundle purchase = billingService.purchase(itemSku, developerPayload);
		int response = purchase.getInt(InAppBillingService.RESPONSE_CODE);
		// Any other code, such as 1 in the tests for an unpaid SKU, goes to the page as an error
		// carrying that code and naming the SKU.
		if (response == InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
			AndroidBilling.purchaseStateChanged(purchase.getString(InAppBillingService.INAPP_PURCHASE_DATA),
					purchase.getString(InAppBillingService.INAPP_DATA_SIGNATURE));
		} else {
			AndroidBilling.errorResponse_purchase("Purchase of " + itemSku + " failed", response);
		}
	}

	/** Sends every owned purchase that is not yet consumed. */
	public void checkPendingPurchases() {
		Bundle owned = billingService.getPurchases();
		ArrayList<String> signedData = owned.getStringArrayList(InAppBillingService.INAPP_PURCHASE_DATA_LIST);
		ArrayList<String> signatures = owned.getStringArrayList(InAppBillingService.INAPP_DATA_SIGNATURE_LIST);
		// The lists are parallel: signature i signs data i. Each call sends every purchase still
		// owned, so one the page has not confirmed comes again on every check; none owned sends
		// nothing.
		for (int i = 0; i < signedData.size(); i++) {
			AndroidBilling.purchaseStateChanged(signedData.get(i), signatures.get(i));
		}
	}

	/** Consumes the purchase whose purchaseToken stands in signedData. */
	public void confirmPurchase(String signedData, String signature) {
		int response;
		try {
			// A signedData that is not JSON or lacks purchaseToken throws IllegalArgumentException
			// before anything is consumed.
			response = billingService.consumePurchase(new JSONObject(signedData).getString("purchaseToken"));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		// An unknown or already consumed token gives a non-OK code, 8 in the tests, sent as an
		// error; success sends nothing.
		if (response != InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
			AndroidBilling.errorResponse_purchase("Confirming the purchase failed", response);
		}
	}
}
