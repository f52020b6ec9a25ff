/*
 * Shows the names of a list of spaces in single-line rows. The count and the items come from the
 * interiors list passed in, not from ArrayAdapter's own storage, which the constructor leaves
 * empty.
 */
package com.renvivex.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvivex.models.Space;

import java.util.ArrayList;

public class InteriorsAdapter extends ArrayAdapter<Space> {
    private Context context;
    private ArrayList<Space> interiors = new ArrayList<>();

    public InteriorsAdapter(@NonNull Context context, ArrayList<Space> data) {
        super(context, android.R.layout.simple_list_item_1);
        this.context = context;
        this.interiors = data;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Inflates a new row on each call and puts the space's name in its single text view.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        text.setText(interiors.get(position).getName());

        return view;
    }

    @Override
    public int getCount() {
        return interiors.size();
    }

    @Nullable
    @Override
    public Space getItem(int position) {
        return interiors.get(position);
    }

    /**
     * Returns null when the list is empty. Otherwise position must be in range, or get throws.
     */
    public Space getSelectedItem(int position) {
        return interiors.size() == 0 ? null : interiors.get(position);
    }
}
