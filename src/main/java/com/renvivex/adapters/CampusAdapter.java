/*
 * Lists campuses in cells, with covered placeholder cells appended after the real campuses up to a
 * total of six. Tapping a real campus cell makes that campus the current Campus instance and opens
 * CampusMain. The constructor decides whether placeholders are added, using the list size at that
 * moment.
 */
package com.renvivex.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.CampusMain;
import com.renvivex.tecmonterrey.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CampusAdapter extends RecyclerView.Adapter<CampusAdapter.CampusViewHolder> {

    private ArrayList<Campus> campuses;
    /**
     * Set once in the constructor, true when there are fewer than six campuses.
     */
    private boolean showMissingDefaultItems = false;
    private Context context;
    private String[] images = new String[]{"http://203.0.113.10/tec-vr/description/ccm.jpg",
                                "http://203.0.113.10/tec-vr/description/gdl.jpg",
                                "http://203.0.113.10/tec-vr/description/chihuahua.jpg"};

    public CampusAdapter(ArrayList<Campus> campuses, Context context) {
        this.campuses = campuses;
        this.context = context;
        // Example: a list of 4 campuses gives true, and getItemCount then returns 6.
        this.showMissingDefaultItems = campuses.size() < 6;
    }

    @Override
    public CampusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_campus_list, parent, false);
        CampusViewHolder holder =  new CampusViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CampusViewHolder holder, final int position) {

        // Positions past the last campus are placeholders. The cover is shown, and the click
        // listener is removed so that a recycled cell no longer opens a campus. The title font is
        // loaded from assets.
        if(position >= campuses.size()) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.parent.setOnClickListener(null);
            Typeface face = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.path_font_raleway_medium));
            holder.title.setTypeface(face);
        } else {
            // Hides the cover that a recycled placeholder cell may still be showing.
            holder.cover.setVisibility(View.GONE);
            // Loading is skipped when the image is empty or the literal "null", and the cell then
            // shows no picture. getImage must not return null. A failed load shows ic_map.
            if (campuses.get(position).getImage().length() > 0 &&
                    !campuses.get(position).getImage().equalsIgnoreCase("null")) {
                Picasso.with(context).load(campuses.get(position).getImage()).error(R.drawable.ic_map).into(holder.image);
            } else {
                Picasso.with(context).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
            }

            holder.name.setText(campuses.get(position).getName());
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's adapter position at click time rather than the position
                    // captured when the cell was bound.
                    Campus.setInstance(campuses.get(holder.getAdapterPosition()));
                    Intent intent = new Intent(context, CampusMain.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // When the flag is set this comes to 6, for example 4 + (6 - 4). Otherwise it is the
        // number of real campuses.
        return showMissingDefaultItems ? campuses.size() + (6 - campuses.size()) : campuses.size();
    }

    static class CampusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageCampus)
        ImageView image;
        @BindView(R.id.nameCampus)
        TextView name;
        @BindView(R.id.cover)
        FrameLayout cover;
        @BindView(R.id.titleTecItemCampus)
        TextView title;
        @BindView(R.id.parentContainer)
        View parent;

        private CampusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
