/*
 * Adapts each MahaLaxmiModel to an item_result row through GetLaxmiAdapter.bindRow, which reuses
 * convertView when the list offers one.
 */
package com.jalrevio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Other games' history: one item_result row (value, date, time) for each MahaLaxmiModel.
 */
public class MahaLaxmiAdapter extends ArrayAdapter<MahaLaxmiModel> {

    public MahaLaxmiAdapter(Context context, List<MahaLaxmiModel> list) {
        super(context, R.layout.item_result, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MahaLaxmiModel model = getItem(position);
        // The value goes where the Maha Laxmi list shows its number, so both history lists render
        // alike.
        return GetLaxmiAdapter.bindRow(convertView, parent, model.getValue(), model.getDate(), model.getTime());
    }
}
