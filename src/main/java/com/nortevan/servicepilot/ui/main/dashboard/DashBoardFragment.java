/*
 * Shows a dashboard for one selected client headquarter: two counters, child fragments for
 * replacements, diagnostics, installed belts and share of wallet, and dialogs that list belts or
 * appointments. The selected headquarter is the state that every load, child fragment and click
 * handler reads, so onActivityCreated must set it before onResume or any click runs. The presenter
 * is attached in onResume and detached in onPause. The count loads return their Single through
 * observeBeltsInstalledCount and observeMeetingsCount, which count on an io thread and set the
 * text on the main thread. Users whose role equals USERROLE_AM also get a headquarter menu, the
 * name as title and the share-of-wallet section.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.nortevan.servicepilot.ui.product.ProductActivity;
import com.nortevan.servicepilot.util.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class DashBoardFragment extends BaseFragment<MainComponent> implements DashboardPresenter.DashboardView {

  /**
   * Set by DashBoardFragment_ViewBinding from the inflated layout, and set to null again when it
   * unbinds.
   */
  @BindView(R.id.tv_dashboard_stats_installed_belts) TextView beltsInstalledCount;
  @BindView(R.id.tv_dashboard_stats_appointments) TextView meetingsCount;
  @BindView(R.id.tv_dashboard_share_of_wallet) TextView shareOfWallet;

  @Inject DashboardPresenter presenter;

  /**
   * Stays null until onActivityCreated picks a headquarter; onOptionsItemSelected replaces it
   * later.
   */
  private ClientHeadquarter selectedClientHeadquarter = null;
  /**
   * Kept as a field so the click listener built in onBeltsInstalledClick can read rows from the
   * adapter it belongs to; each click replaces it.
   */
  private BeltDiagnosticsAdapter beltDiagnosticsAdapter;
  /**
   * Bundle key under which onSaveInstanceState stores the selected headquarter id and
   * onActivityCreated reads it back.
   */
  private static final String KEY_SELECTED_HEADQUARTER_ID = "selected_client_headquarter_id";

  public static DashBoardFragment newInstance() {
    return new DashBoardFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_dashboard, container, false);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Without this, onCreateOptionsMenu is not called and AM users get no headquarter menu.
    setHasOptionsMenu(true);

    // The null check keeps a headquarter already picked from the menu when the view is created
    // again on the same instance. A headquarter id kept in saved state is loaded again. Otherwise
    // the first headquarter from the store is used, and get(0) throws if the store holds none.
    if (selectedClientHeadquarter == null) {
      String savedId = savedInstanceState != null ? savedInstanceState.getString(KEY_SELECTED_HEADQUARTER_ID) : null;
      selectedClientHeadquarter = savedId != null ? presenter.loadClientHeadquarter(savedId) : presenter.loadClientHeadquarters().get(0);
    }

    // For other roles the title is not set and the share-of-wallet text keeps the visibility given
    // by the layout.
    if (Objects.equals(presenter.getUserRole(), Constants.USERROLE_AM)) {
      getActivity().setTitle(selectedClientHeadquarter.getName());
      shareOfWallet.setVisibility(View.VISIBLE);
    }

    // On a restore the fragment manager brings back the child fragments with the saved state, so
    // new ones are only made on a fresh start.
    if (savedInstanceState == null) {
      replaceFragment(R.id.ll_container_replacements, ReplacementsFragment.newInstance(selectedClientHeadquarter), false);
      replaceFragment(R.id.ll_container_diagnostics, BeltDiagnosticsFragment.newInstance(selectedClientHeadquarter), false);
      replaceFragment(R.id.ll_container_total_belts_installed, BeltsInstalledFragment.newInstance(selectedClientHeadquarter), false);

      if (Objects.equals(presenter.getUserRole(), Constants.USERROLE_AM)) {
        replaceFragment(R.id.ll_container_share_of_wallet, ShareOfWalletFragment.newInstance(selectedClientHeadquarter), false);
      }
    }
  }

  /**
   * Only the id is saved; onActivityCreated looks the headquarter up again from the store. Before
   * a headquarter is picked, nothing is saved.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (selectedClientHeadquarter != null) {
      outState.putString(KEY_SELECTED_HEADQUARTER_ID, selectedClientHeadquarter.getId());
    }
  }

  @Override protected void inject() {
    getComponent().inject(this);
  }

  /**
   * Each headquarter becomes one item in group 1 whose item id is its id parsed as an int. For
   * example, id "12" becomes item id 12, and onOptionsItemSelected turns 12 back into "12". An id
   * that is not numeric makes Integer.valueOf throw.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (Objects.equals(presenter.getUserRole(), Constants.USERROLE_AM)) {
      inflater.inflate(R.menu.menu_client_dashboard, menu);

      for (ClientHeadquarter clientHeadquarter : presenter.loadClientHeadquarters()) {
        SpannableString spanString = new SpannableString(clientHeadquarter.getName());
        spanString.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, spanString.length(), 0);
        // A show-as-action value of 0 keeps each headquarter entry in the overflow menu instead of
        // the app bar.
        menu.add(1, Integer.valueOf(clientHeadquarter.getId()), 0, spanString).setIcon(null).setShowAsAction(0);
      }
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The item id is read as a headquarter id, and then every section is reloaded for that
    // headquarter.
    selectedClientHeadquarter = presenter.loadClientHeadquarter(String.valueOf(item.getItemId()));
    reloadDashboardData();
    return super.onOptionsItemSelected(item);
  }

  /**
   * Loads the dashboard counters for the selected headquarter
   */
  @Override public void onResume() {
    super.onResume();
    // The view must be attached first, because the two loads below hand their Single back to the
    // attached view.
    presenter.attachView(this);
    presenter.loadBeltsInstalledCount(selectedClientHeadquarter.getId());
    presenter.loadMeetingsCount(selectedClientHeadquarter.getId());
  }

  @Override public void onPause() {
    super.onPause();
    presenter.detach();
  }

  /**
   * Unlike onActivityCreated, this always replaces every child fragment, because the ones already
   * shown belong to the previous headquarter. It also reruns both counts and sets the title for
   * all roles.
   */
  private void reloadDashboardData() {
    presenter.loadBeltsInstalledCount(selectedClientHeadquarter.getId());
    presenter.loadMeetingsCount(selectedClientHeadquarter.getId());
    replaceFragment(R.id.ll_container_replacements, ReplacementsFragment.newInstance(selectedClientHeadquarter), false);
    replaceFragment(R.id.ll_container_diagnostics, BeltDiagnosticsFragment.newInstance(selectedClientHeadquarter), false);
    replaceFragment(R.id.ll_container_total_belts_installed, BeltsInstalledFragment.newInstance(selectedClientHeadquarter), false);

    if (Objects.equals(presenter.getUserRole(), Constants.USERROLE_AM)) {
      shareOfWallet.setVisibility(View.VISIBLE);
      replaceFragment(R.id.ll_container_share_of_wallet, ShareOfWalletFragment.newInstance(selectedClientHeadquarter), false);
    }

    getActivity().setTitle(selectedClientHeadquarter.getName());
  }

  @OnClick(R.id.ll_dashboard_stats_belts_installed) public void onBeltsInstalledClick() {
    // Lists the belts installed at the headquarter, ordered by barcode. Tapping a row opens
    // ProductActivity with that row's belt id.
    beltDiagnosticsAdapter = new BeltDiagnosticsAdapter(presenter.loadInstalledBeltsQuery(selectedClientHeadquarter.getId()),
        getActivity(), new ClickListener() {
      @Override public void onItemClick(View view, int position) {
        startActivity(ProductActivity.createIntent(getActivity(), beltDiagnosticsAdapter.get(position).getId()));
      }

      @Override public void onItemLongClick(View view, int position) {
      }
    }, false);

    MaterialDialog dialog = new MaterialDialog.Builder(getContext()).title(R.string.belts_installed)
        .titleColorRes(R.color.theme_primary)
        .adapter(beltDiagnosticsAdapter, new LinearLayoutManager(getActivity()))
        .build();

    // The divider is added to the dialog's list before it is shown, and the adapter query starts
    // only after that.
    RecyclerView recyclerView = dialog.getRecyclerView();
    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    dialog.show();

    beltDiagnosticsAdapter.queryAsync();
  }

  @OnClick(R.id.ll_dashboard_stats_appointments) public void onMeetingsClick() {
    // Lists the open appointments that end now or later, soonest first. Both click callbacks are
    // empty, so tapping a row does nothing.
    AppointmentsAdapter appointmentsAdapter =
        new AppointmentsAdapter(presenter.loadAppointmentsQuery(selectedClientHeadquarter.getId()), getActivity(), new ClickListener() {
          @Override public void onItemClick(View view, int position) {
          }

          @Override public void onItemLongClick(View view, int position) {
          }
        });

    MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(R.string.meetings)
        .titleColorRes(R.color.theme_primary)
        .adapter(appointmentsAdapter, new LinearLayoutManager(getActivity()))
        .build();

    RecyclerView recyclerView = dialog.getRecyclerView();
    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    dialog.show();

    appointmentsAdapter.queryAsync();
  }

  @OnClick(R.id.ll_dashboard_stats_inspection) public void onBeltDiagnosticsClick() {
    // Lists the belts whose state is not BELT_STATE_GOOD, most recently updated first. This
    // adapter gets no click listener, and its last flag is true instead of false.
    BeltDiagnosticsAdapter beltDiagnosticsAdapter =
        new BeltDiagnosticsAdapter(presenter.loadBeltDiagnosticsQuery(selectedClientHeadquarter.getId()), getActivity(), null,
            true);

    MaterialDialog dialog =
        new MaterialDialog.Builder(getActivity()).title(R.string.latest_belt_diagnostics)
            .titleColorRes(R.color.theme_primary)
            .adapter(beltDiagnosticsAdapter, new LinearLayoutManager(getActivity()))
            .dividerColorRes(R.color.gray)
            .build();

    RecyclerView recyclerView = dialog.getRecyclerView();
    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    dialog.show();

    beltDiagnosticsAdapter.queryAsync();
  }

  @Override public void observeBeltsInstalledCount(Single<Integer> beltInstalledCountSingle) {
    // bindToLifecycle ties the subscription to the fragment lifecycle. The count runs on an io
    // thread, the text is set on the main thread, and an error is logged instead of changing the
    // counter.
    beltInstalledCountSingle
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(count -> beltsInstalledCount.setText(String.valueOf(count)), Timber::e);
  }

  /**
   * Works like observeBeltsInstalledCount, but writes to the meetings counter.
   */
  @Override public void observeMeetingsCount(Single<Integer> meetingsCountSingle) {
    meetingsCountSingle
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(count -> meetingsCount.setText(String.valueOf(count)), Timber::e);
  }
}
