/*
 * Keeps the login as a JSON string under "login_key" in PrefsHelper, with a parsed LoginBean
 * cached in a static field. getLoginBean parses lazily, saveLogin parses before storing and
 * caching, and logout blanks the key and clears the cache together with the animation choice,
 * selected style and VIP data. isLoggedIn reads the stored string, not the cache.
 */
package rikka.shizuku;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.bean.VipInfo;

public class LoginManager {
    /**
     * Parsed copy of the stored "login_key" JSON, filled on first read or by saveLogin and cleared by logout.
     */
    private static LoginBean cachedLogin;

    public static void logout() {
        // Storing "" rather than removing the key is enough, since both getLoginBean and
        // isLoggedIn check emptiness through CollectionUtils.isNotEmpty.
        PrefsHelper.getInstance().putString("login_key", "");
        // 退出登录 动效归零
        PrefsHelper.getInstance().putInt("anim_type", 0);
        StyleBean.deleteSelect();
        new VipInfo().clear();
        // Clearing the cache makes the next getLoginBean reread the now blank key and return null.
        cachedLogin = null;
    }

    /**
     * Null when nothing is stored; a parsed bean is reused until logout or a new login is saved.
     */
    public static @Nullable LoginBean getLoginBean() {
        if (cachedLogin == null) {
            String stringExtra = PrefsHelper.getInstance().getString("login_key", null);
            if (CollectionUtils.isNotEmpty(stringExtra)) {
                cachedLogin = GsonUtils.fromJson(stringExtra, LoginBean.class);
            }
        }
        return cachedLogin;
    }

    public static String getToken() {
        LoginBean loginBean = getLoginBean();
        if (loginBean != null) {
            return loginBean.getToken();
        }
        return "";
    }

    public static boolean isLoggedIn() {
        return CollectionUtils.isNotEmpty(PrefsHelper.getInstance().getString("login_key", null));
    }

    public static boolean isVip() {
        if (isLoggedIn()) {
            // VIP status counts only while a login string is stored, whatever VipInfo holds.
            VipInfo value = new VipInfo().getValue();
            return value != null && value.isMember();
        }
        return false;
    }

    public static boolean saveLogin(String loginJson) {
        if (CollectionUtils.isNotEmpty(loginJson)) {
            // Parsing first means a JSON string that Gson maps to null is neither stored nor
            // cached, and false is returned.
            LoginBean bean = GsonUtils.fromJson(loginJson, LoginBean.class);
            if (bean == null) {
                return false;
            }
            storeLoginKey(loginJson);
            cachedLogin = bean;
            return true;
        }
        return false;
    }

    public static void updateMemTime(String memTime) {
        LoginBean loginBean = getLoginBean();
        if (loginBean != null) {
            // Edits the cached bean in place, so the cache and the rewritten JSON stay in step
            // without reparsing.
            loginBean.getUser().setMem_time(memTime);
            String s = GsonUtils.toJson(loginBean);
            storeLoginKey(s);
        }
    }

    /**
     * Writes only the stored string; a caller passing new JSON here alone leaves cachedLogin
     * holding the older parsed bean.
     */
    public static void storeLoginKey(String loginJson) {
        PrefsHelper.getInstance().putString("login_key", loginJson);
    }
}
