/*
 * Shows up to four picked image files for a goods review, followed by an add tile. The adapter and
 * both holders share the one path list passed in. The add tile opens a photo picker for the
 * activity. Picture tiles load their file with Glide and either open a preview or remove their own
 * path and refresh. Item count and view types are derived from the list size on every call, so
 * list changes appear only after the adapter is notified.
 */
package com.Symevia.activity.newmall.adapter;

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

public class EvaluateGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * This is the caller's own list object, so removals made here are visible to the caller, and
     * the caller's changes appear after it notifies this adapter.
     */
    private ArrayList<String> imageViewList;

    public EvaluateGoodsAdapter(Activity mActivity, ArrayList imageViewList) {
        this.mActivity = mActivity;
        this.imageViewList = imageViewList;
    }

    /**
     * onCreateViewHolder treats any view type other than TYPE_PIC as the add tile.
     */
    public final static int TYPE_PIC=0X01;
    public final static int TYPE_PIC_ADD=0X02;

    @Override
    public int getItemCount() {
        // Gives one tile per path plus the add tile, capped at five. For example, 2 paths give 3
        // tiles, 0 paths give only the add tile, and 4 or more paths give 5, so paths after the
        // fourth are not shown.
        return imageViewList.size()>=4 ? 5 : imageViewList.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is always the add tile. With 3 paths, position 3 is TYPE_PIC_ADD and
        // positions 0 to 2 are pictures, so a picture position is also its index in the list.
        return position == getItemCount()-1 ? TYPE_PIC_ADD :TYPE_PIC ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof PicHolder){
            PicHolder picHolder = ((PicHolder) holder);
            picHolder.bindView(position);
        }else if(holder instanceof PicAddHolder){
            PicAddHolder picAddHolder = ((PicAddHolder) holder);
            picAddHolder.bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_PIC){
            // Inflates with the application context from MyApplication. attachToRoot is false
            // because the RecyclerView attaches the item itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_evaluate_goods_pic, parent, false);
            return new PicHolder(view);
        }else{
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_evaluate_goods_picadd, parent, false);
            return new PicAddHolder(view);
        }
    }


    /**
     * 添加图片的
     */
    class PicAddHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_evaluate_goods_add)
        ImageView item_evaluate_goods_add;
        public PicAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView(int position){

            // With 4 or more paths the add tile still takes the last position but is hidden, so
            // the picker cannot be opened from here.
            item_evaluate_goods_add.setVisibility(imageViewList.size()>= 4 ? View.GONE : View.VISIBLE);

        }

        @OnClick({R.id.item_evaluate_goods_add})
        public void onClick(View view) {

            int id= view.getId();
            switch (id){
                case R.id.item_evaluate_goods_add:
                    // Opens the picker for up to 4 photos, with a camera entry, no GIFs and no
                    // in-picker preview. The result goes back to mActivity under request code 233.
                    PhotoPicker.builder()
                            .setPhotoCount(4)
                            .setShowCamera(true)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start(EvaluateGoodsAdapter.this.mActivity, 233);
                    break;
            }
        }
    }


    /**
     * 展示图片的
     */
    class PicHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_evaluate_goods_pic)
        ImageView item_evaluate_goods_pic;
        @BindView(R.id.item_evaluate_goods_pic_mul)
        ImageView item_evaluate_goods_pic_mul;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView(int position){

            // Each path is read as a local file and turned into a file Uri for Glide.
            Uri uri = Uri.fromFile(new File(imageViewList.get(position)));

        // Glide runs only when AndroidLifecycleUtils says the activity can load images; otherwise
        // a recycled view keeps the image it showed before.
        if (AndroidLifecycleUtils.canLoadImage(mActivity)){
            // Crops the image to fill the tile and shows a tenth-size thumbnail first. The
            // picker's photo drawable is shown while loading and its broken-image drawable on
            // failure.
            Glide
                    .with(MyApplication.sContext)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(item_evaluate_goods_pic);
        }
        }

        @OnClick({R.id.item_evaluate_goods_pic, R.id.item_evaluate_goods_pic_mul})
        public void onClick(View view) {

           switch (view.getId()){
               case R.id.item_evaluate_goods_pic:

                   // Previews the whole list starting at the tapped tile; getLayoutPosition equals
                   // the list index because pictures take positions 0 to size minus 1.
                   PhotoPreview.builder()
                           .setPhotos(imageViewList)
                           .setCurrentItem(getLayoutPosition())
                           .start(EvaluateGoodsAdapter.this.mActivity);
                   break;
               case R.id.item_evaluate_goods_pic_mul:
                   // Removes by value, so with duplicate paths the first equal entry is the one
                   // removed. notifyDataSetChanged then recounts and rebinds all tiles, which
                   // shows the add tile again once fewer than four paths remain.
                   imageViewList.remove(imageViewList.get(getLayoutPosition()));
                   //重新刷新
                   EvaluateGoodsAdapter.this.notifyDataSetChanged();
                   break;
           }
        }
    }

}
