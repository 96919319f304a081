/*
 * Stand-in for Apache Cordova's CallbackContext: delivers a plug-in's results for one page call
 * by evaluating cordova.callbackFromNative(...) in the WebView, on the UI thread. A result
 * without keepCallback finishes the context, and later results are dropped.
 */
package org.apache.cordova;

public class CallbackContext {
	private final String callbackId;
	private final CordovaActivity activity;
	private boolean finished = false;

	public CallbackContext(String callbackId, CordovaActivity activity) {
		this.callbackId = callbackId;
		this.activity = activity;
	}

	public synchronized void sendPluginResult(PluginResult result) {
		if (finished) {
			return;
		}
		finished = !result.keepCallback;
		final String js = "cordova.callbackFromNative('" + callbackId + "'," + (result.status == PluginResult.Status.OK)
				+ "," + result.status.ordinal() + ",[" + result.message + "]," + result.keepCallback + ");";
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.appView.evaluateJavascript(js, null);
			}
		});
	}
}
