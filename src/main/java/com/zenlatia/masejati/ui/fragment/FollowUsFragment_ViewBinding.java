/*
 * Wires five views of the follow-us layout to click listeners. Each listener is built from this
 * binding and the fragment. The constructor runs once the stub content is inflated, and it keeps
 * every view it finds so that unbind can later detach that view's listener. unbind may be called
 * only once.
 */
package com.zenlatia.masejati.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

import unnamed.ConfusedFaceClickListener;
import unnamed.FacebookClickListener;
import unnamed.GooglePlusClickListener;
import unnamed.HappyFaceClickListener;
import unnamed.UnhappyFaceClickListener;

public class FollowUsFragment_ViewBinding implements Unbinder {
    public FollowUsFragment target;

    public View googlePlusView;
    public View facebookView;
    public View happyView;
    public View confusedView;
    public View unhappyView;

    @UiThread
    public FollowUsFragment_ViewBinding(FollowUsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing from the layout; the
        // description names the handler that the view is meant to trigger.
        view = Utils.findRequiredView(source, R.id.tv_follow_g_plus, "method 'onGooglePlusItemClicked'");
        googlePlusView = view;
        view.setOnClickListener(new GooglePlusClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_follow_facebook, "method 'onFacebookItemClicked'");
        facebookView = view;
        view.setOnClickListener(new FacebookClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_happy, "method 'onHappyFaceClicked'");
        happyView = view;
        view.setOnClickListener(new HappyFaceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_confused, "method 'onConfusedFaceClicked'");
        confusedView = view;
        view.setOnClickListener(new ConfusedFaceClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.img_unhappy, "method 'onUnhappyFaceClicked'");
        unhappyView = view;
        view.setOnClickListener(new UnhappyFaceClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener and view reference stops the views from keeping this binding and
        // the fragment reachable.
        googlePlusView.setOnClickListener(null);
        googlePlusView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        happyView.setOnClickListener(null);
        happyView = null;
        confusedView.setOnClickListener(null);
        confusedView = null;
        unhappyView.setOnClickListener(null);
        unhappyView = null;
    }
}
