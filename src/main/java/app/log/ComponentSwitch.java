/*
 * Switches a manifest component on or off at runtime through the PackageManager. Both methods pass
 * DONT_KILL_APP, so the app's process keeps running when the setting changes.
 */
package app.log;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ComponentSwitch {
    public static void enableComponent(Context context, ComponentName componentToEnable) {
        context.getPackageManager().setComponentEnabledSetting(componentToEnable,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void disableComponent(Context context, ComponentName componentToDisable) {
        context.getPackageManager().setComponentEnabledSetting(componentToDisable,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
