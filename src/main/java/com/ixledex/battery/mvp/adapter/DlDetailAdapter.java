/*
 * Shows download-detail rows in a RecyclerView and opens image rows in a full-screen
 * MNImageBrowser. onCreateViewHolder inflates item_detail_download into a DetailHolder, and
 * onBindViewHolder hands the position to DetailHolder.bind. bind fills the texts and icon from the
 * DlDetailInfo at that index, records image paths in selectedPaths and installs the click listener
 * through bindClick. A click on an "打开" row whose name in.i accepts passes selectedPaths, and the
 * row's index in it, to showImageBrowser. The browser's list and order are therefore those of the
 * image rows bound so far.
 */
package com.ixledex.battery.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.DlDetailInfo;
import com.ixledex.battery.bean.FileType;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.ToastUtils;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ef0;
import rikka.shizuku.in;

/**
 * Binds download-detail rows and opens image entries in an image browser. The items list starts
 * empty and nothing in this class fills it; the context field is never assigned.
 */
public class DlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DlDetailInfo> items = new ArrayList<>();
    private Context context;
    /**
     * Filled during bind with the path of every image row, so it grows as new rows are bound.
     * A path already in the list is not added again, so rebinding recycled rows adds no duplicates.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailHolder instances.
        DetailHolder detailHolder = (DetailHolder) holder;
        detailHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row, while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.item_detail_download, viewGroup, false);
        return new DetailHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        TextView name, size, action, type;
        ImageView icon;
        RelativeLayout rootLayout, actionLayout;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_detail_name);
            size = itemView.findViewById(R.id.item_detail_size);
            action = itemView.findViewById(R.id.item_detail_play);
            type = itemView.findViewById(R.id.item_detail_type);
            rootLayout = itemView.findViewById(R.id.item_detail_click);
            icon = itemView.findViewById(R.id.item_detail_icon);
            actionLayout = itemView.findViewById(R.id.item_detail_play_click);
        }

        /**
         * Acts only when the action label reads "打开", which bind sets for rows that in.j rejects,
         * so rows labelled for playback do nothing here. Among the rest, names in.i accepts open
         * the image browser and all others get a toast saying preview of this file type is not
         * supported.
         */
        private void onItemClick(DlDetailInfo detailInfo, int position, View v) {
            if ("打开".equals(action.getText().toString().trim())) {
                // Example: if rows 0 (image a.jpg), 1 (non-image) and 2 (image b.jpg) have been
                // bound, selectedPaths is [a.jpg, b.jpg] and a click on row 2 opens the browser at
                // index 1.
                if (in.i(detailInfo.getName())) {
                    // The index passed is the index of this row's path in selectedPaths.
                    showImageBrowser(v.getContext(), selectedPaths, icon, selectedPaths.indexOf(detailInfo.getFilePath()));
                } else {
                    ToastUtils.showToast(v.getContext(), "暂不支持该类型文件预览");
                }
            }

        }

        public void bind(int pos) {
            // getItems returns a raw List, hence the cast; pos is the position onBindViewHolder
            // received.
            DlDetailInfo detailInfo = (DlDetailInfo) getItems(DlDetailAdapter.this).get(pos);
            if (in.i(detailInfo.getName())) {
                if (!selectedPaths.contains(detailInfo.getFilePath()))
                    selectedPaths.add(detailInfo.getFilePath());
            }
            rootLayout.setVisibility(View.VISIBLE);
            name.setText(in.a(detailInfo.getName()));
            size.setText(detailInfo.getSize());
            // in.j is checked before in.i both here and for the icon, so a name both accept is
            // treated as media: it gets the play label and the media icon and is never labelled
            // "打开".
            if (in.j(detailInfo.getName())) {
                action.setVisibility(View.VISIBLE);
                action.setText("边下边播");
                // The stored preference defaults to the empty string, so without a saved
                // "complete" value the label stays "边下边播".
                if (PrefsHelper.getInstance().getString("open_detail_type_125", "").equals("complete"))
                    action.setText("播放");
            } else {
                action.setText("打开");
            }
            // For directories the type label comes from the file system at bind time, not from the
            // name; a path that does not exist or is not a directory falls through to
            // FileType.fileType.
            if (new File(detailInfo.getFilePath()).isDirectory()) {
                type.setText("文件夹");
            } else {
                type.setText(FileType.fileType(detailInfo.getName()));
            }
            if (in.j(detailInfo.getName()))
                icon.setBackgroundResource(R.mipmap.media_icon_double);
            else if (in.i(detailInfo.getName()))
                icon.setBackgroundResource(R.mipmap.image_icon_double);
            else icon.setBackgroundResource(R.mipmap.file_icon_double);
            bindClick(pos);
        }

        public void bindClick(int position) {
            // The listener captures this DlDetailInfo and the bind-time position; bind runs again
            // on each rebind, so a recycled holder's listener is replaced with the new row's data.
            DlDetailInfo detailInfo = (DlDetailInfo) getItems(DlDetailAdapter.this).get(position);
            actionLayout.setOnClickListener(v -> onItemClick(detailInfo, position, v));
        }
    }

    static Context getContext(DlDetailAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static accessor through which DetailHolder reads the adapter's item list.
     */
    static List getItems(DlDetailAdapter adapter) {
        return adapter.items;
    }

    /**
     * position is a zero-based index into srcListStr, and imageView is passed to show() as the
     * view the browser opens from.
     */
    public void showImageBrowser(Context context, ArrayList<String> srcListStr, ImageView imageView, int position) {
        ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
        ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
        ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
        ef0 imageLoaderNew = new ef0();
        // The overlay is inflated without a parent and set as the browser's shade view; it carries
        // its own close button and position label.
        View customView = LayoutInflater.from(context).inflate(R.layout.image_browser_custom_show, null);
        ImageView imageClose = (ImageView) customView.findViewById(R.id.customOpera_btn_close);
        TextView tvPosition = (TextView) customView.findViewById(R.id.customImageIndicator_tv);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.finishImageBrowser();
            }
        });

        // The label is one-based: position 1 in a list of 3 shows "2/3".
        tvPosition.setText((position + 1) + "/" + srcListStr.size());
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(customView)
                .setCustomProgressViewLayoutID(0)
                .setCurrentPosition(position)
                .setImageEngine(imageLoaderNew)
                .setImageList(srcListStr)
                .setScreenOrientationType(screenOrientationType)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, ImageView imageView, int currentIndex, String imageUrl) {
                    }
                })
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, ImageView imageView, int currentIndex, String imageUrl) {
                    }
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int currentIndex) {
                        // On each page change the label is rebuilt from the browser's current list
                        // size rather than from srcListStr, with the same one-based numbering.
                        if (tvPosition != null) {
                            tvPosition.setText((currentIndex + 1) + "/" + MNImageBrowser.getImageList().size());
                        }
                    }
                })
                .setFullScreenMode(true)
                .setActivityOpenAnime(R.anim.zoom_browser_enter)
                .setActivityExitAnime(R.anim.zoom_browser_exit)
                .setOpenPullDownGestureEffect(true)
                .show(imageView);
    }
}
