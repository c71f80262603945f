/*
 * Shows the first menu group as a grid and opens a screen for the tapped cell. onCreateView
 * inflates fragment_tab, gives grid G1 a Menu_Adapter built for group 0, and attaches a click
 * listener whose switch maps the cell position to an activity. Two cells are checked first: the
 * Qebla screen needs a compass sensor, and Islam1 needs a network, tested by
 * checkInternetConnection. When a check fails, a long Toast is shown instead.
 */
package teldaro.awqati.tabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import teldaro.awqati.activitys1.Allah_Names;
import teldaro.awqati.activitys1.Azkar1;
import teldaro.awqati.activitys1.Hadeth1;
import teldaro.awqati.activitys1.Islam1;
import teldaro.awqati.activitys1.Masbha;
import teldaro.awqati.activitys1.Prophets1;
import teldaro.awqati.activitys1.Qebla;
import teldaro.awqati.activitys1.Quran1;
import teldaro.awqati.activitys1.Quran_Search;
import teldaro.awqati.activitys1.Quran_Sound;
import teldaro.awqati.activitys1.Quran_Tafseer;
import teldaro.awqati.activitys1.Quran_Translate;
import teldaro.awqati.activitys1.Sadaqa;
import teldaro.awqati.activitys1.Zakat;
import teldaro.awqati.adapters1.Menu_Adapter;
import teldaro.awqati.setting.set_azan;

public class tab1 extends Fragment {

	/**
	 * The framework needs this empty public constructor to re-create the fragment from saved
	 * state.
	 */
	public tab1() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
		GridView gr = rootView.findViewById(R.id.G1);
		// The 0 selects which menu group the adapter shows, and the case numbers below follow that
		// group's order, so the two must change together.
		gr.setAdapter(new Menu_Adapter(0,requireContext()));
			gr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
										// position is the index of the tapped cell; a position
										// without a case, such as 15 or above, does nothing.
										switch (position)
										{
											case 0:
												startActivity(new Intent(requireContext(),Quran1.class));
												break;
											case 1:
												startActivity(new Intent(requireContext(),Quran_Sound.class));
												break;
											case 2:
												startActivity(new Intent(requireContext(),Quran_Tafseer.class));
												break;
											case 3:
												startActivity(new Intent(requireContext(),Quran_Translate.class));
												break;
											case 4:
												// This is checked on every tap through
												// PackageManager; without FEATURE_SENSOR_COMPASS the
												// activity is never started and the user sees the
												// Toast instead.
												if(requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
												{
													startActivity(new Intent(requireContext(),Qebla.class));
												}else{
													Toast.makeText(requireContext(),"جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة",Toast.LENGTH_LONG).show();
												}
												break;
											case 5:
												startActivity(new Intent(requireContext(),Azkar1.class));
												break;
											case 6:
												startActivity(new Intent(requireContext(),Hadeth1.class));
												break;
											case 7:
												startActivity(new Intent(requireContext(),Quran_Search.class));
												break;
											case 8:
												startActivity(new Intent(requireContext(),Prophets1.class));
												break;
											case 9:
												startActivity(new Intent(requireContext(),Zakat.class));
												break;
											case 10:
												startActivity(new Intent(requireContext(),Allah_Names.class));
												break;
											case 11:
												startActivity(new Intent(requireContext(),Masbha.class));
												break;
											case 12:
												startActivity(new Intent(requireContext(),set_azan.class));
												break;
											case 13:
												startActivity(new Intent(requireContext(),Sadaqa.class));
												break;
											case 14:
												// The check runs at tap time, so a connection lost
												// after the grid was shown is still caught.
												if (checkInternetConnection())
												{
													startActivity(new Intent(requireContext(), Islam1.class));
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
     * Returns false when getActiveNetworkInfo gives null, meaning no active network, and otherwise
     * only when that network is both available and connected. requireContext throws
     * IllegalStateException if the fragment is detached.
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
