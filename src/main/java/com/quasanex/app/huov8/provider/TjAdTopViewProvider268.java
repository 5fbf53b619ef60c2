/*
 * Shows the top slide's strings, joined by two spaces, in a TextView tinted pale orange and as
 * tall as the height last set.
 */
package com.quasanex.app.huov8.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.provider.TextItemViewProvider;

/**
 * The top banner, setHeight pixels high.
 */
public class TjAdTopViewProvider268 extends TextItemViewProvider<BannerBean.DataBean.AndAppSlideBean> {
    /**
     * A height in pixels, 0 until setHeight runs. It is read only when a holder is created, so it
     * must be set before the list builds rows; holders already made keep their old height.
     */
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewHolder holder = super.onCreateViewHolder(inflater, parent);
        // Replaces the layout params so the row is full width and exactly this height.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        holder.itemView.setBackgroundColor(Color.rgb(255, 224, 178));
        return holder;
    }

    @Override
    protected CharSequence getText(BannerBean.DataBean.AndAppSlideBean item) {
        return TextUtils.join("  ", item.getList());
    }
}
