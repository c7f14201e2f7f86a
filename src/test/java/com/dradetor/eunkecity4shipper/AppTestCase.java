/*
 * Base for app tests that drive the real managers and activities under Robolectric against
 * AppServer on local port 80. Before each test, setup starts that server once per JVM, clears
 * static singletons left by earlier tests and registers the test object on a fresh default
 * EventBus. The onEvent methods here and in subclasses then fill the created, updated and detail
 * fields. Each helper fires a manager call, and waitFor polls until the matching field is set;
 * clearing a field before the call keeps an older event from ending the wait. Server-side steps
 * that the app cannot trigger go through command().
 */
package com.dradetor.eunkecity4shipper;

import android.app.Activity;
import android.content.Intent;

import com.dradetor.eunkecity4shipper.a.OrderDetailEvent;
import com.dradetor.eunkecity4shipper.a.OrderEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import standin.AppServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, which listens on port 80 for
 * mapi.example (the hosts file in stubs/ points the name at this machine).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** A number of its own for each test, so that no code sent in another test is read. */
    protected final String mobile = String.format("138%08d", System.nanoTime() % 100000000);

    @Before
    public void freshProcessState() throws Exception {
        try {
            // The server stays bound for the rest of the JVM, so only the first test in a run gets
            // past this line without a BindException.
            new AppServer(80).start();
        } catch (BindException alreadyRunning) {
            // a test before this one started it
        }
        // Statics outlive a test; a new process would start without them.
        reset(EventBus.class, "defaultInstance");
        // Nulling the singleton makes the next getInstance build a new factory, so DAOs are made
        // against this test's application rather than an earlier one.
        reset(DaoFactory.class, "instance");
        // ButterKnife's listener keeps a static flag that a click turns off until a posted reset
        // runs. A test that ended before the looper ran that reset would leave the first click of
        // the next test ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        WXAPIFactory.setPaidForTest(false);
        // Registering after the reset puts the subscriber on the bus that getDefault now creates.
        // Registration scans the runtime class, so handlers declared in subclasses, such as
        // onEventMainThread, are included.
        EventBus.getDefault().register(this);
    }

    /**
     * Set by the event handlers below. JUnit makes a new instance for each test, so each test
     * starts with all three null.
     */
    protected Order created;
    protected Order detail;
    protected OrderUpdateEvent updated;

    public void onEvent(OrderEvent event) {
        created = event.getOrder();
    }

    public void onEvent(OrderUpdateEvent event) {
        updated = event;
    }

    public void onEvent(OrderDetailEvent event) {
        detail = event.getOrder();
    }

    /** An order made and confirmed through the app's order manager, as the server then has it. */
    protected Order confirmedOrder(int carType) throws Exception {
        OrderManager orders = OrderManager.getInstance(RuntimeEnvironment.getApplication());
        // Two fixed places, each with latitude and longitude, and an empty waypoint list. The
        // distance 11890 is set separately because this Route constructor does not take it.
        Route route = new Route(new Poi("", "北京西站", "", 39.8946, 116.3215, "北京"),
                new Poi("", "国贸大厦", "", 39.9087, 116.4597, "北京"), new ArrayList<>());
        route.setDistance(11890);
        orders.createOrder(route, System.currentTimeMillis(), carType, 0);
        // Expects created and updated to be null on entry, which holds for the first call in a
        // test.
        waitFor(() -> created != null);
        orders.confirmOrder(created.getOrderId(), 1, 0);
        waitFor(() -> updated != null);
        // The events carry what the app had at that moment; asking for the detail again returns
        // the order with the status the server now holds, e.g. 2 for car type 2 in OrderFlowTest.
        return orderNow(created.getOrderId());
    }

    /** A van order that driver 9004 has delivered and the shipper has received. */
    protected Order receivedOrder() throws Exception {
        String orderId = confirmedOrder(8).getOrderId();
        // Cleared so the wait below sees the update from selectDriver, not the one left by
        // confirmOrder.
        updated = null;
        OrderManager.getInstance(RuntimeEnvironment.getApplication()).selectDriver(orderId, 9004);
        waitFor(() -> updated != null);
        // Pickup and delivery are driver actions, so the test plays them on the server; after them
        // OrderFlowTest sees statuses 4 and 5.
        command("pickup " + orderId);
        command("deliver " + orderId);
        updated = null;
        // The shipper's own step, status 6, goes through the app so that its update event can be
        // awaited like the others.
        OrderManager.getInstance(RuntimeEnvironment.getApplication()).updateStatus(orderId, 6);
        waitFor(() -> updated != null);
        return orderNow(orderId);
    }

    protected Order orderNow(String orderId) throws Exception {
        // Cleared first so that a detail from an earlier call cannot end the wait at once.
        detail = null;
        OrderManager.getInstance(RuntimeEnvironment.getApplication()).getOrderDetail(orderId, "test");
        waitFor(() -> detail != null);
        return detail;
    }

    /**
     * Sets a static field to null by reflection; passing null as the receiver works only because
     * the field is static.
     */
    private static void reset(Class<?> owner, String field) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected void login() throws Exception {
        login("test");
    }

    /** Logs in through the app's account manager with the code the stand-in sent, for the screen named by tag. */
    protected void login(String tag) throws Exception {
        // Both the code request and the login go through FrequentRouteManager, keyed by this
        // test's own number.
        FrequentRouteManager manager = FrequentRouteManager.getInstance(RuntimeEnvironment.getApplication());
        manager.sendVerifyCode(mobile);
        // The loop treats the reply text "null" as no code sent yet for this number.
        waitFor(() -> !sentCode().equals("null"));
        manager.login(mobile, sentCode(), "", tag);
        // Waiting on isLoggedIn covers the session being stored before callers go on.
        waitFor(() -> DradetorCityApp.getInstance().isLoggedIn());
    }

    /**
     * mobile is 138 followed by the last eight digits of System.nanoTime, e.g. 123456789012 gives
     * 13856789012, eleven digits in all.
     */
    protected String sentCode() {
        return command("code " + mobile);
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline; with the 20 ms sleep that allows about 500 rounds at most.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked before idling, so a condition that never holds fails with "timed out"
            // instead of hanging the run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything posted to the main looper, where callbacks from background requests
            // arrive; the sleep then lets those background threads progress.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // EventBus hands a burst of events to the main thread over several turns of the looper.
        shadowOf(getMainLooper()).idle();
    }

    /** A command to the stand-in server, as typed on its console. */
    protected static String command(String line) {
        try {
            // Port 80 is the default for http, the same port on which setup starts AppServer.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1/command").openConnection();
            // With output enabled, HttpURLConnection sends the command as a POST body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(line.getBytes(StandardCharsets.UTF_8));
            }
            // The reply text is returned as is, e.g. the code for "code " plus a number.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Made unchecked so callers can use command inside lambdas such as the waitFor
            // conditions.
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call removes the intent it returns from Robolectric's queue, so two next calls on
        // one activity check two successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names only; the intent's extras and flags are not checked.
        assertTrue("expected " + type.getSimpleName() + " but was " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        System.out.println("screen: " + type.getSimpleName());
        // setup runs create, start and resume with the same intent, so the new screen sees the
        // extras the app put there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * True if any toast shown in this test had the text of the given resource.
     */
    protected static boolean toastShown(int textId) {
        return ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(textId));
    }
}
