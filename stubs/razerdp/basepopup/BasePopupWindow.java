// Stand-in for BasePopup 2.x (razerdp.basepopup), written for this build.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup over android.widget.PopupWindow. The content comes from onCreateContentView() and is handed
 * to onViewCreated(), both during construction. Shown full screen over a dimmed mask (a tap on the
 * mask dismisses): placed by the popup gravity (centre by default), or under the anchor view
 * (above it when there is no room below).
 */
public abstract class BasePopupWindow {
    private static final int MASK_COLOR = 0x88000000;
    private final Context context;
    private final PopupWindow popupWindow;
    private final FrameLayout mask;
    private final View contentView;
    private final int width, height;
    private int popupGravity = Gravity.NO_GRAVITY;
    private Animator showAnimator, dismissAnimator;
    private boolean dismissing;

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        mask = new FrameLayout(context);
        mask.setBackgroundColor(MASK_COLOR);
        mask.setOnClickListener(v -> dismiss());
        contentView = onCreateContentView();
        contentView.setClickable(true); // taps inside the content do not reach the mask
        mask.addView(contentView, new FrameLayout.LayoutParams(width, height));
        popupWindow = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setClippingEnabled(false);
        onViewCreated(contentView);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** The view the show and dismiss animators run on (the content view). */
    public View getDisplayAnimateView() {
        return contentView;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setShowAnimator(Animator showAnimator) {
        this.showAnimator = showAnimator;
        return this;
    }

    public BasePopupWindow setDismissAnimator(Animator dismissAnimator) {
        this.dismissAnimator = dismissAnimator;
        return this;
    }

    public void showPopupWindow() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity;
        lp.leftMargin = lp.topMargin = 0;
        show(parentView(null));
    }

    public void showPopupWindow(View anchorView) {
        int[] at = new int[2];
        anchorView.getLocationOnScreen(at);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        View root = anchorView.getRootView();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        boolean below = at[1] + anchorView.getHeight() + contentView.getMeasuredHeight() <= root.getHeight();
        // With an anchor, the gravity set through setPopupGravity is not used here. The content
        // always starts at the anchor's left edge (or at the screen's edge for a full-width
        // popup), and sits below the anchor, or above it when it does not fit below. BasePopup, by
        // contrast, places the popup around the anchor by that gravity.
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : at[0];
        lp.topMargin = below ? at[1] + anchorView.getHeight() : Math.max(0, at[1] - contentView.getMeasuredHeight());
        show(parentView(anchorView));
    }

    private View parentView(View anchor) {
        if (anchor != null) return anchor.getRootView();
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("showPopupWindow() needs an Activity context");
        return ((Activity) c).getWindow().getDecorView();
    }

    private void show(View parent) {
        if (popupWindow.isShowing()) return;
        dismissing = false;
        contentView.requestLayout();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (showAnimator != null) {
            showAnimator.setTarget(getDisplayAnimateView());
            showAnimator.start();
        }
    }

    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) return;
        if (dismissAnimator == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        dismissAnimator.setTarget(getDisplayAnimateView());
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                dismissing = false;
                popupWindow.dismiss();
            }
        });
        dismissAnimator.start();
    }
}
