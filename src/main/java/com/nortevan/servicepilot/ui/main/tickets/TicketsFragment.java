/*
 * Hosts a two-tab pager. Position 0 shows the ticket overview list and position 1 the ticket
 * creation form, with tab titles taken from the pager adapter. Views are bound to the fields and
 * the presenter comes in through inject(). The presenter is attached in onResume and detached in
 * onPause. When an OnTicketCreatedEvent is delivered on the main thread, the pager scrolls back to
 * the overview tab.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.event.OnTicketCreatedEvent;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketsFragment extends BaseFragment<MainComponent> implements TicketsPresenter.TicketsView {

    @BindView(R.id.tickets_pager) ViewPager ticketsViewPager;
    @BindView(R.id.tickets_tabs) TabLayout ticketsTabLayout;

    @Inject TicketsPresenter presenter;

    private TicketsPagerAdapter adapter;

    public static TicketsFragment newInstance() {
        return new TicketsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tickets, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new TicketsPagerAdapter(getChildFragmentManager());
        // With getCount() of 2 the limit is 1, so the page beside the current one is kept alive
        // and neither tab's fragment is torn down when switching.
        ticketsViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        ticketsViewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's two page titles.
        ticketsTabLayout.setupWithViewPager(ticketsViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach here is paired with detach in onPause, so the view is attached again on each
        // resume.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    protected void inject() {
        this.getComponent().inject(this);
    }

    /**
     * Positions must stay in step across getItem, getPageTitle and getCount. Any position outside
     * 0..1 throws IllegalArgumentException, and the pager does not request one while getCount
     * returns 2.
     */
    private class TicketsPagerAdapter extends FragmentPagerAdapter {

        TicketsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TicketsOverviewFragment.newInstance();
                case 1:
                    return TicketsCreateFragment.newInstance();
                default:
                    throw new IllegalArgumentException("No fragment implemented for position: " + position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.overview_caps);
                case 1:
                    return getString(R.string.create_caps);
                default:
                    throw new IllegalArgumentException("No title implemented for position: " + position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketCreated(OnTicketCreatedEvent e) {
        // Index 0 is the overview page and true animates the scroll, so after creating a ticket
        // the user lands on the list.
        ticketsViewPager.setCurrentItem(0, true);
    }
}
