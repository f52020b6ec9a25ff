/*
 * Shows a campus map layout with seven tappable building icons and opens a 360 viewer for the one
 * tapped. onCreateView inflates the layout, binds the icons, and gives each icon a listener that
 * passes its own enum constant to processClick. processClick maps that constant to a fixed address
 * and starts the Visualizer activity with it under the "URL" extra. The building list supplied
 * through createInstance only gates the taps: while it is empty, nothing opens.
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

public class MapChih extends Fragment {
    @BindView(R.id.iconPit3) ImageView pit3;
    @BindView(R.id.iconLabsIngenieria) ImageView labsIngenieria;
    @BindView(R.id.iconCTIB) ImageView ctib;
    @BindView(R.id.iconLearning) ImageView learning;
    @BindView(R.id.iconEdificiosNegocios) ImageView negocios;
    @BindView(R.id.iconARQ) ImageView arq;
    @BindView(R.id.iconGym) ImageView gym;

    /**
     * Starts empty, so a fragment built with the no-argument constructor ignores every tap until
     * setBuildings supplies entries.
     */
    private ArrayList<Building> buildings = new ArrayList<>();


    /**
     * The list goes only into the field, not into the fragment arguments, so an instance the
     * system recreates later starts again with the empty default list.
     */
    public static MapChih createInstance(ArrayList<Building> buildings){
        MapChih fragment = new MapChih();
        fragment.setBuildings(buildings);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map_chih, container, false);
        // Binding has to run before the listeners below, since until then the icon fields are
        // null.
        ButterKnife.bind(this, v);

        pit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.PIT3);
            }
        });

        labsIngenieria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.LABSINGENIERIA);
            }
        });

        ctib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.CTIB);
            }
        });

        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.LEARNING);
            }
        });

        negocios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.NEGOCIOS);
            }
        });

        arq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.ARQ);
            }
        });

        gym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons_chih.GYM);
            }
        });

        return v;
    }

    private void processClick(icons_chih pressed){
        // An empty list makes every tap a no-op, and the list must not be null, since size() is
        // called on it.
        if(buildings.size() > 0) {
            String url = "";
            // Constants without a case of their own, here ARQ, take the default address.
            switch (pressed) {
                case PIT3: url = "https://my.matterport.com/show/?m=5rEt5sRezSb"; break;
                case LABSINGENIERIA: url = "https://my.matterport.com/show/?m=WdjpyxTXJBK"; break;
                case CTIB: url = "https://my.matterport.com/show/?m=D8divk2PWFL"; break;
                case LEARNING: url = "https://my.matterport.com/show/?m=pJGbSDABnLX"; break;
                case NEGOCIOS: url = "https://my.matterport.com/show/?m=DR5CftP2Sfo"; break;
                case GYM: url = "https://my.matterport.com/show/?m=nzbYun9vxSR"; break;
                default: url = "https://my.matterport.com/show/?m=JMg7USxVs96";
            }

            // Opens the viewer only when the address is non-empty and is not the literal text
            // null.
            if(url.length() > 0 && !url.equalsIgnoreCase("null")) {
                Intent i = new Intent(getContext(), Visualizer.class);
                i.putExtra("URL", url);
                startActivity(i);
            }
        }
    }

    /**
     * Returns the first building, in list order, whose name equals the query ignoring case or
     * contains it once both are lowercased. For example, "lab" matches a building named "Labs
     * Ingenieria". Returns null when nothing matches or the list is empty.
     */
    private Building getBuilding(String name){
        for (Building b : buildings) {
            if(b.getName().equalsIgnoreCase(name.toLowerCase()) || b.getName().toLowerCase().contains(name.toLowerCase())){
                return b;
            }
        }

        return null;
    }

    public void setBuildings(ArrayList<Building> buildings) {
        this.buildings = buildings;
    }


    /**
     * One constant per icon; processClick switches on these to pick the address.
     */
    enum icons_chih {
        PIT3, LABSINGENIERIA, CTIB, LEARNING, NEGOCIOS, ARQ, GYM
    }
}
