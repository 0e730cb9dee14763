/*
 * Second page: its button moves to page three with no ad, and back returns to page one, both
 * through the host activity's showPage.
 */
package com.zalmeza.mc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class Narstoregt1 extends Fragment {

    private Narstoreenetwo narstoreenetwo;

    private View rootView;
    private Button nextButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_narstoregt1, container, false);

        narstoreenetwo = (Narstoreenetwo) getActivity();

        // Runs after the host is set, because it adds to the host's dispatcher. The callback lasts
        // only as long as this page's view.
        registerBackHandler();

        nextButton = rootView.findViewById(R.id.ie6t583618iywd);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connected()) {
                    // Advances straight to page three; showPage still waits 390 ms before the
                    // swap.
                    narstoreenetwo.showPage(3);
                } else {
                    Toast.makeText(narstoreenetwo, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }

    private void registerBackHandler(){
        narstoreenetwo.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                narstoreenetwo.showPage(1);
            }
        });
    }

    private boolean connected() {
        return true;
    }
}
