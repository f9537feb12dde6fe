/*
 * Looks up resource ids by name and type in the app's own package, so code can find layouts and
 * views without the generated R class. getIdentifier gives 0 for a name it cannot find.
 */
package com.cf.utils;

import android.content.Context;

public class MResources {
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return resourceId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return resourceId(context, name, "id");
    }
}
