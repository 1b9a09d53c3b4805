/*
 * Callback that passes a clicked view, its SongItem and an int id.
 */
package com.mivedor.ttm.listener;

import android.view.View;

import com.mivedor.ttm.item.SongItem;

public interface OnItemListener {
    abstract void onItemClick(View view, SongItem item, int id);
}
