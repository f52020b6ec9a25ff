/*
 * Turns JSON array text into lists of campus, building, space and interest models. Each method
 * parses the whole string as a JSONArray and builds one model per element, reading most keys
 * through string resources on the given Context. Missing optional fields fall back to "", -1 or
 * 0.0. A JSONException is printed and swallowed: invalid text yields an empty list, and a failure
 * partway returns the models added before it.
 */
package com.renvivex.json;

import android.content.Context;

import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.models.InterestTour;
import com.renvivex.models.Interests;
import com.renvivex.models.MapInfo;
import com.renvivex.models.MarkerMap;
import com.renvivex.models.Space;
import com.renvivex.tecmonterrey.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {



    /**
     * Builds one Campus per array element from its text fields, an optional map grid with markers,
     * optional interest routes and an optional location. Each element must be an object; otherwise
     * getJSONObject throws and the method returns the campuses read so far.
     */
    public static ArrayList<Campus> getCampuses(Context context, String JSONStr){
        ArrayList<Campus> campuses =new ArrayList<>();
        try {
            JSONArray campusesObject=new JSONArray(JSONStr);
            for (int i = 0; i < campusesObject.length(); i++) {
                JSONObject obj=campusesObject.getJSONObject(i);
                String id=obj.optString(context.getString(R.string.key_id),"");
                String name=obj.optString(context.getString(R.string.key_name),"");
                Campus campus =new Campus();
                campus.setId(id);
                campus.setName(name);
                String website=obj.optString(context.getString(R.string.key_website),"");
                String map=obj.optString(context.getString(R.string.key_map),"");
                String image=obj.optString(context.getString(R.string.key_image),"");
                String description=obj.optString(context.getString(R.string.key_description),"");
                String description_image=obj.optString(context.getString(R.string.key_description_image),"");
                String tour360=obj.optString(context.getString(R.string.key_tour_360),"");
                String intro=obj.optString(context.getString(R.string.key_intro),"");

                campus.setWebsite(website);
                campus.setMap(map);
                campus.setImage(image);
                campus.setDescription(description);
                campus.setDescription_image(description_image);
                campus.setTour360(tour360);
                campus.setIntroduction(intro);

                // MapInfo is created only when mapGrid is present; without it the markers are
                // ignored and mapInfo is not set on the campus.
                JSONObject mapObject=obj.optJSONObject("mapGrid");
                if(mapObject!=null){
                    // Rows and columns default to -1 when they are absent or not numeric.
                    int rows=mapObject.optInt("rows",-1);
                    int columns=mapObject.optInt("columns",-1);
                    String icon=mapObject.optString("markIcon","");

                    MapInfo mapInfo=new MapInfo(columns,rows,icon,new ArrayList<MarkerMap>());

                    // Markers are read from the campus object itself, next to mapGrid, not from
                    // inside it.
                    JSONArray arrayMarkers=obj.optJSONArray("markers");
                    if(arrayMarkers!=null&&arrayMarkers.length()>0){
                        for (int j = 0; j < arrayMarkers.length(); j++) {
                            // A marker entry that isn't an object throws here, dropping this
                            // campus and every later one.
                            JSONObject ob=arrayMarkers.getJSONObject(j);
                            // Missing coordinates become -1, and a marker without a building
                            // object gets an empty isometric name.
                            int x=ob.optInt("x",-1);
                            int y=ob.optInt("y",-1);
                            JSONObject buildingObj=ob.optJSONObject("building");
                            String isometric="";
                            if(buildingObj!=null){
                                isometric=buildingObj.optString("isometric","");
                            }
                            MarkerMap markerMap=new MarkerMap(x,y,isometric);
                            mapInfo.getMarkers().add(markerMap);
                        }
                    }
                    campus.setMapInfo(mapInfo);
                }

                /*PARSE LISTA DE INTERESTS ROUTES*/
                JSONArray arrayTourInterest=obj.optJSONArray("routes");
                // optJSONObject skips entries that aren't objects, so a routes array such as [obj,
                // 5, obj] yields two tours; an empty array sets an empty list.
                if(arrayTourInterest!=null){
                    ArrayList<InterestTour> interestTours=new ArrayList<>();
                    for (int j = 0; j < arrayTourInterest.length(); j++) {
                        JSONObject interestObject=arrayTourInterest.optJSONObject(j);
                        if(interestObject!=null) {
                            String idInterest = interestObject.optString("id", "");
                            String nameInterest = interestObject.optString("name", "");
                            String urlInterest = interestObject.optString("url", "");
                            String imageInterest = interestObject.optString("image", "");

                            interestTours.add(new InterestTour(idInterest,nameInterest,urlInterest,imageInterest));
                        }
                    }
                    campus.setInterestTours(interestTours);
                }

                JSONObject locObject=obj.optJSONObject(context.getString(R.string.key_location));
                // Without a location object, setLatitude and setLongitude aren't called and the
                // campus keeps its default coordinates; a location object with a missing key gives
                // 0.0.
                if(locObject!=null) {
                    double lat = locObject.optDouble(context.getString(R.string.key_latitude), 0.0);
                    double lon = locObject.optDouble(context.getString(R.string.key_longitude), 0.0);
                    campus.setLatitude(lat);
                    campus.setLongitude(lon);
                }
                campuses.add(campus);
            }

        } catch (JSONException e) {
            // The error is only printed, so callers can't tell a parse failure from an empty
            // input.
            e.printStackTrace();
        }
        return campuses;
    }

    /**
     * Builds one Building per element; text fields default to "" and the building number to -1.
     */
    public static ArrayList<Building> getBuildings(Context context,String JSONStr){

        ArrayList<Building> buildingArray=new ArrayList<>();
        try {
            JSONArray buildingsObject=new JSONArray(JSONStr);
            if(buildingsObject!=null){
                for (int j = 0; j < buildingsObject.length(); j++) {
                    JSONObject buildObj=buildingsObject.getJSONObject(j);
                    String idBuilding=buildObj.optString(context.getString(R.string.key_id),"");
                    String nameBuilding=buildObj.optString(context.getString(R.string.key_name),"");
                    // The description comes from the key_description_es resource key, not
                    // key_description as for campuses and spaces.
                    String description=buildObj.optString(context.getString(R.string.key_description_es),"");
                    String isometric=buildObj.optString(context.getString(R.string.key_isometric),"");
                    String icon=buildObj.optString(context.getString(R.string.key_icon),"");
                    String photo360=buildObj.optString(context.getString(R.string.key_photo_360),"");
                    String video360=buildObj.optString(context.getString(R.string.key_video_360),"");
                    String vr=buildObj.optString(context.getString(R.string.key_vr),"");

                    int number=buildObj.optInt(context.getString(R.string.key_building_number),-1);
                    // Location is required here: getJSONObject throws when it is absent, so
                    // parsing stops and only the earlier buildings are returned.
                    JSONObject locationObject=buildObj.getJSONObject(context.getString(R.string.key_location));
                    double  latitude=locationObject.optDouble(context.getString(R.string.key_latitude),0.0);
                    double longitude=locationObject.optDouble(context.getString(R.string.key_longitude),0.0);

                    String photo=buildObj.optString(context.getString(R.string.key_photo),"");

                    // The arguments follow constructor order, which differs from the read order
                    // above: photo360 and video360 come before isometric and icon, and vr and
                    // photo come after the coordinates.
                    Building building =new Building(idBuilding,nameBuilding,description,photo360,video360,isometric,icon,latitude,longitude,vr,photo,number);
                    buildingArray.add(building);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buildingArray;
    }

    /**
     * Builds one Space per element with six text fields, each "" when missing; the first element
     * that isn't an object ends the loop.
     */
    public static ArrayList<Space> getSpaces(Context context,String JSONStr){
        ArrayList<Space> spacesArray =new ArrayList<>();

        try {
            JSONArray arrayObject=new JSONArray(JSONStr);

            if(arrayObject!=null){
                for (int j = 0; j < arrayObject.length(); j++) {
                    JSONObject spaceObj=arrayObject.getJSONObject(j);
                    String id=spaceObj.optString(context.getString(R.string.key_id),"");
                    String name=spaceObj.optString(context.getString(R.string.key_name),"");
                    String description=spaceObj.optString(context.getString(R.string.key_description),"");
                    String photo=spaceObj.optString(context.getString(R.string.key_photo),"");
                    String photo360=spaceObj.optString(context.getString(R.string.key_photo_360),"");
                    String video360=spaceObj.optString(context.getString(R.string.key_video_360),"");

                    Space item=new Space(id,name,description,photo,photo360,video360);
                    spacesArray.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spacesArray;
    }

    /**
     * Builds one Interests per element; a missing route number becomes -1.
     */
    public static ArrayList<Interests> getInterests(Context context, String response){
        ArrayList<Interests> interests =new ArrayList<>();
        try {
            JSONArray interestsArray=new JSONArray(response);
            if(interestsArray!=null){
                for (int i = 0; i < interestsArray.length(); i++) {
                    JSONObject object=interestsArray.getJSONObject(i);
                    String name=object.optString(context.getString(R.string.key_name),"");
                    String url=object.optString(context.getString(R.string.key_url),"");
                    // The image value is read with the key_map resource key.
                    String image=object.optString(context.getString(R.string.key_map),"");
                    int number=object.optInt(context.getString(R.string.key_route_number),-1);
                    interests.add(new Interests(name,url,number,image));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return interests;
    }
}
