/*
 * Prints what GameSdkConfig does with each id in the ids system property, then with the adid
 * property, a fresh login id and resetUserInfo. The app Context is set first because GameSdkConfig
 * persists values through it. Each line shows what setUniqueId returned next to the current id and
 * the last id it kept, so runs with empty entries show the difference.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's example, not a test (it asserts nothing): Robolectric is the Android host. See
 * README.md for the command; -Dids is a comma-separated list, where an empty entry is an empty id.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigExample {

    @Test
    public void run() {
        // The game hands in its application Context at start.
        SdkCoreData.getInstance().setAppContext(RuntimeEnvironment.getApplication());

        // The -1 limit keeps trailing empty entries, so "a,," gives "a", "" and "". An unset
        // property gives one empty id.
        for (String id : System.getProperty("ids", "").split(",", -1)) {
            boolean kept = GameSdkConfig.setUniqueId(id);
            System.out.println("setUniqueId(\"" + id + "\") -> " + kept
                    + ", getUniqueId()=\"" + GameSdkConfig.getUniqueId()
                    + "\", getsUniqueIdLast()=\"" + GameSdkConfig.getsUniqueIdLast() + "\"");
        }
        GameSdkConfig.setAdid(System.getProperty("adid", ""));
        System.out.println("getAdid()=\"" + GameSdkConfig.getAdid() + "\"");
        GameSdkConfig.setLoginId();
        System.out.println("getLoginId()=\"" + GameSdkConfig.getLoginId() + "\"");
        GameSdkConfig.resetUserInfo();
        System.out.println("after resetUserInfo(): getUniqueId()=\"" + GameSdkConfig.getUniqueId()
                + "\", getsUniqueIdLast()=\"" + GameSdkConfig.getsUniqueIdLast() + "\"");
    }
}
