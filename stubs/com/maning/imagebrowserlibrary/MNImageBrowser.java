// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served), written for this build.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

/**
 * Full-screen image browser: the images swipe sideways, a "current/total" indicator sits at the
 * bottom unless hidden, and a custom view may lie over them. The library opens an activity; this
 * replacement shows a full-screen dialog. One browser at a time.
 */
public class MNImageBrowser {
    private static Dialog current;
    private static ArrayList<String> currentImages = new ArrayList<>();

    private final Context context;
    /**
     * Stored but never read, so pages always slide with ViewPager's default motion; the library
     * applies the chosen type as a page transformer.
     */
    private ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    /**
     * Stored but never read: this stub always shows a plain "current/total" text indicator, while
     * the library can draw a dot indicator instead.
     */
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    /**
     * Stored but never read, so the dialog follows the host activity's orientation; the library
     * sets its browser activity's orientation from this value.
     */
    private ImageBrowserConfig.ScreenOrientationType screenOrientationType =
            ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private boolean indicatorHide;
    private View customShadeView;
    private int progressLayoutId;
    private int position;
    private ImageEngine imageEngine;
    private ArrayList<String> images = new ArrayList<>();
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private OnPageChangeListener onPageChangeListener;
    private boolean fullScreen;
    /**
     * The open and exit animations play here as view animations on the dialog's root layout, not
     * as activity transitions as in the library, which opens the browser in its own activity.
     */
    private int openAnim;
    private int exitAnim;
    private boolean pullDownToClose;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /** Closes the browser that is showing, if any. */
    public static void finishImageBrowser() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }

    /** The images of the browser that is (or was last) showing. */
    public static ArrayList<String> getImageList() {
        return currentImages;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) {
        transformType = type;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) {
        indicatorType = type;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        indicatorHide = hide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View view) {
        customShadeView = view;
        return this;
    }

    /** A layout shown on each page while its image loads; 0 for none. */
    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        progressLayoutId = layoutId;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> list) {
        images = list == null ? new ArrayList<>() : list;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        screenOrientationType = type;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int anim) {
        openAnim = anim;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int anim) {
        exitAnim = anim;
        return this;
    }

    /** A downward fling on an image closes the browser. */
    public MNImageBrowser setOpenPullDownGestureEffect(boolean open) {
        pullDownToClose = open;
        return this;
    }

    /** Opens the browser; view is the image it opens from. */
    public void show(View view) {
        if (images.isEmpty()) {
            return;
        }
        finishImageBrowser();
        currentImages = images;
        int theme = fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar;
        Dialog dialog = new Dialog(context, theme);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        indicator.setVisibility(indicatorHide ? View.GONE : View.VISIBLE);
        root.addView(indicator, indicatorParams);

        if (customShadeView != null) {
            if (customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customShadeView.getParent()).removeView(customShadeView);
            }
            root.addView(customShadeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        FragmentActivity activity = activity(context);
        GestureDetector pullDown = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && velocityY > 1500 && Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX())) {
                    close(dialog, root);
                    return true;
                }
                return false;
            }
        });

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                View progress = null;
                if (progressLayoutId != 0) {
                    progress = LayoutInflater.from(context).inflate(progressLayoutId, page, false);
                    page.addView(progress);
                }
                String url = images.get(index);
                image.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(activity, image, index, url);
                    } else {
                        close(dialog, root);
                    }
                });
                image.setOnLongClickListener(v -> {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClick(activity, image, index, url);
                        return true;
                    }
                    return false;
                });
                if (pullDownToClose) {
                    image.setOnTouchListener((v, event) -> {
                        pullDown.onTouchEvent(event);
                        return false;
                    });
                }
                if (imageEngine != null) {
                    imageEngine.loadImage(context, url, image, progress);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + images.size());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(index);
                }
            }
        });
        int start = Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + images.size());

        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (current == dialog) {
                current = null;
            }
        });
        current = dialog;
        dialog.show();
        if (openAnim != 0) {
            root.startAnimation(AnimationUtils.loadAnimation(context, openAnim));
        }
    }

    private void close(Dialog dialog, View root) {
        if (exitAnim == 0) {
            dialog.dismiss();
            return;
        }
        Animation exit = AnimationUtils.loadAnimation(context, exitAnim);
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        root.startAnimation(exit);
    }

    private static FragmentActivity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
