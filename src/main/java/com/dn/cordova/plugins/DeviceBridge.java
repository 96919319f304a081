/*
 * Exposes assorted device functions to the Cordova web layer and lets native code push data back
 * to it. The "createBridge" action stores a kept-open callback context that callJS_cordova later
 * reuses. callJS instead runs a script in the static webView. The "invokeNative" action uses the
 * request's "call" field to choose among tab and background changes on MainActivity, toasts,
 * intents for email, a store page and wireless settings, clearing notifications, and a device
 * identifier from getUIDKey, which caches that identifier in a static field.
 */
package com.dn.cordova.plugins;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Toast;

import com.dn.games.dtmafia.MainActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBridge extends CordovaPlugin {
	/**
	 * Bound to the creating thread's looper; used to delay toasts.
	 */
	public Handler handler = new Handler();
	/**
	 * Serves both as the SharedPreferences file name and as the key inside that file.
	 */
	private static final String PREF_UNIQUE_ID = "UIDKey";
	/**
	 * Process-wide cache: once non-null, getUIDKey returns it without reading preferences.
	 */
	private static String uniqueID = null;

	public static DeviceBridge instance;

	/**
	 * The view callJS runs script in; it must be set before callJS is used.
	 */
	public static WebView webView;
	public static Method webviewResize;

	public CallbackContext callbackContext;

	public DeviceBridge() {
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		instance = this;

		if (action.equals("createBridge")) {
			// Kept so callJS_cordova can send later results on this callback.
			this.callbackContext = callbackContext;
			JSONObject json = new JSONObject();
			try {
				json.put("action", "createBridge_callback");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			PluginResult result = new PluginResult(PluginResult.Status.OK, json);
			result.setKeepCallback(true);
			callbackContext.sendPluginResult(result);
		} else if (action.equals("invokeNative")) {
			try {
				// The casts assume JSON types: tab_index must be an integer and show a boolean.
				// Other types raise ClassCastException, which the JSONException handler below does
				// not catch.
				JSONObject request = (JSONObject)args.get(0);
				String call = (String)request.get("call");

				// Only the getUIDKey branch fills this in.
				PluginResult result = null;
                
				if (call.equals("selectTab")) {
					Integer tabIndex = (Integer) request.get("tab_index");
					MainActivity.selectTab(tabIndex);
				} else
				if (call.equals("setBackground")) {
					
					String path = (String) request.get("path");
					MainActivity.setBackground(path);
				} else
				if (call.equals("showTabs")) {
					Boolean show = (Boolean) request.get("show");
					MainActivity.showTabs(show);
				} else
				if (call.equals("showToast")) {
					String msg = (String) request.get("msg");
					String duration = (String) request.get("duration");
					showToast(msg, duration);
				} else
				if (call.equals("showFightAnimation")) {
					// accepted but nothing is done natively
				} else
				if (call.equals("getUIDKey")) {
					JSONObject json = new JSONObject();
					try {
						json.put("UID", getUIDKey(MainActivity.instance));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					result = new PluginResult(PluginResult.Status.OK, json);
					callbackContext.sendPluginResult(result);
				} else
				if (call.equals("composeEmail")) {
					String to = (String) request.get("to");
					String subject = (String) request.get("subject");

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					// EXTRA_EMAIL expects an array, so the single address is wrapped in one.
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.setType("plain/text");
					// The launched screen is kept out of history and cleared when the task is
					// reset.
					emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					MainActivity.instance.startActivity(emailIntent);
				} else
				if (call.equals("gotoMarket")) {
					String package_name = (String) request.get("package_name");

					Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + package_name));
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					MainActivity.instance.startActivity(intent);

				} else
				if (call.equals("gotoNetworkSettings")) {
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					MainActivity.instance.startActivity(intent);
				} else
				if (call.equals("cancelAllNotifications")) {
					NotificationManager mNotificationManager = (NotificationManager) MainActivity.instance.getSystemService(Context.NOTIFICATION_SERVICE);
					// getSystemService can return null, hence the check before cancelAll.
					if (mNotificationManager != null) {
					  mNotificationManager.cancelAll();
					}
				}
			} catch (JSONException e) {
				// Raised when a required key is missing from the request.
				e.printStackTrace();
				PluginResult result = new PluginResult(PluginResult.Status.ERROR, e.getMessage());
				callbackContext.sendPluginResult(result);
			}

			// Sent after the dispatch for every call name, including unrecognised ones.
			PluginResult result = new PluginResult(PluginResult.Status.OK);
			callbackContext.sendPluginResult(result);
		}
		
		return true;
	}

	/**
	 * Shown 500 ms later on the handler's thread. Any duration other than "long", such as "short"
	 * or an unknown word, gives LENGTH_SHORT.
	 */
	public void showToast(final String msg, final String duration) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (duration.equals("long")) {
					Toast.makeText(MainActivity.instance, msg, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(MainActivity.instance, msg, Toast.LENGTH_SHORT).show();
				}
			}
		}, 500);
		
	}

	/**
	 * The first call checks preferences and returns a stored value, which is then cached.
	 * Otherwise it hashes the Android ID with a fixed string as the HMAC key. If that throws, for
	 * instance when getAndroidId returns null, it falls back to a random UUID and commits it to
	 * preferences. Every later call returns the cached field.
	 */
	public static String getUIDKey(Context context) {
		if (uniqueID == null) {
			SharedPreferences sharedPrefs = context.getSharedPreferences(
					PREF_UNIQUE_ID, Context.MODE_PRIVATE);
			// Null when nothing has been stored yet.
			uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
			if (uniqueID != null) {
				return uniqueID;
			}

			try {
				uniqueID = hmacSha1(getAndroidId(),
						"Settings.Secure.getString(MainActivity.instance.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)"
						);
			} catch (Exception e) {
				uniqueID = UUID.randomUUID().toString();
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString(PREF_UNIQUE_ID, uniqueID);
				// commit writes synchronously, so the value is on disk before the method returns.
				editor.commit();
			}
		}
		return uniqueID;
	}

	/**
	 * Needs MainActivity.instance to be non-null.
	 */
	public static String getAndroidId() {
		return Settings.Secure.getString(MainActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * HMAC-SHA1 yields 20 bytes, which Base64 turns into 28 characters ending in one '='. The '+'
	 * and '/' characters are then swapped for '-' and '_', while the padding is kept.
	 */
	private static String hmacSha1(String s, String keyString) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException {
		SecretKeySpec key = new SecretKeySpec(keyString.getBytes("UTF-8"), "HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(key);

		byte[] bytes = mac.doFinal(s.getBytes("UTF-8"));
		String encode = new String(Base64.encodeBase64(bytes));
		encode = encode.replace('+', '-');
		encode = encode.replace('/', '_');
		return encode;
	}



	/**
	 * Does nothing before the first execute; otherwise it needs createBridge to have stored the
	 * callback context.
	 */
	public static void callJS_cordova(final JSONObject data) {
		  if(instance != null) {
			PluginResult result = new PluginResult(PluginResult.Status.OK, data);
			result.setKeepCallback(true);
			instance.callbackContext.sendPluginResult(result);
		  }
	}

	public static void callJS(final JSONObject data) {
		  if(instance != null) {
			// data.toString() is embedded as a JS object literal, so {"a":1} runs
			// DeviceBridge_callJS({"a":1}), and only if that function exists on the page.
			webView.loadUrl("javascript:if(typeof(window.DeviceBridge_callJS)=='function'){window.DeviceBridge_callJS("+data.toString()+");}");
		  }
	}
}
