/*
 * Hands an addon bundled in the app's assets to another app, and opens a fixed web link. The
 * install button empties or creates a cache subdirectory and deletes the earlier copy in internal
 * storage. It then posts work to the main thread that copies the asset into internal storage,
 * copies that file into the cache subdirectory and offers it through a FileProvider URI with a
 * view intent. Back from this page goes to page 7 of the host activity.
 */
package com.zalmeza.mc;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class Narstoreoopen extends Fragment {

    private Narstoreenetwo narstoreenetwo;
    private View rootView;
    private Button installButton, developerButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_narstoreoopen, container, false);
        narstoreenetwo = (Narstoreenetwo) getActivity();

        registerBackHandler();

        installButton = rootView.findViewById(R.id.ui44);
        developerButton = rootView.findViewById(R.id.te24r);

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File resourcesgamefiles = new File(narstoreenetwo.getCacheDir(), "resourcesgamefiles");

                // Runs before the copy so the append-mode write below starts on an empty file and
                // the cache holds only the fresh copy.
                prepareCacheDir(resourcesgamefiles);

                // Posting defers the copy and launch to a later pass of the main looper, after
                // this click returns; the file work still runs on the main thread.
                new Handler().post(() -> {
                    File addonFile = new File(resourcesgamefiles + "/" + "resourcesgamefiles" + ".mcaddon");

                    if (!addonFile.exists()) {
                        File assetFile = new File(narstoreenetwo.getFilesDir(), "resourcesgamefiles" + ".mcaddon");

                        // Copy the bundled addon from assets into internal storage, then into the cache dir
                        AssetManager assetManager = narstoreenetwo.getAssets();
                        try {
                            InputStream input = assetManager.open(assetFile.getName());
                            // MODE_APPEND adds to any existing file; prepareCacheDir has just
                            // deleted it, so the file normally holds only the asset's bytes.
                            OutputStream output = narstoreenetwo.openFileOutput(assetFile.getName(), Context.MODE_APPEND);
                            copyStream(input, output);
                            input.close();
                            output.flush();
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        addonFile = new File(resourcesgamefiles + "/" + assetFile.getName());
                        try {
                            copyFile(assetFile, addonFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (addonFile.exists()) {
                        // The authority is the package name plus .provider, which must match a
                        // provider declared for the app whose paths cover the cache directory, or
                        // getUriForFile throws IllegalArgumentException.
                        Uri addonUri = FileProvider.getUriForFile(narstoreenetwo, narstoreenetwo.getPackageName() + ".provider", addonFile);

                        // The read grant lets the receiving app open the content URI without
                        // needing storage access of its own.
                        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(addonUri, "application/mcaddon")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(narstoreenetwo, "Saved in Minecraft", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

        developerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);

            }
        });

        return rootView;
    }

    /**
     * Copies the whole source in one transferTo call from offset 0; FileOutputStream creates the
     * target or truncates it first.
     */
    private void copyFile(File sourceLocation, File targetLocation) throws IOException {
        FileInputStream input = new FileInputStream(sourceLocation);
        FileOutputStream output = new FileOutputStream(targetLocation);
        FileChannel inChannel = input.getChannel();
        FileChannel outChannel = output.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        input.close();
        output.close();
    }

    /**
     * Reads in 1024-byte chunks until read returns -1 and writes only the bytes read; the caller
     * closes both streams.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Leaves dir existing without its direct entries, creating it with mkdirs when absent;
     * requireNonNull throws NullPointerException if list() gives null, as for a path that is a
     * plain file.
     */
    private void prepareCacheDir(File dir) {
        if (dir.exists()) {
            if (Objects.requireNonNull(dir.list()).length > 0) {
                String[] names = dir.list();
                for (int i = 0; i < names.length; i++) {
                    File child = new File(dir, names[i]);
                    child.delete();
                }
            }
        } else {
            dir.mkdirs();
        }
        // The same internal-storage file the click handler writes in append mode.
        File addonFile = new File(narstoreenetwo.getFilesDir(), "resourcesgamefiles" + ".mcaddon");
        if (addonFile.exists()) addonFile.delete();
    }

    private void registerBackHandler() {
        narstoreenetwo.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
        new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                narstoreenetwo.showPage(7);
            }
        });
    }

}
