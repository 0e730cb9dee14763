/*
 * Starting screen that shows a birth-year dialog which cannot be cancelled. When Start is tapped,
 * it sets the child-directed ad metadata from the chosen year and then initialises the ad
 * mediation SDK with the app key from resources. Both init callbacks open Narstoreenetwo and
 * finish this activity, so the flow continues whether init succeeds or fails. Back ends the
 * process, and resume and pause are passed on to IronSource.
 */
package com.zalmeza.mc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.Calendar;

public class Narstoreenet extends AppCompatActivity {

    private Button retryButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_narstoreenet);
        // Pads the root view by the system-bar insets, because edge-to-edge drawing would
        // otherwise place content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.sdh276f8), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        registerBackHandler();

        retryButton = findViewById(R.id.dwf42f5d5xrced);

        if (connected()) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ergwergddcbbbv);
                // Back presses and outside taps do nothing while the dialog is up, so Start, its
                // only button, is the one way forward.
                builder.setCancelable(false);

                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.activity_pppppp, null);
                builder.setTitle(HtmlCompat.fromHtml("<font color='#003A31'>Choose</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                builder.setMessage(HtmlCompat.fromHtml("<font color='#003A31'>Your Birth</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                builder.setView(dialogLayout);

                NumberPicker numberPicker = dialogLayout.findViewById(R.id.vdfv3309vf);
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // Max is set before min. The picker covers the current year and the 60 years
                // before it: with current year Y, the range is Y-60 to Y, which is 61 values.
                numberPicker.setMaxValue(currentYear);
                numberPicker.setMinValue(currentYear - 60);
                numberPicker.setValue(1998);
                numberPicker.setWrapSelectorWheel(true);

                // The year is read again when Start is tapped. With current year Y, a choice above
                // Y-19 (Y-18 up to Y) is flagged as child-directed, while Y-19 and earlier set all
                // three keys to false.
                builder.setPositiveButton(HtmlCompat.fromHtml("<font color='#006D97'>Start</font>", HtmlCompat.FROM_HTML_MODE_LEGACY),
                        (dialog, which) -> {
                            // Young users are flagged as child-directed for the ad networks
                            if (numberPicker.getValue() > (Calendar.getInstance().get(Calendar.YEAR) - 19)) {
                                IronSource.setMetaData("is_child_directed", "true");
                                IronSource.setMetaData("Mintegral_COPPA", "true");
                                IronSource.setMetaData("Vungle_coppa", "true");
                            } else {
                                IronSource.setMetaData("is_child_directed", "false");
                                IronSource.setMetaData("Mintegral_COPPA", "false");
                                IronSource.setMetaData("Vungle_coppa", "false");
                            }
                            // Runs after the metadata calls, so the flags are already set when the
                            // SDK is initialised. The app key comes from a string resource.
                            LevelPlay.init(this,
                                    new LevelPlayInitRequest.Builder(getResources().getString(R.string.determination)).build(), new LevelPlayInitListener() {
                                        @Override
                                        public void onInitFailed(@NonNull LevelPlayInitError levelPlayInitError) {
                                            // Failure takes the same path as success, so a failed
                                            // init still opens the next screen and closes this
                                            // one.
                                            startActivity(new Intent(Narstoreenet.this, Narstoreenetwo.class));
                                            finish();
                                        }

                                        @Override
                                        public void onInitSuccess(@NonNull LevelPlayConfiguration levelPlayConfiguration) {
                                            startActivity(new Intent(Narstoreenet.this, Narstoreenetwo.class));
                                            finish();
                                        }
                                    });
                        });

                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                // An exception while building the dialog is only logged, and the screen is then
                // left without the dialog.
                e.printStackTrace();
            }
        } else {
            retryButton.setVisibility(View.VISIBLE);
            Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back terminates the whole process at once, rather than just finishing this activity.
     */
    private void registerBackHandler(){
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                System.exit(0);
            }
        });
    }

    private boolean connected() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the IronSource SDK this activity has resumed; onPause below reports the matching
        // pause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

}
