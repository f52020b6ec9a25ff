/*
 * Shows the institute's campuses in a two-column grid fetched from the campus API, and lets the
 * options menu reorder them by name or by distance from the device. onCreateView binds the views,
 * starts location tracking when permission allows, and requests the list. The network answer
 * replaces campuses and rebuilds the adapter. The location listener keeps the latest fix in
 * current, which only the distance sort reads. Both sorts reorder the shared campuses list in
 * place and then rebuild the adapter, so the shown order follows the list.
 */
package com.renvivex.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.adapters.CampusAdapter;
import com.renvivex.json.JSONParser;
import com.renvivex.models.Campus;
import com.renvivex.tecmonterrey.R;
import com.renvivex.utilities.EmptyRecyclerView;
import com.softwaremobility.network.Connection;
import com.softwaremobility.simplehttp.NetworkConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampusSelector extends Fragment
    implements NetworkConnection.ResponseListener, LocationListener {

  /**
   * Passed to requestPermissions and checked in onRequestPermissionsResult, so only this
   * fragment's own location request is handled.
   */
  private static final int REQUEST_CODE = 1343;
  private ArrayList<Campus> campuses = new ArrayList<>();
  private LocationManager locationManager;
  /**
   * Latest known fix. It stays null until a last-known fix exists or the provider reports one, and
   * while it is null the distance sort leaves the order as it is.
   */
  private Location current;
  @BindView(R.id.refreshingLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.campusRecycler) EmptyRecyclerView list;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_campus_selector, container, false);
    ButterKnife.bind(this, view);
    this.setHasOptionsMenu(true);
    startGPS();
    TextView emptyText = ButterKnife.findById(view, R.id.noData);
    list.setEmptyTextView(emptyText);
    list.setProgressView(progressBar);
    list.setSwipeRefreshLayout(swipeRefreshLayout);
    list.setLayoutManager(new GridLayoutManager(getContext(), 2));
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        makeAnUpdate();
      }
    });
    // The first load is shown through the progress bar and later loads come from the swipe
    // gesture; both end in hideRefreshing.
    makeAnUpdate();
    return view;
  }

  @SuppressLint("MissingPermission") private void startGPS() {
    // Kept in a field so that onStop can remove this fragment as a listener.
    locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    if (permissionGranted(getActivity())) {
      current = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      // Asks for GPS fixes no more often than every 2000 ms, with no minimum distance; they are
      // delivered to onLocationChanged.
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this);
    }
  }

  /**
   * Returns true when fine or coarse location is granted, and on versions below Lollipop it
   * returns true without checking. Otherwise it asks for both permissions and returns false,
   * leaving startGPS to run again from onRequestPermissionsResult.
   */
  private boolean permissionGranted(Activity context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

      if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
          Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
            Manifest.permission.ACCESS_FINE_LOCATION) ||
            ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {

          requestPermissions(new String[] {
                  Manifest.permission.ACCESS_FINE_LOCATION,
                  Manifest.permission.ACCESS_COARSE_LOCATION
              }, REQUEST_CODE);
        } else {

          requestPermissions(new String[] {
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_COARSE_LOCATION
          }, REQUEST_CODE);
        }

        return false;
      }

      return true;
    } else {
      return true;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
      @NonNull int[] grantResults) {
    if (requestCode == REQUEST_CODE) {
      // Tracking restarts only when both fine and coarse location are granted; with just one of
      // them, only the log line is written.
      if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
          Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        Log.d("RequestPermissions", "ya fueron aceptadas");
        startGPS();
      } else {
        Log.d("RequestPermissions", "NO fueron aceptadas");
      }
    }
  }

  /**
   * Builds a filter object with the institute id under the where key and a list naming markers and
   * routes under the include key; every key comes from string resources. The object is sent as one
   * JSON string in the filter query parameter of a GET to the campus API. The reply comes back to
   * onSuccessfullyResponse or onErrorResponse.
   */
  public void makeAnUpdate() {
    JSONObject object = new JSONObject();
    try {
      JSONObject filters = new JSONObject();
      filters.put(getString(R.string.param_institute_id), getString(R.string.id_institute));
      object.put(getString(R.string.param_where), filters);
      JSONArray includeParam = new JSONArray();
      includeParam.put(getString(R.string.param_markers));
      includeParam.put(getString(R.string.param_routes));
      object.put(getString(R.string.param_include), includeParam);
    } catch (JSONException error) {
      error.printStackTrace();
    }
    java.util.Map<String, String> params = new HashMap<>();
    params.put(getString(R.string.param_filter), object.toString());
    NetworkConnection.with(getContext()).withListener(this)
        .doRequest(Connection.REQUEST.GET, Uri.parse(getString(R.string.api_campuses)), params, null,
            null);
  }

  @Override public void onSuccessfullyResponse(String response) {
    // Replaces the whole list, so a refresh drops any sort order chosen earlier. A screen already
    // left takes no answer.
    if (!isAdded()) {
      return;
    }
    campuses = JSONParser.getCampuses(getContext(), response);
    updateUI();
    hideRefreshing();
  }

  /**
   * Stops both the swipe spinner and the first-load progress bar, so it serves both success and
   * error replies.
   */
  private void hideRefreshing() {
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    if (progressBar.getVisibility() == View.VISIBLE) {
      progressBar.setVisibility(View.GONE);
    }
  }

  private void updateUI() {
    // A new adapter is made on every call, so each sort and each reload shows by replacing the
    // adapter rather than through change notifications.
    list.setHasFixedSize(true);
    CampusAdapter adapter = new CampusAdapter(campuses, getContext());
    list.setAdapter(adapter);
  }

  @Override public void onErrorResponse(String error, String errorMessage, int code) {
    hideRefreshing();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menuABC:
        sortByABC();
        break;
      case R.id.menuGPS:
        sortByGPS();
        break;
      default:
    }
    return super.onOptionsItemSelected(item);
  }

  private void sortByABC() {
    Collections.sort(campuses, new Comparator<Campus>() {
      @Override public int compare(Campus o1, Campus o2) {
        // Orders by name ignoring letter case, so names that differ only in case compare as equal.
        return o1.getName().compareToIgnoreCase(o2.getName());
      }
    });
    updateUI();
  }

  private void sortByGPS() {
    Collections.sort(campuses, new Comparator<Campus>() {
      // Measures both campuses from current on every comparison and stores each distance in its
      // Campus through setDistance. For example, with one campus at 1200 m and another at 800 m,
      // compare returns 1 and the nearer campus moves first. With current null every pair returns
      // 0, and since Collections.sort is stable the list keeps its order.
      @Override public int compare(Campus o1, Campus o2) {
        int result = 0;
        if (current != null) {
          Location loc = new Location(LocationManager.GPS_PROVIDER);
          loc.setLatitude(o1.getLatitude());
          loc.setLongitude(o1.getLongitude());
          float distance = loc.distanceTo(current);
          o1.setDistance(distance);
          loc.setLatitude(o2.getLatitude());
          loc.setLongitude(o2.getLongitude());
          distance = loc.distanceTo(current);
          o2.setDistance(distance);
          if (o1.getDistance() > o2.getDistance()) {
            result = 1;
          } else if (o1.getDistance() < o2.getDistance()) {
            result = -1;
          } else if (o1.getDistance() == o2.getDistance()) {
          }
        }
        return result;
      }
    });
    updateUI();
  }

  @Override public void onLocationChanged(Location location) {
    // Only stores the fix; the list is not reordered until the distance sort is chosen again.
    current = location;
    Log.d("onLocationChanged",
        "current location: " + location.getLatitude() + ", " + location.getLongitude());
  }

  @Override public void onStatusChanged(String s, int i, Bundle bundle) {
  }

  @Override public void onProviderEnabled(String s) {
  }

  @Override public void onProviderDisabled(String s) {
  }

  @Override public void onStop() {
    // Location updates are registered only in startGPS, which runs from onCreateView or after a
    // permission grant.
    locationManager.removeUpdates(this);
    super.onStop();
  }
}
