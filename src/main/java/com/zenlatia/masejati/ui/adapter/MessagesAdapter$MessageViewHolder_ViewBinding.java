/*
 * Connects each view field of a message row holder to its view in an inflated row, and later
 * clears those links. The constructor looks up every view by id in the source view and casts it to
 * the field's type. ButterKnife's required lookup throws when the id is absent or the view has
 * another type, so a layout missing any of these ids fails when the holder is created. unbind may
 * run once per binding: it drops the target and nulls every field so the views can be released.
 */
package com.zenlatia.masejati.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

public class MessagesAdapter$MessageViewHolder_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the holder; it is null after unbind.
     */
    public MessagesAdapter.MessageViewHolder target;

    /**
     * Runs on the UI thread; each string argument names the field in the lookup's error message.
     */
    @UiThread
    public MessagesAdapter$MessageViewHolder_ViewBinding(MessagesAdapter.MessageViewHolder target, View source) {

        this.target = target;

        target.clMessageContainer = Utils.findRequiredViewAsType(source, R.id.cl_message_container, "field 'clMessageContainer'", ConstraintLayout.class);
        target.tvCardMessage = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'tvCardMessage'", TextView.class);
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'tvCardTitle'", TextView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.card_share, "field 'imgShare'", ImageView.class);
        target.imgShareWhatsApp = Utils.findRequiredViewAsType(source, R.id.card_share_whatsapp, "field 'imgShareWhatsApp'", ImageView.class);
        target.imgFontSize = Utils.findRequiredViewAsType(source, R.id.card_font_size, "field 'imgFontSize'", ImageView.class);
        target.imgCopy = Utils.findRequiredViewAsType(source, R.id.card_copy, "field 'imgCopy'", ImageView.class);
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.card_favorite_or_delete, "field 'imgFavorite'", ImageView.class);
        target.imgTextToImage = Utils.findRequiredViewAsType(source, R.id.card_text_to_image, "field 'imgTextToImage'", ImageView.class);
        target.imgDecorate = Utils.findRequiredViewAsType(source, R.id.card_decorate, "field 'imgDecorate'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        MessagesAdapter.MessageViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.target = null;
        }

        target.clMessageContainer = null;
        target.tvCardMessage = null;
        target.tvCardTitle = null;
        target.imgShare = null;
        target.imgShareWhatsApp = null;
        target.imgFontSize = null;
        target.imgCopy = null;
        target.imgFavorite = null;
        target.imgTextToImage = null;
        target.imgDecorate = null;
    }
}
