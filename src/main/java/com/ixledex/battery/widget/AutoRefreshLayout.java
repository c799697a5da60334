/*
 * Extends SmartRefreshLayout so each constructor shortens the rebound animation and installs a
 * Material-style header and a classic footer.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 初始化下拉刷新控件
 */
public class AutoRefreshLayout extends SmartRefreshLayout {
    public AutoRefreshLayout(Context context) {
        super(context);
        initRefreshViews(context);
    }

    public AutoRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefreshViews(context);
    }

    private void initRefreshViews(Context context){
        // Sets the inherited rebound duration to 200 ms.
        mReboundDuration = 200;

        //设置 Header 为 Material风格
        setRefreshHeader(new MaterialHeader(context));
        //设置 Footer 及没有更多数据时的提示
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u4e86\u54e6";
        // The text set above goes into a static field, so it applies to this footer and every
        // ClassicsFooter built later.
        setRefreshFooter(new ClassicsFooter(context));
    }
}
