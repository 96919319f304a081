/*
 * Stand-in for Apache Cordova's CordovaActivity: makes the WebView, loads the plug-ins and the
 * start page named in res/xml/config.xml, and answers the page's _cordovaNative.exec calls.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaActivity extends Activity {
	public WebView appView;
	protected String launchUrl;
	private final Map<String, CordovaPlugin> plugins = new HashMap<String, CordovaPlugin>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appView is a plain WebView made in onCreate; Cordova makes a CordovaWebView in init(),
		// at the first loadUrl.
		appView = new WebView(this);
		appView.getSettings().setJavaScriptEnabled(true);
		appView.addJavascriptInterface(this, "_cordovaNative");
		loadConfig();
	}

	/** Each feature's android-package makes one plug-in, kept by the feature's name. */
	private void loadConfig() {
		XmlResourceParser xml = getResources().getXml(getResources().getIdentifier("config", "xml", getPackageName()));
		try {
			String feature = null;
			for (int event = xml.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
				if (event != XmlResourceParser.START_TAG) {
					continue;
				}
				if (xml.getName().equals("feature")) {
					feature = xml.getAttributeValue(null, "name");
				} else if (xml.getName().equals("param") && "android-package".equals(xml.getAttributeValue(null, "name"))) {
					plugins.put(feature, (CordovaPlugin) Class.forName(xml.getAttributeValue(null, "value")).getDeclaredConstructor().newInstance());
				} else if (xml.getName().equals("content")) {
					launchUrl = "file:///android_asset/www/" + xml.getAttributeValue(null, "src");
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("res/xml/config.xml", e);
		}
	}

	public void loadUrl(String url) {
		appView.loadUrl(url);
	}

	/** Called by the page on its bridge thread. */
	@JavascriptInterface
	public void exec(String service, String action, String callbackId, String argumentsJson) {
		CallbackContext callbackContext = new CallbackContext(callbackId, this);
		CordovaPlugin plugin = plugins.get(service);
		try {
			if (plugin == null || !plugin.execute(action, new JSONArray(argumentsJson), callbackContext)) {
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Unknown call: " + service + "." + action));
			}
		} catch (JSONException e) {
			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.getMessage()));
		}
	}
}
