package com.ly.tool.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Location permission: granted means ACCESS_FINE_LOCATION is held.
 */
public class PermissionUtil {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static int requestCount;

    /**
     * Calls onConsent at once when granted; otherwise asks for it through the fragment's activity
     * and calls onConsent if the user grants it.
     */
    public static void requestLocationPermission(Fragment fragment, OnGrantedListenerRealize listener) {
        Context context = fragment.requireContext();
        if (isAccredit(context, LOCATION[0])) {
            listener.onConsent();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(fragment.requireActivity().getActivityResultRegistry().register(
                "location_permission_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    if (isAccredit(context, LOCATION[0])) listener.onConsent();
                }));
        launcher.get().launch(LOCATION);
    }

    /**
     * Runs the action only when location is already granted; never asks.
     */
    public static void jumpAwardLocationPermission(Runnable onGranted) {
        if (isAccredit(PublicUtil.getContext(), LOCATION[0])) onGranted.run();
    }

    public static boolean isAccredit(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static class OnGrantedListenerRealize {
        public void onConsent() {
        }
    }
}
