/*
 * Start screen. When online, it marks ad requests for child-directed treatment with a G content
 * ceiling and starts loading an interstitial, handing the result to InterstitialCallback. It asks
 * for storage permission when it opens and again when start is tapped. Tapping start, or a
 * permission result that arrives after a tap, opens Act_Slash, shows interstitialAd if it is set,
 * and finishes. startRequested carries the tap over to that later result. onResume adds a record
 * for dataReceiver under the ACTION_UPDATE_DATA action in the broadcastManager maps, and onPause
 * takes all of that receiver's records back out.
 */
package com.draririo.video.converter.motion.avi.format.compressor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.draririo.format.converter.motion.avi.format.compressor.R;

import helpers.InterstitialCallback;

import java.util.ArrayList;

import app.storage.NetworkApp;
import app.storage.PermissionChecker;

public class HomeScreen extends Activity {

    /**
     * Set by a tap on start so that onRequestPermissionsResult knows to continue, and cleared as
     * soon as it does.
     */
    public Boolean startRequested = Boolean.valueOf(false);
    public PermissionChecker permissionChecker;
    /**
     * Shown only when it is non-null, and each show is guarded by a null check.
     */
    public InterstitialAd interstitialAd;

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_splash);
        try {
            if (NetworkApp.isNetworkAvailable(getApplicationContext())) {


                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The configuration is changed before InterstitialAd.load so that this request
                // carries it. Tag 1 marks child-directed treatment, and "G" caps the content
                // rating.
                RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
                configBuilder.setTagForChildDirectedTreatment(1);
                configBuilder.setMaxAdContentRating("G");
                MobileAds.setRequestConfiguration(configBuilder.build());
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getResources().getString(R.string.ads_interstial), adRequest, new InterstitialCallback(this));


            }
        } catch (Exception e) {
        }

        this.permissionChecker = new PermissionChecker(this);
        // Asks right away if storage permission is missing. The tap handler checks again, since
        // the user may have denied it.
        if (this.permissionChecker.needsStoragePermission()) {
            this.permissionChecker.showPermissionDialog();
        }
        ((TextView) findViewById(R.id.img_app_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set before the permission check, so a grant that arrives later still
                // opens Act_Slash.
                startRequested = Boolean.valueOf(true);
                if (permissionChecker.needsStoragePermission()) {
                    permissionChecker.showPermissionDialog();
                    return;
                }
                // Act_Slash is started before the interstitial shows, and finish runs even if show
                // throws.
                startActivity(new Intent(HomeScreen.this, Act_Slash.class));
                try {
                    if (interstitialAd != null) {
                        interstitialAd.show(HomeScreen.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                finish();
            }
        });
    }



    /**
     * Its onReceive does nothing. Registering it only puts it on the list for ACTION_UPDATE_DATA.
     */
    public final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    @Override
    public void onPause() {
        // Undoes every registration onResume made, holding the lock on broadcastManager.b. It
        // removes all of dataReceiver's records from b and sets each record's d flag. Then, for
        // each action in a record's filter, it removes the entries for this receiver from c's list
        // for that action, and drops the action key once its list is empty.
        a1.a_2 broadcastManager = a1.a_2.a(this);
        BroadcastReceiver broadcastReceiver = this.dataReceiver;
        synchronized (broadcastManager.b) {
            ArrayList<a1.a_2.c_2> removedRecords = broadcastManager.b.remove(broadcastReceiver);
            if (removedRecords != null) {
                // Both loops walk backwards, so removing an element by index never skips the next
                // one.
                for (int size = removedRecords.size() - 1; size >= 0; size--) {
                    a1.a_2.c_2 receiverRecord = removedRecords.get(size);
                    receiverRecord.d = true;
                    for (int i = 0; i < receiverRecord.a.countActions(); i++) {
                        String action = receiverRecord.a.getAction(i);
                        ArrayList<a1.a_2.c_2> actionRecords = broadcastManager.c.get(action);
                        if (actionRecords != null) {
                            int recordIndex = actionRecords.size() - 1;
                            while (true) {
                                if (recordIndex < 0) {
                                    break;
                                }
                                a1.a_2.c_2 actionRecord = actionRecords.get(recordIndex);
                                if (actionRecord.b == broadcastReceiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(recordIndex);
                                }
                                recordIndex--;
                            }
                            if (actionRecords.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only when permission is now granted and start had been tapped. A result with
        // no tap behind it does nothing here.
        if (!this.permissionChecker.needsStoragePermission() && this.startRequested.booleanValue()) {
            this.startRequested = Boolean.valueOf(false);
            startActivity(new Intent(this, Act_Slash.class));
            try {
                if (interstitialAd != null) {
                    interstitialAd.show(HomeScreen.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        // Holding the lock on b, adds one new record pairing the filter with dataReceiver. The
        // record goes into b under the receiver and into c under each action of the filter. Every
        // resume adds another record, and onPause removes them all.
        a1.a_2 broadcastManager = a1.a_2.a(this);
        BroadcastReceiver broadcastReceiver = this.dataReceiver;
        IntentFilter intentFilter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (broadcastManager.b) {
            a1.a_2.c_2 receiverRecord = new a1.a_2.c_2(intentFilter, broadcastReceiver);
            ArrayList<a1.a_2.c_2> records = broadcastManager.b.get(broadcastReceiver);
            if (records == null) {
                // New lists start with capacity 1, since one record is added right away.
                records = new ArrayList<>(1);
                broadcastManager.b.put(broadcastReceiver, records);
            }
            records.add(receiverRecord);
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList<a1.a_2.c_2> actionRecords = broadcastManager.c.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcastManager.c.put(action, actionRecords);
                }
                actionRecords.add(receiverRecord);
            }
        }
        super.onResume();
    }
}
