/*
 * Shows picked image paths as thumbnails followed by one add tile. The path list is the one passed
 * in, so removals here change the caller's list too. Tapping a thumbnail opens a preview at that
 * index, and tapping its remove icon deletes that path and rebinds. Tapping the add tile starts
 * the photo picker from mActivity with request code 233. The add tile hides once the list holds
 * four or more paths.
 */
package com.Symevia.activity.newteam.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class QuickAskPicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PIC = 1;
    public static final int TYPE_PIC_ADD = 2;

    private ArrayList<String> imageViewList;

    private Activity mActivity;

    /**
     * Raw list: elements must be String file paths, since thumbnails are read from it as such.
     */
    public QuickAskPicsAdapter(Activity context, ArrayList list) {
        mActivity = context;
        imageViewList = list;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile, so an empty list still shows one row.
        return imageViewList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the add tile: with 3 paths the count is 4, and position 3 gets
        // TYPE_PIC_ADD.
        return (position == getItemCount() - 1) ? TYPE_PIC_ADD : TYPE_PIC;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHolder) {
            ((PicHolder) holder).bindView(position);
        } else if (holder instanceof PicAddHolder) {
            ((PicAddHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIC) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_quick_ask_pic_layout, parent, false);
            return new PicHolder(view);
        } else {
            View view2 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_quick_ask_add_layout, parent, false);
            return new PicAddHolder(view2);
        }
    }

    class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_quick_ask_img_iv)
        ImageView item_quick_ask_img_iv;
        @BindView(R.id.item_quick_ask_mul)
        ImageView item_quick_ask_mul;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int i) {
            // Each path is treated as a local file.
            Uri uri = Uri.fromFile(new File(imageViewList.get(i)));
            // Skips loading when the activity can no longer take an image load.
            if (AndroidLifecycleUtils.canLoadImage(mActivity)) {
                Glide.with(MyApplication.sContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(item_quick_ask_img_iv);
            }
        }

        @OnClick({R.id.item_quick_ask_img_iv, R.id.item_quick_ask_mul})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_quick_ask_img_iv:
                    // The preview gets the whole list and starts at the tapped thumbnail.
                    PhotoPreview.builder()
                            .setPhotos(imageViewList)
                            .setCurrentItem(getLayoutPosition())
                            .start(mActivity);
                    break;
                case R.id.item_quick_ask_mul:
                    // 删除图片
                    imageViewList.remove(imageViewList.get(getLayoutPosition()));
                    // Rebinding all rows shifts the later thumbnails and re-checks the add tile's
                    // visibility.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    class PicAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_quick_ask_add_img_iv)
        ImageView item_quick_ask_add_img_iv;

        public PicAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int i) {
            // With 4 paths the tile is gone, matching the picker's limit of 4.
            item_quick_ask_add_img_iv.setVisibility(imageViewList.size() >= 4 ? View.GONE : View.VISIBLE);
        }

        @OnClick({R.id.item_quick_ask_add_img_iv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_quick_ask_add_img_iv:
                    // The picker allows up to 4 photos, shows the camera, hides GIFs and skips
                    // preview.
                    PhotoPicker.builder()
                            .setPhotoCount(4)
                            .setShowCamera(true)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start(mActivity, 233);
                    break;
            }
        }
    }

}
