/*
 * Keeps one shared configuration object, built by getInstance from a JSON string read through
 * PrefsHelper under key dp.a, or default-constructed when that string is empty. Every getInstance
 * call then recomputes needGood from hprat, fills packgeName and goodMessge when le2.b holds for
 * them, and writes the "addown", "bn_tag" and "open_ad" preference flags from the object's values;
 * this happens whether the call rebuilt the object or reused the cached one. getBaseConfig and
 * setBaseConfig read and replace the cached object without any of that processing. All other
 * members are plain field accessors.
 */
package com.ixledex.battery.bean;

import android.text.TextUtils;

import com.ixledex.battery.App;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.dp;
import rikka.shizuku.f4;
import rikka.shizuku.in;
import rikka.shizuku.le2;
import com.google.gson.Gson;
import rikka.shizuku.CollectionUtils;

public class BaseConfig {
    //广告类型
    private int sp_csj = 1;
    /**
     * Each ad-type int starts at 1, and getInstance reads none of them; they are only carried for
     * callers.
     */
    private int sp_gdt = 1;
    private int nat_csj = 1;
    private int nat_gdt = 1;
    private int rew_gdt = 1;
    private int rew_csj = 1;
    private int bn_gdt = 1;
    private int bn_csj = 1;
    private int ad_inter_csj = 1;
    private int ad_inter_gdt = 1;
    private int openAd;//开关/是否开启广告
    /**
     * If this is true or openAd equals 1, getInstance goes on to the f4.c() check that sets
     * "open_ad".
     */
    private boolean ad;
    /**
     * Starts true; getInstance writes "addown" only when this is false, so a true value leaves any
     * earlier stored false in place.
     */
    private boolean ad_down = true;

    /**
     * Replaced with the running app's package name whenever le2.b holds for the current value.
     */
    private String packgeName;//包名
    private String goodMessge;
    /**
     * Overwritten from hprat on every getInstance call, so a value from the JSON or from
     * setNeedGood lasts only until the next call.
     */
    private boolean needGood;//是否需要评价
    private String shareurl;
    private String hpstr;
    private String hprat;
    /**
     * Follows the same one-way rule as ad_down: only false is ever written, to "bn_tag".
     */
    private boolean bn_tag = true;

    /**
     * Defaults to 30 when the JSON has no backTime key; no unit is applied in this class.
     */
    private long backTime = 30;


    /**
     * Shared cached instance; null until getInstance or setBaseConfig assigns it.
     */
    private static BaseConfig baseConfig;

    /**
     * isUpdate true forces a fresh parse even when an instance is cached, while false reuses the
     * cache after the first call. Example: calling getInstance(false) twice parses once, but both
     * calls rerun the checks below and the preference writes.
     */
    public static BaseConfig getInstance(boolean isUpdate) {
        if (baseConfig == null || isUpdate) {
            String jsonConfig = PrefsHelper.getInstance().getString(dp.a, "");
            // TextUtils.isEmpty is true for both null and "", so a missing or blank stored string
            // yields an object holding only the field defaults.
            if (TextUtils.isEmpty(jsonConfig)) {
                baseConfig = new BaseConfig();
            } else {
                // Gson builds the object through the no-argument constructor, so keys absent from
                // the JSON keep their initializer values (ad types 1, backTime 30, ad_down and
                // bn_tag true). Malformed JSON makes Gson throw out of getInstance before the
                // assignment, which leaves the old cache in place.
                baseConfig = new Gson().fromJson(jsonConfig, BaseConfig.class);
            }
        }
        // needGood becomes true only when hprat passes both CollectionUtils.isNotEmpty and in.b;
        // any other hprat sets it false.
        if (CollectionUtils.isNotEmpty(baseConfig.getHprat()) && in.b(baseConfig.getHprat())) {
            baseConfig.setNeedGood(true);
        } else {
            baseConfig.setNeedGood(false);
        }
        if (le2.b(baseConfig.getPackgeName())) {
            //初始化包名
            baseConfig.setPackgeName(App.getInstance().getPackageName());
        }

        if (!baseConfig.isAd_down()) {
            PrefsHelper.getInstance().putBoolean("addown", false);
        }
        if (!baseConfig.isBn_tag()) {
            PrefsHelper.getInstance().putBoolean("bn_tag", false);
        }

        if (le2.b(baseConfig.getGoodMessge())) {
            // This default review prompt is used when le2.b holds for the configured message.
            baseConfig.setGoodMessge("开发不易,给个好评吧>>前往商店评论");
        }
        //广告开关
        if (baseConfig.openAd == 1 || baseConfig.ad) {
            //          开启广告
            if (f4.c()) {
                // Only true is ever written here, so a later config with ads off leaves "open_ad"
                // as it was.
                PrefsHelper.getInstance().putBoolean("open_ad", true);
            }
        }
        return baseConfig;
    }

    /**
     * Returns the cache as is, skipping getInstance's processing; the result may be null.
     */
    public static BaseConfig getBaseConfig() {
        return baseConfig;
    }

    /**
     * Replaces the cache directly; the next getInstance(false) runs its checks and preference
     * writes on this object instead of reparsing.
     */
    public static void setBaseConfig(BaseConfig baseConfig) {
        BaseConfig.baseConfig = baseConfig;
    }

    public int getAd_inter_csj() {
        return ad_inter_csj;
    }

    public int getAd_inter_gdt() {
        return ad_inter_gdt;
    }

    public long getBackTime() {
        return backTime;
    }

    public int getBn_csj() {
        return bn_csj;
    }

    public int getBn_gdt() {
        return bn_gdt;
    }

    public String getGoodMessge() {
        return goodMessge;
    }

    public String getHprat() {
        return hprat;
    }

    public String getHpstr() {
        return hpstr;
    }

    public int getNat_csj() {
        return nat_csj;
    }

    public int getNat_gdt() {
        return nat_gdt;
    }

    public int getOpenAd() {
        return openAd;
    }

    public String getPackgeName() {
        return packgeName;
    }

    public int getRew_csj() {
        return rew_csj;
    }

    public int getRew_gdt() {
        return rew_gdt;
    }

    public String getShareurl() {
        return shareurl;
    }

    public int getSp_csj() {
        return sp_csj;
    }

    public int getSp_gdt() {
        return sp_gdt;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isAd_down() {
        return ad_down;
    }

    public boolean isBn_tag() {
        return bn_tag;
    }

    public boolean isNeedGood() {
        return needGood;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setAd_down(boolean ad_down) {
        this.ad_down = ad_down;
    }

    public void setAd_inter_csj(int ad_inter_csj) {
        this.ad_inter_csj = ad_inter_csj;
    }

    public void setAd_inter_gdt(int ad_inter_gdt) {
        this.ad_inter_gdt = ad_inter_gdt;
    }

    public void setBackTime(long backTime) {
        this.backTime = backTime;
    }

    public void setBn_csj(int bn_csj) {
        this.bn_csj = bn_csj;
    }

    public void setBn_gdt(int bn_gdt) {
        this.bn_gdt = bn_gdt;
    }

    public void setBn_tag(boolean bn_tag) {
        this.bn_tag = bn_tag;
    }

    public void setGoodMessge(String goodMessge) {
        this.goodMessge = goodMessge;
    }

    public void setHprat(String hprat) {
        this.hprat = hprat;
    }

    public void setHpstr(String hpstr) {
        this.hpstr = hpstr;
    }

    public void setNat_csj(int nat_csj) {
        this.nat_csj = nat_csj;
    }

    public void setNat_gdt(int nat_gdt) {
        this.nat_gdt = nat_gdt;
    }

    public void setNeedGood(boolean needGood) {
        this.needGood = needGood;
    }

    public void setOpenAd(int openAd) {
        this.openAd = openAd;
    }

    public void setPackgeName(String packgeName) {
        this.packgeName = packgeName;
    }

    public void setRew_csj(int rew_csj) {
        this.rew_csj = rew_csj;
    }

    public void setRew_gdt(int rew_gdt) {
        this.rew_gdt = rew_gdt;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setSp_csj(int sp_csj) {
        this.sp_csj = sp_csj;
    }

    public void setSp_gdt(int sp_gdt) {
        this.sp_gdt = sp_gdt;
    }


}
