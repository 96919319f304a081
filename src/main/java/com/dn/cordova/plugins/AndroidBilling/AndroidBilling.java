/*
 * Bridges in-app purchase requests between the Cordova JavaScript layer and the hosting activity.
 * The "init" action stores a kept-open callback context and answers with an onInit event. Later
 * native events from purchaseStateChanged and errorResponse_purchase go out through that same
 * context via the static instance, so init must run before any event can reach JavaScript. The
 * "invoke" action reads the request's "call" field and passes the purchase requests to the static
 * activity, which must be non-null by then.
 */
package com.dn.cordova.plugins.AndroidBilling;

import android.os.Handler;

import com.dn.games.dtmafia.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidBilling extends CordovaPlugin {
    /**
     * Reassigned on every execute call, so the static helpers reach the most recently used plugin
     * object; it stays null until the first execute.
     */
    public static AndroidBilling instance;
    public static MainActivity activity;
    /**
     * Set only by init; every later event is delivered through this kept callback.
     */
    private CallbackContext callbackContext;

    /**
     * Bound to the looper of the thread that constructs the plugin; delayed event delivery runs
     * there.
     */
    private Handler handler = new Handler();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        instance = this;

        if (action.equals("init")) {
            this.callbackContext = callbackContext;
            JSONObject json = new JSONObject();

            try
            {
                json.put("event","onInit");
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }

            PluginResult result = new PluginResult(PluginResult.Status.OK, json);

            // Keeping the callback lets this one JS success callback receive any number of later
            // results.
            result.setKeepCallback(true);
            callbackContext.sendPluginResult(result);
        } else
        if (action.equals("invoke")) {
            try {
                // A missing key raises JSONException and a wrong cast raises ClassCastException;
                // both reach the catch below.
                JSONObject request = (JSONObject) args.get(0);
                String call = (String)request.get("call");

                if (call.equals("purchase")) {
                    String itemType = (String) request.get("itemType");
                    String itemSku = (String) request.get("itemSku");
                    String developerPayload = (String) request.get("itemPayload");

                    activity.initPurchase(itemType,itemSku,developerPayload);
                    PluginResult result = new PluginResult(PluginResult.Status.OK);
                    callbackContext.sendPluginResult(result);

                } else
                if (call.equals("getPurchaseInfo")) {
                    String notifyId = (String)request.get("notifyId");
                    // optLong yields 0 when nonce is absent, where get would throw.
                    long nonce = request.optLong("nonce");

                    getPurchaseInfo(notifyId,nonce);

                } else
                if (call.equals("checkPendingPurchases")) {
                    activity.checkPendingPurchases();

                } else
                if (call.equals("confirmPurchase")) {
                    // Copied element by element into a String array, for example ["a","b"] becomes
                    // {"a","b"}.
                    JSONArray notifyIds  = request.getJSONArray("notifyIds");

                    String[] notifyIds_str = new String[notifyIds.length()];
                    for(int i=0;i<notifyIds.length();i++) {
                        notifyIds_str[i] = notifyIds.getString(i);
                    }

                    String signature  = (String)request.get("signature");
                    String signedData  = (String)request.get("signedData");

                    confirmPurchase(notifyIds_str,signedData,signature);
                }

                // Unrecognised call names also fall through to here and get a plain OK.
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                PluginResult result = new PluginResult(PluginResult.Status.ERROR, e.getMessage());
                callbackContext.sendPluginResult(result);
            }
        }

        return true;
    }

    /**
     * Events raised before any execute call are dropped, because instance is still null.
     */
    public static void callbackEvent(JSONObject json) {
        if (instance != null) {
            instance._callbackEvent(json);
        }
    }

    public static void callbackBillingEvent(JSONObject json) {
        if (instance != null) {
            instance._callbackEvent(json);
        }
    }

    /**
     * Only asks the activity to re-check pending purchases; notifyId and nonce are not passed on.
     */
    public void getPurchaseInfo(String notifyId,long nonce) {
        activity.checkPendingPurchases();
    }

    /**
     * Only the signed data and signature are handed to the activity.
     */
    public void confirmPurchase(String[] notifyIds,String signedData,String signature) {
        activity.confirmPurchase(signedData,signature);
    }

    /**
     * Wraps the event as a kept OK result and sends it 500 ms later on the handler's thread,
     * through the callback context that init stored.
     */
    public void _callbackEvent(JSONObject json) {
        final PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, json);
        pluginResult.setKeepCallback(true);

        handler.postDelayed(new Runnable() {
            public void run() {
                AndroidBilling.instance.callbackContext.sendPluginResult(pluginResult);
            }
        }, 500);
    }

    /**
     * A null signedData or signature is left out of the event, since putting null removes the key.
     */
    public static void purchaseStateChanged(String signedData,String signature) {
            JSONObject json = new JSONObject();
            try
            {
                json.put("event","onPurchaseStateChanged");
                json.put("signedData",signedData);
                json.put("signature",signature);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }

            callbackBillingEvent(json);

    }

    /**
     * resultCode is stored as a JSON number, not as text.
     */
    public static void errorResponse_purchase(String err,int resultCode) {
        JSONObject json = new JSONObject();
        try
        {
            json.put("event","onErrorResponse");
            json.put("err",err);
            json.put("resultCode",resultCode);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        callbackBillingEvent(json);
    }
}
