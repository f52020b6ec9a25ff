/*
 * Shows VR items as rows, each with an icon loaded from the item's address and a description text.
 * Rows have no click handling here. The list passed to the constructor is used as-is for both the
 * count and the binding.
 */
package com.renvivex.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.VrItem;
import com.renvivex.tecmonterrey.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VrAdapter extends RecyclerView.Adapter<VrAdapter.ViewHolderVr> {
    private ArrayList<VrItem> items = new ArrayList<>();
    private Context context;

    public VrAdapter(Context context, ArrayList<VrItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public VrAdapter.ViewHolderVr onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_campus_list, parent, false);
        ViewHolderVr holder = new ViewHolderVr(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VrAdapter.ViewHolderVr holder, int position) {
        final VrItem item = items.get(position);
        // Each bind starts a new load into the recycled ImageView. Picasso replaces any earlier
        // request made for that same view.
        Picasso.with(context).load(item.getIcon()).into(holder.image);
        holder.name.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolderVr extends RecyclerView.ViewHolder {

        @BindView(R.id.imageIconVr)
        ImageView image;
        @BindView(R.id.vrDescription)
        TextView name;
        @BindView(R.id.container_vr)
        View parent;

        /**
         * The views can be used only after ButterKnife.bind has filled the annotated fields.
         */
        private ViewHolderVr(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
