/*
 * Singleton holding one network-access flag, false by default, persisted through the annotated
 * field. The setter writes the field and then saves the instance through EventRegistry. The getter
 * loads the instance first, so each read reflects the stored value.
 */
package rikka.shizuku;

import com.huawei.agconnect.datastore.annotation.SharedPreference;

/**
 * 是否允许访问网络的开关，持久化在 AGConnectAccessNetwork 中
 */
public class AccessNetworkConfig {

    private static AccessNetworkConfig INSTANCE = new AccessNetworkConfig();

    @SharedPreference(fileName = "AGConnectAccessNetwork", key = "enableAccessNetwork")
    boolean enableAccessNetwork = false;

    public static AccessNetworkConfig getInstance() {
        return INSTANCE;
    }

    private AccessNetworkConfig() {

    }

    public void setEnableAccessNetwork(boolean isEnable) {
        this.enableAccessNetwork = isEnable;
        EventRegistry.getInstance().save(INSTANCE);
    }

    public boolean isEnableAccessNetwork() {
        EventRegistry.getInstance().load(INSTANCE);
        return enableAccessNetwork;
    }

}
