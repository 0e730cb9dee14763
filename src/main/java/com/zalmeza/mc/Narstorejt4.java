/*
 * Fragment whose view holds a single button: a click asks the host activity to show page 6 while
 * connected() reports true, otherwise a long "No internet" toast appears. A back press asks the
 * host for page 4 instead; the callback is tied to the view's lifecycle, so it stops applying once
 * this view is destroyed.
 */
package com.zalmeza.mc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

public class Narstorejt4 extends Fragment {
    private Narstoreenetwo host;
    private Button playButton;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_narstorejt4, container, false);

        // The cast assumes the hosting activity is a Narstoreenetwo; any other activity throws
        // ClassCastException here.
        host = (Narstoreenetwo) getActivity();

        registerBackHandler();

        playButton = rootView.findViewById(R.id.ie6t583618iywd);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connected()){
                    host.showPage(6);
                }else {
                    Toast.makeText(host, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }

    private void registerBackHandler() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                host.showPage(4);
            }
        };
        host.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    // Connectivity check is stubbed and always reports online.
    private boolean connected(){
        return true;
    }
}
