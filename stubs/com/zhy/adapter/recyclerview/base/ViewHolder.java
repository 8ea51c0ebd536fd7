/*
 * Stand-in for the row holder of the same unserved baseAdapter library as CommonAdapter: the
 * setters its callers use, each by view id within the row view.
 */
package com.zhy.adapter.recyclerview.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** Sets a TextView's text. */
    public void setText(int id, String text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }

    /** Sets an ImageView's image. */
    public void setImageResource(int id, int imageRes) {
        ((ImageView) itemView.findViewById(id)).setImageResource(imageRes);
    }

    /** Shows (visible) or hides (gone) a view. */
    public void setVisible(int id, boolean visible) {
        itemView.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets a background colour. */
    public void setBackgroundColor(int id, int color) {
        itemView.findViewById(id).setBackgroundColor(color);
    }

    /** Sets a background resource. */
    public void setBackgroundRes(int id, int res) {
        itemView.findViewById(id).setBackgroundResource(res);
    }
}
