/*
 * Shows a campus map with one icon per building area, and opens a panoramic tour in the Visualizer
 * activity when an icon is tapped. createInstance stores the building list. onCreateView binds the
 * icons and pairs each with an icons constant, and processClick turns that constant into a tour
 * URL. Tours open only when the stored building list is non-empty.
 */
package com.renvivex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.models.Building;
import com.renvivex.tecmonterrey.R;
import com.renvivex.tecmonterrey.Visualizer;

import java.util.ArrayList;

public class MapCDMX extends Fragment
{
    @BindView(R.id.iconAulas1)
    ImageView aulas1;

    @BindView(R.id.iconAulas2)
    ImageView aulas2;

    @BindView(R.id.iconAulas3)
    ImageView aulas3;

    @BindView(R.id.iconOficinas4)
    ImageView oficinas4;

    @BindView(R.id.iconOficinas5)
    ImageView oficinas5;

    @BindView(R.id.iconCIEE)
    ImageView ciee;

    @BindView(R.id.iconCedec)
    ImageView cedec;

    @BindView(R.id.iconBiblioteca)
    ImageView biblioteca;

    /**
     * Starts empty, so a fragment made without createInstance or setBuildings opens no tours.
     */
    private ArrayList<Building> buildings = new ArrayList<>();

    /**
     * Factory that sets the building list after construction. The list is held only in this field,
     * not in the fragment's arguments.
     */
    public static MapCDMX createInstance(ArrayList<Building> buildings)
    {
        MapCDMX fragment = new MapCDMX();
        fragment.setBuildings(buildings);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_cdmx, container, false);
        ButterKnife.bind(this, view);

        // Each icon passes its own icons constant; this pairing of view and constant is the only
        // link between the layout and a tour.
        aulas1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.salas1);
            }
        });

        aulas2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.salas2);
            }
        });

        aulas3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.salas3);
            }
        });

        oficinas4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.oficinas4);
            }
        });

        oficinas5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.oficinas5);
            }
        });

        ciee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.ciee);
            }
        });

        cedec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.cedec);
            }
        });

        biblioteca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processClick(icons.biblioteca);
            }
        });
        return view;
    }

    /**
     * Picks the tour for constant n, starting from the default URL. For example, n = ciee enters
     * the ciee case and replaces url before the intent is built. n = biblioteca has no case, so it
     * keeps the default.
     */
    private void processClick(icons n)
    {
        // Used for the library and any icon without its own tour
        String url = "https://my.matterport.com/show/?m=4EVxWGutNFT";

        // With an empty building list no tour opens, whichever icon was tapped.
        if(buildings.size() > 0)
        {
            switch (n)
            {
                case salas1:
                {
                  url = "https://my.matterport.com/show/?m=BXvfwi5kffa";
                }
                break;

                case salas2:
                {
                    url = "https://my.matterport.com/show/?m=g67eNAxS3rG";
                }
                break;

                case salas3:
                {
                    url = "https://my.matterport.com/show/?m=C2QkS95GRoB";
                }
                break;

                case oficinas4:
                {
                    url = "https://my.matterport.com/show/?m=kEPHtTEGXL6";
                }
                break;

                case oficinas5:
                {
                    url = "https://my.matterport.com/show/?m=LVQjBaHdMHm";
                }
                break;

                case ciee:
                {
                    url = "https://my.matterport.com/show/?m=x6PPG446KuM";
                }
                break;

                case cedec:
                {
                    url = "https://my.matterport.com/show/?m=vJVtAgBSjbA";
                }
                break;

                // biblioteca lands here and keeps the default URL.
                default:
                    break;
            }

            if(url.length() > 0)
            {
                // The chosen URL reaches the viewer under the "URL" extra key, the same key the
                // building detail screen uses.
                Intent intent = new Intent(getContext(), Visualizer.class);
                intent.putExtra("URL", url);
                startActivity(intent);
            }
        }
    }

    private Building getBuilding(String title)
    {
        for(Building building: buildings)
            if(building.getName().equalsIgnoreCase(title) || building.getName().toLowerCase().contains("arq") || building.getName().toLowerCase().contains("cedetec"))
                return building;

        return null;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list are seen here too.
     */
    public void setBuildings(ArrayList<Building> buildings) {
        this.buildings = buildings;
    }

    /**
     * One constant per tappable icon. These names are what tie the click handlers to the switch in
     * processClick.
     */
    private enum icons
    {
        salas1, salas2, salas3, oficinas4, oficinas5, ciee, cedec, biblioteca
    }
}
