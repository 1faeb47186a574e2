/*
 * Turns a single tap on a RecyclerView row into a callback carrying the row's view and its adapter
 * position. Every touch event goes through onInterceptTouchEvent to a GestureDetector. The
 * detector reports true only when a finger lifts as a single tap. The callback fires only if that
 * tap lies over a child view. The method always returns false, so the RecyclerView still scrolls
 * and rows still get their own touches.
 */
package com.minelin.wilson.marvelvpn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls back with the row and its adapter position when a row is tapped once.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp is overridden to return true, so the detector returns true for the
        // lifting event of a tap and false for down, scroll and fling events.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Taps in empty space, such as below the last row, find no child here, and so give no
        // callback.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (gestureDetector.onTouchEvent(e) && child != null) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // The touch is never claimed, which is why the empty onTouchEvent is never called with
        // events from this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
