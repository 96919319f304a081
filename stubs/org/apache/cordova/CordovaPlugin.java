/*
 * Stand-in for Apache Cordova's CordovaPlugin (the host that loads this app's plug-ins is not
 * served as a library that builds here). Only the members the plug-ins use.
 */
package org.apache.cordova;

import org.json.JSONArray;

public class CordovaPlugin {
	/** Runs one call from the page; a plug-in that does not know the action returns false. */
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		return false;
	}
}
