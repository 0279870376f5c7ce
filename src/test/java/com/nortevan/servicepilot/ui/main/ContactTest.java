/*
 * Checks the contact screen of the newuser customer, opened through the drawer after the terms are
 * accepted and the data synced. One test reads the shown address, phone and email, confirms the
 * call dialog with CALL_PHONE granted, and inspects the started call and mail intents. The other
 * test calls the fragment's onMapReady directly with a GoogleMap and a CameraUpdateFactory whose
 * delegates are dynamic proxies. It then reads the marker, the camera move and the gesture setting
 * from the one list of recorded calls they share.
 */
package com.nortevan.servicepilot.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.ui.main.contact.ContactFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The contact screen shows the customer's own headquarters (Rotterdam for newuser). */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends PortalTest {

    /** Opens the screen from the customer's drawer, as the app does. */
    private static MainActivity openContact() {
        // blockingFirst waits for the acceptance before login and sync run, so it is in place by
        // the time MainActivity starts.
        TestSupport.application().getApplicationComponent().authenticationManager().acceptTermsOfUse("newuser").blockingFirst();
        TestSupport.loginAndSync("newuser");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.drawer_contact));
        // The fragment is swapped in through the fragment manager, so the helper waits until the
        // container holds a ContactFragment.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container) instanceof ContactFragment);
        return activity;
    }

    @Test
    public void showsHeadquartersAndCallsIt() {
        MainActivity activity = openContact();

        assertEquals("Havenweg 8", ((TextView) activity.findViewById(R.id.tv_contact_location_street)).getText().toString());
        assertEquals("3011 Rotterdam", ((TextView) activity.findViewById(R.id.tv_contact_location_city)).getText().toString());
        TextView phone = activity.findViewById(R.id.tv_contact_phone);
        assertEquals("+31 10 000 20 99", phone.getText().toString());

        // Granted before the tap so that confirming the dialog starts the call rather than ending
        // in a denial.
        shadowOf(TestSupport.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The tap opens a confirmation dialog whose positive button places the call; idling lets
        // that click's work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI keeps the number as shown, spaces included.
        assertEquals("tel:+31 10 000 20 99", call.getData().toString());

        activity.findViewById(R.id.tv_contact_email).performClick();
        // The mail intent is not started directly: it travels as the EXTRA_INTENT extra of the
        // started intent, as with a chooser.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"service.rotterdam@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Google's map service can't run here: the MapFragment shows its "Play services missing"
     * notice and never calls back. The fragment's onMapReady is driven with a map whose
     * delegates record the calls.
     */
    @Test
    public void mapMarksHeadquarters() {
        MainActivity activity = openContact();
        ContactFragment fragment = (ContactFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);

        List<Object[]> calls = new ArrayList<>();
        // Gives CameraUpdateFactory a recording delegate. Without an installed delegate its
        // factory methods cannot build updates, so the camera calls in onMapReady would fail here.
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class, calls));
        // Calls that onMapReady makes on this GoogleMap reach the map delegate proxy and land in
        // the same calls list as those of the camera factory.
        fragment.onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class, calls)));

        // The first argument of the first addMarker call is the MarkerOptions handed to the map;
        // findFirst().get() fails the test if no marker was added.
        MarkerOptions marker = (MarkerOptions) calls.stream().filter(c -> c[0].equals("addMarker")).findFirst().get()[1];
        assertEquals(new LatLng(51.9225, 4.4792), marker.getPosition());
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("moveCamera")));
        // setAllGesturesEnabled is recorded at all only because interface results of the map
        // delegate, such as its settings delegate, are recorders too. Its false argument means the
        // map cannot be moved by touch.
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("setAllGesturesEnabled") && Boolean.FALSE.equals(c[1])));
    }

    /** A delegate that records each call with its first argument; interface results record too. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<Object[]> calls) {
        // Each call on the proxy appends the method name and its first argument to the shared
        // list, or null for a call without arguments. An interface result gets a new recorder on
        // the same list, so chained delegates keep recording. Boolean results are false, other
        // primitive results 0, and every other result, void included, is null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args == null ? null : args[0]});
            Class<?> result = method.getReturnType();
            return result.isInterface() ? recorder(result, calls) : result == boolean.class ? Boolean.FALSE
                    : result.isPrimitive() && result != void.class ? 0 : null;
        });
    }
}
