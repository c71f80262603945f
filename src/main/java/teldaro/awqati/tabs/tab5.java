/*
 * Builds the tools page, page 0 in PagerAdapter, in the same way tab4 builds the games page.
 * Menu_Adapter's item set 4 fills the grid, and each tapped position opens an activity. Only
 * Weather, at position 0, needs a connected active network; Monaspat, Clock, Age and Moon open
 * directly.
 */
package teldaro.awqati.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import teldaro.awqati.R;
import teldaro.awqati.activitys5.Age;
import teldaro.awqati.activitys5.Clock;
import teldaro.awqati.activitys5.Monaspat;
import teldaro.awqati.activitys5.Moon;
import teldaro.awqati.activitys5.Weather;
import teldaro.awqati.adapters1.Menu_Adapter;

/**
 * Fifth tab of the grid menu, the tools. A tapped position opens the matching screen.
 */
public class tab5 extends Fragment {

	/**
	 * The framework recreates fragments from saved state through this public no-argument
	 * constructor, so it must stay.
	 */
	public tab5() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
		GridView gr = rootView.findViewById(R.id.G1);
		// Index 4 selects this tab's item set in Menu_Adapter. The cases must follow that item
		// order.
		gr.setAdapter(new Menu_Adapter(4,requireContext()));
			gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
										// There are five cases, 0 to 4; a tap past them does
										// nothing, so a new menu item needs a case here at the
										// same index.
										switch (position)
										{
											case 0:
												// Weather is the only tool checked, and the check
												// runs again on each tap.
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Weather.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											case 1:
												startActivity(new Intent(requireContext(),Monaspat.class));
												break;
											case 2:
												startActivity(new Intent(requireContext(),Clock.class));
												break;
											case 3:
												startActivity(new Intent(requireContext(),Age.class));
												break;
											case 4:
												startActivity(new Intent(requireContext(),Moon.class));
												break;
										}
				}
			});
		

		return rootView;
	}

    /**
     * The same test as tab4's: false when there is no active network or it is unavailable or not
     * connected.
     */
    public boolean checkInternetConnection() {

		ConnectivityManager cm =
				(ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null &&
				activeNetwork.isAvailable() &&
				activeNetwork.isConnected();
	}
	
}
