/*
 * Binds MessagePagerFragment's message TextView to the inflated stub content and clears it in
 * unbind.
 */
package com.zenlatia.masejati.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

public class MessagePagerFragment_ViewBinding implements Unbinder {
    public MessagePagerFragment target;

    @UiThread
    public MessagePagerFragment_ViewBinding(MessagePagerFragment target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_pager_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePagerFragment target = this.target;
        // The first unbind clears target, so any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
    }
}
