/*
 * Shows a list of decoration images from resource ids and marks the one at selectedPosition with a
 * light gray foreground. Row views are inflated only when none is offered for reuse; each getView
 * call binds a fresh holder to the row and redraws both the image and the highlight.
 */
package com.zenlatia.masejati.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.utils.UIUtils;

import org.jetbrains.annotations.NotNull;

public class DecorationAdapter extends ArrayAdapter<Integer>
{
    /**
     * Read only inside getView, so a new value shows once rows are drawn again.
     */
    public int selectedPosition;
    public int[] decorationResIds;

    public DecorationAdapter(Context context, int[] decorationResIds, int selectedPosition)
    {
        // Resource 0 is passed because getView inflates its own layout; the item count comes from
        // decorationResIds, not the base adapter's list.
        super(context, 0);
        this.decorationResIds = decorationResIds;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount()
    {
        return decorationResIds.length;
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.adapter_decoration_row, parent, false);
        }

        // A new holder is bound on every call, reused rows included, since none is stored on the
        // view.
        DecorationViewHolder holder = new DecorationViewHolder(convertView);

        holder.imgDecoration.setImageResource(decorationResIds[position]);

        if (selectedPosition == position)
        {
            holder.flDecorationItemContainer.setForeground(new ColorDrawable(UIUtils.getContextCompatColor(R.color.transparent_light_gray)));
        }
        else
        {
            // Set explicitly because a reused row may still carry the highlight from the position
            // it showed before.
            holder.flDecorationItemContainer.setForeground(new ColorDrawable(UIUtils.getContextCompatColor(R.color.transparent)));
        }

        return convertView;
    }

    static class DecorationViewHolder
    {
        @BindView(R.id.img_decoration_item)
        public ImageView imgDecoration;

        @BindView(R.id.fl_decoration_item_container)
        public FrameLayout flDecorationItemContainer;

        public DecorationViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
