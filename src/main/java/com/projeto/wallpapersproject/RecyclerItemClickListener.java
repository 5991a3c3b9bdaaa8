/*
 * Turns touches on a RecyclerView into item clicks. Every touch the RecyclerView offers for
 * interception goes to a GestureDetector, and a single tap up is resolved to the child view under
 * the finger and its adapter position. That view and position go to the listener's two-argument
 * onItemClick.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClick(AdapterView<?> adapterView, View view, int i, long l);

        void onLongItemClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a child that
                    // is being removed, and that value is passed on unchanged.
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                // This result becomes onInterceptTouchEvent's result. A tap on a cell makes the
                // RecyclerView intercept that event. A tap on empty space returns false and lets
                // the event through.
                return child != null;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }
}
