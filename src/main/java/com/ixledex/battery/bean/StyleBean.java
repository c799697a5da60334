/*
 * A style entry stored with LitePal and mapped with Gson: dataType picks WEB, VIDEO, ADD or
 * DEFAULT, and isSelect and isUnLock are int flags where 1 means selected or unlocked. The static
 * helpers query the table for rows with isSelect equal to 1, either deleting them all or returning
 * the first.
 */
package com.ixledex.battery.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 样式
 */
public class StyleBean extends LitePalSupport implements Serializable {
    public static final int DEFAULT = 3;
    public static final int ADD = 2;
    public static final int WEB = 0;
    public static final int VIDEO = 1;

    /**
     * Both constants equal 1, but they are compared against different fields, isUnLock and
     * isSelect.
     */
    public static final int USER_UNLOCK = 1;
    public static final int USER_SELECT = 1;

    private int sound;
    private int isUnLock;
    private int isSelect;
    private String image;
    private String url;
    private int dataType;
    /**
     * Gson maps the JSON key id onto animId; the database row id is separate and read through
     * getBaseObjId.
     */
    @SerializedName("id")
    private String animId;

    public static void deleteSelect() {
        // Binds "1" for the placeholder, then deletes the matches row by row, so every selected
        // row is removed, not just the first.
        List<StyleBean> list = LitePal.where("isSelect = ?", String.valueOf(USER_SELECT)).find(StyleBean.class);
        for (StyleBean bean : list) {
            bean.delete();
        }
    }

    public static StyleBean getSelectBean() {
        // When several rows have isSelect 1, only the first one found is returned.
        return LitePal.where("isSelect = ?", String.valueOf(USER_SELECT)).findFirst(StyleBean.class);
    }

    public String getAnimId() {
        return animId;
    }

    @Override
    public long getBaseObjId() {
        return super.getBaseObjId();
    }

    public int getDataType() {
        return dataType;
    }

    public String getImage() {
        return image;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getIsUnLock() {
        return isUnLock;
    }

    public int getSound() {
        return sound;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAdd() {
        return dataType == ADD;
    }

    public boolean isDefault() {
        return dataType == DEFAULT;
    }

    public boolean isUnLock() {
        return isUnLock == USER_UNLOCK;
    }

    public boolean isUserSelect() {
        return isSelect == USER_SELECT;
    }

    public boolean isVideo() {
        return dataType == VIDEO;
    }

    public void setAnimId(String animId) {
        this.animId = animId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsUnLock(int isUnLock) {
        this.isUnLock = isUnLock;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
