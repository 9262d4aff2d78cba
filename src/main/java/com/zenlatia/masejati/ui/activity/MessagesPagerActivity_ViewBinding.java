/*
 * Connects MessagesPagerActivity's view fields to the views in its layout and wires click
 * listeners to its six tool icons. unbind reverses this, clearing the fields and detaching the
 * listeners. The one-argument constructor uses the window's decor view as the search root, and the
 * two-argument one does the work.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

import unnamed.ShareWhatsAppImageClickListener;
import unnamed.ShareImageClickListener;
import unnamed.FavoriteImageClickListener;
import unnamed.CopyImageClickListener;
import unnamed.TextDecorationImageClickListener;
import unnamed.TextToImageClickListener;

public class MessagesPagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  public MessagesPagerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  public View shareWhatsAppView;
  public View shareView;
  public View favoriteView;
  public View copyView;
  public View textDecorationView;
  public View textToImageView;

  @UiThread
  public MessagesPagerActivity_ViewBinding(MessagesPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesPagerActivity_ViewBinding(final MessagesPagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so the
    // layout must contain every bound id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_messages, "field 'viewPager'", ViewPager.class);
    target.clPagerMessageTools = Utils.findRequiredViewAsType(source, R.id.cl_pa_tools, "field 'clPagerMessageTools'", ConstraintLayout.class);
    // Looked up once as a plain View to attach its listener, then cast and stored in the activity
    // field.
    view = Utils.findRequiredView(source, R.id.img_pa_share_whatsapp, "field 'imgShareWhatsApp' and method 'onShareWhatsAppImageClicked'");
    target.imgShareWhatsApp = Utils.castView(view, R.id.img_pa_share_whatsapp, "field 'imgShareWhatsApp'", ImageView.class);
    shareWhatsAppView = view;
    // Each listener receives this binding and the activity.
    view.setOnClickListener(new ShareWhatsAppImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_pa_share, "field 'imgShare' and method 'onShareImageClicked'");
    target.imgShare = Utils.castView(view, R.id.img_pa_share, "field 'imgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new ShareImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_pa_favorite, "field 'imgFavorite' and method 'onFavoriteImageClicked'");
    target.imgFavorite = Utils.castView(view, R.id.img_pa_favorite, "field 'imgFavorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new FavoriteImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_pa_copy, "field 'imgCopy' and method 'onCopyImageClicked'");
    target.imgCopy = Utils.castView(view, R.id.img_pa_copy, "field 'imgCopy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new CopyImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_pa_text_decorate, "field 'imgTextDecoration' and method 'onTextDecorationImageClicked'");
    target.imgTextDecoration = Utils.castView(view, R.id.img_pa_text_decorate, "field 'imgTextDecoration'", ImageView.class);
    textDecorationView = view;
    view.setOnClickListener(new TextDecorationImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_pa_text_to_image, "field 'imgTextToImage' and method 'onTextToImageClicked'");
    target.imgTextToImage = Utils.castView(view, R.id.img_pa_text_to_image, "field 'imgTextToImage'", ImageView.class);
    textToImageView = view;
    view.setOnClickListener(new TextToImageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesPagerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.clPagerMessageTools = null;
    target.imgShareWhatsApp = null;
    target.imgShare = null;
    target.imgFavorite = null;
    target.imgCopy = null;
    target.imgTextDecoration = null;
    target.imgTextToImage = null;

    // Detaching listeners stops taps from reaching the activity after its fields are cleared.
    shareWhatsAppView.setOnClickListener(null);
    shareWhatsAppView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    textDecorationView.setOnClickListener(null);
    textDecorationView = null;
    textToImageView.setOnClickListener(null);
    textToImageView = null;
  }
}
