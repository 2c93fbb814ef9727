/*
 * Keeps the signed-in user's session state for the whole process in static fields, read and
 * written through static getters and setters. Most fields live only in memory and return to their
 * initial values when the process restarts. adid and the last-known unique id are also written
 * through SharedPreferencesUtil, using the context from SdkCoreData.getInstance().getAppContext().
 * Their getters fall back to that stored copy when the in-memory value is null or empty.
 * setUniqueId keeps uniqueId and uniqueIdLast in step and fires UniqueIdNotifier, while
 * resetUserInfo clears only part of the user state.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.SharedPreferencesUtil;
import g.main.UniqueIdNotifier;

import java.util.UUID;

public class GameSdkConfig {

    public final static int OVERSEA_AID = 1782;
    public final static int DOMESTIC_AID = 1781;
    public final static int DOMESTIC_SDK_APP_ID = 2292;
    public final static int OVERSEA_SDK_APP_ID = 2293;
    /**
     * Both version strings hold the same value here, but nothing ties them together, so changing
     * one leaves the other as it is.
     */
    public final static String GLOBAL_SDK_VERSION = "2.9.0-alpha134";
    public final static String SDK_VERSION = "2.9.0-alpha134";

    /**
     * 退出登录时发送的广播
     */
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";

    /**
     * Starts as "" rather than null, so getUniqueId returns "" before any login. setUniqueId(null)
     * can still leave it null later.
     */
    private static String uniqueId = "";
    private static String accessToken = "";
    private static String adid = "";
    /**
     * Starts as null so that getsUniqueIdLast reads the stored copy until setUniqueId has run with
     * a non-empty id in this process.
     */
    private static String uniqueIdLast = null;
    /**
     * 0 stands for no user here: it is the initial value and the value resetUserInfo restores.
     */
    private static long userId = 0L;

    /**
     * 登录平台名称
     */
    private static String loginWay = null;

    /**
     * 抖音帐号的显示名称
     */
    private static String awemeName = null;

    /**
     * 当前服务器ID
     */
    public static String serverID = "";

    /**
     * 当前角色ID
     */
    public static String roleId = "";

    /**
     * 当前角色名
     */
    public static String roleName = "";

    /**
     * 用户账户创建时间
     */
    private static String userCreateTime = "";

    /**
     * 是否实名认证
     */
    private static boolean isVerify = false;


    /**
     * GM patch version
     */
    private static String gmPatchVersion = "";

    /**
     * 登录ID
     */
    private static String loginId = "";

    /**
     * SDK UI Flag
     */
    private static int uiFlag = 0;

    /**
     * 退出界面切换账号登录
     */
    private static boolean isSwitchLogout = false;

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }

    /**
     * The isExitLogout field is declared further down. Static fields get their initial values
     * before any static method can run, so this getter returns false until setIsExitLogout is
     * called.
     */
    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    /**
     * 退出登录
     */
    private static boolean isExitLogout = false;

    /**
     * 用户是否创建游客账号
     */
    private static boolean isCreateVisitor = false;

    /**
     * 登录类型
     */
    private static String loginType;

    /**
     * 手机号登录方式
     */
    private static String phoneLoginType;


    /**
     * 激活来源
     */
    public static String sourceToActivation = "";

    /**
     * 记录登录首次调用时间
     */
    private static long startSendLoginCallTime = 0;

    /**
     * 记录登录耗时
     */
    private static long authPassportLoginResDuration = 0;

    /**
     * 记录拉起login的第一时间戳
     */
    private static long firstLoginShowTime = 0;



    /**
     * A non-empty id also becomes the last-known id and triggers
     * UniqueIdNotifier.notifyUniqueIdChanged(), and then true is returned. A null or empty id
     * still overwrites uniqueId but leaves uniqueIdLast untouched and returns false, so the
     * last-known id survives a logout.
     */
    public static boolean setUniqueId(String uniqueId) {
        // TextUtils.isEmpty treats null and "" the same way, so both take the else branch.
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            // Both fields are written before the notifier runs, so anything it reads back through
            // getUniqueId or getsUniqueIdLast already sees the new id.
            setUniqueIdLast(uniqueId);
            UniqueIdNotifier.notifyUniqueIdChanged();
            return true;
        } else {
            // Stores the argument as given, so after setUniqueId(null) getUniqueId returns null,
            // not "".
            GameSdkConfig.uniqueId = uniqueId;
            return false;
        }

    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    /**
     * The value is handed to SharedPreferencesUtil.putString unchecked, so a null or empty adid
     * is passed on as well.
     */
    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        SharedPreferencesUtil.putString(
                "adid",
                adid,
                SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        // Example: setAdid("a1") is called, then the process restarts. The field is back to "", so
        // "a1" is read from storage. The value read is not cached in the field, so every call made
        // while the field is empty goes to SharedPreferencesUtil, and it returns "" if nothing was
        // ever stored.
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        } else {
            return SharedPreferencesUtil.getString(
                    "adid",
                    SdkCoreData.getInstance().getAppContext(),
                    "");
        }
    }

    /**
     * The in-memory value wins. When it is null or empty, the value is read back through
     * SharedPreferencesUtil.getString under "unique_id_last", the key setUniqueIdLast passes to
     * SharedPreferencesUtil.putString, with "" as the default.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        } else {
            return SharedPreferencesUtil.getString(
                    "unique_id_last",
                    SdkCoreData.getInstance().getAppContext(),
                    "");
        }
    }

    /**
     * Its only caller is setUniqueId, and only with a non-empty id, so this class never overwrites
     * the stored last id with an empty value.
     */
    private static void setUniqueIdLast(String uniqueIdLast) {
        GameSdkConfig.uniqueIdLast = uniqueIdLast;
        SharedPreferencesUtil.putString(
                "unique_id_last",
                uniqueIdLast,
                SdkCoreData.getInstance().getAppContext());
    }

    /**
     * Returns 0 until setsUserId runs, and again after resetUserInfo.
     */
    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }


    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean verify) {
        isVerify = verify;
    }
    
    public static void setGMPatchVersion(String gmPatchVersion) {
        GameSdkConfig.gmPatchVersion = gmPatchVersion;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * 使用随机UUID生成新的loginId
     */
    public static void setLoginId() {
        // Each call replaces the id with a new random UUID string. getLoginId returns "" until
        // this has been called once.
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    /**
     * loginType and phoneLoginType start as null, unlike most string fields here, and
     * resetUserInfo does not clear them.
     */
    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * The timing fields are plain longs with no unit fixed in this class. 0 means nothing has been
     * recorded, and no method here resets them.
     */
    public static long getStartSendLoginCallTime() {
        return startSendLoginCallTime;
    }

    public static void setStartSendLoginCallTime(long startSendLoginCallTime) {
        GameSdkConfig.startSendLoginCallTime = startSendLoginCallTime;
    }

    public static long getAuthPassportLoginResDuration() {
        return authPassportLoginResDuration;
    }

    public static void setAuthPassportLoginResDuration(long authPassportLoginResDuration) {
        GameSdkConfig.authPassportLoginResDuration = authPassportLoginResDuration;
    }

    public static long getFirstLoginShowTime() {
        return firstLoginShowTime;
    }

    public static void setFirstLoginShowTime(long firstLoginShowTime) {
        GameSdkConfig.firstLoginShowTime = firstLoginShowTime;
    }


    /**
     * 用户的boe_header
     */
    public static String boeHeader = null;

    /**
     * Writes uniqueId directly instead of calling setUniqueId(""), so UniqueIdNotifier is not
     * fired. uniqueIdLast, adid, loginId, the role fields, awemeName and the logout flags all keep
     * their values.
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0L;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }

}
