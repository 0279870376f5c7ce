/*
 * Drives product screens of the main, product, belt doctor, replacement, change-request and order
 * activities against the portal that PortalTest starts for this class, after logging in and
 * syncing as a seed user. Belts are found by barcode in the synced local store, activities are
 * started from the intents the app builds, and the results are checked in the portal's recorded
 * requests and records or in the local store. Counts are read before an action and compared after,
 * because the portal is shared by all tests of the class and keeps what earlier tests sent.
 */
package com.nortevan.servicepilot.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.ui.main.MainActivity;
import com.nortevan.servicepilot.ui.product.ProductActivity;
import com.nortevan.servicepilot.ui.product.beltdoctor.BeltDoctorActivity;
import com.nortevan.servicepilot.ui.product.beltreplace.BeltReplaceActivity;
import com.nortevan.servicepilot.ui.product.changerequest.ProductChangeRequestActivity;
import com.nortevan.servicepilot.ui.product.order.OrderActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends PortalTest {

    /**
     * Opens the main activity, switches the drawer to the barcode screen, types the code and sends
     * it, then returns the dialog that the search shows; the button is awaited because the screen
     * is placed asynchronously.
     */
    private static Dialog search(String code) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = main.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(R.id.drawer_barcode, 0);
        TestSupport.await(() -> main.findViewById(R.id.bt_barcode_versturen) != null);
        ((EditText) main.findViewById(R.id.et_scanner_send_barcode)).setText(code);
        main.findViewById(R.id.bt_barcode_versturen).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Finds the synced belt with the barcode in the current user's store; first() throws when no
     * belt has it.
     */
    private static String beltId(String barcode) {
        return TestSupport.application().getUserComponent().entityDataStore().select(Belt.class)
                .where(Belt.BARCODE.eq(barcode)).get().first().getId();
    }

    /**
     * Builds the activity from the intent and takes it through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void typedCodeFindsOneBeltAndOpensItsProduct() {
        TestSupport.loginAndSync("tech");
        Dialog dialog = search("BC1001");
        assertEquals("BC1001", ((TextView) dialog.findViewById(R.id.tv_barcode_number)).getText().toString());
        dialog.findViewById(R.id.bt_open_product).performClick();
        // The open-product button starts the product activity through the application, so the
        // intent is taken from the application's queue and the activity is built from it.
        Intent next = shadowOf(TestSupport.application()).getNextStartedActivity();
        ProductActivity product = start(ProductActivity.class, next);
        TestSupport.await(() -> "BC1001".equals(((TextView) product.findViewById(R.id.tv_product_info_barcode)).getText().toString()));

        // technical info: the belt's item has documents in the user's language, so the no-documents text stays hidden
        ((ViewPager) product.findViewById(R.id.vp_product)).setCurrentItem(2);
        // The documents list is created only when its page is shown, so the wait covers both its
        // existence and a non-empty adapter.
        TestSupport.await(() -> product.findViewById(R.id.rv_documents) != null
                && ((RecyclerView) product.findViewById(R.id.rv_documents)).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, product.findViewById(R.id.tv_product_documents_none).getVisibility());
    }

    @Test
    public void unknownCodeGetsNotFoundDialog() {
        TestSupport.loginAndSync("tech");
        // An unknown barcode shows a dialog with a close button, and clicking it must dismiss that
        // dialog.
        Dialog dialog = search("BC9999");
        assertNotNull(dialog.findViewById(R.id.bt_scanner_close));
        dialog.findViewById(R.id.bt_scanner_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adviceRequestWithPhotoReachesServer() throws Exception {
        TestSupport.loginAndSync("tech");
        BeltDoctorActivity doctor = start(BeltDoctorActivity.class,
                BeltDoctorActivity.createIntent(TestSupport.application(), beltId("BC1001")));
        // The add-photo button starts a camera capture for a result; the test answers it with an 8
        // by 8 JPEG written to a temp file and passed as the data Uri of a successful result.
        doctor.findViewById(R.id.belt_doctor_add_photo_button).performClick();
        Intent capture = shadowOf(doctor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = File.createTempFile("belt", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(doctor).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((TextInputLayout) doctor.findViewById(R.id.belt_doctor_remark)).getEditText().setText("Edge worn");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce takes one click a frame
        doctor.findViewById(R.id.belt_doctor_ask_advice).performClick();
        // The activity finishes once the request has been sent, so finishing marks the point where
        // the portal can be checked.
        TestSupport.await(doctor::isFinishing);
        List<Map<String, Object>> advice = portal.requests("advice");
        // The newest advice request must carry the typed remark and the temp file's name as the
        // photo's filename.
        Map<String, Object> last = advice.get(advice.size() - 1);
        assertEquals("Edge worn", last.get("remarks"));
        assertEquals(photo.getName(), ((Map<?, ?>) last.get("photo")).get("filename"));
    }

    @Test
    public void replacementReachesServerAndStoresLog() {
        // The replacement is sent as the customer user.
        TestSupport.loginAndSync("customer");
        String id = beltId("BC1001");
        // The belt-log count before the send, so exactly one more record proves that the
        // replacement arrived.
        int logs = portal.records("belt-log").size();
        BeltReplaceActivity replace = start(BeltReplaceActivity.class, BeltReplaceActivity.createIntent(TestSupport.application(), id));
        replace.findViewById(R.id.belt_replace_unplanned).performClick();
        ((TextInputLayout) replace.findViewById(R.id.belt_replace_remark)).getEditText().setText("Torn");
        shadowOf(Looper.getMainLooper()).idle();
        replace.findViewById(R.id.belt_replace_send).performClick();
        TestSupport.await(replace::isFinishing);
        List<Map<String, Object>> records = portal.records("belt-log");
        assertEquals(logs + 1, records.size());
        Map<String, Object> log = records.get(records.size() - 1);
        // The unplanned choice arrives as planned false; the new log's id is then looked up
        // locally to check that the remark was also stored on the device.
        assertEquals(false, log.get("planned"));
        BeltLog stored = TestSupport.application().getUserComponent().entityDataStore().select(BeltLog.class)
                .where(BeltLog.ID.eq(String.valueOf(log.get("id")))).get().firstOrNull();
        assertEquals("Torn", stored.getRemarks());
    }

    @Test
    public void changeRequestSendsChangedFields() throws Exception {
        TestSupport.loginAndSync("tech");
        // The controller is kept so that the activity can be paused while the send is still in
        // flight.
        ActivityController<ProductChangeRequestActivity> controller = Robolectric.buildActivity(ProductChangeRequestActivity.class,
                ProductChangeRequestActivity.createIntent(TestSupport.application(), beltId("BC1001"))).setup();
        ProductChangeRequestActivity change = controller.get();
        EditText length = change.findViewById(R.id.pcr_length);
        // The form is filled from the belt asynchronously, so the length field is edited only
        // after it holds a value.
        TestSupport.await(() -> length.getText().length() > 0);
        length.setText("1234");
        // The number of change requests before sending; the request this click causes is then the
        // entry at that index.
        int before = portal.requests("change").size();
        change.findViewById(R.id.pcr_send).performClick();
        TestSupport.await(() -> portal.requests("change").size() > before);
        // leaving before the result is shown drops it instead of crashing
        controller.pause();
        TestSupport.idleWithoutCrash(1500);
        // The changed fields arrive as a JSON string, and only the edited length needs checking
        // here.
        org.json.JSONObject changes = new org.json.JSONObject((String) portal.requests("change").get(before).get("changes"));
        assertEquals("1234", changes.getString("length"));
    }

    /**
     * Logs in as the user, opens the order screen for BC1001, waits for the prefilled amount and
     * checks the send button. It then enters 2 and a reference, sends, ticks the agreement box in
     * the confirmation dialog and returns that dialog still open.
     */
    private static MaterialDialog orderDialog(String user) {
        TestSupport.loginAndSync(user);
        OrderActivity order = start(OrderActivity.class, OrderActivity.createIntent(TestSupport.application(), beltId("BC1001")));
        EditText amount = order.findViewById(R.id.et_order_amount);
        TestSupport.await(() -> amount.getText().length() > 0);
        // an amount too long for a number keeps the order from being sent
        amount.setText("99999999999");
        assertFalse(order.findViewById(R.id.bt_order_send_button).isEnabled());
        amount.setText("2");
        ((EditText) order.findViewById(R.id.et_order_reference)).setText("PO-77");
        order.findViewById(R.id.bt_order_send_button).performClick();
        // Sending opens the confirmation dialog at once, so it is read without waiting.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getCustomView().findViewById(R.id.cb_order_agree).performClick();
        return dialog;
    }

    @Test
    public void customerPlacesOrder() {
        MaterialDialog dialog = orderDialog("customer");
        // the terms link is the one of the customer's own headquarters (Basel)
        TextView agree = dialog.getCustomView().findViewById(R.id.tv_order_agree);
        Spanned text = (Spanned) agree.getText();
        // The agreement text holds a clickable span that opens the terms address of the customer's
        // headquarters as a view intent.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agree);
        assertEquals("https://www.example.com/agreement", shadowOf(TestSupport.application()).getNextStartedActivity().getDataString());
        // The number of order requests before confirming, so the entry at that index is the one
        // sent here.
        int orders = portal.requests("order").size();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.await(() -> portal.requests("order").size() > orders);
        Map<String, Object> order = portal.requests("order").get(orders);
        assertEquals("2", order.get("amount"));
        assertEquals("PO-77", order.get("reference"));
    }

    @Test
    public void managerMayOnlyAskForQuote() {
        MaterialDialog dialog = orderDialog("manager");
        // For the manager the place-order option is disabled, so confirming must send a quote
        // request while the number of orders stays the same.
        assertFalse(dialog.getCustomView().findViewById(R.id.rb_place_order).isEnabled());
        int quotes = portal.requests("quote").size();
        int orders = portal.requests("order").size();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.await(() -> portal.requests("quote").size() > quotes);
        assertEquals(orders, portal.requests("order").size());
    }

    @Test
    public void codeWithRelatedBeltsListsThemAndOpensTheChosenOne() {
        TestSupport.loginAndSync("tech");
        // BC1002 has one related belt, which the dialog lists.
        Dialog dialog = search("BC1002");
        RecyclerView related = dialog.findViewById(R.id.rv_scan_related);
        TestSupport.await(() -> related.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that a child view exists for the first
        // item; clicking it must start the product screen with BC1008's id.
        related.measure(0, 0);
        related.layout(0, 0, 480, 800);
        related.getChildAt(0).performClick();
        Intent next = shadowOf(TestSupport.application()).getNextStartedActivity();
        assertEquals(beltId("BC1008"), next.getStringExtra(ProductActivity.EXTRA_PRODUCT_ID));
    }
}
