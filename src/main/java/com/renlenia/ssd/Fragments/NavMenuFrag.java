/*
 * Builds the navigation drawer panel. When its view is created, it parses the stored user data as
 * JSON to fill the name and contact fields, shows the app version, and lists menu entries from a
 * string array in a RecyclerView. Taps on list rows reach a NavItemCallback built with this
 * fragment through NavMenuTouchListener. A tap on the profile area closes the drawer. The context
 * field comes from onAttach, which the fragment lifecycle runs before onCreateView, where it is
 * passed to PrefsHelper.
 */
package com.renlenia.ssd.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NavItemCallback;
import unnamed.NavMenuAdapter;
import unnamed.NavMenuTouchListener;
import unnamed.PrefsHelper;

public class NavMenuFrag extends Fragment implements View.OnClickListener {

    public Context context;
    /**
     * drawerView and drawerLayout are not assigned inside this class; onClick needs both set
     * before the profile area is tapped.
     */
    public View rootView, drawerView;
    public JSONObject userDetails;
    public RelativeLayout profileSideBar;
    public NavMenuAdapter adapter;
    public RecyclerView navMenuList;
    public String[] navItems;
    public DrawerLayout drawerLayout;
    public TextView usernameText, contactText, versionText;
    public NavItemListener navItemListener;

    public interface NavItemListener {}

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nav_menu, container, false);

        try {
            // If the stored string does not parse, the catch falls back to an empty JSONObject so
            // the optString calls below still run.
            userDetails = new JSONObject(PrefsHelper.getUserData(context));

        } catch(JSONException e) {
            e.printStackTrace();
            userDetails = new JSONObject();
        }

        usernameText = rootView.findViewById(R.id.txtUsername);
        // optString returns an empty string for a missing key, so absent fields show blank text
        // instead of failing.
        usernameText.setText(userDetails.optString("fullname"));

        contactText = rootView.findViewById(R.id.txtContact);
        versionText = rootView.findViewById(R.id.tvAppVersion);

        contactText.setText(userDetails.optString("contact_no"));

        profileSideBar = rootView.findViewById(R.id.relProfileSideBar);
        navMenuList = rootView.findViewById(R.id.rvNavMenuList);
        // The menu rows come from the buyer item array, and the adapter receives the same array.
        navItems = getResources().getStringArray(R.array.nav_drawer_items_buyer);

        String versionNumber;

        // A leading v is added to the stored version, so 1.2 is shown as v1.2.
        versionNumber = "v" + PrefsHelper.getAppVersion(getActivity());

        versionText.setText(versionNumber);

        navMenuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NavMenuAdapter(getActivity(), navItems);
        navMenuList.setAdapter(adapter);
        // Row taps are routed through the touch listener to NavItemCallback, which holds a
        // reference to this fragment.
        navMenuList.addOnItemTouchListener(new NavMenuTouchListener(getActivity(), new NavItemCallback(this)));
        profileSideBar.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so this value is already set when it is passed to
        // PrefsHelper.getUserData.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.relProfileSideBar) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
