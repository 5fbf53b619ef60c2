/*
 * Builds the sale list's header row once per holder: four padded labels side by side. Each order
 * label posts a SortEvent on the default EventBus when tapped; the first label is plain text.
 * Binding does nothing, since every NewSaleTopBean shows the same row.
 */
package com.quasanex.app.huov8.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.provider.TextItemViewProvider;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.NewSaleTopBean;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * The sale list's header: 最新出售 and the three orders, each posting its SortEvent.
 */
public class DealNewSaleViewProvider extends ItemViewBinder<NewSaleTopBean, TextItemViewProvider.ViewHolder> {
    /**
     * Index 0 is the heading itself; indexes 1 to 3 are the orders.
     */
    private static final String[] ORDERS = {"最新出售", "最新", "价格从高到低", "价格从低到高"};

    @Override
    protected TextItemViewProvider.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        for (int i = 0; i < ORDERS.length; i++) {
            TextView textView = new TextView(parent.getContext());
            textView.setText(ORDERS[i]);
            textView.setPadding(24, 24, 24, 24);
            // A label's index minus one matches SortEvent's codes: 最新 at 1 gives 0, 价格从高到低 at 2
            // gives 1 and 价格从低到高 at 3 gives 2. The heading gets -1 and no listener.
            final int sortType = i - 1;
            if (sortType >= 0) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SortEvent(sortType));
                    }
                });
            }
            row.addView(textView);
        }
        return new TextItemViewProvider.ViewHolder(row);
    }

    @Override
    protected void onBindViewHolder(TextItemViewProvider.ViewHolder holder, NewSaleTopBean item) {
    }
}
