/*
 * Shows the second menu group as a grid and starts the activity matching the tapped cell.
 * onCreateView inflates fragment_tab, binds grid G1 to a Menu_Adapter for group 1, and attaches a
 * listener whose switch maps each position to a screen. Six cases (1, 3, 4, 11, 12 and 100) first
 * call checkInternetConnection. When it returns false, they show a long Toast instead of opening
 * the screen.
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
import teldaro.awqati.activitys2.Amthal1;
import teldaro.awqati.activitys2.Chef1;
import teldaro.awqati.activitys2.Cook1;
import teldaro.awqati.activitys2.Dic;
import teldaro.awqati.activitys2.Dream1;
import teldaro.awqati.activitys2.Hekam1;
import teldaro.awqati.activitys2.In_This_Day;
import teldaro.awqati.activitys2.Messegat1;
import teldaro.awqati.activitys2.Money1;
import teldaro.awqati.activitys2.My_Apps;
import teldaro.awqati.activitys2.Names1;
import teldaro.awqati.activitys2.News1;
import teldaro.awqati.activitys2.Pic1;
import teldaro.awqati.activitys2.You_know1;
import teldaro.awqati.adapters1.Menu_Adapter;

public class tab2 extends Fragment {

	/**
	 * The framework needs this empty public constructor to re-create the fragment from saved
	 * state.
	 */
	public tab2() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
		GridView gr = rootView.findViewById(R.id.G1);
		// This uses group 1 of Menu_Adapter, and the case numbers below follow that group's order.
		gr.setAdapter(new Menu_Adapter(1,requireContext()));
			gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
										// A position without a case, 13 to 99 among them, is
										// ignored.
										switch (position)
										{
											case 0:
												startActivity(new Intent(requireContext(),Dic.class));
												break;
											case 1:
												// Money1 is gated on the network check, and the same
												// if/else pattern repeats for Chef1, Cook1, News1,
												// My_Apps and Pic1.
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Money1.class));
												}
												else
												{
													// Nothing is retried; the user has to tap the cell
													// again once a connection exists.
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											case 2:
														// In_This_Day, like cases 5 to 10, opens with no
														// network check.
														startActivity(new Intent(requireContext(), In_This_Day.class));
												break;
											case 3:
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Chef1.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											case 4:
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Cook1.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											case 5:
												startActivity(new Intent(requireContext(), Names1.class));
												break;
											case 6:
												startActivity(new Intent(requireContext(), Dream1.class));
												break;
											case 7:
												startActivity(new Intent(requireContext(), Hekam1.class));
												break;
											case 8:
												startActivity(new Intent(requireContext(), You_know1.class));
												break;
											case 9:
												startActivity(new Intent(requireContext(), Amthal1.class));
												break;
											case 10:
												startActivity(new Intent(requireContext(), Messegat1.class));
												break;
											case 11:
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), News1.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											case 12:
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), My_Apps.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
											// This matches only when the clicked position is
											// exactly 100, so Pic1 opens only if the grid holds at
											// least 101 cells.
											case 100:
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Pic1.class));
												}
												else
												{
													Toast.makeText(requireContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
												}
												break;
										}
				}
			});
		

		return rootView;
	}

    /**
     * This is the same test as in the other tabs: a null active network means offline, and
     * otherwise the network must be both available and connected. It relies on requireContext, so
     * the fragment must be attached.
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
