/*
 * Tests how JSONParser turns JSON array text into model lists. The sample answers map onto
 * campuses with map grids, markers and tours, and onto buildings and spaces. Other cases show
 * missing keys defaulting to -1, 0, "" or null. They also show a list ending at the first
 * non-object element, or at a building with no location key, while the items before it are kept.
 */
package com.renvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.json.JSONParser;
import com.renvivex.models.Building;
import com.renvivex.models.Campus;
import com.renvivex.models.MapInfo;
import com.renvivex.models.Space;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

public class JSONParserTest extends AppTestBase {

    @Test
    public void parsesTheSampleAnswers() throws Exception {
        JSONObject data = sampleData();
        Campus campus = JSONParser.getCampuses(app, data.getJSONArray("campuses").toString()).get(0);
        assertEquals("Campus Ciudad de México", campus.getName());
        // A delta of 0 requires an exact match.
        assertEquals(-99.1364, campus.getLongitude(), 0);
        assertEquals(5, campus.getMapInfo().getX());
        assertEquals(3, campus.getMapInfo().getY());
        assertEquals("http://127.0.0.1:3000/3d/aulas-3", campus.getMapInfo().getMarkers().get(0).getIsometric());
        assertEquals("http://127.0.0.1:3000/routes/deportiva", campus.getInterestTours().get(1).getUrl());

        ArrayList<Building> buildings = JSONParser.getBuildings(app, data.getJSONArray("buildings").toString());
        assertEquals(5, buildings.size());
        assertEquals("Acervo y salas de estudio.", buildings.get(1).getDescription());
        assertEquals(19.2831, buildings.get(1).getLatitude(), 0);

        ArrayList<Space> spaces = JSONParser.getSpaces(app, data.getJSONArray("spaces").toString());
        assertEquals(5, spaces.size());
        assertEquals("http://127.0.0.1:3000/360/fisica", spaces.get(0).getPhoto360());

        // The empty object still yields an interest, so the count is 2.
        assertEquals(2, JSONParser.getInterests(app, "[{\"name\":\"Ruta\",\"url\":\"u\",\"map\":\"i\",\"routeNumber\":1},{}]").size());
    }

    @Test
    public void campusesDefaultMissingFieldsAndStopAtANonObject() {
        // After "A" and "B" comes the number 3, which ends the list, so "C" is dropped; within
        // "A", the non-object route 7 is skipped while the route after it is kept.
        ArrayList<Campus> campuses = JSONParser.getCampuses(app, "[{\"name\":\"A\",\"mapGrid\":{},"
                + "\"markers\":[{\"y\":1}],\"routes\":[7,{\"name\":\"R\"}]},{\"name\":\"B\"},3,{\"name\":\"C\"}]");
        assertEquals(2, campuses.size());
        MapInfo mapInfo = campuses.get(0).getMapInfo();
        // The empty mapGrid gives -1 for x and y and an empty marker icon; a marker with only y
        // gets -1 for x and an empty isometric URL.
        assertEquals(-1, mapInfo.getX());
        assertEquals(-1, mapInfo.getY());
        assertEquals("", mapInfo.getMarkerIcon());
        assertEquals(-1, mapInfo.getMarkers().get(0).getX());
        assertEquals("", mapInfo.getMarkers().get(0).getIsometric());
        assertEquals(1, campuses.get(0).getInterestTours().size());
        assertEquals("", campuses.get(0).getInterestTours().get(0).getUrl());
        // "B" has no mapGrid, so its map info is null and its latitude is 0.
        assertNull(campuses.get(1).getMapInfo());
        assertEquals(0, campuses.get(1).getLatitude(), 0);
        // Text that is not JSON yields an empty list, not an exception.
        assertTrue(JSONParser.getCampuses(app, "not json").isEmpty());
    }

    @Test
    public void buildingsDefaultTheirFieldsAndStopAtOneWithoutLocation() {
        // "A" has an empty location and "B" has none, so parsing ends at "B" and "C" is dropped
        // even though it has a location.
        ArrayList<Building> buildings = JSONParser.getBuildings(app,
                "[{\"name\":\"A\",\"location\":{}},{\"name\":\"B\"},{\"name\":\"C\",\"location\":{}}]");
        assertEquals(1, buildings.size());
        // With no number key the number is -1; an empty location gives latitude 0; photo360
        // defaults to "".
        assertEquals(-1, buildings.get(0).getNumber());
        assertEquals(0, buildings.get(0).getLatitude(), 0);
        assertEquals("", buildings.get(0).getPhoto360());
    }

    @Test
    public void spacesAndInterestsStopAtANonObject() {
        // The string "x" ends the spaces list after "A", leaving 1 space with an empty video360.
        ArrayList<Space> spaces = JSONParser.getSpaces(app, "[{\"name\":\"A\"},\"x\",{\"name\":\"B\"}]");
        assertEquals(1, spaces.size());
        assertEquals("", spaces.get(0).getVideo360());
        // An empty array is also a non-object, so interests stop after "A".
        assertEquals(1, JSONParser.getInterests(app, "[{\"name\":\"A\"},[],{\"name\":\"B\"}]").size());
    }
}
