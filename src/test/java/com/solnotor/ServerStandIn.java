package com.solnotor;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.solnotor.server.AppServer;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.poster.VolleyUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/**
 * Runs the server stand-in on a free port of 127.0.0.1 for one test and points the app at it.
 * The app keeps the session id in a static field, which outlives a test: it starts logged out.
 */
public class ServerStandIn extends ExternalResource {

    public AppServer server;

    private static RequestQueue watchedQueue;
    private static final Set<Request<?>> requestsInFlight = Collections.synchronizedSet(new HashSet<Request<?>>());

    @Override
    protected void before() throws Exception {
        server = new AppServer(0);
        server.start();
        System.setProperty("solnotor.server", server.url());
        LoginDataWarpper.clearLoginData(RuntimeEnvironment.getApplication());
        // Nothing destroys the screens of earlier tests, so their fragments stay subscribed to the
        // default event bus and would answer this test's events: the app gets a new one.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        requestsInFlight.clear();
        watchRequests();
    }

    /** Requests still in flight are dropped, so that no answer reaches a later test. */
    @Override
    protected void after() {
        VolleyUtils.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().cancelAll(request -> true);
        System.clearProperty("solnotor.server");
        server.stop();
    }

    /** Keeps the app's requests that are sent from now on and not yet answered. */
    public static void watchRequests() {
        RequestQueue queue = VolleyUtils.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        if (queue != watchedQueue) {
            watchedQueue = queue;
            requestsInFlight.clear();
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    requestsInFlight.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    requestsInFlight.remove(request);
                }
            });
        }
    }

    /** Lets the app run until each request that it sent has had its answer handled. */
    public static void settle() throws Exception {
        watchRequests();
        try {
            await(requestsInFlight::isEmpty);
        } catch (AssertionError e) {
            throw new AssertionError("no answer to " + requestsInFlight);
        }
        AppDriver.idle();
    }

    /** Lets the app run until the requests that it sent to these paths have had their answers handled. */
    public static void awaitAnswers(String... paths) throws Exception {
        await(() -> {
            synchronized (requestsInFlight) {
                for (Request<?> request : requestsInFlight) {
                    for (String path : paths) {
                        if (request.getUrl().endsWith(path)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });
    }

    /** Lets the main looper run until the condition holds; the answers arrive through it. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            AppDriver.idle();
            Thread.sleep(10);
        }
    }
}
