/*
 * Each nested class names an Android class in @Implements but overrides nothing, so Robolectric
 * runs the framework's real code for TabHost, TabSpec, ActivityGroup and TabActivity. Sandbox
 * replaces one hidden framework check.
 */
package com.example.jcqmobilesystem;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of the tab classes are fakes that start no tab; these empty ones
 * let the real Android code run, as it does on a device.
 */
public class TabShadows {
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivity {
    }

    /** Robolectric has no system context for this check, which a tab's start makes. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class Sandbox {
        /**
         * Answering false treats every tab intent as an ordinary activity intent. isInAndroidSdk =
         * false marks the class as absent from the public SDK.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(android.content.Context context, android.content.Intent intent) {
            return false;
        }
    }
}
