package com.melvovan.salklj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.common.LoadState;
import com.ly.tool.viewmodel.LoginViewModel;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The server stand-in for tests: one per class loader (Robolectric may use several sandboxes),
 * on 127.0.0.1 and a free port, with the app pointed at it.
 */
public class TestServer {

    private static StubServer server;

    /**
     * Starts the stand-in once and points HttpUtils at it; call it before the app's first request.
     */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(HttpUtils.SERVER_URL_PROPERTY, server.getUrl());
        return server;
    }

    /**
     * Points the app at a closed port on this machine, so its requests fail until start() is
     * called again.
     */
    public static void unreachable() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(HttpUtils.SERVER_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers the user when new and logs in through LoginViewModel, so the login data is cached
     * as after a real login.
     */
    public static void login(String userName, String password) {
        start();
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.register(userName, password);
        waitUntil(() -> viewModel.getLoadStateLiveData().getValue() != LoadState.Loading.INSTANCE);
        viewModel.login(userName, password);
        waitUntil(() -> viewModel.getLoginResult().getValue() != null);
    }

    /**
     * The order is paid on the server (only tests may do this); the pay screen then sees PAID.
     */
    public static void markPaid(String orderNo) {
        StubServer server = start();
        synchronized (server.orders) {
            JsonObject order = server.orders.order(orderNo);
            order.addProperty("payStatus", "PAID");
            synchronized (server.accounts) {
                server.accounts.featuresOf(order.get("userName").getAsString()).add(order.get("feature").getAsString());
            }
        }
    }

    public static void markClosed(String orderNo) {
        StubServer server = start();
        synchronized (server.orders) {
            server.orders.order(orderNo).addProperty("payStatus", "CLOSED");
        }
    }

    /**
     * The newest order's number, or null.
     */
    public static String lastOrderNo() {
        return start().orders.lastOrderNo();
    }

    /**
     * Runs the main looper until condition holds (answers arrive from other threads), for at most
     * ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
