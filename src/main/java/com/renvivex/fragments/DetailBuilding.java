/*
 * Shows one building's detail screen. onCreate reads the building and the full building list from
 * the hosting activity's intent. onCreateView binds the views, fills in text and images, disables
 * buttons that have nothing to open, and wires each button to a viewer, a map, a web page or
 * another screen. Two popup menus carry the navigation: the buildings menu is built at once from
 * the passed list, while the spaces menu is built only after a GET request for this building's
 * spaces succeeds. Picking another building starts a new detail activity for it and finishes the
 * current one.
 */
package com.renvivex.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.json.JSONParser;
import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.models.GPSLocation;
import com.renvivex.models.Space;
import com.renvivex.tecmonterrey.MapsTec;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;
import com.renvivex.utilities.Utils;
import com.softwaremobility.network.Connection;
import com.softwaremobility.simplehttp.NetworkConnection;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailBuilding extends Fragment
{
    /**
     * The building shown, read in onCreate. onCreateView and every click handler dereference it,
     * so the intent must carry a "building" extra.
     */
    private Building building;
    /**
     * Spaces of this building from the last successful request. Each response replaces the list
     * rather than adding to it, and the list is searched by name when a space menu item is picked.
     */
    private ArrayList<Space> spacesArray = new ArrayList<>();
    /**
     * All buildings passed by the host activity. This list feeds the buildings menu and is
     * forwarded unchanged when another building is picked. The initial empty list is replaced in
     * onCreate by whatever the intent holds.
     */
    private ArrayList<Building> buildings = new ArrayList<>();
    /**
     * Menu listing every building by name, anchored to buildingsOption. It is created in
     * onCreateView before any click can reach it.
     */
    private PopupMenu popupMenu;
    /**
     * Menu listing this building's spaces; it stays null until the spaces request succeeds.
     */
    private PopupMenu popupMenuSpaces;

    @BindView(R.id.imageDetailBuilding)
    ImageView imageBuilding;

    @BindView(R.id.imageBuildingItem)
    ImageView imageIcon;

    @BindView(R.id.textDescriptionBuildingItem)
    TextView description;

    @BindView(R.id.titleBuildingDetail)
    TextView title;

    @BindView(R.id.spacesDetailBuilding)
    TextView spaces;

    @BindView(R.id.scheduleVisitDetail)
    TextView scheduleVisit;

    @BindView(R.id.photo360Buildings)
    ImageView photo360;

    @BindView(R.id.video360Buildings)
    ImageView video360;

    @BindView(R.id.gpsBuildings)
    ImageView gps;

    @BindView(R.id.buildingsDetailButton)
    TextView buildingsOption;

    @BindView(R.id.vrBuildings)
    ImageView vr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras come from the activity's intent, not from fragment arguments, so this
        // fragment works only inside an activity launched with "building" and "buildings".
        building = getActivity().getIntent().getParcelableExtra("building");
        buildings = getActivity().getIntent().getParcelableArrayListExtra("buildings");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container (false), because the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_detail_buildings, container, false);
        // Binding must happen before any field below is touched, because those fields stay null
        // until it assigns them.
        ButterKnife.bind(this, view);

        title.setText(building.getName());
        description.setText(building.getDescription());

        // getIcon() is called without a null check, so the icon must be a non-null string. An
        // empty string skips loading and leaves the layout's default image.
        if(building.getIcon().length() > 0)
            Picasso.with(getContext()).load(building.getIcon())
                    .into(imageIcon);

        // Picasso loads the image asynchronously into the view. With no photo, the layout's own
        // image stays in place.
        if(building.getPhoto() != null && !building.getPhoto().equalsIgnoreCase(""))
            Picasso.with(getContext()).load(building.getPhoto()).into(imageBuilding);

        // A null value, an empty string and the literal text "null" all count as absent. In each
        // case the button shows the placeholder icon and is disabled so it takes no clicks.
        if(building.getPhoto360() == null || building.getPhoto360().isEmpty() || building.getPhoto360().equalsIgnoreCase("null"))
        {
            photo360.setImageResource(R.drawable.ic_tec_white);
            photo360.setEnabled(false);
        }

        if(building.getVideo360() == null || building.getVideo360().isEmpty() || building.getVideo360().equalsIgnoreCase("null"))
        {
            video360.setImageResource(R.drawable.ic_tec_white);
            video360.setEnabled(false);
        }

        // If either campus coordinate is exactly 0 the map button is disabled, so a location on
        // the equator or the prime meridian also counts as having none.
        if(Campus.getInstance().getLatitude() == 0 || Campus.getInstance().getLongitude() == 0)
        {
            gps.setImageResource(R.drawable.ic_tec_white);
            gps.setEnabled(false);
        }

        if(building.getIsometric() != null && !building.getIsometric().isEmpty() && building.getIsometric().equalsIgnoreCase("null"))
        {
        }

        if(building.getVr() == null || building.getVr().isEmpty() || building.getVr().equalsIgnoreCase("null"))
        {
            vr.setImageResource(R.drawable.ic_tec_white);
            vr.setEnabled(false);
        }

        photo360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click repeats the check used for disabling, so the viewer opens only with a
                // usable URL.
                if(building.getPhoto360() != null && !building.getPhoto360().isEmpty() && !building.getPhoto360().equalsIgnoreCase("null"))
                {
                    Intent intent = new Intent(getContext(), Visualizer.class);
                    intent.putExtra("URL", building.getPhoto360());
                    startActivity(intent);
                }
            }
        });

        video360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(building.getVideo360() != null && !building.getVideo360().isEmpty() && !building.getVideo360().equalsIgnoreCase("null"))
                {
                    // Follows the same pattern as the photo button, but opens the video activity,
                    // passing the URL under the same "URL" key.
                    Intent intent = new Intent(getContext(), com.renvivex.tecmonterrey.Video360.class);
                    intent.putExtra("URL", building.getVideo360());
                    startActivity(intent);
                }
            }
        });

        gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether the map opens depends on the campus coordinates. The location sent
                // carries the campus name with this building's coordinates, plus the
                // "singleLocation" and "isWalking" flags for MapsTec.
                if(Campus.getInstance().getLatitude() != 0 && Campus.getInstance().getLongitude() != 0)
                {
                    Intent intent = new Intent(getContext(), MapsTec.class);
                    intent.putExtra("singleLocation", true);

                    GPSLocation campusLocation = new GPSLocation(Campus.getInstance().getName(), building.getLatitude(), building.getLongitude());
                    intent.putExtra("location", campusLocation);
                    intent.putExtra("isWalking", true);
                    startActivity(intent);
                }
            }
        });

        vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The VR link opens through Utils.goToWebPage rather than an activity of this app.
                if(building.getVr() != null && !building.getVr().isEmpty() && !building.getVr().equalsIgnoreCase("null"))
                    Utils.goToWebPage(getContext(), building.getVr());
            }
        });

        scheduleVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is never disabled; it always opens the viewer at the schedule-visit
                // URL from resources.
                Intent intent = new Intent(getContext(), Visualizer.class);
                intent.putExtra("URL", getString(R.string.url_schedule_visit));
                startActivity(intent);
            }
        });

        // popupMenuSpaces is assigned only in createPopUpMenuSpaces, after the spaces request
        // succeeds, so a tap before that opens nothing.
        spaces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupMenuSpaces != null)
                    popupMenuSpaces.show();
            }
        });

        buildingsOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupMenu is never null here, because createPopUpMenu runs inside onCreateView
                // before any click can be delivered.
                popupMenu.show();
            }
        });

        // The buildings menu is built synchronously from the intent's list. obtainSpaces only
        // starts the request, so the view is returned before any spaces exist.
        createPopUpMenu();
        obtainSpaces();
        return view;
    }

    /**
     * Fetches this building's spaces and, on success, rebuilds the spaces menu. The query is a
     * JSON filter of the form {where: {building id: id}}, with keys taken from string resources.
     * It is sent together with the device language code, for example "es" for a Spanish locale.
     */
    private void obtainSpaces()
    {

        JSONObject filter = new JSONObject();
        try
        {
            JSONObject where = new JSONObject();
            where.put(getString(R.string.param_building_id),building.getId());
            filter.put(getString(R.string.param_where), where);
        } catch (JSONException e) {
            // On a JSON error the exception is only printed, and the request still goes out with
            // the filter as far as it was built.
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        // The filter travels as a single query parameter holding the JSON text.
        params.put(getString(R.string.param_filter), filter.toString());
        Locale locale = Locale.getDefault();
        params.put(getString(R.string.param_lang), locale.getLanguage());

        NetworkConnection.with(getContext())
                .withListener(new NetworkConnection.ResponseListener() {
                    @Override
                    public void onSuccessfullyResponse(String response) {
                        // The response replaces the whole list, and the menu is rebuilt from it. A
                        // screen already left takes no answer.
                        if(!isAdded())
                            return;

                        spacesArray = JSONParser.getSpaces(getContext(), response);

                        createPopUpMenuSpaces();
                    }

                    // Failures are dropped and popupMenuSpaces keeps its current value, so the
                    // spaces button does nothing until a request succeeds.
                    @Override
                    public void onErrorResponse(String error, String message, int code) {

                    }
                })
                .doRequest(Connection.REQUEST.GET, Uri.parse(getString(R.string.api_spaces)), params, null, null);
    }

    /**
     * Builds a new spaces menu centred on the spaces text view, with one item per space name in
     * spacesArray order. It replaces any earlier menu.
     */
    private void createPopUpMenuSpaces()
    {
        popupMenuSpaces = new PopupMenu(getContext(), spaces, Gravity.CENTER);

        for(Space space : spacesArray)
            popupMenuSpaces.getMenu().add(space.getName());

        popupMenuSpaces.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Lower-casing the title changes no result, because getSelectedSpace compares
                // ignoring case. A title that matches no space gives null, and the pick then does
                // nothing.
                Space space = getSelectedSpace(item.getTitle().toString().toLowerCase());

                if(space != null)
                {
                    Intent intent = new Intent(getContext(), com.renvivex.tecmonterrey.Spaces.class);
                    intent.putExtra("space", space);
                    startActivity(intent);
                }

                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * Builds the buildings menu from this.buildings. The loop variable shadows the building field,
     * so the names come from the list, not from the building shown.
     */
    private void createPopUpMenu()
    {
        popupMenu = new PopupMenu(getContext(),buildingsOption);

        for(Building building: this.buildings)
            popupMenu.getMenu().add(building.getName());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // When names are duplicated, the first match in list order is used.
                Building b = getBuildingSelected(item.getTitle().toString());

                // Starts a new detail activity for the picked building and finishes this one, so
                // repeated picks leave one detail screen instead of a growing stack. Passing the
                // whole list again lets the next screen offer the same menu.
                Intent intent = new Intent(getContext(), com.renvivex.tecmonterrey.DetailBuilding.class);
                intent.putExtra("building", b);
                intent.putExtra("buildings", buildings);
                startActivity(intent);
                getActivity().finish();
                return false;
            }
        });
    }

    /**
     * Returns the first building whose name equals the title, ignoring case. Returns null if none
     * match.
     */
    @Nullable
    private Building getBuildingSelected(String title)
    {
        for(Building building: buildings)
            if(title.equalsIgnoreCase(building.getName()))
                return building;

        return null;
    }

    /**
     * Returns the first space whose name equals the title, ignoring case.
     */
    private Space getSelectedSpace(String title)
    {
        for(Space space: spacesArray)
            if(space.getName().equalsIgnoreCase(title))
                return space;

        // Also returns null when spacesArray is empty or no name matches.
        return null;
    }
}
