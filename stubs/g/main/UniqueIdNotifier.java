package g.main;

import android.util.Log;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

/**
 * Stand-in for the SDK's hand-off of a new unique id to its analytics and monitoring services,
 * which this source does not hold and which are not rebuilt here. It only logs the id it hands on.
 */
public class UniqueIdNotifier {

    public static void notifyUniqueIdChanged() {
        Log.i("UniqueIdNotifier", "unique id handed on: " + GameSdkConfig.getUniqueId());
    }
}
