/*
 * View helpers: a recursive search of a view tree by class, ripple backgrounds, right-side
 * compound drawables, and tinting. Several helpers resolve colors and drawables through
 * Init.getContext() instead of a context passed in.
 */
package com.zenlatia.masejati.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class UIUtils {

    /**
     * Depth-first walk that adds every descendant whose class is cls or a subclass of it, in
     * layout order, each parent before its children; viewGroup itself is never added. It returns
     * the same out collection, so any entries it already held stay at the front.
     */
    @Contract("_, _, _ -> param3")
    public static <V extends View> Collection<V> collectChildrenByClass(@NotNull ViewGroup viewGroup, Class<V> cls, Collection<V> out) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (cls.isAssignableFrom(v.getClass())) {
                out.add((V) v);
            }
            if (v instanceof ViewGroup) {
                collectChildrenByClass((ViewGroup) v, cls, out);
            }
        }

        return out;
    }

    /**
     * Resolves the theme's selectableItemBackground to a resource id and sets it as the
     * background; if the attribute is missing, the id is 0, which removes the background.
     */
    public static void applyRippleEffect(@NotNull View view, @NotNull Context context) {
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int backgroundResource = typedArray.getResourceId(0, 0);
        view.setBackgroundResource(backgroundResource);
        typedArray.recycle();
    }

    /**
     * Runs the same search into a new ArrayList.
     */
    public static <V extends View> Collection<V> findChildrenByClass(ViewGroup viewGroup, Class<V> cls) {
        return collectChildrenByClass(viewGroup, cls, new ArrayList<>());
    }

    public static int getContextCompatColor(int colorId) {
        return ContextCompat.getColor(Init.getContext(), colorId);
    }

    /**
     * Removes all four compound drawables, not only the right one, and resets the drawable
     * padding. AppCompatButton is not a subclass of AppCompatTextView, so both checks are needed;
     * plain TextViews and Buttons are left untouched.
     */
    public static void removeRightCompoundDrawableFor(View view) {
        if (view instanceof AppCompatTextView) {
            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) view).setCompoundDrawablePadding(0);
        }

        if (view instanceof AppCompatButton) {
            ((AppCompatButton) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((AppCompatButton) view).setCompoundDrawablePadding(0);
        }

    }

    /**
     * paddingDp is converted to pixels with the display density and then truncated: 5 dp at
     * density 1.5 gives 7.5, so 7 px. The drawable replaces all four compound drawables, leaving
     * only the right one.
     */
    public static void setRightCompoundDrawableFor(View view, int drawableId, int paddingDp) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(Init.getContext().getResources(), drawableId, null);
        float padding = paddingDp * Init.getContext().getResources().getDisplayMetrics().density;
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((AppCompatTextView) view).setCompoundDrawablePadding((int) padding);
        }

        if (view instanceof AppCompatButton) {
            ((AppCompatButton) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((AppCompatButton) view).setCompoundDrawablePadding((int) padding);
        }
    }

    /**
     * color is a color resource id and is resolved for each drawable. Every non-null compound
     * drawable gets a SRC_IN filter, so it keeps its alpha shape and is filled with that solid
     * color.
     */
    public static void setTextViewDrawableColor(@NotNull TextView view, int color) {
        for (Drawable d : view.getCompoundDrawables()) {
            if (d != null)
                d.setColorFilter(new PorterDuffColorFilter(getContextCompatColor(color), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * colorId is first treated as a color resource. If the lookup throws
     * Resources.NotFoundException, the value itself is used as an ARGB color, so callers may pass
     * either kind. mutate() keeps the tint off other views that share the same drawable state.
     */
    public static void tintDrawableFor(int colorId, @NotNull ImageView... views) {
        for (ImageView view : views) {
            try {
                DrawableCompat.setTint(view.getDrawable().mutate(), getContextCompatColor(colorId));
            } catch (Resources.NotFoundException e) {
                DrawableCompat.setTint(view.getDrawable().mutate(), colorId);
            }
        }
    }
}
