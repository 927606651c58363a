package com.solrivo.customView;

import android.net.Uri;

import java.io.File;

/** Picking an image; only the callback interface is used, by screens that take a picked image. */
public class ImageInputHelper {

    public interface ImageActionListener {
        void onImageSelectedFromGallery(Uri uri, File imageFile);

        void onImageTakenFromCamera(Uri uri, File imageFile);
    }
}
