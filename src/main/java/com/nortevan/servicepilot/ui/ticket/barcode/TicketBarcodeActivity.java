/*
 * Lets the user pick a belt for a ticket by camera scan, by typing a barcode, or from a list of
 * the ticket's assigned belt tasks. Every successful path returns the chosen belt's id as
 * EXTRA_BELT_ID with RESULT_OK and finishes the activity. Scan results arrive in onActivityResult
 * and, like typed codes, go to checkBarcode, which asks the presenter for the belt and shows one
 * of three dialogs. The presenter is injected through getComponent using the ticket from the
 * launching intent, and it is attached in onResume and detached in onPause.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseActivity;
import com.nortevan.servicepilot.ui.main.barcode.BarcodeMultipleBeltsAdapter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketBarcodeActivity extends BaseActivity implements HasComponent<TicketBarcodeComponent>, TicketBarcodePresenter.TicketBarcodeView {

    /**
     * Key for the Ticket put in by createIntent and read back when the component is built.
     */
    public static final String EXTRA_TICKET = "extra-ticket";
    /**
     * Key under which the selected belt's id goes back to the caller in the result intent.
     */
    public static final String EXTRA_BELT_ID = "extra-belt-id";

    @Inject
    TicketBarcodePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ticket_barcode_search_text)
    EditText searchEt;

    /**
     * Kept as a field so the row click listener can look up the clicked task with get(position).
     */
    private BeltTaskAdapter beltTaskAdapter;
    private MaterialDialog progressDialog;

    /**
     * The ticket is read back later with getParcelableExtra, so it travels as a Parcelable.
     * Callers must start this activity for a result to receive the belt id.
     */
    public static Intent createIntent(Context context, Ticket ticket) {
        Intent intent = new Intent(context, TicketBarcodeActivity.class);
        intent.putExtra(EXTRA_TICKET, ticket);
        return intent;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ticket_barcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just been given the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // IntentIntegrator decodes the scanner's reply from the request code, the result code and
        // the returned intent.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        Timber.d("Barcode scan result:" + resultCode);
        Timber.d("Barcode scan content:" + result.getContents());

        // Only RESULT_OK counts as a scan; a cancelled or failed scan shows the invalid-barcode
        // toast.
        if (resultCode == RESULT_OK) {
            checkBarcode(result.getContents());
        } else {
            Toast.makeText(this, R.string.barcode_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    private void checkBarcode(String code) {
        // Scanned and typed codes both take this path, and a null belt means nothing matched.
        Belt belt = presenter.findBeltByBarcode(code);

        if (belt == null) {
            Timber.d("Belt not found");

            // The not-found dialog's only action is the close button in its custom layout.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .titleColorRes(R.color.theme_primary)
                    .dividerColorRes(R.color.gray)
                    .title(R.string.barcode_not_found)
                    .customView(R.layout.dialog_barcode_not_found, false)
                    .build();

            Button ok = (Button) dialog.findViewById(R.id.bt_scanner_close);

            ok.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();

        } else {
            Timber.d("Belt found, barcode:" + belt.getBarcode() + " application:" + belt.getBeltImplementation().getClientApplicationName() + " line:" +
                    belt.getBeltImplementation().getClientProcessName() + " belt:" + belt.getBeltImplementation().getClientBeltName());

            // A belt with no parent is shown on its own; a belt with a parent is shown as that
            // parent plus the parent's child belts.
            if (belt.getParentBelt() == null) {
                Timber.d("Belt has no parent");
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .titleColorRes(R.color.theme_primary)
                        .dividerColorRes(R.color.gray)
                        .title(R.string.barcode_found)
                        .customView(R.layout.dialog_barcode_found_single, false)
                        .build();

                TextView barcode = (TextView) dialog.findViewById(R.id.tv_barcode_number);
                TextView application = (TextView) dialog.findViewById(R.id.tv_application_single);
                TextView line = (TextView) dialog.findViewById(R.id.tv_barcode_line);
                TextView beltName = (TextView) dialog.findViewById(R.id.tv_barcode_belt);
                Button detailBtn = (Button) dialog.findViewById(R.id.bt_open_product);

                barcode.setText(belt.getBarcode());
                application.setText(belt.getBeltImplementation().getClientApplicationName());
                line.setText(belt.getBeltImplementation().getClientProcessName());
                beltName.setText(belt.getBeltImplementation().getClientBeltName());

                // Choosing the product returns the scanned belt's id and closes the screen.
                detailBtn.setOnClickListener(v -> {
                    dialog.dismiss();

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(EXTRA_BELT_ID, belt.getId());

                    setResult(RESULT_OK, resultIntent);
                    finish();
                });

                dialog.show();
            } else {
                // Row positions in the adapter below are turned into belts through this list, so
                // the list and the adapter's query must give the same belts in the same order.
                List<Belt> relatedBelts = presenter.getBeltsByParentId(belt.getParentBelt().getId());
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .titleColorRes(R.color.theme_primary)
                        .dividerColorRes(R.color.gray)
                        .title(R.string.barcode_found)
                        .customView(R.layout.dialog_barcode_found_multiple, false)
                        .build();

                LinearLayout parent = (LinearLayout) dialog.findViewById(R.id.tv_barcode_dialog_multiple_parent);
                TextView barcode = (TextView) dialog.findViewById(R.id.tv_barcode_m_number);
                TextView application = (TextView) dialog.findViewById(R.id.tv_benaming_multiple);
                TextView line = (TextView) dialog.findViewById(R.id.tv_barcode_m_line);
                TextView beltName = (TextView) dialog.findViewById(R.id.tv_barcode_m_belt);

                // The header shows the parent belt's details, not those of the scanned belt.
                barcode.setText(belt.getParentBelt().getBarcode());
                application.setText(belt.getParentBelt().getBeltImplementation().getClientApplicationName());
                line.setText(belt.getParentBelt().getBeltImplementation().getClientProcessName());
                beltName.setText(belt.getParentBelt().getBeltImplementation().getClientBeltName());

                // Tapping the parent header returns belt.getId(), the scanned belt's id, not the
                // parent's.
                parent.setOnClickListener(v -> {
                    dialog.dismiss();

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(EXTRA_BELT_ID, belt.getId());

                    setResult(RESULT_OK, resultIntent);
                    finish();
                });

                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_scan_related);

                BarcodeMultipleBeltsAdapter adapter = new BarcodeMultipleBeltsAdapter(presenter.loadBeltsByParentIdQuery(belt.getParentBelt().getId()),
                        this, new ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dialog.dismiss();

                        // For example, tapping row 2 returns relatedBelts.get(2).getId().
                        Intent resultIntent = new Intent().putExtra(EXTRA_BELT_ID, relatedBelts.get(position).getId());
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        //Intentionally left blank.
                    }
                });

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);

                dialog.show();

                // The query starts after show, so the list fills in once the async load completes.
                adapter.queryAsync();
            }
        }
    }

    @OnClick(R.id.ticket_barcode_scan)
    public void scanBarcode() {
        final IntentIntegrator integrator = new IntentIntegrator(TicketBarcodeActivity.this);

        if (Build.VERSION.SDK_INT > 22) {
            // Defaults to granted and is replaced by the real check on API 23 and up.
            int cameraPermission = PackageManager.PERMISSION_GRANTED;

            if (Build.VERSION.SDK_INT >= 23) {
                cameraPermission = this.checkSelfPermission(Manifest.permission.CAMERA);
            }

            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.CAMERA};

                if (Build.VERSION.SDK_INT >= 23) {
                    this.requestPermissions(permissions, 200);
                }
            } else {
                integrator.initiateScan();
            }
        } else {
            integrator.initiateScan();
        }
    }

    @OnClick(R.id.ticket_barcode_search)
    public void searchBarcode() {
        // Typed text goes through the same lookup as a scanned code, with no trimming.
        checkBarcode(searchEt.getText().toString());
    }

    @OnClick(R.id.bt_select)
    public void selectBarcode() {
        // A new adapter is created on each tap and replaces the field that the click listener
        // reads.
        beltTaskAdapter = new BeltTaskAdapter(presenter.loadAssignedBeltTasksQuery(), this, new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent resultIntent = new Intent();
                // Returns the belt of the tapped task, looked up in the current adapter at the
                // clicked position.
                resultIntent.putExtra(EXTRA_BELT_ID, beltTaskAdapter.get(position).getBelt().getId());

                setResult(RESULT_OK, resultIntent);

                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //Intentionally left blank.
            }
        });

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.belts_installed)
                .titleColorRes(R.color.theme_primary)
                .adapter(beltTaskAdapter, new LinearLayoutManager(this))
                .build();
        RecyclerView recyclerView = dialog.getRecyclerView();
        // Adds a divider between rows in the dialog's list.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        dialog.show();

        // The query runs after show, so the dialog's list fills in asynchronously.
        beltTaskAdapter.queryAsync();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is attached only while the activity is resumed, between onResume and
        // onPause.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public TicketBarcodeComponent getComponent() {
        // Builds a new component on every call and reads the ticket from the launching intent; the
        // activity-scoped presenter is cached only inside that one component.
        return DaggerTicketBarcodeComponent.builder()
                .userComponent(getUserComponent())
                .ticketBarcodeModule(new TicketBarcodeModule(getIntent().getParcelableExtra(EXTRA_TICKET)))
                .build();
    }
}
