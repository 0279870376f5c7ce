/*
 * Shows the contact details of the user's headquarter, a map marker at its location, and tappable
 * phone, email and link rows. onActivityCreated reads the headquarter through the presenter, fills
 * the text views, keeps the coordinates and URLs in fields, and registers click listeners only
 * when both the headquarter and its address exist. The map fragment reports back asynchronously
 * through onMapReady, which reads the stored coordinates. Taps go through onClick, which opens
 * call, email or browser intents, asking for CALL_PHONE via RxPermissions before a call. The
 * presenter is attached in onResume, detached in onPause, and the map fragment is removed in
 * onDestroyView.
 */
package com.nortevan.servicepilot.ui.main.contact;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.location.Address;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import timber.log.Timber;

public class ContactFragment extends BaseFragment<MainComponent>
        implements ContactPresenter.ContactView, OnMapReadyCallback, View.OnClickListener
{
    /**
     * Bound by ContactFragment_ViewBinding from the fragment_contact layout; each of these ids
     * must be present there.
     */
    @BindView(R.id.tv_contact_location_street)
    TextView street;

    @BindView(R.id.tv_contact_location_city)
    TextView city;

    @BindView(R.id.tv_contact_phone)
    TextView phone;

    @BindView(R.id.tv_contact_service)
    TextView service;

    @BindView(R.id.tv_contact_email)
    TextView email;

    @BindView(R.id.tv_social_blog)
    TextView blog;

    @BindView(R.id.tv_social_website)
    TextView website;

    @BindView(R.id.tv_social_youtube)
    TextView youtube;

    /**
     * Set by the members injector when inject() runs; it is read in onActivityCreated before
     * attachView is called in onResume.
     */
    @Inject
    ContactPresenter presenter;

    /**
     * These stay null unless headquarter and address data were found, and onMapReady and the click
     * handlers read them later.
     */
    private String latitude;
    private String longitude;
    private String blogUrl;
    private String websiteUrl;
    private String youtubeUrl;
    /**
     * Created in onActivityCreated and used only inside the phone-call dialog callbacks.
     */
    private RxPermissions rxPermissions;

    public static ContactFragment newInstance()
    {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The user's headquarter row and its address; either may be null.
        HabasitHeadquarter habasitHeadquarter = presenter.getHabasitHeadquarter();
        Address address = habasitHeadquarter != null ? habasitHeadquarter.getAddress() : null;

        if (habasitHeadquarter == null)
        {
            Timber.d("Headquarter data is missing");
        }

        if (address == null)
        {
            Timber.d("Address data is missing");
        }

        // When either part is missing, the text views keep their layout text and no click
        // listeners are set, so the rows do nothing on tap and the URL fields are never read.
        if (habasitHeadquarter != null && address != null)
        {
            street.setText(address.getStreet() + " " + address.getStreetNumber());
            city.setText(address.getZipCode() + " " + address.getTown());
            phone.setText(habasitHeadquarter.getEmergencyPhoneNumber());
            service.setText(habasitHeadquarter.getServicePhoneNumber());
            email.setText(habasitHeadquarter.getServiceEmail());

            latitude = address.getLatitude();
            longitude = address.getLongitude();
            blogUrl = habasitHeadquarter.getBlogUrl();
            websiteUrl = habasitHeadquarter.getWebsiteUrl();
            youtubeUrl = habasitHeadquarter.getYoutubeUrl();

            phone.setOnClickListener(this);
            service.setOnClickListener(this);
            email.setOnClickListener(this);
            blog.setOnClickListener(this);
            website.setOnClickListener(this);
            youtube.setOnClickListener(this);
        }

        // The map fragment is looked up by id in the activity's framework FragmentManager, not in
        // this fragment's child manager. getMapAsync later calls onMapReady on this fragment.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager()
                .findFragmentById(R.id.contact_map);
        mapFragment.getMapAsync(this);

        rxPermissions = new RxPermissions(getActivity());
        rxPermissions.setLogging(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Removes the map fragment from the activity when this view goes away.
        // commitAllowingStateLoss lets the removal commit even if the activity state has already
        // been saved.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager()
                .findFragmentById(R.id.contact_map);

        if (mapFragment != null)
        {
            getActivity().getFragmentManager().beginTransaction().remove(mapFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void inject()
    {
        getComponent().inject(this);
    }

    @Override
    public void onMapReady(GoogleMap map)
    {
        // The marker is placed only when both coordinate strings are non-empty. They are parsed as
        // decimal degrees, and the camera is centred on that point at zoom level 14.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
        {
            LatLng habasitLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            map.addMarker(new MarkerOptions()
                    .position(habasitLatLng)
                    .title("Contoso Belts")
            );
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(habasitLatLng, 14));

            // All gestures are disabled, so the map stays fixed on the marker.
            map.getUiSettings().setAllGesturesEnabled(false);
        }
        else
        {
            Timber.d("Geo data is missing");
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the six views given this listener in onActivityCreated can reach this switch.
        switch (v.getId())
        {
            case R.id.tv_contact_phone:
                // The call flow has three steps: the user confirms in a dialog, then CALL_PHONE is
                // requested, and only a granted result starts the call. A denial shows a short
                // toast instead. The number is read from the phone view's text at confirm time.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.call_habasit)
                        .titleColorRes(R.color.theme_primary)
                        .content(R.string.call_habasit_confirmation)

                        .positiveText(R.string._continue)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // setPackage limits the ACTION_CALL intent to the platform telecom
                            // package, so no other app is offered the call.
                            intent.setPackage("com.android.server.telecom");
                            intent.setData(Uri.parse("tel:" + phone.getText().toString()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            rxPermissions
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(accepted -> {
                                        if (accepted)
                                        {
                                            startActivity(intent);
                                        }
                                        else
                                        {
                                            Toast.makeText(getActivity(), R.string._permission_denied, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        })

                        .build().show();
                break;

            case R.id.tv_contact_service:
                // Same flow as the phone case, but the number is taken from the service view's
                // text.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.call_habasit_24_7_service)
                        .titleColorRes(R.color.theme_primary)
                        .content(R.string.call_habasit_24_7_service_confirmation)

                        .positiveText(R.string._continue)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setPackage("com.android.server.telecom");
                            intent.setData(Uri.parse("tel:" + service.getText().toString()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            rxPermissions
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(accepted -> {
                                        if (accepted)
                                        {
                                            startActivity(intent);
                                        }
                                        else
                                        {
                                            Toast.makeText(getActivity(), R.string._permission_denied, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        })

                        .build().show();
                break;

            case R.id.tv_contact_email:
                // Sends an ACTION_SEND intent through a system chooser, with the address from the
                // email view's text placed in EXTRA_EMAIL as a one-element array.
                Intent sendEmail = new Intent(Intent.ACTION_SEND);
                sendEmail.setType("plain/text");
                sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { email.getText().toString() });
                startActivity(Intent.createChooser(sendEmail, getString(R.string.send_email_to_habasit)));
                break;

            case R.id.tv_social_blog:
                // The blog link opens in a viewer only after the user confirms the dialog.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.habasit_blog)
                        .titleColorRes(R.color.theme_primary)
                        .content(R.string.habasit_blog_confirmation)

                        .positiveText(R.string._continue)
                        .onPositive((dialog, which) -> {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(blogUrl)));
                        })

                        .build().show();
                break;

            case R.id.tv_social_website:
                // Same confirm-then-view flow as the blog case, using websiteUrl.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.habasit_website)
                        .titleColorRes(R.color.theme_primary)
                        .content(R.string.habasit_website_confirmation)

                        .positiveText(R.string._continue)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(websiteUrl));
                            startActivity(intent);
                        })

                        .build().show();
                break;

            case R.id.tv_social_youtube:
                // Unlike the blog and website rows, there is no confirmation dialog here. The
                // intent first targets the named app package, and if no activity there handles it,
                // ActivityNotFoundException is caught and the same URL is retried without a
                // package so any viewer can take it.
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.google.android.youtube");
                    intent.setData(Uri.parse(youtubeUrl));
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(youtubeUrl));
                    startActivity(intent);
                }
                break;
        }
    }
}
