/*
 * Runs the campus home screen. onCreateView wires the controls, fills a horizontal tours list from
 * the Campus singleton and requests the campus buildings. A successful answer sorts the buildings
 * by number, builds the building popup menu, requests the interiors and places the map fragment.
 * Typing in the autocomplete field filters the loaded interiors locally, and choosing one opens
 * the space screen. The static shouldClearEditText flag is set when a space opens; the next
 * onResume then empties the field and brings back the schedule and buildings options that a tap on
 * the field hides, and onBackPressed(true) brings them back too.
 */
package com.renvivex.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.adapters.InteriorsAdapter;
import com.renvivex.adapters.ToursAdapter;
import com.renvivex.interfaces.OnBackListener;
import com.renvivex.interfaces.OnSearchSelectedListener;
import com.renvivex.json.JSONParser;
import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.models.Space;
import com.renvivex.tecmonterrey.DetailBuilding;
import com.renvivex.tecmonterrey.DetailMap;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Spaces;
import com.renvivex.tecmonterrey.Video360;
import com.renvivex.tecmonterrey.Visualizer;
import com.renvivex.utilities.EmptyRecyclerView;
import com.renvivex.views.AutoCompleteSearchEditText;
import com.softwaremobility.network.Connection;
import com.softwaremobility.simplehttp.NetworkConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CampusMain extends Fragment implements OnSearchSelectedListener, OnBackListener{

    /**
     * Starts false, so the first fab tap shows the search field.
     */
    private boolean isSearchVisible = false;

    @BindView(R.id.searchViewMain)
    AutoCompleteSearchEditText search;

    @BindView(R.id.containerMap)
    FrameLayout container;

    @BindView(R.id.recyclerTours)
    EmptyRecyclerView recyclerTours;

    @BindView(R.id.buildingsMain)
    TextView buildingsOption;

    @BindView(R.id.scheduleAppointmentMain)
    TextView scheduleVisit;

    @BindView(R.id.buttonTourMain)
    RelativeLayout tourGuided;

    @BindView(R.id.imageIconMap2)
    ImageView mapIcon2;

    @BindView(R.id.emptyTours)
    TextView empty;

    @BindView(R.id.vrButtonMain)
    ImageView vrButton;

    @BindView(R.id.mapIcon)
    ImageView mapIcon;

    @BindView(R.id.buttonGo)
    Button goButton;

    /**
     * Filled and sorted by the buildings answer; the popup menu and the building detail screen
     * both read it.
     */
    private ArrayList<Building> buildings = new ArrayList<>();
    /**
     * Empty until the interiors answer arrives, so the dropdown offers nothing before then.
     */
    private ArrayList<Space> interiors = new ArrayList<>();
    /**
     * Null until the buildings have loaded.
     */
    private PopupMenu popupMenu;
    private Space selectedInterior;

    /**
     * Static, so its value is kept while the Spaces screen is open; onResume reads it and resets
     * it.
     */
    public static boolean shouldClearEditText = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campus_main, container, false);
        ButterKnife.bind(this, view);

        search.setListener(this);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that starts with the model package name, as Object's default toString of a
                // model object would read, does not trigger refiltering.
                if (!editable.toString().startsWith("com.renvivex.models")) {
                    ArrayList<Space> listInteriors = new ArrayList<>();
                    // Matching is a case-insensitive substring test on names: with interiors
                    // "Library" and "Auditorium", typing "LIB" keeps only "Library". Empty text,
                    // or an empty interiors list, shows the whole list.
                    if (editable.length() > 0 && interiors.size() > 0) {
                        for (Space interior : interiors) {
                            if (interior.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                                listInteriors.add(interior);
                            }
                        }
                    } else {
                        listInteriors.addAll(interiors);
                    }
                    // A new adapter is set on every edit instead of filtering the old one.
                    InteriorsAdapter interiorsAdapter = new InteriorsAdapter(getContext(), listInteriors);
                    search.setAdapter(interiorsAdapter);
                    interiorsAdapter.notifyDataSetChanged();
                }
            }
        };

        search.addTextChangedListener(textWatcher);
        search.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_search_black), null, null, null);
        search.setThreshold(0);
        search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item comes from whichever adapter the watcher installed last.
                selectedInterior = (Space) adapterView.getAdapter().getItem(position);
                // Detaching the watcher while the chosen name is written keeps that text from
                // rebuilding the dropdown.
                search.removeTextChangedListener(textWatcher);
                search.setText(selectedInterior.getName());
                search.addTextChangedListener(textWatcher);
                Log.d("Selected item", "item: " + selectedInterior.getName());
                // The Spaces screen opens only when the choice equals an entry of the current
                // interiors list. The flag is set before the screen starts, so the field is
                // cleared on return.
                if (interiors != null && interiors.size() > 0) {
                    for (Space interior : interiors) {
                        if (selectedInterior.equals(interior)) {
                            shouldClearEditText = true;
                            Intent intent = new Intent(getContext(), Spaces.class);
                            intent.putExtra("space", selectedInterior);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field hides both options; onBackPressed(true), or onResume after a
                // space was opened, shows them again.
                scheduleVisit.setVisibility(View.GONE);
                buildingsOption.setVisibility(View.GONE);
            }
        });

        FloatingActionButton fab = ButterKnife.findById(view, R.id.fabMainCampus);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fab toggles the search field through the same method the interface callback
                // uses.
                onSearchIconClicked();
            }
        });

        buildingsOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is built from the loaded buildings in createPopUpMenu, so there is none
                // before they arrive.
                if (popupMenu != null) {
                    popupMenu.show();
                }
            }
        });

        scheduleVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Visualizer.class);
                intent.putExtra("URL", getString(R.string.url_schedule_visit));
                startActivity(intent);
            }
        });

        tourGuided.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tour button and the VR button both open the campus 360 tour URL with close
                // set; only the VR button also passes mode 3.
                Intent intent = new Intent(getContext(), Video360.class);
                intent.putExtra("URL", Campus.getInstance().getTour360());
                intent.putExtra("close", true);
                startActivity(intent);
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        vrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Video360.class);
                intent.putExtra("URL", Campus.getInstance().getTour360());
                intent.putExtra("mode", 3);
                intent.putExtra("close", true);
                startActivity(intent);
            }
        });

        mapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both map icons open the detail map until the buildings answer hides them and
                // places the map fragment.
                Intent intent = new Intent(getContext(), DetailMap.class);
                startActivity(intent);
            }
        });

        mapIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailMap.class);
                startActivity(intent);
            }
        });

        // Tours come straight from the Campus singleton, while buildings, and after them
        // interiors, arrive over the network.
        setupToursByInterests();
        obtainBuildings();

        return view;
    }

    /**
     * Lays the Campus interest tours out horizontally, with empty registered as the recycler's
     * empty text.
     */
    private void setupToursByInterests() {
        recyclerTours.setEmptyTextView(empty);
        recyclerTours.setHasFixedSize(true);
        recyclerTours.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        ToursAdapter adapter = new ToursAdapter(getContext(), Campus.getInstance().getInterestTours());
        recyclerTours.setAdapter(adapter);
    }

    /**
     * Requests the interiors at the interiors endpoint plus a slash and the campus id, with no
     * parameters. Its only caller is the buildings success handler.
     */
    private void obtainInteriors() {
        String endpoint = getString(R.string.api_interiors);
        endpoint = endpoint + "/" + Campus.getInstance().getId();

        NetworkConnection.with(getContext()).withListener(new NetworkConnection.ResponseListener() {
            @Override
            public void onSuccessfullyResponse(String response) {
                // Errors keep the previous interiors list, and so does a screen already left.
                if (!isAdded()) {
                    return;
                }
                interiors = JSONParser.getSpaces(getContext(), response);
            }

            @Override
            public void onErrorResponse(String error, String message, int code) {

            }
        }).doRequest(Connection.REQUEST.GET, Uri.parse(endpoint), null, null, null);
    }

    /**
     * Sends the same parameters as the buildings selector list: the where object with the campus
     * id as a JSON string, plus the locale language code.
     */
    private void obtainBuildings() {
        JSONObject object = new JSONObject();
        try {
            JSONObject filters = new JSONObject();
            filters.put(getString(R.string.param_campus_id), Campus.getInstance().getId());
            object.put(getString(R.string.param_where), filters);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.param_filter), object.toString());
        Locale locale = Locale.getDefault();
        params.put(getString(R.string.param_lang), locale.getLanguage());

        NetworkConnection.with(getContext()).withListener(new NetworkConnection.ResponseListener() {
            @Override
            public void onSuccessfullyResponse(String response) {
                // Sorting must come before the menu so items appear in building-number order. Only
                // after that are interiors requested, the map fragment put into containerMap and
                // both map icons hidden. A screen already left takes no answer; one in the
                // background still gets its map.
                if (!isAdded()) {
                    return;
                }
                buildings = JSONParser.getBuildings(getContext(), response);
                orderBuildings();
                createPopUpMenu();
                obtainInteriors();
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.containerMap, new MapGeneric()).commitAllowingStateLoss();
                mapIcon.setVisibility(View.GONE);
                mapIcon2.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(String error, String message, int code) {
                // The map icons stay, and the buildings option opens nothing.
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_LONG).show();
                }
            }
        }).doRequest(Connection.REQUEST.GET, Uri.parse(getString(R.string.api_buildings)), params, null, null);
    }

    /**
     * Copies the list into an array, bubble-sorts it by descending number, then inserts each
     * element at the front, which reverses it into ascending order. Example: numbers 3, 1, 2 sort
     * to 3, 2, 1 and come back as 1, 2, 3. The list is changed in place, and buildings with equal
     * numbers end up in the reverse of their received order.
     */
    private void orderBuildings() {
        Building[] array = new Building[buildings.size()];
        for (int i = 0; i < buildings.size(); i++) {
            array[i] = buildings.get(i);
        }

        // n-1 full passes are enough for n items; an empty list skips both loops, since the bound
        // is -1.
        for (int i = 0; i < array.length-1; i++) {
            for (int j = 0; j < array.length-1; j++) {
                if (array[j].getNumber() < array[j+1].getNumber()) {
                    Building temp = array[j+1];
                    array[j+1] = array[j];
                    array[j] = temp;
                }
            }
        }

        buildings.clear();

        for (Building building : array) {
            buildings.add(0, building);
        }
    }

    /**
     * Adds one item per building, titled with its name, in sorted order. It runs once per
     * successful buildings answer and replaces any earlier menu.
     */
    private void createPopUpMenu() {
        popupMenu = new PopupMenu(getContext(), buildingsOption);
        for (Building building : buildings) {
            popupMenu.getMenu().add(building.getName());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // A building matches when its name equals the title, case-insensitively, and the
                // first match in sorted order wins.
                Building building = getBuildingSelected(menuItem.getTitle().toString());
                // The detail screen receives both the chosen building and the whole sorted list.
                Intent intent = new Intent(getContext(), DetailBuilding.class);
                intent.putExtra("building", building);
                intent.putExtra("buildings", buildings);
                startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Returns null when no building has the given name.
     */
    @Nullable
    private Building getBuildingSelected(String buildingName) {
        for (Building building : buildings) {
            if (buildingName.equalsIgnoreCase(building.getName())) {
                return building;
            }
        }

        return null;
    }

    /**
     * Names are lowercased before the substring test but the term is not, so a caller must pass
     * the term in lowercase for it to match.
     */
    private ArrayList<String> getListBuildings(String searchTerm) {
        ArrayList<String> list = new ArrayList<>();
        for (Building building : buildings) {
            if (building.getName().toLowerCase().contains(searchTerm)) {
                list.add(building.getName());
            }
        }

        return list;
    }

    @Override
    public void onSearchIconClicked() {
        // Switches between VISIBLE and GONE, so while hidden the field takes no layout space.
        isSearchVisible = !isSearchVisible;
        search.setVisibility(isSearchVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed(boolean value) {
        // Only a true value restores the two options that a tap on the search field hides.
        if (value) {
            if (scheduleVisit.getVisibility() == View.GONE) {
                scheduleVisit.setVisibility(View.VISIBLE);
            }

            if (buildingsOption.getVisibility() == View.GONE) {
                buildingsOption.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts once per space opened: the flag is cleared before the field is emptied, and the
        // empty text makes the watcher reload the full interiors list.
        if (shouldClearEditText) {
            shouldClearEditText = false;
            search.setText("");
            if (scheduleVisit.getVisibility() == View.GONE) {
                scheduleVisit.setVisibility(View.VISIBLE);
            }

            if (buildingsOption.getVisibility() == View.GONE) {
                buildingsOption.setVisibility(View.VISIBLE);
            }
        }
    }

}
