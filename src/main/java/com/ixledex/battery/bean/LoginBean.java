/*
 * Holds a login response: a token string plus a nested UserBean with the account's profile fields,
 * each read and written through plain getters and setters. The only logic is UserBean.isMember,
 * which screens mem_time before handing it to DateFormatUtils.isFutureDateTime. Neither class
 * checks or converts values on set, so whatever is assigned is returned unchanged.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.CollectionUtils;

public class LoginBean {

    private String token;
    /**
     * Stays null until setUser is called, so getUser can return null for a bean that was only
     * given a token.
     */
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so a UserBean can be created without any LoginBean. Accessor names
     * mirror the underscored field names exactly (getUser_login for user_login), so renaming a
     * field means renaming its getter and setter too.
     */
    public static class UserBean {

        private int id;
        private String user_login;
        private String user_pass;
        private String user_nickname;
        private String user_email;
        private String user_url;
        /**
         * create_time, last_login_time and birthday are ints, while mem_time and destruction_time
         * are Strings, so time values come in two different forms within this one bean.
         */
        private int create_time;
        private String avatar;
        private String signature;
        private String last_login_ip;
        private int last_login_time;
        /**
         * Date-time text read by isMember; no other field takes part in any method beyond its own
         * getter and setter.
         */
        private String mem_time;
        private int mem_level;
        private int score;
        private int coin;
        /**
         * Held as text, unlike score and coin which are ints, so any arithmetic on the balance
         * needs parsing by the caller.
         */
        private String balance;
        private int birthday;
        private int user_type;
        private int user_status;
        private String sex;
        private String destruction_time;
        private String mobile;
        private String more;
        private String device_id;
        private String user_activation_key;

        /**
         * A member needs a mem_time that passes CollectionUtils.isNotEmpty and is not the all-zero placeholder; only
         * then does ku.q decide. Any other case returns false without calling ku.q.
         */
        public boolean isMember() {
            // The literal is on the left of equals, so this comparison cannot throw even when
            // mem_time is null; for mem_time "0000-00-00 00:00:00" the method falls through to
            // false without calling the date helper.
            if (CollectionUtils.isNotEmpty(mem_time) && !"0000-00-00 00:00:00".equals(mem_time)) {
               // Whatever DateFormatUtils.isFutureDateTime answers for the raw string becomes the
               // result; this class does no parsing or trimming of its own.
               return DateFormatUtils.isFutureDateTime(mem_time);
            }
            return false;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBalance() {
            return balance;
        }

        public int getBirthday() {
            return birthday;
        }

        public int getCoin() {
            return coin;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getDestruction_time() {
            return destruction_time;
        }

        public String getDevice_id() {
            return device_id;
        }

        public int getId() {
            return id;
        }

        public String getLast_login_ip() {
            return last_login_ip;
        }

        public int getLast_login_time() {
            return last_login_time;
        }

        public int getMem_level() {
            return mem_level;
        }

        public String getMem_time() {
            return mem_time;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * The declared return type is Object although the field is a String, so callers must cast
         * the result back to String.
         */
        public Object getMore() {
            return more;
        }

        public int getScore() {
            return score;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getUser_activation_key() {
            return user_activation_key;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_login() {
            return user_login;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_pass() {
            return user_pass;
        }

        public int getUser_status() {
            return user_status;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUser_url() {
            return user_url;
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

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDestruction_time(String destruction_time) {
            this.destruction_time = destruction_time;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast_login_ip(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public void setLast_login_time(int last_login_time) {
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

        /**
         * Accepts only a String, matching the field, even though getMore hands the value back
         * typed as Object.
         */
        public void setMore(String more) {
            this.more = more;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSex(String sex) {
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
}
