/*
 * Runs the whole activity under Robolectric and calls the plug-ins as the page does, through the
 * _cordovaNative object the activity registers in its WebView. Each reply reaches the page as a
 * script passed to evaluateJavascript, which RecordingWebView keeps instead of running, and page()
 * parses these back into results per callback id. The tests run on the main thread, so
 * runOnUiThread work runs at once, while delayed work waits for idle() to advance the main
 * looper's clock. Billing events are read from the callback kept open by init.
 */
package com.dn.games.dtmafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dn.cordova.plugins.DeviceBridge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Drives the launched app as its page does, through _cordovaNative.exec, and reads what the page gets. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RecordingWebView.class)
public class MainActivityTest {
	/** Keeps every script evaluated in the WebView: the results that reach the page. */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		/**
		 * Shared by all shadow instances and kept across tests, so launch() clears it first.
		 */
		static final List<String> evaluated = new ArrayList<String>();

		@Implementation
		protected void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
			// Only records the script: no page code runs and the result callback is never called.
			evaluated.add(script);
		}
	}

	private MainActivity activity;

	@Before
	public void launch() {
		RecordingWebView.evaluated.clear();
		// setup() takes the activity through create, start and resume, so the tabs exist and the
		// start page is loaded before each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void exec(String service, String action, String callbackId, String args) {
		// The activity registered itself as _cordovaNative in onCreate, so this calls its exec as
		// the page's bridge would, with args as JSON array text.
		CordovaActivity bridge = (CordovaActivity) shadowOf(activity.appView).getJavascriptInterface("_cordovaNative");
		bridge.exec(service, action, callbackId, args);
	}

	private void invokeNative(String callbackId, String request) {
		// Wraps one request as the single argument, e.g. [{call:'getUIDKey'}]; org.json accepts
		// the unquoted keys and single quotes.
		exec("DeviceBridge", "invokeNative", callbackId, "[" + request + "]");
	}

	private void invoke(String request) {
		// Every billing call shares callback id billing, so page("billing") mixes their replies.
		exec("AndroidBilling", "invoke", "billing", "[" + request + "]");
	}

	/** The results the page got for callbackId, each [isOk, status, [message], keepCallback]. */
	private List<JSONArray> page(String callbackId) throws Exception {
		List<JSONArray> results = new ArrayList<JSONArray>();
		// The quote and comma in the prefix keep id c1 from also matching c10.
		String prefix = "cordova.callbackFromNative('" + callbackId + "',";
		for (String js : RecordingWebView.evaluated) {
			if (js.startsWith(prefix)) {
				// Cutting the prefix and the closing ");" and rewrapping in brackets turns
				// cordova.callbackFromNative('c3',true,0,[],false); into [true,0,[],false].
				results.add(new JSONArray("[" + js.substring(prefix.length(), js.length() - 2) + "]"));
			}
		}
		return results;
	}

	private JSONObject lastMessage(String callbackId) throws Exception {
		List<JSONArray> results = page(callbackId);
		// Throws IndexOutOfBoundsException when the id got no result, and JSONException when the
		// message is not an object.
		return results.get(results.size() - 1).getJSONArray(2).getJSONObject(0);
	}

	private static void idle(long millis) {
		// Runs tasks posted with a delay up to the new time; after idle(499) a task due at 500 ms
		// has not run yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private ViewGroup tabs() {
		return activity.findViewById(R.id.tabContainer);
	}

	@Test
	public void startShowsTabsAndWebViewAndBothPluginsAnswer() throws Exception {
		assertSame(activity.appView, ((ViewGroup) activity.findViewById(R.id.webviewContainer)).getChildAt(0));
		assertEquals(5, tabs().getChildCount());
		assertEquals("file:///android_asset/www/index.html", shadowOf(activity.appView).getLastLoadedUrl());

		exec("DeviceBridge", "createBridge", "bridge", "[]");
		exec("AndroidBilling", "init", "billing", "[]");
		assertEquals("createBridge_callback", lastMessage("bridge").getString("action"));
		assertEquals("onInit", lastMessage("billing").getString("event"));
		// Index 3 is keepCallback: both first replies keep their callbacks open, which later
		// pushes to bridge and init rely on.
		assertTrue(page("bridge").get(0).getBoolean(3));
		assertTrue(page("billing").get(0).getBoolean(3));
	}

	@Test
	public void selectTabShowTabsAndTabTapReachThePage() throws Exception {
		exec("DeviceBridge", "createBridge", "bridge", "[]");
		// Selecting 1 then 3 must leave only tab 3 selected, with bottomtab_equipment_over as its
		// icon's current drawable.
		invokeNative("c1", "{call:'selectTab', tab_index:1}");
		invokeNative("c2", "{call:'selectTab', tab_index:3}");
		for (int i = 0; i < 5; i++) {
			assertEquals(i == 3, tabs().getChildAt(i).isSelected());
		}
		Drawable icon = ((ImageView) tabs().getChildAt(3).findViewById(R.id.icon)).getDrawable().getCurrent();
		assertEquals(R.drawable.bottomtab_equipment_over, shadowOf(icon).getCreatedFromResId());

		invokeNative("c3", "{call:'showTabs', show:false}");
		assertEquals(View.GONE, tabs().getVisibility());
		invokeNative("c4", "{call:'showTabs', show:true}");
		assertEquals(View.VISIBLE, tabs().getVisibility());

		// A tap reaches the page on the bridge callback that createBridge opened at the start of
		// this test, so that call must come first.
		tabs().getChildAt(2).performClick();
		assertTrue(tabs().getChildAt(2).isSelected());
		JSONObject pushed = lastMessage("bridge");
		assertEquals("tabSelected", pushed.getString("action"));
		assertEquals(2, pushed.getInt("tab_index"));

		// callJS, unlike callJS_cordova, goes out through the WebView's loadUrl, so the check
		// reads the last loaded URL rather than a callback.
		DeviceBridge.callJS(new JSONObject().put("go", 1));
		assertTrue(shadowOf(activity.appView).getLastLoadedUrl().endsWith("window.DeviceBridge_callJS({\"go\":1});}"));
	}

	@Test
	public void setBackgroundShowsAnAssetAndKeepsItForAMissingPath() {
		ImageView bgView = activity.findViewById(R.id.bgView);
		invokeNative("c1", "{call:'setBackground', path:'bg.png'}");
		Drawable shown = bgView.getDrawable();
		assertNotNull(shown);
		// The bg.png asset the test reads is 4 wide; the missing path must leave the very same
		// Drawable object shown.
		assertEquals(4, shown.getIntrinsicWidth());
		invokeNative("c2", "{call:'setBackground', path:'missing.png'}");
		assertSame(shown, bgView.getDrawable());
	}

	@Test
	public void showToastWaitsHalfASecond() throws Exception {
		invokeNative("c1", "{call:'showToast', msg:'Hello', duration:'long'}");
		// The toast must appear only once 500 ms have passed: none at 499, one at 500. 'long' and
		// 'short' pick LENGTH_LONG and LENGTH_SHORT.
		idle(499);
		assertNull(ShadowToast.getLatestToast());
		idle(1);
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		invokeNative("c2", "{call:'showToast', msg:'Bye', duration:'short'}");
		idle(500);
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

		invokeNative("c3", "{call:'showFightAnimation'}");
		// showFightAnimation answers OK, isOk being index 0.
		assertTrue(page("c3").get(0).getBoolean(0));
	}

	@Test
	public void getUIDKeyAnswersOnceWithTheSameValue() throws Exception {
		invokeNative("c1", "{call:'getUIDKey'}");
		invokeNative("c2", "{call:'getUIDKey'}");
		// Each getUIDKey call answers once, not kept open, and two calls give the same non-empty
		// UID.
		assertEquals(1, page("c1").size());
		String uid = lastMessage("c1").getString("UID");
		assertFalse(uid.isEmpty());
		assertEquals(uid, lastMessage("c2").getString("UID"));
	}

	@Test
	public void outsideScreensAreStarted() {
		invokeNative("c1", "{call:'composeEmail', to:'a@b.c', subject:'Hi'}");
		Intent email = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("a@b.c", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hi", email.getStringExtra(Intent.EXTRA_SUBJECT));
		invokeNative("c2", "{call:'gotoMarket', package_name:'com.x'}");
		assertEquals("market://details?id=com.x", shadowOf(activity).getNextStartedActivity().getDataString());
		invokeNative("c3", "{call:'gotoNetworkSettings'}");
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void cancelAllNotificationsRemovesThem() {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posts one notification on channel game; cancelAllNotifications must leave the manager
		// with none.
		manager.notify(1, new Notification.Builder(activity, "game").setSmallIcon(R.drawable.bottomtab_home).build());
		invokeNative("c1", "{call:'cancelAllNotifications'}");
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void aMissingKeyAnswersOneError() throws Exception {
		// selectTab without tab_index and purchase without itemSku must each get exactly one error
		// result, and the selectTab error names the missing key.
		invokeNative("c1", "{call:'selectTab'}");
		invoke("{call:'purchase', itemType:'inapp'}");
		for (String callbackId : new String[] { "c1", "billing" }) {
			List<JSONArray> results = page(callbackId);
			assertEquals(1, results.size());
			assertFalse(results.get(0).getBoolean(0));
		}
		assertTrue(page("c1").get(0).getJSONArray(2).getString(0).contains("tab_index"));
	}

	private List<JSONObject> events() throws Exception {
		List<JSONObject> events = new ArrayList<JSONObject>();
		for (JSONArray result : page("init")) {
			// Reparses every script recorded so far on each call, so it sees events added since
			// the last one.
			events.add(result.getJSONArray(2).getJSONObject(0));
		}
		// The first message on init is its onInit reply; dropping it makes index 0 the first event
		// after it.
		return events.subList(1, events.size());
	}

	@Test
	public void anUnpaidPurchaseIsCancelled() throws Exception {
		exec("AndroidBilling", "init", "init", "[]");
		// gold was never paid, so after 500 ms the purchase ends as onErrorResponse with
		// resultCode 1; with nothing owned, checkPendingPurchases adds no event.
		invoke("{call:'purchase', itemType:'inapp', itemSku:'gold', itemPayload:'p'}");
		idle(499);
		assertTrue(events().isEmpty());
		idle(1);
		assertEquals("onErrorResponse", events().get(0).getString("event"));
		assertEquals(1, events().get(0).getInt("resultCode"));
		invoke("{call:'checkPendingPurchases'}");
		idle(500);
		assertEquals(1, events().size());
	}

	@Test
	public void paidPurchasesStayPendingUntilConfirmed() throws Exception {
		exec("AndroidBilling", "init", "init", "[]");
		// pay lets both SKUs succeed; events 0 and 1 are then gold and gems, signed, with payload
		// p1 carried into gold's signed data.
		activity.billingService.pay("gold");
		activity.billingService.pay("gems");
		invoke("{call:'purchase', itemType:'inapp', itemSku:'gold', itemPayload:'p1'}");
		invoke("{call:'purchase', itemType:'inapp', itemSku:'gems', itemPayload:'p2'}");
		idle(500);
		JSONObject gold = events().get(0);
		assertEquals("onPurchaseStateChanged", gold.getString("event"));
		assertFalse(gold.getString("signature").isEmpty());
		JSONObject goldData = new JSONObject(gold.getString("signedData"));
		assertEquals("gold", goldData.getString("productId"));
		assertEquals("p1", goldData.getString("developerPayload"));
		assertEquals("gems", new JSONObject(events().get(1).getString("signedData")).getString("productId"));

		invoke("{call:'checkPendingPurchases'}");
		invoke("{call:'getPurchaseInfo', notifyId:'n1', nonce:7}");
		idle(500);
		// Each resend lists both owned purchases in order: checkPendingPurchases adds events 2 and
		// 3, getPurchaseInfo adds 4 and 5, so i % 2 maps even indexes to gold and odd to gems.
		assertEquals(6, events().size());
		for (int i = 2; i < 6; i++) {
			assertEquals(events().get(i % 2).getString("signedData"), events().get(i).getString("signedData"));
		}

		JSONObject confirm = new JSONObject().put("call", "confirmPurchase").put("notifyIds", new JSONArray().put("n1"))
				.put("signedData", gold.getString("signedData")).put("signature", gold.getString("signature"));
		// Consuming gold sends no event; the next check resends only gems, as event 6.
		invoke(confirm.toString());
		invoke("{call:'checkPendingPurchases'}");
		idle(500);
		assertEquals(7, events().size());
		assertEquals(events().get(1).getString("signedData"), events().get(6).getString("signedData"));

		// Confirming gold again finds its token gone and gets onErrorResponse with resultCode 8.
		invoke(confirm.toString());
		idle(500);
		assertEquals("onErrorResponse", events().get(7).getString("event"));
		assertEquals(8, events().get(7).getInt("resultCode"));
	}
}
