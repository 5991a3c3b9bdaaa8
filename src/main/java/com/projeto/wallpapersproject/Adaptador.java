/*
 * Feeds a RecyclerView one ImageView per entry of the links array, and Picasso fills each view
 * from that entry's URL when the cell is bound. The adapter position is used directly as the array
 * index, and the item count is the array length, so the array must not shrink while the adapter is
 * attached.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class Adaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] links;

    public Adaptador(Context context, String[] links) {
        this.context = context;
        this.links = links;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 px high until its picture loads, so that the cells spread over the columns.
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumHeight(1);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed; it holds
        // only the ImageView.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading into an ImageView cancels Picasso's earlier request for that view, so a recycled
        // cell doesn't get the previous position's picture.
        Picasso.with(context).load(links[position]).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return links.length;
    }
}
