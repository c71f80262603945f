/*
 * Shows the third menu group in grid G1 through a Menu_Adapter for group 2 and starts the activity
 * matching the tapped position. Only position 4, which opens Doc, checks for a network first and
 * shows a long Toast when offline. Positions 0 to 3 and 5 to 7 open their screens directly, and
 * any other position does nothing.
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
import teldaro.awqati.activitys3.Bmi;
import teldaro.awqati.activitys3.Calories1;
import teldaro.awqati.activitys3.Doc;
import teldaro.awqati.activitys3.Esaf1;
import teldaro.awqati.activitys3.Gym1;
import teldaro.awqati.activitys3.Herbs1;
import teldaro.awqati.activitys3.Teb1;
import teldaro.awqati.activitys3.Woman;
import teldaro.awqati.adapters1.Menu_Adapter;

public class tab3 extends Fragment {

	/**
	 * The framework uses this empty public constructor when it re-creates the fragment.
	 */
	public tab3() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
		GridView gr = rootView.findViewById(R.id.G1);
		// This is group 2, and positions 0 to 7 in the switch follow its order.
		gr.setAdapter(new Menu_Adapter(2,requireContext()));
			gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
										switch (position)
										{
											case 0:
												startActivity(new Intent(requireContext(),Woman.class));
												break;
											case 1:
												startActivity(new Intent(requireContext(),Gym1.class));
												break;
											case 2:
												startActivity(new Intent(requireContext(),Esaf1.class));
												break;
											case 3:
												startActivity(new Intent(requireContext(),Teb1.class));
												break;
											case 4:
												// The check runs at tap time, so going offline after
												// the grid appears still shows the Toast.
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Doc.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											case 5:
												startActivity(new Intent(requireContext(),Herbs1.class));
												break;
											case 6:
												startActivity(new Intent(requireContext(),Calories1.class));
												break;
											case 7:
												startActivity(new Intent(requireContext(),Bmi.class));
												break;
										}
				}
			});
		

		return rootView;
	}

    /**
     * Returns false when getActiveNetworkInfo gives null, and otherwise true only if the network
     * is both available and connected. requireContext throws if the fragment is detached.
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
