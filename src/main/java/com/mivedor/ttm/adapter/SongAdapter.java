/*
 * Shows SongItem objects in a RecyclerView using the layout_item row, draws each row one of two
 * ways depending on whether its piala count is zero, and reports row taps to an optional
 * OnItemListener. The list from the constructor is kept by reference, so getItemCount and binding
 * follow its current contents.
 */
package com.mivedor.ttm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivedor.ttm.R;
import com.mivedor.ttm.item.SongItem;
import com.mivedor.ttm.listener.OnItemListener;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SongItem> items;
    private OnItemListener onItemListener;

    public SongAdapter(ArrayList<SongItem> items, OnItemListener onItemListener) {
        this.items = items;
        this.onItemListener = onItemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView tvwTitle;
        public final TextView tvwDescription;//artist
        public TextView tvwPiala;
        public TextView tvwOleh;
        public ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvwTitle = itemView.findViewById(R.id.tvwTitle);
            tvwDescription = itemView.findViewById(R.id.tvwDescription);
            tvwPiala = itemView.findViewById(R.id.tvwPiala);
            tvwOleh = itemView.findViewById(R.id.tvwOleh);
            imgIcon = itemView.findViewById(R.id.imgIcon);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        final SongItem item = items.get(position);

        // A null entry keeps the recycled row's old text, icon and click listener.
        if (item != null) {
            String title = item.getTitle();
            String artist = item.getArtist();
            int piala = item.getPiala();
            // A nonzero piala shows the title, "Artist : " plus the artist, the count and the
            // ic_piala icon; for example, piala 3 shows "3". Zero puts the artist in the title
            // slot, shows a fixed status text, "0" and the ic_file icon. tvwOleh is hidden in both
            // cases.
            if (piala != 0) {
                viewHolder.tvwTitle.setText(title);
                viewHolder.tvwDescription.setText("Artist : " + artist);
                viewHolder.tvwPiala.setText(String.valueOf(piala));
                viewHolder.imgIcon.setImageResource(R.mipmap.ic_piala);
                viewHolder.tvwOleh.setVisibility(View.GONE);
            } else {
                viewHolder.tvwTitle.setText(artist);
                viewHolder.tvwDescription.setText("Belum dijawab");
                viewHolder.tvwPiala.setText(String.valueOf(piala));
                viewHolder.imgIcon.setImageResource(R.mipmap.ic_file);
                viewHolder.tvwOleh.setVisibility(View.GONE);
            }

            // The listener is fixed in the constructor, so either every bound row gets a click
            // handler or none does. The handler reports the item and the position captured at bind
            // time, which can differ from the row's current position if items move without the row
            // being bound again.
            if (onItemListener != null)

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onItemClick(v, item, position);
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
