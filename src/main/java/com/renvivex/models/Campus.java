/*
 * Holds one campus's descriptive data, coordinates, buildings and tours, and keeps one
 * process-wide current campus that other screens read through getInstance. The no-argument
 * constructor fills every String except introduction with an empty string and starts both lists
 * empty. The full constructor takes the buildings list as given and always starts with no map info
 * and no interest tours. setInstance replaces the shared campus outright, so screens that read
 * getInstance later see the new one.
 */
package com.renvivex.models;

import java.util.ArrayList;

public class Campus {

    private String id;
    private String name;
    private String website;

    private double latitude;
    private double longitude;

    private String map;
    private String image;

    private String description;
    private String description_image;
    private String tour360;

    private ArrayList<Building> buildings;

    /**
     * Only the no-argument constructor sets this explicitly; the full constructor leaves it at the
     * Java default of 0, and neither sets introduction, which stays null in the no-argument case.
     */
    private float distance;

    private MapInfo mapInfo;

    private String videoPath;
    private ArrayList<InterestTour> interestTours;
    private String introduction;


    public Campus() {
        this.id = "";
        this.name = "";
        this.website = "";
        // The float literals are widened to double here, so both coordinates start at exactly 0.0.
        this.latitude = 0.f;
        this.longitude = 0.f;
        this.map = "";
        this.image = "";
        this.description = "";
        this.description_image = "";
        this.tour360 = "";
        this.videoPath = "";
        this.buildings = new ArrayList<>();

        this.mapInfo = null;
        distance = 0.f;
        interestTours = new ArrayList<>();
    }


    /**
     * Shared current campus; it is null until getInstance or setInstance runs.
     */
    private static Campus instance;

    /**
     * Being synchronized, the null check and creation run as one step, so two threads racing past
     * the unsynchronized check in getInstance still make only one Campus.
     */
    private synchronized static void createInstance() {
        if(instance == null) {
            instance = new Campus();
        }
    }

    /**
     * Never returns null: if no campus was set, or setInstance(null) cleared it, this creates an
     * empty one with blank strings and zero coordinates.
     */
    public static Campus getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Not synchronized and not checked for null; passing null makes the next getInstance build a
     * fresh empty campus.
     */
    public static void setInstance(Campus c) {
        instance = c;
    }

    /**
     * The buildings list is stored by reference, so a null here makes addBuilding throw
     * NullPointerException until setBuildings supplies a list.
     */
    public Campus(String id, String name, String website, String description, String description_image, double latitude,
                  double longitude, String map, String image, ArrayList<Building> buildings, String tour360,
                  String videoPath, String introduction) {
        this.id = id;
        this.name = name;
        this.website = website;
        this.description = description;
        this.description_image = description_image;
        this.latitude = latitude;
        this.longitude = longitude;
        this.map = map;
        this.image = image;
        this.buildings = buildings;
        this.videoPath = videoPath;
        this.tour360 = tour360;
        this.introduction = introduction;
        mapInfo = null;
        interestTours = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the live list, so changes made by callers show up in this campus.
     */
    public ArrayList<Building> getBuildings() {
        return buildings;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_image() {
        return description_image;
    }

    public void setDescription_image(String description_image) {
        this.description_image = description_image;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getTour360() {
        return tour360;
    }

    public void setTour360(String tour360) {
        this.tour360 = tour360;
    }

    public void setBuildings(ArrayList<Building> buildings) {
        this.buildings = buildings;
    }

    /**
     * Appends to whatever list getBuildings returns, including one passed in by a caller.
     */
    public void addBuilding(Building building) {
        getBuildings().add(building);
    }


    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public MapInfo getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(MapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }

    public ArrayList<InterestTour> getInterestTours() {
        return interestTours;
    }

    public void setInterestTours(ArrayList<InterestTour> interestTours) {
        this.interestTours = interestTours;
    }
}
