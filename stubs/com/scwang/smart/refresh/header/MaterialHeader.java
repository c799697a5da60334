// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh), written for this build.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.widget.ProgressBar;

/** The spinner shown above the content while a refresh runs. */
public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
