/*
 * Binds SplitLine markers to a full-width light grey View built in code, wrapped in
 * TextItemViewProvider's holder, which accepts any View.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A thin grey line between parts of a list.
 */
public class SplitLineViewProvider extends ItemViewBinder<SplitLine, TextItemViewProvider.ViewHolder> {

    @Override
    protected TextItemViewProvider.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View line = new View(parent.getContext());
        // Uses RecyclerView.LayoutParams because the view is a direct RecyclerView child; the
        // height of 8 is raw pixels, not dp.
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        line.setBackgroundColor(Color.LTGRAY);
        return new TextItemViewProvider.ViewHolder(line);
    }

    @Override
    protected void onBindViewHolder(TextItemViewProvider.ViewHolder holder, SplitLine item) {
    }
}
