/*
 * Reads device identifiers for a given Context: the IMEI through TelephonyManager, the build
 * model, and a random UUID. The UUID is kept in the private "_record" preferences, so later calls
 * return the same value.
 */
package com.cf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceInfo {
    private Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** The phone's IMEI, or null where the app may not read it. */
    public String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without READ_PHONE_STATE; the catch turns that
            // into null.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    /** An id of this install, made once and kept. */
    public String getUuid() {
        // The "_record" file is shared, because PrivateDialog's reject path also writes priUrl
        // into it.
        SharedPreferences sp = context.getSharedPreferences("_record", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so a call made right after this one reads the stored
            // id.
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
