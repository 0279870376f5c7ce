/*
 * Lets the user scan a barcode with the ZXing scanner or type one in, looks up the matching belt
 * through BarcodePresenter, and shows the answer in a MaterialDialog. Both paths end in
 * checkBarcode. It finds the belt synchronously, then subscribes to the related-belt query on an
 * io thread and collects the results into relatedBelts on the main thread. When that stream
 * completes or fails, showDialog picks the single or the multiple layout from the size of
 * relatedBelts. The presenter is injected in inject() and is attached only between onResume and
 * onPause.
 */
package com.nortevan.servicepilot.ui.main.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.nortevan.servicepilot.ui.product.ProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that allows you to scan or enter a barcode and look up its belt.
 * If no belt is found a "not found" dialog is shown.
 * Otherwise the dialog shows the information of a single belt, or of the belt
 * together with a list of its related belts.
 */
public class BarcodeFragment extends BaseFragment<MainComponent> implements BarcodePresenter.BarcodeView {

    /**
     * Assigned directly by BarcodeFragment_MembersInjector, which is why the field cannot be
     * private.
     */
    @Inject BarcodePresenter presenter;

    /**
     * Written directly by BarcodeFragment_ViewBinding when the layout is bound, and set back to
     * null by its unbind.
     */
    @BindView(R.id.bt_scannen) Button scanBtn;
    @BindView(R.id.bt_barcode_versturen) Button searchBtn;
    @BindView(R.id.et_scanner_send_barcode) EditText searchEt;

    /**
     * Belt found by the last checkBarcode call, or null when nothing matched. showDialog and its
     * click handlers read this field when they run, not when they were set up, so a newer lookup
     * replaces what they show and open.
     */
    private Belt belt;

    /**
     * Related belts collected by the observer in checkBarcode. It is cleared at the start of each
     * lookup and again on error. Its size decides which dialog layout showDialog builds, and row
     * clicks in the multiple dialog index into it.
     */
    private List<Belt> relatedBelts = new ArrayList<>();

    public static Fragment newInstance() {
        return new BarcodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_barcode, container, false);
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On API 22 and below, camera access is granted at install time, so the scan starts at
        // once. On API 23 and above, the runtime CAMERA permission is checked first.
        scanBtn.setOnClickListener(v -> {
            // The wrapper is what sends the scan result back to this fragment's onActivityResult
            // rather than to the activity.
            IntentIntegrator scanIntegrator = new IntentIntegratorWrapper(this);
            // "> 22" and ">= 23" select the same versions, so inside this branch the inner version
            // checks always take their API 23 side.
            if (Build.VERSION.SDK_INT > 22) {
                int permissionCheck = Build.VERSION.SDK_INT >= 23 ? PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) : PackageManager.PERMISSION_GRANTED;
                // When the permission is missing, this click only asks for it with request code
                // 200 and no scan starts; the user has to tap scan again.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    String[] permissionRequest = new String[]{Manifest.permission.CAMERA};
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(permissionRequest, 200);
                    }
                } else {
                    scanIntegrator.initiateScan();
                }
            } else {
                scanIntegrator.initiateScan();
            }
        });

        // Typed barcodes go through the same lookup as scanned ones, passed exactly as typed, with
        // no trimming.
        searchBtn.setOnClickListener(v -> checkBarcode(searchEt.getText().toString()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only resultCode decides whether the lookup runs, so a cancelled scan shows the
        // invalid-barcode toast.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            checkBarcode(scanningResult.getContents());
        } else {
            Toast.makeText(getContext(), R.string.barcode_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The belt query runs synchronously on the calling thread, which is the main thread for both
     * callers. If a belt is found, the asynchronous related-belt lookup starts; otherwise the
     * not-found dialog is shown.
     */
    private void checkBarcode(String contents) {
        belt = presenter.findBeltByBarcode(contents);

        if (belt != null) {
            // Cleared before subscribing because onNext only appends. Without this, belts from an
            // earlier lookup would stay in the list and could send a belt with no relations to the
            // multiple dialog.
            relatedBelts.clear();
            // The subscription is tied to the fragment lifecycle. onComplete opens the dialog,
            // and onError opens the single belt dialog without related belts.
            presenter.findRelatedBelts(belt.getId())
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<List<Belt>>() {
                        @Override
                        public void onNext(List<Belt> belts) {
                            // findRelatedBelts emits one single-element list per related row, so
                            // this runs once per belt. For three related belts it runs three
                            // times, and relatedBelts holds 3 items before onComplete.
                            relatedBelts.addAll(belts);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Drops any belts appended before the failure; otherwise a partial
                            // list would still select the multiple layout.
                            relatedBelts.clear();
                            showDialog();
                        }

                        @Override
                        public void onComplete() {
                            showDialog();
                        }
                    });
        } else {
            // The close button is looked up in the built dialog and does nothing but dismiss it.
            MaterialDialog notFoundDialog = new MaterialDialog.Builder(getActivity())
                    .titleColorRes(R.color.theme_primary)
                    .dividerColorRes(R.color.gray)
                    .title(R.string.barcode_not_found)
                    .customView(R.layout.dialog_barcode_not_found, false)
                    .build();

            Button closeNotFoundBtn = (Button) notFoundDialog.findViewById(R.id.bt_scanner_close);
            closeNotFoundBtn.setOnClickListener(v1 -> notFoundDialog.dismiss());
            notFoundDialog.show();
        }

    }

    /**
     * Must run on the main thread after belt is set. Both branches fill the same four fields from
     * belt and its implementation; they differ in layout ids and in which view opens the product
     * screen.
     */
    private void showDialog() {
        // Without related belts show the single belt dialog, otherwise the dialog with the related belts list.
        if (!(relatedBelts.size() > 0)) {
            MaterialDialog resultDialog = new MaterialDialog.Builder(getActivity())
                    .titleColorRes(R.color.theme_primary)
                    .dividerColorRes(R.color.gray)
                    .title(R.string.barcode_found)
                    .customView(R.layout.dialog_barcode_found_single, false)
                    .build();

            final TextView tvBarcodeNumber = (TextView) resultDialog.findViewById(R.id.tv_barcode_number);
            final TextView tvApplication = (TextView) resultDialog.findViewById(R.id.tv_application_single);
            final TextView tvLine = (TextView) resultDialog.findViewById(R.id.tv_barcode_line);
            final TextView tvBelt = (TextView) resultDialog.findViewById(R.id.tv_barcode_belt);

            tvBarcodeNumber.setText(belt.getBarcode());
            tvApplication.setText(belt.getBeltImplementation().getClientApplicationName());
            tvLine.setText(belt.getBeltImplementation().getClientProcessName());
            tvBelt.setText(belt.getBeltImplementation().getClientBeltName());

            // In the single layout, a dedicated button opens ProductActivity for the found belt.
            Button openProductBtn = (Button) resultDialog.findViewById(R.id.bt_open_product);
            openProductBtn.setOnClickListener(v -> startActivity(ProductActivity.createIntent(getActivity(), belt.getId())));
            resultDialog.show();
        } else {
            MaterialDialog resultDialog = new MaterialDialog.Builder(getActivity())
                    .titleColorRes(R.color.theme_primary)
                    .dividerColorRes(R.color.gray)
                    .title(R.string.barcode_found)
                    .customView(R.layout.dialog_barcode_found_multiple, false)
                    .build();

            final LinearLayout llDialog = (LinearLayout) resultDialog.findViewById(R.id.tv_barcode_dialog_multiple_parent);
            final TextView tvBarcodeNumber = (TextView) resultDialog.findViewById(R.id.tv_barcode_m_number);
            final TextView tvApplication = (TextView) resultDialog.findViewById(R.id.tv_benaming_multiple);
            final TextView tvLine = (TextView) resultDialog.findViewById(R.id.tv_barcode_m_line);
            final TextView tvBelt = (TextView) resultDialog.findViewById(R.id.tv_barcode_m_belt);

            tvBarcodeNumber.setText(belt.getBarcode());
            tvApplication.setText(belt.getBeltImplementation().getClientApplicationName());
            tvLine.setText(belt.getBeltImplementation().getClientProcessName());
            tvBelt.setText(belt.getBeltImplementation().getClientBeltName());

            // In the multiple layout, the whole block showing the found belt is the click target
            // for its product screen.
            llDialog.setOnClickListener(v -> startActivity(ProductActivity.createIntent(getActivity(), belt.getId())));

            RecyclerView rvRelatedProducts = (RecyclerView) resultDialog.findViewById(R.id.rv_scan_related);
            // The adapter gets its own Result from loadRelatedBelts, which uses the same parent-id
            // filter as findRelatedBelts. The click handler still resolves the position in
            // relatedBelts, not in that Result.
            BarcodeMultipleBeltsAdapter adapter = new BarcodeMultipleBeltsAdapter(presenter.loadRelatedBelts(belt.getId()), getActivity(), new ClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    startActivity(ProductActivity.createIntent(getActivity(), relatedBelts.get(pos).getId()));
                }

                @Override
                public void onItemLongClick(View view, int pos) {

                }
            });

            rvRelatedProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRelatedProducts.setAdapter(adapter);


            // queryAsync, inherited from BaseQueryAdapter, is called after show(). performQuery in
            // this adapter hands back the Result passed above.
            resultDialog.show();
            adapter.queryAsync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach and detach are paired in onResume and onPause, so the presenter holds this view
        // only while the fragment is resumed.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }
}
