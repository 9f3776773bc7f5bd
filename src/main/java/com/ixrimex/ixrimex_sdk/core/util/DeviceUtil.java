package com.ixrimex.ixrimex_sdk.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Describes the device for the server's MetaData: a JSON object of the device's make, model,
 * Android version and id, as base64 of its UTF-8 text.
 */
public class DeviceUtil {
    private final Context context;

    public DeviceUtil(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceInformationEncoded() {
        JSONObject deviceInformation = new JSONObject();
        try {
            deviceInformation.put("os", "Android");
            deviceInformation.put("osVersion", Build.VERSION.RELEASE);
            // sdkVersion is the numeric API level, while osVersion is the release text.
            deviceInformation.put("sdkVersion", Build.VERSION.SDK_INT);
            deviceInformation.put("manufacturer", Build.MANUFACTURER);
            deviceInformation.put("model", Build.MODEL);
            // ANDROID_ID differs per app signing key and user, and changes after a factory reset.
            deviceInformation.put("deviceId",
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
        // NO_WRAP keeps the text on one line. Without it, Android's Base64 breaks lines every 76
        // characters.
        return Base64.encodeToString(
                deviceInformation.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
