/*
 * Hosts a two-tab pager with the received-request and sent-request pages. onCreateView sets the
 * toolbar title, then calls setupViewPager, initTabViews and setupTabIcons in that order. The tab
 * layout must be linked to the pager before custom views are attached to tabs 0 and 1, and
 * setupTabIcons creates the icon views that the selection listener swaps. After returning from
 * another activity with the singleton's made-a-request flag set, the same three steps run again
 * with fresh page fragments.
 */
package med.com.medshift.status;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.databinding.FragmentStatusBinding;

public class StatusFragment extends Fragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private StateAdapter adapter;
    private FragmentStatusBinding lBinder;
    private ApiArgsBuilder apiArgsBuilder;
    private ApiClientInterface retrofit;
    private ImageView tabRecivedIcon, tabSendIcon;


    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Rebuilds the pager in the same order as onCreateView; viewPager and tabLayout are only
        // set once the view has been created.
        if (SingletoneClass.getInstance().isMadeArequest()) {
            setupViewPager(viewPager);
            initTabViews();
            setupTabIcons();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        lBinder= DataBindingUtil.inflate(inflater, R.layout.fragment_status,container,false);
        lBinder.setLayoutBinder(this);
        View view=lBinder.getRoot();
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(getActivity());
        TextView tvHeader = getActivity().findViewById(R.id.toolbar_title);
        tvHeader.setText("Status");
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        setupViewPager(viewPager);
        initTabViews();
        setupTabIcons();
        return view;
    }


    /**
     * Position 0 is the received-requests page and position 1 the sent-requests page. The tab
     * labels the user sees come from the custom views in setupTabIcons, not from these titles.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The pages are nested in this fragment, so they belong to its child manager.
        adapter = new StateAdapter(getChildFragmentManager());
        StatusReciveReqFragment receivedRequestFragment = new StatusReciveReqFragment();
        StatusSendReqFragment sendRequestFragment = new StatusSendReqFragment();
        adapter.addFrag(receivedRequestFragment, "ONE");
        adapter.addFrag(sendRequestFragment, "TWO");
        viewPager.setAdapter(adapter);
    }

    class StateAdapter extends FragmentStatePagerAdapter {
        /**
         * The fragment and title lists are parallel; addFrag appends to both so index n in one
         * matches index n in the other.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public StateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count is fixed at 2, so getItem and getPageTitle rely on addFrag having been
            // called exactly twice.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
    }

    private void initTabViews() {
        // Linking creates one tab per page from the adapter, which setupTabIcons needs when it
        // calls getTabAt(0) and getTabAt(1).
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // The selected tab gets the clock icon and the other tab gets the active-status
                // icon; for example, selecting tab 1 gives received the active-status icon and
                // sent the clock.
                switch (tabPosition) {
                    case 0:
                        tabRecivedIcon.setImageResource(R.drawable.ic_clockicon);
                        tabSendIcon.setImageResource(R.drawable.ic_status_active);
                        break;
                    case 1:
                        tabRecivedIcon.setImageResource(R.drawable.ic_status_active);
                        tabSendIcon.setImageResource(R.drawable.ic_clockicon);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupTabIcons() {
        // Each tab gets its own inflated copy of tab_item, so the two icon and title views are
        // separate.
        View viewTab1 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        View viewTab2 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        TextView tvrecivedMsg = viewTab1.findViewById(R.id.tv_title);
        TextView tvSendMsg = viewTab2.findViewById(R.id.tv_title);
        tvrecivedMsg.setText(R.string.recived_request);
        tvSendMsg.setText(R.string.send_requests);
        tabRecivedIcon = viewTab1.findViewById(R.id.imv_tab_icon);
        tabSendIcon = viewTab2.findViewById(R.id.imv_tab_icon);
        // The starting icons match the state for tab 0 being selected, the same as case 0 in the
        // listener.
        tabRecivedIcon.setImageResource(R.drawable.ic_clockicon);
        tabSendIcon.setImageResource(R.drawable.ic_status_active);
        tabLayout.getTabAt(0).setCustomView(viewTab1);
        tabLayout.getTabAt(1).setCustomView(viewTab2);
    }
}
