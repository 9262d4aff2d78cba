package com.zenlatia.masejati.utils;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;

import androidx.annotation.RequiresApi;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;

import org.jetbrains.annotations.NotNull;

import unnamed.CircleRevealListener;
import unnamed.FadeRunnable;

/**
 * helper to animate various kind of UI elements
 */
public class AnimationUtils {

    /**
     * fade animation started after a delay, used for new messages
     *
     * @param view element to apply fade animation
     */
    public static void animateFade(@NotNull View view) {
        // The fade starts 4000 ms after this call, on the view's thread.
        view.postDelayed(new FadeRunnable(view), 4000);
    }

    /**
     * load layout animation as an animation controller for views / viewGroups with exist Adapter
     *
     * @param context   activity context
     * @param view      view to apply animation
     * @param resId     id of the loaded animation
     * @param delay     start offset in millisecond of the loaded animation
     * @param childDelay delay between child animations, as a fraction of the animation duration
     */
    public static void animateLayoutChildren(Context context, @NotNull ViewGroup view, int resId, long delay, float childDelay) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, resId);
        // The offset delays each child's animation, and the controller adds its per-child delay on
        // top. For example, with a 300 ms animation and a delay fraction of 0.5, children start
        // 150 ms apart, after the offset.
        animation.setStartOffset(delay);
        LayoutAnimationController animationController = new LayoutAnimationController(animation);
        animationController.setDelay(childDelay);
        view.setLayoutAnimation(animationController);
        view.startLayoutAnimation();
    }

    /**
     * scale animation to use for new marked as new messages
     *
     * @param view element to apply scale animation
     */
    public static void animateScale(@NotNull final View view) {
        // Grows from zero to full size around the view's centre over 750 ms; fill-after keeps the
        // full-size end state.
        Animation animation = new ScaleAnimation(
                0f, 1f, // from -> to
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setDuration(750);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Apply an xml animation to a views
     *
     * @param view element to apply animation
     */
    public static void applyClickAnimation(@NotNull View view) {
        view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(Init.getContext(), R.anim.anim_image_click));
    }

    /**
     * Apply a scale animation to a view
     *
     * @param view element to apply scale animation
     */
    public static void applyScaleAnimation(@NotNull View view) {
        // Starts at 85% size and settles to full size around the centre over 300 ms.
        Animation scale = new ScaleAnimation(
                0.85f, 1f, // from -> to
                0.85f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scale.setDuration(300);
        view.startAnimation(scale);
    }

    /**
     * reveal or hide a circular from right side of main toolbar For Android 5 lollipop and above versions
     *
     * @param activity     activity context
     * @param target       element to use as animation target
     * @param numberOfMenu number of small buttons in toolbars
     * @param hasOverflow  if we use overflow button with main toolbar
     * @param isShow       determine if we call show or hide method
     */
    @SuppressLint("PrivateResource")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void circleReveal(@NotNull Activity activity, @NotNull View target, int numberOfMenu, boolean hasOverflow,
                                    boolean isShow) {
        // The centre X moves left from the right edge past the menu buttons. For example, a 600 px
        // target with 2 buttons of 48 px and no overflow gives 600 - (96 - 24) = 528.
        int width = target.getWidth();
        if (numberOfMenu > 0) {
            width -= (numberOfMenu * activity.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) -
                    (activity.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        }
        if (hasOverflow) {
            width -= activity.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }

        // The same width is also the reveal radius, so the circle reaches the left edge at
        // mid-height.
        int cX = width;
        int cY = target.getHeight() / 2;

        Animator anim;
        if (isShow) {
            anim = ViewAnimationUtils.createCircularReveal(target, cX, cY, 0f, width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(target, cX, cY, width, 0f);
        }

        anim.setDuration(220);
        anim.addListener(new CircleRevealListener(isShow, target));
        // Make sure the view is visible, then run the animation
        if (isShow) {
            target.setVisibility(View.VISIBLE);
        }
        anim.start();
    }


}
