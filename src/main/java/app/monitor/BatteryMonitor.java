/*
 * Turns battery broadcast intents into BatteryState values and owns a flow built around a
 * BatteryStateCollector that receives this monitor. parseBatteryState is static, so receivers can
 * call it without a monitor instance.
 */
package app.monitor;

import android.content.Context;
import android.content.Intent;

import util.FlowBuilders;

import flow.ConnectivityFlow;

import app.display.Checks;

public final class BatteryMonitor {
    public final Context context;
    public final ConnectivityFlow stateFlow;
    public BatteryMonitor(final Context context) {
        Checks.checkParameter(context, "context");
        this.context = context;
        this.stateFlow = FlowBuilders.createFlow(new BatteryStateCollector(this, null));
    }
    /**
     * Charge comes out as a percentage: level 42 with scale 50 gives 4200 / 50.0 = 84.0. A null
     * intent gives 0 and not charging, which BatteryState counts as low.
     */
    public static BatteryState parseBatteryState(final Intent intent) {
        BatteryState batteryState;
        if (intent != null) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            int plugged = intent.getIntExtra("plugged", -1);
            final float n = level * 100 / (float) scale;
            // level is reused as the charging flag: AC, USB or wireless power
            if (plugged == 1 || plugged == 2 || plugged == 4) {
                level = 1;
            } else {
                level = 0;
            }
            batteryState = new BatteryState(n, level != 0);
        } else {
            batteryState = new BatteryState(0.0f, false);
        }
        return batteryState;
    }
}
