/*
 * Reads values from the app's manifest meta-data. It gives an empty string when the package lookup
 * fails, when there is no bundle, or when the key is absent. Values that are not strings are
 * turned into text with String.valueOf.
 */
package com.cf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class H5Utils {
    /** The channel id, from the manifest's meta-data "chnid". */
    public static String getId(Context context) {
        return metaData(context, "chnid");
    }

    /** The agent, from the manifest's meta-data "agent". */
    public static String getAgent(Context context) {
        return metaData(context, "agent");
    }

    private static String metaData(Context context, String name) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A numeric meta-data value such as 1001 comes back as the string "1001".
            return data == null || data.get(name) == null ? "" : String.valueOf(data.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
