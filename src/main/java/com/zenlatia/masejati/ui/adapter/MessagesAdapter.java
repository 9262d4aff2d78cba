/*
 * Shows message rows from a database cursor in a RecyclerView, with native ad rows from the parent
 * adapter mixed in at a fixed frequency. Adapter positions are mapped to cursor rows by
 * subtracting the ad rows before them, and the cursor is moved to that row before each bind.
 * onBindViewHolder picks a text color per row and stores it in colorResId. The holder's bindCursor
 * then reads the row and uses that color, the shared font size and the search word. Each row's
 * buttons copy, share, resize, decorate or turn the message into an image, and each calls
 * showInterstitialAd first.
 */
package com.zenlatia.masejati.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;
import com.zenlatia.masejati.entity.enums.ShareMethod;
import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.ads.nativeAd.adapter.NativeAdEnabledAdapter;
import com.zenlatia.masejati.ui.customView.adapter.RecyclerViewCursorViewHolder;
import com.zenlatia.masejati.ui.customView.dialog.TextSizeChangeDialog;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.CopyUtil;
import com.zenlatia.masejati.utils.IntentUtils;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.UIUtils;
import com.zenlatia.masejati.utils.Utils;

import java.util.Locale;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import unnamed.MessagesCursorAdapter;

public class MessagesAdapter extends NativeAdEnabledAdapter {

    /**
     * Used to load drawables, start activities and show dialogs from the row buttons.
     */
    public Context context;

    /**
     * Search term shown in red in each message; bindCursor compares it to the lowercased message
     * without lowercasing it, so only a lowercase term can match text that has capitals.
     */
    public String queryWord;
    /**
     * Set by onBindViewHolder just before each bind and read by bindCursor to tint the favorite
     * icon, so it holds the color of the row being bound.
     */
    public int colorResId;
    /**
     * Text size in sp for every message; it starts from the saved preference and changes when the
     * font dialog returns.
     */
    public int fontSize;
    /**
     * Read once at construction; it switches the odd-row text color and the title background.
     */
    public boolean nightMode;

    /**
     * A listener is attached to a row only if it was set before that row binds; rows bound earlier
     * keep their old state until they are rebound.
     */
    public OnItemClickListener itemClickListener;
    public OnItemClickListener categoryClickListener;
    public OnItemClickListener favoriteClickListener;

    public MessagesAdapter(Context context, Cursor cursor) {
        super(context);

        // All cursor reads in onBindViewHolder and getMessageId go through this cursorAdapter.
        cursorAdapter = new MessagesCursorAdapter(this, context, cursor, 0);

        this.context = context;

        PrefManager prefManager = PrefManager.getInstance(context);

        // Defaults of 14 sp and day mode apply when nothing has been saved.
        fontSize = prefManager.getPreferences("font_size", 14);
        nightMode = prefManager.getPreferences("activate_night_mode", false);
    }

    @Override
    public int getItemViewType(int position) {

        // The parent answers for ad positions. When it returns -1 the position is not an ad, so
        // message positions get type 0 and any other position stays -1.
        int viewType = super.getItemViewType(position);
        return viewType != -1
                ? viewType
                : isMessagePosition(position) ? 0 : -1;
    }

    // Every position that is not a multiple of the native ad frequency holds a message
    @Contract(pure = true)
    public final boolean isMessagePosition(int position) {

        // With a frequency of 10, positions 0 to 9 and 11 hold messages while 10 and 20 do not;
        // position 0 is tested on its own because 0 % n is 0.
        return position == 0 || position % mNativeAdFrequencyIndex != 0.0;
    }

    /**
     * Cursor row shown at a message position: each ad row before it takes one position, so with a
     * frequency of 10, position 11 shows row 10.
     */
    public int getCursorPosition(int position) {
        // For example, with a frequency of 10, position 25 skips the ad rows at 10 and 20 and
        // shows cursor row 23. A frequency of 1 or less maps positions directly.
        return mNativeAdFrequencyIndex > 1 ? position - (int) (position / mNativeAdFrequencyIndex) : position;
    }

    // The messages plus the ad rows between them; no ad row follows the last message
    @Override
    public int getItemCount() {
        int messages = super.getItemCount();
        // With a frequency of 10 and 20 messages, 20 + 18 / 9 gives 22 positions: ads sit at 10
        // and 20, and position 21 reads cursor row 19. With one message, or a frequency of 1 or
        // less, the count is just the messages.
        return mNativeAdFrequencyIndex > 1 && messages > 1
                ? messages + (int) ((messages - 2) / (mNativeAdFrequencyIndex - 1))
                : messages;
    }

    public int getMessageId(int position) {

        Cursor cursor = cursorAdapter.getCursor();
        // The ad rows before the position are skipped. A row outside the cursor yields -1.
        if (cursor.moveToPosition(getCursorPosition(position))) {

            // Looked up on every call, so it works for any cursor with an _id column and throws
            // for one without it.
            int idColIndex = cursor.getColumnIndexOrThrow("_id");
            return cursor.getInt(idColIndex);
        }

        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Ad view types are created entirely by the parent.
        if (isNativeAdViewType(viewType)) {

           return super.onCreateViewHolder(parent, viewType);
        }

        View itemView;
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {

            case 0:

                // Category tab 0 uses the English row layout and every other tab uses the default
                // one; both must contain every id the view binding requires.
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(Init.currentCategoryTabPosition == 0
                                ? R.layout.adapter_message_row_english
                                : R.layout.adapter_message_row, parent, false);

                // Only view type 0 builds a holder here.
                vh = new MessageViewHolder(itemView);

        }

        return vh;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Ad positions are bound by the parent and never touch the cursor.
        if (isNativeAdPosition(position)) {

            super.onBindViewHolder(viewHolder, position);
            return;
        }

        if (viewHolder.getItemViewType() != 0) {

            return;
        }

        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;

        // Rows alternate by adapter position: even rows use the accent color, and odd rows use
        // white at night or dark gray by day, so position 3 in day mode gets dark gray.
        if (position % 2 == 0) {

            colorResId = R.color.colorAccent;
        } else {

            colorResId = nightMode ? R.color.white : R.color.dark_gray;
        }

        // The title background follows night mode; mutate gives this row its own drawable state,
        // so one row's changes do not spread to others.
        int tvResId = nightMode ? R.drawable.native_ad_app_install_btn : R.drawable.native_ad_content_btn;

        messageViewHolder.tvCardMessage.setTextColor(UIUtils.getContextCompatColor(colorResId));
        messageViewHolder.tvCardTitle.setBackground(DrawableCompat.wrap(ContextCompat.getDrawable(context, tvResId)).mutate());

        // All action icons take the row color; bindCursor may tint the favorite icon again
        // afterwards.
        UIUtils.tintDrawableFor(colorResId, messageViewHolder.imgCopy,
                messageViewHolder.imgShare, messageViewHolder.imgShareWhatsApp, messageViewHolder.imgFontSize,
                messageViewHolder.imgFavorite, messageViewHolder.imgDecorate, messageViewHolder.imgTextToImage);

        // bindCursor reads the cursor's current row, so the move must happen before bindView. The
        // ad rows before the position are skipped.
        cursorAdapter.getCursor().moveToPosition(getCursorPosition(position));
        setViewHolder(messageViewHolder);
        // colorResId must already hold this row's color here, because the binding this triggers
        // tints the favorite icon with it.
        cursorAdapter.bindView(messageViewHolder.itemView, context, cursorAdapter.getCursor());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCategoryClickListener(OnItemClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    public void setOnFavoriteClickListener(OnItemClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    public void setQueryWordSearch(String queryWordSearch) {
        queryWord = queryWordSearch;
    }

    @SuppressLint("SetTextI18n")
    public final void showFontSizeDialog(TextView tvCardMessage) {

        // The callback stores the new size for all rows and resizes the tapped message at once. It
        // then rebinds every row so the others pick up the size through bindCursor.
        TextSizeChangeDialog.show(context, newFontSize -> {

            fontSize = newFontSize;
            tvCardMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize);
            notifyDataSetChanged();
        });
    }

    /**
     * Holds one message row's views and fills them from a cursor row; the generated view binding
     * sets the fields in the constructor.
     */
    class MessageViewHolder extends RecyclerViewCursorViewHolder {

        @BindView(R.id.cl_message_container)
        public ConstraintLayout clMessageContainer;

        @BindView(R.id.card_message)
        public TextView tvCardMessage;

        @BindView(R.id.card_title)
        public TextView tvCardTitle;

        @BindView(R.id.card_copy)
        public ImageView imgCopy;

        @BindView(R.id.card_share)
        public ImageView imgShare;

        @BindView(R.id.card_share_whatsapp)
        public ImageView imgShareWhatsApp;

        @BindView(R.id.card_font_size)
        public ImageView imgFontSize;

        @BindView(R.id.card_favorite_or_delete)
        public ImageView imgFavorite;

        @BindView(R.id.card_decorate)
        public ImageView imgDecorate;

        @BindView(R.id.card_text_to_image)
        public ImageView imgTextToImage;

        public MessageViewHolder(View view) {
            super(view);

            // Fills the annotated view fields from the inflated row.
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindCursor(Cursor cursor) {

            // Each column is looked up by name on every bind; a cursor missing any of them throws
            // IllegalArgumentException.
            int titleColIndex = cursor.getColumnIndexOrThrow("NAME");
            int msgColIndex = cursor.getColumnIndexOrThrow("MESSAGE");
            int favColIndex = cursor.getColumnIndexOrThrow("FAV");
            int idColIndex = cursor.getColumnIndexOrThrow("_id");
            int catColIndex = cursor.getColumnIndexOrThrow("MSG_CAT");

            String messageText = cursor.getString(msgColIndex);
            String titleText = cursor.getString(titleColIndex);

            // FAV is read as a string: "1" marks a favorite, any other integer does not, and a
            // non-integer throws NumberFormatException.
            boolean favorite = Integer.parseInt(cursor.getString(favColIndex)) == 1;
            // This is the cursor row, not the adapter position, because the ad rows were skipped
            // before binding.
            int position = cursor.getPosition();

            // Favorites show the red filled heart; all others show the grey border heart tinted
            // with the row color.
            imgFavorite.setImageResource(favorite
                    ? R.drawable.ic_favorite_red_600_24dp
                    : R.drawable.ic_favorite_border_grey_600_24dp);

            if (favorite) {

                imgFavorite.setImageResource(R.drawable.ic_favorite_red_600_24dp);
            } else if (position % 2 == 0) {

                imgFavorite.setImageResource(R.drawable.ic_favorite_border_grey_600_24dp);
                UIUtils.tintDrawableFor(colorResId, imgFavorite);
            } else {

                imgFavorite.setImageResource(R.drawable.ic_favorite_border_grey_600_24dp);
                UIUtils.tintDrawableFor(colorResId, imgFavorite);
            }

            // These tags give the favorite click listener whether the row is a favorite and its
            // _id.
            imgFavorite.setTag(R.string.is_favorite, favorite);
            imgFavorite.setTag(R.string.item_id, cursor.getInt(idColIndex));

            // The item click listener gets the cursor row from this tag.
            clMessageContainer.setTag(R.string.position, position);

            if (itemClickListener != null) {

                // Listeners are set again on every bind because holders are recycled.
                clMessageContainer.setOnClickListener(v -> itemClickListener.onItemClick(v));
            }

            String messageTextLowerCase = messageText.toLowerCase(Locale.getDefault());

            // Only the first match is colored. For example, with queryWord "morning" and the
            // message "Good Morning", the lowercase text matches at index 5, so characters 5 to 12
            // of the original text turn red. A null or empty queryWord shows plain text.
            if (!Utils.isNullOrEmpty(queryWord) && messageTextLowerCase.contains(queryWord)) {

                int startPos = messageTextLowerCase.indexOf(queryWord);
                int endPos = queryWord.length() + startPos;

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(messageText);
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvCardMessage.setText(spanText, TextView.BufferType.SPANNABLE);
            } else {

                tvCardMessage.setText(messageText);
            }

            // Applied again on each bind so recycled rows pick up a size chosen in the dialog.
            tvCardMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

            // The category name is shown after a "#"; the title's tag holds the MSG_CAT id for the
            // category listener.
            tvCardTitle.setText("#" + titleText);

            tvCardTitle.setTag(R.string.item_id, cursor.getInt(catColIndex));

            if (categoryClickListener != null) {

                tvCardTitle.setOnClickListener(v -> categoryClickListener.onItemClick(v));
            }

            // Each action animates the tap, calls showInterstitialAd, then acts on the messageText
            // captured at this bind, so a recycled holder acts on its current message.
            imgCopy.setOnClickListener(v -> {

                AnimationUtils.applyClickAnimation(v);
                showInterstitialAd();
                CopyUtil.copyContent(context, messageText);
            });

            imgShare.setOnClickListener(v -> {

                AnimationUtils.applyClickAnimation(v);
                showInterstitialAd();
                IntentUtils.share(context, messageText, null, ShareMethod.NORMAL);
            });

            imgShareWhatsApp.setOnClickListener(v -> {

                AnimationUtils.applyClickAnimation(v);
                showInterstitialAd();
                IntentUtils.share(context, messageText, null, ShareMethod.WHATSAPP);
            });

            imgFontSize.setOnClickListener(v -> {

                AnimationUtils.applyClickAnimation(v);
                showInterstitialAd();
                showFontSizeDialog(tvCardMessage);
            });

            if (favoriteClickListener != null) {

                imgFavorite.setOnClickListener(v -> favoriteClickListener.onItemClick(v));
            }

            imgDecorate.setOnClickListener(v -> {

                AnimationUtils.applyClickAnimation(v);
                showInterstitialAd();
                DecorationActivity.start(context, messageText);
            });

            imgTextToImage.setOnClickListener(v -> {

                AnimationUtils.applyClickAnimation(v);
                showInterstitialAd();
                TextToImageActivity.start(context, messageText);
            });
        }
    }
}
