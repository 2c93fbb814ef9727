/*
 * Robolectric tests that pin down how GameSdkConfig keeps ids in static fields and persists some
 * of them to the app's preferences file. A @Before step hands in the Context that the persisting
 * needs. The tests check which values survive a cleared field, which ones resetUserInfo clears,
 * and that the version constants agree with every module's BuildConfig.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {

    private Context context;

    @Before
    public void handInAppContext() {
        // The field is kept so that prefs() can open the same file GameSdkConfig writes to.
        context = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().setAppContext(context);
    }

    /** The app's preferences, to see what was persisted or leave what an earlier process would. */
    private SharedPreferences prefs() {
        // The file name must match the one SharedPreferencesUtil builds, or these checks read a
        // different file.
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    @Test
    public void uniqueIdKeepsTheLastNonEmptyIdAndPersistsIt() throws Exception {
        assertTrue(GameSdkConfig.setUniqueId("u-1"));
        assertEquals("u-1", GameSdkConfig.getUniqueId());
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());
        // The kept id is persisted under the key "unique_id_last".
        assertEquals("u-1", prefs().getString("unique_id_last", null));

        // Empty and null ids return false and still overwrite the current id as given, but they
        // leave the last kept id alone.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());

        // A new process: nothing in memory, so the persisted id, else "".
        Field last = GameSdkConfig.class.getDeclaredField("uniqueIdLast");
        // The private static field is found by name, so renaming uniqueIdLast breaks this test at
        // getDeclaredField.
        last.setAccessible(true);
        last.set(null, null);
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());
        // commit() writes synchronously, so the store is empty before the next read, and with
        // nothing in memory or stored the getter falls back to "".
        prefs().edit().clear().commit();
        assertEquals("", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void adidIsPersistedAndReadBackWhenNotInMemory() {
        GameSdkConfig.setAdid("ad-1");
        assertEquals("ad-1", GameSdkConfig.getAdid());
        assertEquals("ad-1", prefs().getString("adid", null));

        // An empty adid is still written to the store as "".
        GameSdkConfig.setAdid("");
        assertEquals("", prefs().getString("adid", null));
        // An empty in-memory adid counts as absent, so getAdid reads whatever the store now holds,
        // here "ad-earlier".
        prefs().edit().putString("adid", "ad-earlier").commit();
        assertEquals("ad-earlier", GameSdkConfig.getAdid());

        // A null adid must read back as "" rather than as the "ad-earlier" value stored earlier.
        GameSdkConfig.setAdid(null);
        assertEquals("", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsOnlyItsFiveFields() {
        GameSdkConfig.setUniqueId("u-2");
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setAwemeName("aweme");

        GameSdkConfig.resetUserInfo();

        // Only the unique id, user id, access token, login way and verify flag are reset. The last
        // kept id and the aweme name must survive.
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("u-2", GameSdkConfig.getsUniqueIdLast());
        assertEquals("aweme", GameSdkConfig.getAwemeName());
    }

    @Test
    public void everyLoginAttemptGetsAFreshId() {
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        GameSdkConfig.setLoginId();
        // Each setLoginId call must replace the id rather than keep the first one.
        assertNotEquals(first, GameSdkConfig.getLoginId());
        assertEquals(36, first.length());
    }

    @Test
    public void constantsMatchTheBuildConfigs() {
        // The numeric aid is compared as its String.valueOf text against the core APP_ID.
        assertEquals(com.bytedance.ttgame.core.BuildConfig.APP_ID,
                String.valueOf(GameSdkConfig.OVERSEA_AID));
        String[] versions = {
                com.bytedance.ttgame.core.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.rocketapi.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.abtest.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.cdkey.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.crash.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.fileupload.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.floating.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.gameinfo.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.godzilla.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.loccom.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.log.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.netdiagnose.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.notice.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.privacy.api.BuildConfig.VERSION_NAME,
        };
        // Every listed module's VERSION_NAME must equal both SDK version constants, so bumping the
        // version of one module alone fails here.
        for (String version : versions) {
            assertEquals(version, GameSdkConfig.GLOBAL_SDK_VERSION);
            assertEquals(version, GameSdkConfig.SDK_VERSION);
        }
    }
}
