package com.solbeno.network;

import com.solbeno.network.model.CommenFilter;
import com.solbeno.network.model.SysInitBean;
import com.solbeno.network.model.UserInfoBean;

import java.util.List;

/**
 * What the app keeps of the session while it runs: the signed-in user and token, the start-up
 * configuration and the store channels it lists.
 */
public class AppCache {

    public static UserInfoBean user;
    public static String token;
    public static SysInitBean sysInitBean;
    /**
     * Filled only through setSysInitBean; assigning sysInitBean directly leaves it as it was.
     */
    public static List<CommenFilter> channels;

    public static UserInfoBean getUser() {
        return user;
    }

    public static void setUser(UserInfoBean user) {
        AppCache.user = user;
    }

    public static SysInitBean getSysInitBean() {
        return sysInitBean;
    }

    public static void setSysInitBean(SysInitBean sysInitBean) {
        AppCache.sysInitBean = sysInitBean;
        // When the configuration is null or has no common config, channels keeps its previous list
        // and is not cleared.
        if (sysInitBean != null && sysInitBean.getCommom_config() != null) {
            channels = sysInitBean.getCommom_config().getChannel();
        }
    }
}
