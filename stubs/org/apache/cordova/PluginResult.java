/*
 * Stand-in for Apache Cordova's PluginResult: a status and a message, kept as JSON text, that
 * CallbackContext hands to the page.
 */
package org.apache.cordova;

import org.json.JSONObject;

public class PluginResult {
	public enum Status { OK, ERROR }

	final Status status;
	final String message;
	boolean keepCallback = false;

	public PluginResult(Status status) {
		this.status = status;
		this.message = "";
	}

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = JSONObject.quote(message);
	}

	public PluginResult(Status status, JSONObject message) {
		this.status = status;
		this.message = message.toString();
	}

	public void setKeepCallback(boolean keepCallback) {
		this.keepCallback = keepCallback;
	}
}
