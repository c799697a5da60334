/*
 * List item for a multi-type adapter: getItemType returns itemType, HEAD or CONTENT, which the
 * adapter uses to tell item kinds apart. Each item also carries a content string, a contentType
 * int and a list of StyleBean.
 */
package com.ixledex.battery.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StyleMultiBean implements Serializable, MultiItemEntity {
    public static final int HEAD = 0;
    public static final int CONTENT = 1;
    private String content;
    private int contentType;
    private int itemType;
    /**
     * Starts as an empty ArrayList; setStyleBean replaces the reference with the caller's list, so
     * later changes to that list show up here.
     */
    private List<StyleBean> mStyleBean = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<StyleBean> getStyleBean() {
        return mStyleBean;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStyleBean(List<StyleBean> styleBean) {
        mStyleBean = styleBean;
    }
}
