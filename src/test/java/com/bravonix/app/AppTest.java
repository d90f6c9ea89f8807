/*
 * Runs two Robolectric tests on the app's package info and generated resources: one compares the
 * package and application info with BuildConfig and the expected label, icon, theme and network
 * security config; the other checks every R field against its resource name.
 */
package com.bravonix.app;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startsAsBuildConfigsApp() throws Exception {
        var info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        var app = info.applicationInfo;
        // The debuggable bit, tested alone through the mask, must agree with the build's DEBUG
        // value.
        assertEquals(BuildConfig.DEBUG, (app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.mipmap.ic_launcher, app.icon);
        assertEquals(R.style.Theme_App_SplashScreen, app.theme);
        assertEquals(R.xml.network_security_config, app.networkSecurityConfigRes);
    }

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                // Entry names keep dots where R field names have underscores, so a style entry
                // named Theme.App.SplashScreen becomes Theme_App_SplashScreen before the
                // comparison.
                assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)).replace('.', '_'));
            }
        }
        var photo = View.inflate(context, R.layout.activity_photo, null);
        for (var field : R.id.class.getFields()) {
            // Each id in R.id must be found in this one inflated layout, so an id declared only in
            // another layout fails the test.
            assertNotNull(photo.findViewById(field.getInt(null)));
        }
    }
}
