/*
 * Lists one row per GradientDrawable orientation, each painted with a two-color gradient from
 * startColor to endColor in that direction. Each row keeps its position as a tag, and a click
 * passes the row view to the registered listener, which can read that tag. The color setters only
 * change the fields; rows show new colors once they are bound again.
 */
package com.zenlatia.masejati.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;

public class GradientColorsAdapter extends RecyclerView.Adapter<GradientColorsAdapter.GradientColorViewHolder>
{
    public GradientDrawable.Orientation[] orientations;
    public int startColor;
    public int endColor;
    public OnItemClickListener itemClickListener;


    public GradientColorsAdapter(int startColor, int endColor)
    {
        // The enum has eight values, so the list has eight rows in declaration order.
        orientations = GradientDrawable.Orientation.values();
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getEndColor()
    {
        return endColor;
    }


    public GradientDrawable.Orientation[] getGradientOrientations()
    {
        return orientations;
    }

    @Override
    public int getItemCount()
    {
        return orientations.length;
    }

    public int getStartColor()
    {
        return startColor;
    }

    public void setEndColor(int endColor)
    {
        this.endColor = endColor;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public void setStartColor(int startColor)
    {
        this.startColor = startColor;
    }

    @Override
    public void onBindViewHolder(@NonNull GradientColorViewHolder holder, int position)
    {
        int[] colors = {startColor, endColor};
        // E.g. position 0 is the enum's first value, TOP_BOTTOM, putting startColor at the top and
        // endColor at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(orientations[position], colors);
        gradientDrawable.setCornerRadius(0f);
        holder.tvColor.setBackground(gradientDrawable);

        // Keyed by a resource id, as keyed tags require; since the listener gets only the view,
        // this tag ties a clicked row back to an index in orientations.
        holder.itemView.setTag(R.string.position, position);
    }

    @NonNull
    @Override
    public GradientColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowView = inflater.inflate(R.layout.adapter_gradient_color_row, parent, false);

        return new GradientColorViewHolder(rowView);
    }

    /**
     * Not static, so onClick can reach the adapter's itemClickListener.
     */
    class GradientColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.tv_adapter_gradient_color)
        public TextView tvColor;

        public GradientColorViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // setOnItemClickListener must have been called before any row is clicked.
            itemClickListener.onItemClick(v);
        }
    }
}
