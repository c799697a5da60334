/*
 * ViewModel that fills styleLiveData and animTypeLiveData from the local LitePal database (the
 * selected style and user styles) and from network requests, whose results or error toasts arrive
 * through RequestCallback. Each style loader publishes a whole new list. Observers decide whether
 * to append or replace it, as the list screen does when paging. Built-in entries are made in
 * memory with dataType 2 (default) and 3 (placeholder), and user styles are stored rows with
 * dataType 1. buildAnimTypeList returns fixed ids 100–102, the values ChargeAnimMoreActivity
 * checks in its type extra.
 */
package com.ixledex.battery.mvvm.anim;

import android.util.Log;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.AnimTypeBean;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.bean.StyleMultiBean;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import rikka.shizuku.LoginManager;
import rikka.shizuku.CommonParams;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.RequestCallback;

public class ChargeAnimModel extends BaseViewModel {
    public BaseLiveData<List<StyleBean>> styleLiveData = new BaseLiveData<>();
    public BaseLiveData<List<AnimTypeBean>> animTypeLiveData = new BaseLiveData<>();

    private List<StyleMultiBean> multiStyleList = new ArrayList<>();

    /**
     * Caps how many user styles loadHomeStyles adds after the two built-ins.
     */
    private int pageSize = 12;
    private int currentPage = 1;

   
    /**
     * The default built-in entry, with dataType 2 and sound off, which loadHomeStyles puts first.
     */
    private StyleBean createDefaultStyle() {
        StyleBean item = new StyleBean();
        item.setDataType(2);
        item.setSound(0);
        return item;
    }

    /**
     * The placeholder entry, with dataType 3, marked unlocked and with sound off. It stands in
     * wherever there is no usable selection.
     */
    private StyleBean createPlaceholderStyle() {
        StyleBean item = new StyleBean();
        item.setDataType(3);
        item.setIsUnLock(1);
        item.setSound(0);
        return item;
    }

    
    /**
     * Publishes exactly one entry: the stored selection if the LoginManager.isVip() check passes or it is
     * unlocked, otherwise the placeholder.
     */
    public void loadSelectedStyle() {
        List<StyleBean> result = new ArrayList<>();
        // findFirst returns the first row with isSelect = 1, or null when none is stored.
        StyleBean selected = LitePal.where("isSelect = ?", String.valueOf(1))
                .findFirst(StyleBean.class);
        if (selected == null) {
            result.add(createPlaceholderStyle());
        } else if (LoginManager.isVip()) {
            result.add(selected);
        } else if (selected.isUnLock()) {
            result.add(selected);
        } else {
            // a locked selection is dropped and replaced by the placeholder
            selected.delete();
            result.add(createPlaceholderStyle());
        }
        styleLiveData.setValue(result);
    }

    
    /**
     * Requests one server page of type-0 styles for this app. On error only a toast is shown and
     * styleLiveData is left unchanged, so observers get no callback.
     */
    public void loadStylesPage(int page, int limit) {
        Map<String, Object> params = CommonParams.build();
        params.put("type", 0);
        params.put("app", "battery");
        params.put("page", page);
        params.put("limit", limit);
        request(getRequestScope().getAnimStyles(params), new RequestCallback<List<StyleBean>>() {
            @Override
            public void onSuccess(List<StyleBean> data) {
                styleLiveData.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }

    
    /**
     * Type names are numbered from 1 in server order, and only the first is flagged selected:
     * ["A","B"] becomes (A,1,true),(B,2,false). An empty response publishes an empty list.
     */
    public void loadAnimTypes() {
        Map<String, Object> params = CommonParams.build();
        request(getRequestScope().getAnimTypes(params), new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                Log.e("HJ", data.size() + "---");
                List<AnimTypeBean> typeList = new ArrayList<>();
                int id = 0;
                for (String name : data) {
                    id++;
                    typeList.add(new AnimTypeBean(name, id, id == 1));
                }
                animTypeLiveData.setValue(typeList);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }

    
    public void loadStylesByType(String type) {
        Map<String, Object> params = CommonParams.build();
        // When the CollectionUtils.isEmpty check matches the type, an empty string is sent instead of the given
        // value.
        params.put("type", CollectionUtils.isEmpty(type) ? "" : type);
        request(getRequestScope().getAnimStylesByType(params), new RequestCallback<List<StyleBean>>() {
            @Override
            public void onSuccess(List<StyleBean> data) {
                styleLiveData.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }

    
    /**
     * Loads every dataType-1 row with no page limit, off the calling thread, and publishes it from
     * the listener. Callers therefore get the full set each time, not a page.
     */
    public void loadUserStyles() {
        LitePal.where("dataType = ?", String.valueOf(1))
                .findAsync(StyleBean.class)
                .listen(new FindMultiCallback<StyleBean>() {
                    @Override
                    public void onFinish(List<StyleBean> data) {
                        styleLiveData.setValue(data);
                    }
                });
    }

    /**
     * 样式加载:
     * 1. 默认样式
     * 2. 占位样式
     * 3. 用户本地样式
     */
    public void loadHomeStyles() {
        List<StyleBean> all = new ArrayList<>();
        all.add(createDefaultStyle());
        all.add(createPlaceholderStyle());

        // The synchronous query returns at most pageSize (12) rows, so the published list holds 2
        // to 14 entries.
        List<StyleBean> userStyles = LitePal.where("dataType = ?", String.valueOf(1))
                .limit(pageSize)
                .find(StyleBean.class);

        // User styles are appended only when the CollectionUtils.isNotEmpty check passes; otherwise only the two
        // built-ins are shown.
        if (CollectionUtils.isNotEmpty(userStyles)) {
            all.addAll(userStyles);
        }
        styleLiveData.setValue(all);
    }

    /**
     * Fixed category tabs, with ids 100 (all), 101 (custom) and 102 (selected); only the first
     * starts selected.
     */
    public List<AnimTypeBean> buildAnimTypeList() {
        List<AnimTypeBean> typeList = new ArrayList<>();
        typeList.add(new AnimTypeBean("全部动画", 100, true));
        typeList.add(new AnimTypeBean("自定义动画", 101, false));
        typeList.add(new AnimTypeBean("已选择动画", 102, false));
        return typeList;
    }
}
