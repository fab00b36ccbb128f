/*
 * Asks for camera and then phone-state permission before opening MainActivity, while a native ad
 * loads in the background. The Allow button requests camera if it is missing and otherwise goes
 * straight on. onRequestPermissionsResult chains a camera grant into the phone-state request, and
 * only a phone-state grant opens MainActivity and finishes this screen. Any denial shows
 * showPermissionDialog, whose ALLOW button asks again for whichever permission is still missing.
 * The Reject button skips permissions and opens MainActivity.
 */
package com.galnovo.newcolorephonescreen.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.AppUtils;
import app.databinding2.ActivityPermissionBinding;
import app.listeners.PermissionAdListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.Locale;

public class PermissionActivity extends AppCompatActivity {
    public NativeAdLayout nativeAdLayout;
    public LinearLayout layoutContainer;
    /**
     * Created and loaded in onCreate and released in onDestroy.
     */
    public NativeAd nativeAd;

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult switches on them to
     * tell the two prompts apart.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 70;
    private static final int REQUEST_PHONE_STATE_PERMISSION = 72;


    public ActivityPermissionBinding binding;


    /**
     * Shows the system camera prompt only when camera is not yet granted; when it is granted,
     * nothing happens and no result callback arrives.
     */
    public static void requestCameraPermission(PermissionActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Same pattern for phone state, so a grant already held produces no callback and no navigation
     * from here.
     */
    public static void requestPhoneStatePermission(PermissionActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE_PERMISSION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies the app's chosen language first to this activity's resources and then to the
        // application's, before super.onCreate and before the layout is inflated below.
        String language = ((App) getApplicationContext()).getLanguage();
        Resources res = this.getResources();
        // Change locale settings in the app.
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language));
        res.updateConfiguration(conf, displayMetrics);

        // Also makes it the JVM default locale, so Locale-dependent formatting elsewhere follows
        // the same language.
        Locale locale = new Locale(((App) getApplicationContext()).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loading is asynchronous; PermissionAdListener receives the load callbacks and is given
        // this activity.
        nativeAd = new NativeAd(this, "481621259498221_481622206164793");
        PermissionAdListener adListener = new PermissionAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());

        binding.btAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When camera is already granted, the phone-state check is skipped and the user
                // goes straight to MainActivity.
                if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission(PermissionActivity.this);
                } else {
                    startActivity(new Intent(PermissionActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        // Reject opens MainActivity without asking for anything; finish keeps Back from returning
        // here.
        binding.btReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PermissionActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case reads only grantResults[0] because each request asks for a single permission;
        // an empty array, as when the prompt is interrupted, counts as a denial.
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If phone state is already granted, no second prompt is shown and this screen
                    // stays open.
                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestPhoneStatePermission(this);
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            case REQUEST_PHONE_STATE_PERMISSION:
                // A phone-state grant ends the flow: MainActivity opens and this activity
                // finishes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(PermissionActivity.this, MainActivity.class));
                    finish();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }


    /**
     * Shown after any denial. ALLOW re-requests the first permission still missing, camera before
     * phone state; with both granted it only closes the dialog.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Apps needs to access permission");
        builder.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    dialog.dismiss();
                    requestCameraPermission(PermissionActivity.this);
                } else if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    dialog.dismiss();
                    requestPhoneStatePermission(PermissionActivity.this);
                }
            }
        });

        // Only closes the dialog; the user stays on this screen with both buttons still usable.
        builder.setNegativeButton("DON'T ALLOW", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 52 with the notification listener enabled sends the user on to
        // MainActivity; any other result is ignored.
        if (requestCode == 52 && AppUtils.isNotificationServiceEnabled(this)) {
            startActivity(new Intent(PermissionActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Null when onCreate did not get as far as creating the ad.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }




}
