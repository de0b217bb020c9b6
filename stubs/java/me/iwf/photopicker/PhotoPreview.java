/*
 * Stand-in for PhotoPicker's PhotoPreview (me.iwf.photopicker, not served by Maven Central): shows one
 * of the given photo files full screen in a dialog; a tap closes it.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreview {
    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /**
         * Unlike the library, whose start opens its own pager activity for a result, this stub
         * shows only a dialog and returns nothing to the activity's onActivityResult.
         */
        public void start(Activity activity) {
            if (currentItem < 0 || currentItem >= photos.size()) return;
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageURI(Uri.fromFile(new File(photos.get(currentItem))));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(image);
            dialog.show();
        }
    }
}
