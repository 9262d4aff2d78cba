/*
 * Shows the twelve style previews as a list in a MaterialDialog. A tap remembers the position,
 * closes the dialog and passes the message, decorated in that style, to the listener. The static
 * selectedPosition lets the next show mark the previous choice.
 */
package com.zenlatia.masejati.ui.customView.dialog;

import android.content.Context;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.entity.callback.DecorationChooseListener;
import com.zenlatia.masejati.ui.adapter.DecorationAdapter;
import com.zenlatia.masejati.utils.DecorationHelper;

/**
 * Lists a preview of every DecorationHelper style; the chosen style's decorated message goes to
 * the listener.
 */
public class DecorationChooserDialog {
    /**
     * One preview per style, in DecorationHelper.decorate index order.
     */
    public static final int[] DECORATION_RES_IDS = {
            R.drawable.img_decoration_style_0, R.drawable.img_decoration_style_1,
            R.drawable.img_decoration_style_2, R.drawable.img_decoration_style_3,
            R.drawable.img_decoration_style_4, R.drawable.img_decoration_style_5,
            R.drawable.img_decoration_style_6, R.drawable.img_decoration_style_7,
            R.drawable.img_decoration_style_8, R.drawable.img_decoration_style_9,
            R.drawable.img_decoration_style_10, R.drawable.img_decoration_style_11};

    /**
     * The last chosen style is shaded until the decoration is cancelled.
     */
    public static int selectedPosition = -1;

    public static void show(Context context, String message, DecorationChooseListener listener) {
        // The flag is read once and cleared here, so a cancellation clears the remembered choice
        // only at the next show.
        if (Init.decorationCancelled) {
            Init.decorationCancelled = false;
            selectedPosition = -1;
        }

        ListView listView = new ListView(context);
        // The adapter gets the position as it stands now; -1 marks no row.
        listView.setAdapter(new DecorationAdapter(context, DECORATION_RES_IDS, selectedPosition));

        // The view is not wrapped in a scroll view, because the ListView scrolls on its own.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.activity_decoration_title)
                .customView(listView, false)
                .show();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedPosition = position;
            dialog.dismiss();
            // The list position is both the DECORATION_RES_IDS index and the style index given to
            // decorate.
            listener.onDecorationChosen(DecorationHelper.decorate(position, message));
        });
    }
}
