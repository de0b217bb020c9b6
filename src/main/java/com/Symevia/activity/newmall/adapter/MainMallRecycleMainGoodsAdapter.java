/*
 * Shows the mall's goods modules in a RecyclerView, one row per MainBaseBean, with the row layout
 * chosen from the bean's title type; four holder classes, one per layout, each bind a header and a
 * fixed number of goods slots. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout and holder, whose constructor wires views and clicks through ButterKnife, and
 * onBindViewHolder hands the bean to that holder's bindView. Clicks go back through the adapter's
 * list, context and shared Intent: a 'more' view opens MallDispalyAtivity for the module, and a
 * slot opens GoodsDetailsActivity through openGoods. Images load through one Glide RequestManager
 * held by the adapter.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.activity.MallDispalyAtivity;
import com.Symevia.activity.newmall.bean.MainBaseBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class MainMallRecycleMainGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; HOT_1 to
     * HOT_3 match title types "1" to "3", and HOT_4 is the fallback.
     */
    public static final int HOT_1                    = 1;
    public static final int HOT_2                    = 2;
    public static final int HOT_3                    = 3;
    public static final int HOT_4                    = 4;
    public static final int TYPE_COUNT               = 3;
    /**
     * Extra keys under which the 'more' clicks pass a module's title id and model name to
     * MallDispalyAtivity; the receiving screen must read the same keys.
     */
    public static final String MAINMALLRECYCLE_TITLE_ID = "MAINMALLRECYCLE_TITLE_ID";
    public static final String MAINMALLRECYCLE_TITLE_NAME = "MAINMALLRECYCLE_TITLE_NAME";
    /**
     * Rows come straight from this list: the constructor stores the caller's list without copying,
     * so changes to it show only after the caller notifies the adapter, and it must not be null
     * because getItemCount reads its size.
     */
    private List<MainBaseBean> mainBaseBeanList;
    /**
     * One Intent shared by every goods click; openGoods resets its target class and overwrites the
     * goods id each time.
     */
    private Intent mIntent;
    /**
     * Context whose startActivity opens the detail and listing screens; it should be an Activity,
     * since no FLAG_ACTIVITY_NEW_TASK is added to these Intents.
     */
    private Context mContext;
    /**
     * Shared by all holders and passed to ImageLoader.loadImage for every slot image.
     */
    private RequestManager requestManager;

    /**
     * The list arrives as a raw List, so its elements are not checked here; they must be
     * MainBaseBean instances, or reading them as MainBaseBean fails with a ClassCastException at
     * bind or click time.
     */
    public MainMallRecycleMainGoodsAdapter(Context context, List mainBaseBeanList) {
        // Glide is started from the application context rather than the passed one, so image
        // requests follow the application's lifecycle, not the hosting screen's.
        requestManager = Glide.with(MyApplication.sContext);
        mContext = context;
        this.mainBaseBeanList = mainBaseBeanList;
        mIntent = new Intent();
    }

    @Override
    public int getItemCount() {
        // One row per module, whatever its type.
        return mainBaseBeanList.size();
    }

    /** Opens the goods in that slot of the module at position; a slot with no goods opens nothing. */
    private void openGoods(int position, int index) {
        // getShopList may be null or shorter than the layout's slot count; for example a HOT_1
        // module with three entries gets index 3 from the fourth slot, 3 >= 3, so nothing opens.
        List<?> shopList = mainBaseBeanList.get(position).getShopList();
        if (shopList == null || index >= shopList.size()) {
            return;
        }
        // The target class is set from the application context, but the screen is started from
        // mContext.
        mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
        // The list is fetched again because the local is typed List<?>, which hides getGoodsId;
        // the extra key is a literal that GoodsDetailsActivity must match.
        mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBeanList.get(position).getShopList().get(index).getGoodsId());
        mContext.startActivity(mIntent);
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal keeps a null title type from throwing; for example null,
        // "4" or "5" all fall through to HOT_4.
        if ("1".equals(mainBaseBeanList.get(position).getTitleType())){
            return  HOT_1;
        }else if ("2".equals(mainBaseBeanList.get(position).getTitleType())){
            return HOT_2;
        }else if ("3".equals(mainBaseBeanList.get(position).getTitleType())){
            return  HOT_3;
        }else{
            return  HOT_4;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder classes are tested instead of the view type because onCreateViewHolder already
        // tied each type to one holder class; each bindView handles a null bean itself.
        if (holder instanceof MyHolderHot1){
           ((MyHolderHot1)holder).bindView(mainBaseBeanList.get(position),position);
        }else if (holder instanceof MyHolderHot2){
            ((MyHolderHot2)holder).bindView(mainBaseBeanList.get(position),position);
        }else if (holder instanceof MyHolderHot3){
            ((MyHolderHot3)holder).bindView(mainBaseBeanList.get(position),position);
        }else if (holder instanceof MyHolderHot4){
            ((MyHolderHot4)holder).bindView(mainBaseBeanList.get(position),position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated with the application context, so themed attributes resolve
        // against the application theme; passing parent with attachToRoot false gives the row its
        // layout params while leaving attachment to RecyclerView.
        switch (viewType){
            case HOT_1:
                // Each layout must define every id its holder binds, or ButterKnife.bind in the
                // holder's constructor throws.
                View hot_1= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_1,parent,false);
                return  new MyHolderHot1(hot_1);
            case HOT_2:
                View hot_2= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_2,parent,false);
                return new MyHolderHot2(hot_2);
            case HOT_3:
                View hot_3= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_3,parent,false);
                return new MyHolderHot3(hot_3);
            // Covers HOT_4 and any other value.
            default:
                View hot_4= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_4,parent,false);
                return new MyHolderHot4(hot_4);
        }
    }
    /**
     * Row for title type "1": a header and four goods slots. It is an inner class so it can use
     * the adapter's list, context, Intent and RequestManager.
     */
    class MyHolderHot1 extends RecyclerView.ViewHolder{
        /**
         * 主营商品
         */
        @BindView(R.id.main_mall_preferential)
        TextView  main_mall_preferential;
        @BindView(R.id.main_mall_preferential_one_title)
        TextView main_mall_preferential_one_title;
        @BindView(R.id.main_mall_preferential_one_title_time)
        TextView main_mall_preferential_one_title_time;
        @BindView(R.id.main_mall_preferential_one_newprice)
        TextView main_mall_preferential_one_newprice;
        @BindView(R.id.main_mall_preferential_two_title)
        TextView main_mall_preferential_two_title;
        @BindView(R.id.main_mall_preferential_two_name)
        TextView main_mall_preferential_two_name;
        @BindView(R.id.main_mall_preferential_three_title)
        TextView main_mall_preferential_three_title;
        @BindView(R.id.main_mall_preferential_three_name)
        TextView main_mall_preferential_three_name;
        @BindView(R.id.main_mall_preferential_four_title)
        TextView main_mall_preferential_four_title;
        @BindView(R.id.main_mall_preferential_four_name)
        TextView main_mall_preferential_four_name;
        /**
         * Slot images, loaded through ImageLoader when the list is long enough and emptied
         * otherwise.
         */
        @BindView(R.id.main_mall_preferential_one_image)
        ImageView main_mall_preferential_one_image;
        @BindView(R.id.main_mall_preferential_two_image)
        ImageView main_mall_preferential_two_image;
        @BindView(R.id.main_mall_preferential_three_image)
        ImageView main_mall_preferential_three_image;
        @BindView(R.id.main_mall_preferential_four_image)
        ImageView main_mall_preferential_four_image;

        public MyHolderHot1(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Handles the 'more' view and the four slot containers; getLayoutPosition is read at click
         * time, so the module used is the one at the row's current position.
         */
        @OnClick({R.id.main_mall_preferential_more,R.id.main_mall_preferential_one_rl,R.id.main_mall_preferential_two_rl,R.id.main_mall_preferential_three_rl,R.id.main_mall_preferential_four_rl})
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.main_mall_preferential_more:
                    // Opens the module listing with its title id and model name; this Intent is
                    // new per click, unlike the shared mIntent used by openGoods.
                    Intent mIntent_more = new Intent(MyApplication.sContext,MallDispalyAtivity.class);
                    mIntent_more.putExtra(MAINMALLRECYCLE_TITLE_ID,mainBaseBeanList.get(getLayoutPosition()).getTitleId());
                    mIntent_more.putExtra(MAINMALLRECYCLE_TITLE_NAME,mainBaseBeanList.get(getLayoutPosition()).getModelName());
                    // Passes the model name to ELogUtil.elog_error on each 'more' click.
                    ELogUtil.elog_error("局部标题  ： " + mainBaseBeanList.get(getLayoutPosition()).getModelName());
                    mContext.startActivity(mIntent_more);
                    break;
                case R.id.main_mall_preferential_one_rl:
                    // Slot containers map to shop list indices 0 to 3; openGoods ignores an index
                    // past the list's end.
                    openGoods(getLayoutPosition(), 0);
                    break;
                case R.id.main_mall_preferential_two_rl:
                    openGoods(getLayoutPosition(), 1);
                    break;
                case R.id.main_mall_preferential_three_rl:
                    openGoods(getLayoutPosition(), 2);
                    break;
                case R.id.main_mall_preferential_four_rl:
                    openGoods(getLayoutPosition(), 3);
                    break;
            }


        }
        /**
         * A null bean or shop list returns before anything is written, so the row keeps whatever a
         * previous bind left in it.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null) {
                return;
            } else if (mainBaseBean.getShopList() == null) {
                return;
            }
            // The header is set whenever the shop list exists, even when the slots are then
            // cleared.
            main_mall_preferential.setText(mainBaseBean.getModelName());
            // Slots are written only when there are at least four entries, and entries past the
            // fourth are ignored. With fewer entries the slot views are cleared.
            // Only the first slot shows time and price; slots two to four show explain and name.
            if (mainBaseBean.getShopList().size()>=4){
                main_mall_preferential_one_title.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_preferential_one_title_time.setText(mainBaseBean.getShopList().get(0).getTime());
                main_mall_preferential_one_newprice.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_preferential_two_title.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_preferential_two_name.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_preferential_three_title.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_preferential_three_name.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_preferential_four_title.setText(mainBaseBean.getShopList().get(3).getExplain());
                main_mall_preferential_four_name.setText(mainBaseBean.getShopList().get(3).getName());
                // Each image address is the fixed server prefix joined with the entry's image
                // path; a null path becomes the text null in the address.
                ImageLoader.loadImage(requestManager,main_mall_preferential_one_image,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager,main_mall_preferential_two_image,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager,main_mall_preferential_three_image,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(2).getImage());
                ImageLoader.loadImage(requestManager,main_mall_preferential_four_image,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(3).getImage());
            } else {
                main_mall_preferential_one_title.setText("");
                main_mall_preferential_one_title_time.setText("");
                main_mall_preferential_one_newprice.setText("");
                main_mall_preferential_two_title.setText("");
                main_mall_preferential_two_name.setText("");
                main_mall_preferential_three_title.setText("");
                main_mall_preferential_three_name.setText("");
                main_mall_preferential_four_title.setText("");
                main_mall_preferential_four_name.setText("");
                // Clearing the drawables stops a recycled row from showing an earlier module's
                // pictures.
                main_mall_preferential_one_image.setImageDrawable(null);
                main_mall_preferential_two_image.setImageDrawable(null);
                main_mall_preferential_three_image.setImageDrawable(null);
                main_mall_preferential_four_image.setImageDrawable(null);
            }
        }
    }
    /**
     * Row for title type "2": a header and three slots, each with explain, name and new price.
     */
    class MyHolderHot2 extends RecyclerView.ViewHolder{
        /**
         * 热销商品
         */
        @BindView(R.id.main_mall_hot)
        TextView main_mall_hot;
        @BindView(R.id.main_mall_hot_title_1)
        TextView main_mall_hot_title_1;
        @BindView(R.id.main_mall_hot_name_1)
        TextView main_mall_hot_name_1;
        @BindView(R.id.main_mall_hot_newprice_1)
        TextView main_mall_hot_newprice_1;
        @BindView(R.id.main_mall_hot_title_2)
        TextView main_mall_hot_title_2;
        @BindView(R.id.main_mall_hot_name_2)
        TextView main_mall_hot_name_2;
        @BindView(R.id.main_mall_hot_newprice_2)
        TextView main_mall_hot_newprice_2;
        @BindView(R.id.main_mall_hot_title_3)
        TextView main_mall_hot_title_3;
        @BindView(R.id.main_mall_hot_name_3)
        TextView main_mall_hot_name_3;
        @BindView(R.id.main_mall_hot_newprice_3)
        TextView main_mall_hot_newprice_3;
        @BindView(R.id.main_mall_hot_image_1)
        ImageView main_mall_hot_image_1;
        @BindView(R.id.main_mall_hot_image_2)
        ImageView main_mall_hot_image_2;
        @BindView(R.id.main_mall_hot_image_3)
        ImageView main_mall_hot_image_3;
        public MyHolderHot2(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The more_2 view opens the module listing; the three hot containers map to indices 0 to
         * 2.
         */
        @OnClick({R.id.main_mall_preferential_more_2,R.id.main_mall_hot_rl_1,R.id.main_mall_hot_rl_2,R.id.main_mall_hot_rl_3})
        public void onClick(View view) {
            switch (view.getId()){
                //更多
                case R.id.main_mall_preferential_more_2:
                    Intent mIntentMore = new Intent(MyApplication.sContext,MallDispalyAtivity.class);
                    mIntentMore.putExtra(MAINMALLRECYCLE_TITLE_ID,mainBaseBeanList.get(getLayoutPosition()).getTitleId());
                    mIntentMore.putExtra(MAINMALLRECYCLE_TITLE_NAME,mainBaseBeanList.get(getLayoutPosition()).getModelName());
                    mContext.startActivity(mIntentMore);
                    break;
                case R.id.main_mall_hot_rl_1:
                    openGoods(getLayoutPosition(), 0);
                    break;
                case R.id.main_mall_hot_rl_2:
                    openGoods(getLayoutPosition(), 1);
                    break;
                case R.id.main_mall_hot_rl_3:
                    openGoods(getLayoutPosition(), 2);
                    break;
            }


        }
        /**
         * Returns early on a null bean or shop list, leaving the views untouched.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null) {
                return;
            } else if (mainBaseBean.getShopList() == null) {
                return;
            }
            main_mall_hot.setText(mainBaseBean.getModelName());
            // Needs three entries; with fewer, only the header changes and the slot views keep
            // their earlier content. Example: two entries skip this block, yet tapping the second
            // slot still opens entry 1, since openGoods checks only 1 < 2.
            if (mainBaseBean.getShopList().size()>=3){
                main_mall_hot_title_1.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_hot_name_1.setText(mainBaseBean.getShopList().get(0).getName());
                main_mall_hot_newprice_1.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_hot_title_2.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_hot_name_2.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_hot_newprice_2.setText(mainBaseBean.getShopList().get(1).getNewPrice());
                main_mall_hot_title_3.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_hot_name_3.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_hot_newprice_3.setText(mainBaseBean.getShopList().get(2).getNewPrice());
                // Entries past the third are not shown.
                ImageLoader.loadImage(requestManager,main_mall_hot_image_1,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager,main_mall_hot_image_2,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager,main_mall_hot_image_3,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(2).getImage());
            }
        }
    }
    /**
     * Row for title type "3": a header and five slots with explain, name and price each.
     */
    class MyHolderHot3 extends RecyclerView.ViewHolder{
        /**
         * 猜你喜欢
         */
        @BindView(R.id.main_mall_like)
        TextView main_mall_like;
        @BindView(R.id.main_mall_like_title_1)
        TextView main_mall_like_title_1;
        @BindView(R.id.main_mall_like_name_1)
        TextView main_mall_like_name_1;
        @BindView(R.id.main_mall_like_price_1)
        TextView main_mall_like_price_1;
        @BindView(R.id.main_mall_like_title_2)
        TextView main_mall_like_title_2;
        @BindView(R.id.main_mall_like_name_2)
        TextView main_mall_like_name_2;
        @BindView(R.id.main_mall_like_price_2)
        TextView main_mall_like_price_2;
        @BindView(R.id.main_mall_like_title_3)
        TextView main_mall_like_title_3;
        @BindView(R.id.main_mall_like_name_3)
        TextView main_mall_like_name_3;
        @BindView(R.id.main_mall_like_price_3)
        TextView main_mall_like_price_3;
        @BindView(R.id.main_mall_like_title_4)
        TextView main_mall_like_title_4;
        @BindView(R.id.main_mall_like_name_4)
        TextView main_mall_like_name_4;
        @BindView(R.id.main_mall_like_price_4)
        TextView main_mall_like_price_4;
        @BindView(R.id.main_mall_like_title_5)
        TextView main_mall_like_title_5;
        @BindView(R.id.main_mall_like_name_5)
        TextView main_mall_like_name_5;
        @BindView(R.id.main_mall_like_price_5)
        TextView main_mall_like_price_5;
        @BindView(R.id.main_mall_like_image_1)
        ImageView main_mall_like_image_1;
        @BindView(R.id.main_mall_like_image_2)
        ImageView main_mall_like_image_2;
        @BindView(R.id.main_mall_like_image_3)
        ImageView main_mall_like_image_3;
        @BindView(R.id.main_mall_like_image_4)
        ImageView main_mall_like_image_4;
        @BindView(R.id.main_mall_like_image_5)
        ImageView main_mall_like_image_5;
        public MyHolderHot3(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The more_3 view opens the listing; the five containers map to indices 0 to 4.
         */
        @OnClick({R.id.main_mall_preferential_more_3,R.id.main_mall_like_one_rl,R.id.main_mall_like_one_rl_2,R.id.main_mall_like_one_rl_3,R.id.main_mall_like_one_rl_4,R.id.main_mall_like_one_rl_5})
        public void onClick(View view) {
            switch (view.getId()){
                //更多
                case R.id.main_mall_preferential_more_3:
                    Intent mIntent_more = new Intent(MyApplication.sContext,MallDispalyAtivity.class);
                    mIntent_more.putExtra(MAINMALLRECYCLE_TITLE_ID,mainBaseBeanList.get(getLayoutPosition()).getTitleId());
                    mIntent_more.putExtra(MAINMALLRECYCLE_TITLE_NAME,mainBaseBeanList.get(getLayoutPosition()).getModelName());
                    mContext.startActivity(mIntent_more);
                    break;
                case R.id.main_mall_like_one_rl:
                    openGoods(getLayoutPosition(), 0);
                    break;
                case R.id.main_mall_like_one_rl_2:
                    openGoods(getLayoutPosition(), 1);
                    break;
                case R.id.main_mall_like_one_rl_3:
                    openGoods(getLayoutPosition(), 2);
                    break;
                case R.id.main_mall_like_one_rl_4:
                    openGoods(getLayoutPosition(), 3);
                    break;
                case R.id.main_mall_like_one_rl_5:
                    openGoods(getLayoutPosition(), 4);
                    break;
            }

        }
        /**
         * Same early return as the other holders when the bean or its shop list is null.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null) {
                return;
            } else if (mainBaseBean.getShopList() == null) {
                return;
            }
            main_mall_like.setText(mainBaseBean.getModelName());
            // All five slots are written only when five or more entries exist; with four, none is
            // updated and the header alone changes, though taps on slots one to four still open
            // goods.
            if (mainBaseBean.getShopList().size()>=5){
                main_mall_like_title_1.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_like_name_1.setText(mainBaseBean.getShopList().get(0).getName());
                main_mall_like_price_1.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_like_title_2.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_like_name_2.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_like_price_2.setText(mainBaseBean.getShopList().get(1).getNewPrice());
                main_mall_like_title_3.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_like_name_3.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_like_price_3.setText(mainBaseBean.getShopList().get(2).getNewPrice());
                main_mall_like_title_4.setText(mainBaseBean.getShopList().get(3).getExplain());
                main_mall_like_name_4.setText(mainBaseBean.getShopList().get(3).getName());
                main_mall_like_price_4.setText(mainBaseBean.getShopList().get(3).getNewPrice());
                main_mall_like_title_5.setText(mainBaseBean.getShopList().get(4).getExplain());
                main_mall_like_name_5.setText(mainBaseBean.getShopList().get(4).getName());
                main_mall_like_price_5.setText(mainBaseBean.getShopList().get(4).getNewPrice());
                // Same server prefix as the other rows, one image per entry 0 to 4.
                ImageLoader.loadImage(requestManager,main_mall_like_image_1,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager,main_mall_like_image_2,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager,main_mall_like_image_3,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(2).getImage());
                ImageLoader.loadImage(requestManager,main_mall_like_image_4,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(3).getImage());
                ImageLoader.loadImage(requestManager,main_mall_like_image_5,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(4).getImage());
            }
        }
    }
    /**
     * Row for any title type other than "1" to "3": a header and three slots. Its fields are
     * declared grouped by kind, but bindView writes them slot by slot.
     */
    class MyHolderHot4 extends RecyclerView.ViewHolder{
        /**
         * 新品商品
         */
        @BindView(R.id.main_mall_new)
        TextView main_mall_new;
        @BindView(R.id.main_mall_new_title_1)
        TextView main_mall_new_title_1;
        @BindView(R.id.main_mall_new_title_2)
        TextView main_mall_new_title_2;
        @BindView(R.id.main_mall_new_title_3)
        TextView main_mall_new_title_3;
        @BindView(R.id.main_mall_new_name_1)
        TextView main_mall_new_name_1;
        @BindView(R.id.main_mall_new_name_2)
        TextView main_mall_new_name_2;
        @BindView(R.id.main_mall_new_name_3)
        TextView main_mall_new_name_3;
        @BindView(R.id.main_mall_new_price_1)
        TextView main_mall_new_price_1;
        @BindView(R.id.main_mall_new_price_2)
        TextView main_mall_new_price_2;
        @BindView(R.id.main_mall_new_price_3)
        TextView main_mall_new_price_3;
        @BindView(R.id.main_mall_new_image_1)
        ImageView main_mall_new_image_1;
        @BindView(R.id.main_mall_new_image_2)
        ImageView main_mall_new_image_2;
        @BindView(R.id.main_mall_new_image_3)
        ImageView main_mall_new_image_3;


        public MyHolderHot4(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The more_4 view opens the listing; the three new containers map to indices 0 to 2.
         */
        @OnClick({R.id.main_mall_preferential_more_4,R.id.main_mall_new_rl_1,R.id.main_mall_new_rl_2,R.id.main_mall_new_rl_3})
        public void onClick(View view) {
            switch (view.getId()){
                //更多
                case R.id.main_mall_preferential_more_4:
                    Intent mIntent_more = new Intent(MyApplication.sContext,MallDispalyAtivity.class);
                    mIntent_more.putExtra(MAINMALLRECYCLE_TITLE_ID,mainBaseBeanList.get(getLayoutPosition()).getTitleId());
                    mIntent_more.putExtra(MAINMALLRECYCLE_TITLE_NAME,mainBaseBeanList.get(getLayoutPosition()).getModelName());
                    mContext.startActivity(mIntent_more);
                    break;
                case R.id.main_mall_new_rl_1:
                    openGoods(getLayoutPosition(), 0);
                    break;
                case R.id.main_mall_new_rl_2:
                    openGoods(getLayoutPosition(), 1);
                    break;
                case R.id.main_mall_new_rl_3:
                    openGoods(getLayoutPosition(), 2);
                    break;
            }


        }

        /**
         * Leaves the row as it was when the bean or shop list is null.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null) {
                return;
            } else if (mainBaseBean.getShopList() == null) {
                return;
            }
            main_mall_new.setText(mainBaseBean.getModelName());
            // Needs three entries, like the second type; the fourth entry onward is ignored, and
            // shorter lists leave the slots unchanged.
            if (mainBaseBean.getShopList().size()>=3){
                main_mall_new_title_1.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_new_name_1.setText(mainBaseBean.getShopList().get(0).getName());
                main_mall_new_price_1.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_new_title_2.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_new_name_2.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_new_price_2.setText(mainBaseBean.getShopList().get(1).getNewPrice());
                main_mall_new_title_3.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_new_name_3.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_new_price_3.setText(mainBaseBean.getShopList().get(2).getNewPrice());
                // Images for entries 0 to 2, each built from the same server prefix and the
                // entry's image path.
                ImageLoader.loadImage(requestManager,main_mall_new_image_1,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager,main_mall_new_image_2,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager,main_mall_new_image_3,"http://203.0.113.10:8888/EStore-app-boss/"+mainBaseBean.getShopList().get(2).getImage());
            }
        }
    }

}
