/*
 * Base for text rows: onCreateViewHolder builds a padded TextView in code, and onBindViewHolder
 * puts the subclass's getText result into it. Each subclass therefore only turns an item into a
 * CharSequence.
 */
package com.quasanex.app.huov7.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A row that shows one text about its item.
 */
public abstract class TextItemViewProvider<T> extends ItemViewBinder<T, TextItemViewProvider.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(24, 24, 24, 24);
        return new ViewHolder(textView);
    }

    /**
     * The cast holds only while itemView is a TextView, so a subclass that overrides
     * onCreateViewHolder must keep super's TextView, as TjAdTopViewProvider268 does.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, T item) {
        ((TextView) holder.itemView).setText(getText(item));
    }

    protected abstract CharSequence getText(T item);

    /**
     * Adds nothing to RecyclerView.ViewHolder; several binders share it for views of any kind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
