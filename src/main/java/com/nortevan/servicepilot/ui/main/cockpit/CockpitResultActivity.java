/*
 * Hosts CockpitResultFragment. It reads the five filter extras from the launching intent and
 * copies them, under the same keys, into the fragment's argument bundle. It then places the
 * fragment in the layout's container. The toolbar serves as the action bar with up navigation.
 * getComponent builds a new result component from the user component and a new module on every
 * call.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;

public class CockpitResultActivity extends BaseActivity implements HasComponent<CockpitResultComponent> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_fragment_container)
    LinearLayout fragmentContainer;
    private String locationId, stateId, diagnoseId, dateFrom, dateTo;

    @Override
    public int getLayout() {
        return R.layout.activity_cockpit_result;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getSupportActionBar, which would otherwise return null for this
        // toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_cockpit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An extra that is absent comes back as null and is forwarded as null, meaning no filter.
        locationId = getIntent().getStringExtra("location-id");
        stateId = getIntent().getStringExtra("state-id");
        diagnoseId = getIntent().getStringExtra("diagnose-id");
        dateFrom = getIntent().getStringExtra("date-from");
        dateTo = getIntent().getStringExtra("date-to");
        CockpitResultFragment cockpitResultFragment = CockpitResultFragment.newInstance();
        // Keys are the same strings CockpitResultFragment reads from its arguments.
        Bundle args = new Bundle();
        args.putString("location-id", locationId);
        args.putString("state-id", stateId);
        args.putString("diagnose-id", diagnoseId);
        args.putString("date-from", dateFrom);
        args.putString("date-to", dateTo);
        cockpitResultFragment.setArguments(args);
        replaceFragment(R.id.ll_fragment_container, cockpitResultFragment, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public CockpitResultComponent getComponent() {
        // Each call builds a new component, so @ActivityScope bindings are single only within the
        // one component returned.
        return DaggerCockpitResultComponent.builder()
                .userComponent(getUserComponent())
                .cockpitResultModule(new CockpitResultModule())
                .build();
    }
}
