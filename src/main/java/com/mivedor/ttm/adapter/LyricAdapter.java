/*
 * Shows LyricItem objects in a RecyclerView, one layout_lyric row per item, with the item's text
 * in a single TextView. The list passed to the constructor is kept by reference, so later changes
 * to it appear once the adapter is notified.
 */
package com.mivedor.ttm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivedor.ttm.R;
import com.mivedor.ttm.item.LyricItem;

import java.util.ArrayList;

public class LyricAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LyricItem> items;

    public LyricAdapter(ArrayList<LyricItem> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView tvwText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvwText = itemView.findViewById(R.id.tvwText);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_lyric, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        LyricItem item = items.get(position);

        // A null entry leaves the recycled row showing whatever text it was last bound with.
        if (item != null) {
            String title = item.getText();

            viewHolder.tvwText.setText(title);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
