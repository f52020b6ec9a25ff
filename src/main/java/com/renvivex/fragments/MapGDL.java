/*
 * Shows another campus map with eight tappable building icons and opens a 360 viewer for the one
 * tapped. Each icon's listener hands its enum constant to processClick, which picks a fixed
 * address in a switch and starts the Visualizer activity with it under the "URL" extra. The
 * building list from createInstance or setBuildings only decides whether taps do anything: with an
 * empty list they are ignored. The flow matches MapChih, with different icons and addresses.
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

public class MapGDL extends Fragment {
    @BindView(R.id.iconSalud) ImageView salud;
    @BindView(R.id.iconEstudiantil) ImageView estudiantil;
    @BindView(R.id.iconCard) ImageView card;
    @BindView(R.id.iconArqYDise) ImageView arq;
    @BindView(R.id.iconEIAD) ImageView eiad;
    @BindView(R.id.iconCongreso) ImageView congreso;
    @BindView(R.id.iconResidencias) ImageView residencia;
    @BindView(R.id.iconBibliotecaGDL) ImageView biblioteca;

    /**
     * Empty by default, so taps stay inert until a non-empty list is set.
     */
    private ArrayList<Building> buildings = new ArrayList<>();


    /**
     * Keeps the list only in the field, so an instance the system recreates comes back with the
     * empty default.
     */
    public static MapGDL createInstance(ArrayList<Building> buildings){
        MapGDL fragment = new MapGDL();
        fragment.setBuildings(buildings);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map_gdl, container, false);
        // Must come before the setOnClickListener calls, which would otherwise hit null fields.
        ButterKnife.bind(this, v);

        salud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.salud);
            }
        });

        estudiantil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.centro_estudiantil);
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.card);
            }
        });

        // The arq icon maps to eiad_arq, not to eiad, which belongs to the separate eiad icon.
        arq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.eiad_arq);
            }
        });

        eiad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.eiad);
            }
        });

        congreso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.congresos);
            }
        });

        residencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.residencias);
            }
        });

        biblioteca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(icons.biblioteca);
            }
        });

        return v;
    }

    private void processClick(icons pressed){
        // An empty list skips everything, and a null list would fail at size().
        if(buildings.size() > 0) {
            String url = "";
            // biblioteca has no case of its own and takes the default address.
            switch (pressed){
                case card: url = "https://my.matterport.com/show/?m=vbeBUK31KND"; break;
                case centro_estudiantil: url = "https://my.matterport.com/show/?m=d8J9Ar2oiuH"; break;
                case salud: url = "https://my.matterport.com/show/?m=zjJUbTVejc7"; break;
                case eiad: url = "https://my.matterport.com/show/?m=AwAjHJ6TrCs"; break;
                case eiad_arq: url = "https://my.matterport.com/show/?m=GV6FTaJFMAM"; break;
                case residencias: url = "https://my.matterport.com/show/?m=hMi37qqsXBF"; break;
                case congresos: url = "https://my.matterport.com/show/?m=qThq8sRajyy"; break;
                default: url = "https://my.matterport.com/show/?m=zjJUbTVejc7";
            }

            // Opens the viewer only for a non-empty address; unlike MapChih, there is no check
            // against the literal text null.
            if(url.length() > 0) {
                Intent i = new Intent(getContext(), Visualizer.class);
                i.putExtra("URL", url);
                startActivity(i);
            }
        }
    }

    /**
     * Scans in list order and returns the first building whose name equals the query ignoring case
     * or, lowercased, contains the lowercased query, so "resid" finds "Residencias". Returns null
     * when none match.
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
     * The switch in processClick keys on these constants, whose lowercase names are used as they
     * stand.
     */
    enum icons {
        salud, centro_estudiantil, biblioteca, card, eiad, eiad_arq, congresos, residencias
    }
}
