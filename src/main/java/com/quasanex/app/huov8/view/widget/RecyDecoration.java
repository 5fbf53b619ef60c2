/*
 * Puts a drawable, loaded once from its resource id, under every row. getItemOffsets reserves the
 * drawable's intrinsic height below each row, and onDraw paints the drawable into that gap across
 * the list's width, inside its padding.
 */
package com.quasanex.app.huov8.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable below each row.
 */
public class RecyDecoration extends RecyclerView.ItemDecoration {
    private final int drawableRes;
    /**
     * Loaded on first use with the list's context, by whichever method runs first, and reused
     * after that.
     */
    private Drawable divider;

    public RecyDecoration(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, getDivider(parent).getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = getDivider(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom();
            // E.g. a row ending at y 100 with a 2-pixel drawable gives bounds from 100 to 102,
            // from the left padding to the width minus the right padding.
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    private Drawable getDivider(View parent) {
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
        }
        return divider;
    }
}
