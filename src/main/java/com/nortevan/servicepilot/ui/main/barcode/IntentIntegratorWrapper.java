package com.nortevan.servicepilot.ui.main.barcode;

import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * Wrapper around {@link IntentIntegrator} that starts the scan from the barcode fragment,
 * so the result is delivered to that fragment.
 */
public class IntentIntegratorWrapper extends IntentIntegrator {

    private final BarcodeFragment fragment;

    public IntentIntegratorWrapper(BarcodeFragment barcodeFragment) {
        // The activity is read here, so the fragment must be attached.
        super(barcodeFragment.getActivity());
        this.fragment = barcodeFragment;
    }

    /**
     * Starting from the fragment delivers the result to BarcodeFragment.onActivityResult.
     */
    @Override
    protected void startActivityForResult(Intent intent, int code) {
        fragment.startActivityForResult(intent, code);
    }
}
