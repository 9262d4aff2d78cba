package com.zenlatia.masejati.ui.animations;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves the children of a page at half the swipe speed and fades the page out as it leaves, so the
 * content lags behind its page.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages fully off screen (position <= -1 or >= 1) are left as they are.
        if (position <= -1 || position >= 1) return;

        page.setAlpha(1 - Math.abs(position));
        if (page instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) page;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setTranslationX(-position * page.getWidth() / 2);
            }
        }
    }
}
