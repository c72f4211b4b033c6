package com.jalrevio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Maha Laxmi history: one item_result row (number, date, time) for each GetLaxmiModel.
 */
public class GetLaxmiAdapter extends ArrayAdapter<GetLaxmiModel> {

    public GetLaxmiAdapter(Context context, List<GetLaxmiModel> list) {
        super(context, R.layout.item_result, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetLaxmiModel model = getItem(position);
        return bindRow(convertView, parent, model.getMahaLaxmi(), model.getDate(), model.getTime());
    }

    /**
     * Fills an item_result row, inflating one when there is none to reuse. MahaLaxmiAdapter uses
     * it too.
     */
    static View bindRow(View row, ViewGroup parent, String number, String date, String time) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        }
        ((TextView) row.findViewById(R.id.tvNo)).setText(number);
        ((TextView) row.findViewById(R.id.tvDate)).setText(date);
        ((TextView) row.findViewById(R.id.time)).setText(time);
        return row;
    }
}
