/*
 * Lists interest tours as rows with an image and a name. Tapping a row opens Visualizer with that
 * tour's URL. Each row's click listener captures the tour bound at that time.
 */
package com.renvivex.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.InterestTour;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ToursAdapter extends RecyclerView.Adapter<ToursAdapter.TourHolder> {

    private ArrayList<InterestTour> interestTours;
    private Context context;

    public ToursAdapter(Context context, ArrayList<InterestTour> interestTours) {
        this.interestTours = interestTours;
        this.context = context;
    }

    @Override
    public TourHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_interest_tour, parent, false);
        TourHolder holder = new TourHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(TourHolder holder, int position) {
        final InterestTour tour = interestTours.get(position);
        // An empty image path cancels any pending load into this recycled ImageView and clears it,
        // so the previous tour's picture neither stays nor arrives late. getImage must not return
        // null.
        if (tour.getImage().length() > 0) {
            Picasso.with(context).load(tour.getImage()).into(holder.image);
        } else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.description.setText(tour.getName());
        // parent is the whole row view, so a tap anywhere on the row opens the tour.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Visualizer.class);
                intent.putExtra("URL", tour.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return interestTours.size();
    }

    static class TourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tourImage)
        ImageView image;
        @BindView(R.id.tourDescription)
        TextView description;

        /**
         * Set directly from the item view, not by ButterKnife.
         */
        private View parent;

        TourHolder(View itemView) {
            super(itemView);
            parent = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
