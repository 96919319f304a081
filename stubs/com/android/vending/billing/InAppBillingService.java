/*
 * Stand-in for Google Play's in-app billing service, which is not rebuilt here. It answers
 * unpaid: a purchase is USER_CANCELED and nothing is owned, unless a test's own call to pay()
 * lets an SKU be paid. A paid purchase is signed (SHA1withRSA) under a key pair made here and
 * stays owned, in memory, until it is consumed by its purchaseToken.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

	private final String packageName;
	/** Made at the first paid purchase, so that start-up makes no key. */
	private KeyPair keyPair;
	private final Set<String> paidSkus = new HashSet<String>();
	/** purchaseToken to {signedData, signature}, in purchase order. */
	private final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

	public InAppBillingService(String packageName) {
		this.packageName = packageName;
	}

	/** For tests only: the user pays for this SKU from now on. */
	public synchronized void pay(String sku) {
		paidSkus.add(sku);
	}

	public synchronized Bundle purchase(String sku, String developerPayload) throws GeneralSecurityException, JSONException {
		Bundle bundle = new Bundle();
		if (!paidSkus.contains(sku)) {
			bundle.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_USER_CANCELED);
			return bundle;
		}
		long now = System.currentTimeMillis();
		String token = UUID.randomUUID().toString();
		String signedData = new JSONObject().put("orderId", "stand-in." + now + "." + owned.size())
				.put("packageName", packageName).put("productId", sku).put("purchaseTime", now)
				.put("purchaseState", 0).put("developerPayload", developerPayload).put("purchaseToken", token).toString();
		if (keyPair == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			keyPair = generator.generateKeyPair();
		}
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keyPair.getPrivate());
		signer.update(signedData.getBytes());
		String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
		owned.put(token, new String[] { signedData, signature });
		bundle.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		bundle.putString(INAPP_PURCHASE_DATA, signedData);
		bundle.putString(INAPP_DATA_SIGNATURE, signature);
		return bundle;
	}

	/** The owned purchases not yet consumed. */
	public synchronized Bundle getPurchases() {
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (String[] purchase : owned.values()) {
			data.add(purchase[0]);
			signatures.add(purchase[1]);
		}
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(INAPP_PURCHASE_DATA_LIST, data);
		bundle.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, signatures);
		return bundle;
	}

	public synchronized int consumePurchase(String purchaseToken) {
		return owned.remove(purchaseToken) != null ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
	}
}
