/*
 * Shows the current campus's buildings in a searchable, pull-to-refresh list. On view creation and
 * on each swipe, makeAnUpdate requests the buildings with a campus filter and the device language,
 * and this fragment receives the answer itself. Success replaces the list; success and error both
 * rebuild the adapter and end the loading indicators. The search field filters the adapter and
 * shows a close icon that empties the field when tapped. The public static isYoutube flag, which
 * nothing in this class sets true, switches the search handling off until the next onResume sets
 * it false.
 */
package com.renvivex.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.adapters.BuildingsAdapter;
import com.renvivex.interfaces.DrawableClickListener;
import com.renvivex.json.JSONParser;
import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.R;
import com.renvivex.utilities.EmptyRecyclerView;
import com.renvivex.views.SearchEditText;
import com.softwaremobility.network.Connection;
import com.softwaremobility.simplehttp.NetworkConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildingsSelector extends Fragment implements NetworkConnection.ResponseListener {

    /**
     * Shared by every instance; while true, typing neither filters the list nor changes the search
     * icons.
     */
    public static boolean isYoutube = false;

    @BindView(R.id.refreshingLayoutBuildings)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBarBuildings)
    ProgressBar progressBar;

    @BindView(R.id.buildingsRecycler)
    EmptyRecyclerView list;

    /**
     * Null until the first answer arrives; updateUI puts a new one in place on every answer.
     */
    private BuildingsAdapter adapter;

    /**
     * Swapped for a freshly parsed list on each successful answer, never appended to.
     */
    private ArrayList<Building> buildings = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buildings_selector, container, false);
        ButterKnife.bind(this, view);

        TextView emptyText = ButterKnife.findById(view, R.id.noDataBuildings);
        list.setEmptyTextView(emptyText);
        list.setProgressView(progressBar);
        list.setSwipeRefreshLayout(swipeRefreshLayout);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends a new request, and hideRefreshing stops the spinner once either
                // answer comes back.
                makeAnUpdate();
            }
        });

        final SearchEditText search = ButterKnife.findById(view, R.id.searchView);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isYoutube) {
                    // Before the first answer there is no list to filter yet.
                    if (adapter != null) {
                        adapter.getFilter().filter(editable.toString());
                    }

                    // An empty field shows only the left search icon; any text adds a close icon
                    // on the right, which is the one the drawable click listener reacts to.
                    if (editable.length() == 0) {
                        search.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_search_black), null, null, null);
                    } else {
                        search.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_search_black), null, ContextCompat.getDrawable(getContext(), R.drawable.ic_close_black), null);
                    }
                }
            }
        });

        search.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawableClickListener.DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        // Clearing the text fires afterTextChanged with an empty field, which runs
                        // the filter with an empty string and removes the close icon.
                        search.setText("");
                        break;
                    default:
                        break;
                }
            }
        });

        // The first load starts with the view, so the adapter stays null until the answer arrives.
        makeAnUpdate();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen turns search handling on again.
        isYoutube = false;
    }

    /**
     * Nests the campus id under the where key, with both key names read from string resources, and
     * sends that object as a single JSON-string filter parameter. The device language code goes
     * with it, for example "es" for a Spanish locale. This fragment's listener methods receive the
     * answer.
     */
    private void makeAnUpdate() {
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

        NetworkConnection.with(getContext())
                .withListener(this)
                .doRequest(Connection.REQUEST.GET, Uri.parse(getString(R.string.api_buildings)), params, null, null);
    }

    /**
     * Makes a new adapter over whatever buildings holds now: the parsed answer after success, and
     * after an error the earlier list or the starting empty one.
     */
    private void updateUI() {
        list.setHasFixedSize(true);
        adapter = new BuildingsAdapter(getContext(), buildings);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        hideRefreshing();
    }

    /**
     * Each indicator is checked before it is changed, so a call when nothing is loading changes
     * nothing.
     */
    private void hideRefreshing() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessfullyResponse(String response) {
        // Replaces the whole list rather than merging with earlier results. A screen already left
        // takes no answer.
        if (!isAdded()) {
            return;
        }
        buildings = JSONParser.getBuildings(getContext(), response);
        updateUI();
    }

    /**
     * Shows the list as it was, or the empty text when nothing has loaded, and ends both loading
     * indicators, unless the screen was already left.
     */
    @Override
    public void onErrorResponse(String error, String message, int code) {
        if (isAdded()) {
            updateUI();
        }
    }

}
