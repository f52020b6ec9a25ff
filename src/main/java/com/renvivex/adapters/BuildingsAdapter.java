/*
 * Shows a filterable list of campus buildings; each row has a name, a description, an icon and
 * five action buttons. The full list is kept in buildings, and the subset now shown is kept in
 * queryBuildings. The filter builds a subset from the full list, and publishResults swaps it in.
 * Item counts and bound rows read only queryBuildings. Each button either opens a viewer, YouTube
 * or a map for the building bound to that row, or shows a toast when that building's link is
 * missing.
 */
package com.renvivex.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.fragments.BuildingsSelector;
import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.models.GPSLocation;
import com.renvivex.tecmonterrey.MapsTec;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;
import com.renvivex.utilities.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BuildingsAdapter extends RecyclerView.Adapter<BuildingsAdapter.ViewHolderBuildings>
        implements Filterable {
    /**
     * Full, unfiltered list; performFiltering reads only this one, whatever the query.
     */
    private ArrayList<Building> buildings = new ArrayList<>();
    /**
     * List the rows are drawn from. It starts as the same list object as buildings and is replaced
     * by each filter result.
     */
    private ArrayList<Building> queryBuildings = new ArrayList<>();
    private Context context;

    public BuildingsAdapter(Context context, ArrayList<Building> buildings) {
        this.context = context;
        // Both fields share the caller's list object until the first filter result arrives, so
        // changes the caller makes to that list are seen by getItemCount and onBindViewHolder.
        this.buildings = buildings;
        this.queryBuildings = buildings;
    }

    @Override
    public BuildingsAdapter.ViewHolderBuildings onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buildings_list, parent, false);
        ViewHolderBuildings holder = new ViewHolderBuildings(view);
        // The holder is also stored as the row view's tag.
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BuildingsAdapter.ViewHolderBuildings holder, int position) {
        // The listeners below capture this building, so a click acts on the building bound at that
        // time. A rebind for another position replaces all five listeners.
        final Building building = queryBuildings.get(position);
        holder.title.setText(building.getName());
        holder.description.setText(building.getDescription());
        Picasso.with(context).load(building.getIcon()).into(holder.imageIcon);
        holder.photo360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A link counts as present only when it is non-null, non-empty and not the text
                // "null" in any case. For example, "NULL" shows the toast. The same test guards
                // the video, 3D and VR buttons.
                if (building.getPhoto360() != null && !building.getPhoto360().isEmpty() && !building.getPhoto360().equalsIgnoreCase("null")) {
                    Intent intent = new Intent(context, Visualizer.class);
                    intent.putExtra("URL", building.getPhoto360());
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getString(R.string.message_dialog_no_photo_360), Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.video360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (building.getVideo360() != null && !building.getVideo360().isEmpty() && !building.getVideo360().equalsIgnoreCase("null")) {
                    // Sets the static flag in BuildingsSelector before handing the video link to
                    // Utils.goToYouTube.
                    BuildingsSelector.isYoutube = true;
                    Utils.goToYouTube(context, building.getVideo360());
                } else {
                    Toast.makeText(context, context.getString(R.string.message_dialog_no_video_360), Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MapsTec.class);
                intent.putExtra("singleLocation", true);
                // The map gets one location named after the current Campus instance but placed at
                // this building's latitude and longitude, with walking turned on.
                GPSLocation campusLocation = new GPSLocation(Campus.getInstance().getName(), building.getLatitude(), building.getLongitude());
                intent.putExtra("location", campusLocation);
                intent.putExtra("isWalking", true);
                context.startActivity(intent);
            }
        });
        holder.building3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (building.getIsometric() != null && !building.getIsometric().isEmpty() && !building.getIsometric().equalsIgnoreCase("null")) {
                    Intent intent = new Intent(context, Visualizer.class);
                    intent.putExtra("URL", building.getIsometric());
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getString(R.string.message_dialog_no_building_3d), Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (building.getVr() != null && !building.getVr().isEmpty() && !building.getVr().equalsIgnoreCase("null")) {
                    Intent intent = new Intent(context, Visualizer.class);
                    intent.putExtra("URL", building.getVr());
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getString(R.string.message_dialog_no_vr), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return queryBuildings.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                ArrayList<Building> filtered;
                // An empty query restores the full list. Any other query is lower-cased and
                // matched against each building.
                if (charSequence.length() == 0) {
                    filtered = buildings;
                } else {
                    filtered = getFilteredResults(charSequence.toString().toLowerCase());
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs after performFiltering. Replacing the list and then calling
                // notifyDataSetChanged redraws every row from the new subset.
                queryBuildings = (ArrayList<Building>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the buildings whose name or description contains query as a substring, ignoring
     * case, in the order they appear in buildings. For example, "lib" matches a building named
     * "Library". getName and getDescription must not return null, or toLowerCase throws.
     */
    private ArrayList<Building> getFilteredResults(String query) {
        ArrayList<Building> filtered = new ArrayList<>();

        for (Building item : buildings) {
            if (item.getName().toLowerCase().contains(query.toLowerCase()) || item.getDescription().toLowerCase().contains(query.toLowerCase()))
                filtered.add(item);

        }
        return filtered;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields in the constructor, so
     * they must not be read before construction ends.
     */
    static class ViewHolderBuildings extends RecyclerView.ViewHolder {
        @BindView(R.id.imageBuildingItem)
        ImageView imageIcon;
        @BindView(R.id.textDescriptionBuildingItem)
        TextView description;
        @BindView(R.id.textTitleBuilding)
        TextView title;
        @BindView(R.id.photo360Buildings)
        ImageView photo360;
        @BindView(R.id.video360Buildings)
        ImageView video360;
        @BindView(R.id.gpsBuildings)
        ImageView gps;
        @BindView(R.id.buildings3d)
        ImageView building3d;
        @BindView(R.id.vrBuildings)
        ImageView vr;

        private ViewHolderBuildings(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
