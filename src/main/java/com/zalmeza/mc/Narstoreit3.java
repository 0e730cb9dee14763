/*
 * Fourth page: its button jumps to page six, and back returns to page three, both through the
 * host's showPage.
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

public class Narstoreit3 extends Fragment {

    private Narstoreenetwo narstoreenetwo;

    private View rootView;
    private Button nextButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_narstoreit3, container, false);

        narstoreenetwo = (Narstoreenetwo) getActivity();

        registerBackHandler();

        nextButton = rootView.findViewById(R.id.ie6t583618iywd);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connected()) {
                    // Skips page five: the host maps 6 to its sixth stored fragment, which is
                    // placed 390 ms later.
                    narstoreenetwo.showPage(6);
                } else {
                    Toast.makeText(narstoreenetwo, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }

    private void registerBackHandler(){
        // Added on the view lifecycle, so this callback is dropped when the page is replaced and
        // the next page's own callback takes over.
        narstoreenetwo.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                narstoreenetwo.showPage(3);
            }
        });
    }

    private boolean connected() {
        return true;
    }
}
