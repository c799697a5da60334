/*
 * Stores a user's profile and membership data as a PersistentBean, so an instance can be written
 * out through the inherited save(). Membership status is derived rather than stored: isMember
 * checks mem_time against the current time on each call. saveToVipInfo refreshes membership from a
 * login response by copying only mem_time and mem_level from a LoginBean.UserBean and then saving.
 * init returns a new, empty VipInfo for the base type.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.CollectionUtils;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.PersistentBean;

public class VipInfo extends PersistentBean<VipInfo> {
    private String alias;
    private String avatar;
    private String balance;
    private int birthday;
    private String code;
    private int coin;
    /**
     * create_time and last_login_time are long values, unlike mem_time, which is a date-time
     * string; no method here converts between the two forms.
     */
    private long create_time;
    private String device_id;
    private int id;
    private String invite;
    private int isInvite;
    private String last_login_ip;
    private long last_login_time;
    /**
     * mem_level is copied by saveToVipInfo but is never read by isMember, so a nonzero level with
     * an empty or past mem_time still reports no membership.
     */
    private int mem_level;
    private String mem_time;
    private String mobile;
    private String more;
    private String registrationID;
    private int score;
    private int sex;
    private String signature;
    private String user_activation_key;
    private String user_email;
    private String user_login;
    private String user_nickname;
    private String user_pass;
    private int user_status;
    private int user_type;
    private String user_url;

    /**
     * Membership needs all three checks to pass. An empty mem_time, the all-zero timestamp
     * "0000-00-00 00:00:00", or a time not after now each return false. The all-zero string is
     * rejected before DateFormatUtils.isFutureDateTime sees it. Any other string is passed on in the
     * form DateFormatUtils expects.
     */
    public boolean isMember() {
        return CollectionUtils.isNotEmpty(this.mem_time) && !"0000-00-00 00:00:00".equals(this.mem_time) && DateFormatUtils.isFutureDateTime(this.mem_time);
    }

    /**
     * A null userBean is ignored: nothing is copied and save() is not called, so the stored record
     * stays as it was. Otherwise mem_time and mem_level are overwritten even when userBean holds
     * null or zero for them. The whole object is then saved, including any fields changed through
     * setters before this call.
     */
    public void saveToVipInfo(LoginBean.UserBean userBean) {
        if (userBean != null) {
            setMem_time(userBean.getMem_time());
            setMem_level(userBean.getMem_level());
            // save() must come after both setters; saving first would persist the old membership
            // values.
            save();
        }
    }

    /**
     * Returns a new instance with every field at its Java default (null strings, zero numbers),
     * not a copy of this one.
     */
    @Override
    public VipInfo init() {
        return new VipInfo();
    }

    public String getAlias() {
        return this.alias;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBalance() {
        return this.balance;
    }

    public int getBirthday() {
        return this.birthday;
    }

    public String getCode() {
        return this.code;
    }

    public int getCoin() {
        return this.coin;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public int getId() {
        return this.id;
    }

    public String getInvite() {
        return this.invite;
    }

    public int getIsInvite() {
        return this.isInvite;
    }

    public String getLast_login_ip() {
        return this.last_login_ip;
    }

    public long getLast_login_time() {
        return this.last_login_time;
    }

    public int getMem_level() {
        return this.mem_level;
    }

    public String getMem_time() {
        return this.mem_time;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getMore() {
        return this.more;
    }

    public String getRegistrationID() {
        return this.registrationID;
    }

    public int getScore() {
        return this.score;
    }

    public int getSex() {
        return this.sex;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getUser_activation_key() {
        return this.user_activation_key;
    }

    public String getUser_email() {
        return this.user_email;
    }

    public String getUser_login() {
        return this.user_login;
    }

    public String getUser_nickname() {
        return this.user_nickname;
    }

    public String getUser_pass() {
        return this.user_pass;
    }

    public int getUser_status() {
        return this.user_status;
    }

    public int getUser_type() {
        return this.user_type;
    }

    public String getUser_url() {
        return this.user_url;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setIsInvite(int isInvite) {
        this.isInvite = isInvite;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setMem_level(int mem_level) {
        this.mem_level = mem_level;
    }

    public void setMem_time(String mem_time) {
        this.mem_time = mem_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUser_activation_key(String user_activation_key) {
        this.user_activation_key = user_activation_key;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }
}
