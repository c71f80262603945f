package teldaro.awqati;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import teldaro.awqati.tabs.tab1;
import teldaro.awqati.tabs.tab2;
import teldaro.awqati.tabs.tab3;
import teldaro.awqati.tabs.tab4;
import teldaro.awqati.tabs.tab5;

/**
 * The menu pages of MainActivity, in reverse as its group buttons and backgrounds are: page 0
 * is tab5 and page 4 is tab1, the page the screen starts on.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new tab5();
            case 1:
                return new tab4();
            case 2:
                return new tab3();
            case 3:
                return new tab2();
            default:
                return new tab1();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
