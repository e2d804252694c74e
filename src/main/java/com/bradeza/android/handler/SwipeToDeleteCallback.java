/*
 * An ItemTouchHelper.SimpleCallback built with no drag directions and both horizontal swipe
 * directions. onMove refuses every move, and onChildDraw paints the red strip and the icon before
 * the default drawing moves the row. setSwipeEnabled can turn swiping off, because the helper
 * checks isItemViewSwipeEnabled before it starts a swipe.
 */
package com.bradeza.android.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe (left or right) removes a row; the subclass does the removal in onSwiped. Rows cannot be
 * dragged. While swiping a red background with a delete icon shows behind the row.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable background = new ColorDrawable(Color.RED);
    private final Drawable deleteIcon;
    /**
     * Starts true, so swiping works until setSwipeEnabled(false) is called.
     */
    private boolean swipeEnabled = true;

    public SwipeToDeleteCallback(Context context) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        // Uses the platform delete icon; its intrinsic width and height set the icon's drawn size.
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Centres the icon vertically and uses the same gap as its side margin. Example: a 120 px
        // row and a 48 px icon give a margin of 36, so the icon spans top+36 to top+84 and sits 36
        // px in from the edge.
        int iconMargin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + iconMargin;
        int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

        if (dX > 0) {
            // Swiping right: the strip grows from the left edge by dX, so dX 200 colours the first
            // 200 px.
            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX, itemView.getBottom());
            int iconLeft = itemView.getLeft() + iconMargin;
            deleteIcon.setBounds(iconLeft, iconTop, iconLeft + deleteIcon.getIntrinsicWidth(), iconBottom);
        } else if (dX < 0) {
            // Swiping left: dX is negative, so right plus dX lies left of the right edge, and the
            // strip covers the uncovered part.
            background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            int iconRight = itemView.getRight() - iconMargin;
            deleteIcon.setBounds(iconRight - deleteIcon.getIntrinsicWidth(), iconTop, iconRight, iconBottom);
        } else {
            // At rest both get empty bounds, so nothing is painted behind the row.
            background.setBounds(0, 0, 0, 0);
            deleteIcon.setBounds(0, 0, 0, 0);
        }
        background.draw(c);
        deleteIcon.draw(c);

        // Called last so the row, moved by dX, is drawn over the background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
