/*
 * Displays a list of MainBaseBean sections in a RecyclerView, each drawn with one of four row
 * layouts picked from the bean's title type. getItemViewType maps the type string to HOT_1 through
 * HOT_4, onCreateViewHolder inflates the matching layout into the matching holder, and
 * onBindViewHolder passes the bean at that position to the holder's bindView. Each holder fills a
 * section title plus a fixed number of shop entries: four, three, five and three respectively.
 * Taps go to the holder's onClick, which opens the goods detail screen for one entry or the
 * section listing for the more view, using the adapter's shared context, Intent and Glide request
 * manager.
 */
package com.Symevia.newmall.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.GoodsDetailsActivity;
import com.Symevia.newmall.activity.MallDispalyAtivity;
import com.Symevia.newmall.bean.MainBaseBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class MainMallRecycleMainGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Prefix joined by plain string concatenation to each shop entry's image path; no separator is
     * inserted, so entry paths must not start with one twice.
     */
    private static final String IMAGE_BASE_URL = "http://203.0.113.10:8888/EStore-app-boss/";
    /**
     * Single Intent shared by every entry click in all four holder types; each click resets its
     * target class and overwrites the MAINMALLRECYCLE_GOODS_ID extra, so the id sent is always the
     * one from the current click.
     */
    private Intent mIntent;
    /**
     * Context passed to the constructor; every startActivity call goes through it, while inflation
     * and Intent targets use MyApplication.sContext instead.
     */
    private Context mContext;
    /**
     * Glide request manager reused for every image load in all four holder types.
     */
    private RequestManager requestManager;
    /**
     * Section beans kept by reference from the constructor; item count, view type and click
     * handling read it at call time, so it must not be null and changes to it need an adapter
     * notify to appear.
     */
    private List<MainBaseBean> mainBaseBeanList;
    public static final int TYPE_COUNT = 3;
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; each
     * maps to one layout and one holder class.
     */
    public static final int HOT_1 = 0x001;
    public static final int HOT_2 = 0x002;
    public static final int HOT_3 = 0x003;
    public static final int HOT_4 = 0x004;
    /**
     * 产品分类的Title的id
     */
    public static final String MAINMALLRECYCLE_TITLE_ID = "MAINMALLRECYCLE_TITLE_ID";
    /**
     * 产品分类的Title的name
     */
    public static final String MAINMALLRECYCLE_TITLE_NAME = "MAINMALLRECYCLE_TITLE_NAME";

    /**
     * The list parameter is a raw List assigned without checks; an element that is not a
     * MainBaseBean fails with ClassCastException where it is read.
     */
    public MainMallRecycleMainGoodsAdapter(Context context, List mainGoodsList) {
        // Glide is bound to MyApplication.sContext rather than the context argument, so image
        // requests follow that context's lifecycle.
        requestManager = Glide.with(MyApplication.sContext);
        this.mContext = context;
        this.mainBaseBeanList = mainGoodsList;
        mIntent = new Intent();
    }

    /**
     * Builds a holder for one of the four view types; the holder's constructor binds its views
     * right away, so the inflated layout must contain every id the holder binds or construction
     * throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case HOT_1:
                // parent supplies the layout params only; attachToRoot is false because
                // RecyclerView adds the view itself.
                View hot1 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_1, parent, false);
                viewHolder = new MyHolderHot1(hot1);
                break;
            case HOT_2:
                View hot2 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_2, parent, false);
                viewHolder = new MyHolderHot2(hot2);
                break;
            case HOT_3:
                View hot3 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_3, parent, false);
                viewHolder = new MyHolderHot3(hot3);
                break;
            case HOT_4:
            // HOT_4 shares the default branch, so any unrecognised viewType still gets the fourth
            // layout rather than leaving viewHolder unset.
            default:
                View hot4 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.main_mall_recycle_item_hot_4, parent, false);
                viewHolder = new MyHolderHot4(hot4);
                break;
        }
        return viewHolder;
    }

    /**
     * Picks the holder's concrete class with instanceof rather than the view type; both agree
     * because onCreateViewHolder creates the holder from that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch casts and calls bindView with the bean at this position; a holder of any
        // other class is left unbound.
        if (holder instanceof MyHolderHot1) {
            MyHolderHot1 myHolderHot1 = (MyHolderHot1) holder;
            myHolderHot1.bindView(mainBaseBeanList.get(position), position);
        } else if (holder instanceof MyHolderHot2) {
            MyHolderHot2 myHolderHot2 = (MyHolderHot2) holder;
            myHolderHot2.bindView(mainBaseBeanList.get(position), position);
        } else if (holder instanceof MyHolderHot3) {
            MyHolderHot3 myHolderHot3 = (MyHolderHot3) holder;
            myHolderHot3.bindView(mainBaseBeanList.get(position), position);
        } else if (holder instanceof MyHolderHot4) {
            MyHolderHot4 myHolderHot4 = (MyHolderHot4) holder;
            myHolderHot4.bindView(mainBaseBeanList.get(position), position);
        }
    }

    /**
     * Row for title type "1": a section title plus four entries, the first with explain text, time
     * and new price, the other three with explain text and name, each with an image.
     */
    class MyHolderHot1 extends RecyclerView.ViewHolder {
        @BindView(R.id.main_mall_preferential)
        TextView main_mall_preferential;
        @BindView(R.id.main_mall_preferential_one_title)
        TextView main_mall_preferential_one_title;
        @BindView(R.id.main_mall_preferential_two_title)
        TextView main_mall_preferential_two_title;
        @BindView(R.id.main_mall_preferential_three_title)
        TextView main_mall_preferential_three_title;
        @BindView(R.id.main_mall_preferential_four_title)
        TextView main_mall_preferential_four_title;
        @BindView(R.id.main_mall_preferential_one_title_time)
        TextView main_mall_preferential_one_title_time;
        @BindView(R.id.main_mall_preferential_one_newprice)
        TextView main_mall_preferential_one_newprice;
        @BindView(R.id.main_mall_preferential_two_name)
        TextView main_mall_preferential_two_name;
        @BindView(R.id.main_mall_preferential_three_name)
        TextView main_mall_preferential_three_name;
        @BindView(R.id.main_mall_preferential_four_name)
        TextView main_mall_preferential_four_name;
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
            // Fills the @BindView fields from itemView and attaches the @OnClick handler; this
            // runs once per holder, and later binds only change text and images.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the views from one bean, addressing its shop entries by the fixed indices 0 to 3.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            // A null bean or shop list returns before any view is touched, so the row keeps
            // whatever it showed before.
            if (mainBaseBean == null || mainBaseBean.getShopList() == null)
                return;
            // The section title is set before the size check, so it updates even when the entry
            // views are left alone.
            main_mall_preferential.setText(mainBaseBean.getModelName());
            // Entries are filled only when at least four exist: with three entries only the
            // section title is set, and with six the last two are not shown.
            if (mainBaseBean.getShopList().size() >= 4) {
                main_mall_preferential_one_title.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_preferential_one_title_time.setText(mainBaseBean.getShopList().get(0).getTime());
                main_mall_preferential_one_newprice.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_preferential_two_title.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_preferential_two_name.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_preferential_three_title.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_preferential_three_name.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_preferential_four_title.setText(mainBaseBean.getShopList().get(3).getExplain());
                main_mall_preferential_four_name.setText(mainBaseBean.getShopList().get(3).getName());
                ImageLoader.loadImage(requestManager, main_mall_preferential_one_image, IMAGE_BASE_URL + mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager, main_mall_preferential_two_image, IMAGE_BASE_URL + mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager, main_mall_preferential_three_image, IMAGE_BASE_URL + mainBaseBean.getShopList().get(2).getImage());
                ImageLoader.loadImage(requestManager, main_mall_preferential_four_image, IMAGE_BASE_URL + mainBaseBean.getShopList().get(3).getImage());
            }
        }

        /**
         * One handler for the "more" view and the four entry containers. The row is looked up at
         * click time by layout position. Entry clicks read indices 0 to 3 of its shop list, and
         * are ignored when the row has fewer than four entries.
         */
        @OnClick({R.id.main_mall_preferential_more, R.id.main_mall_preferential_one_rl, R.id.main_mall_preferential_two_rl, R.id.main_mall_preferential_three_rl, R.id.main_mall_preferential_four_rl})
        public void onClick(View v) {
            MainBaseBean mainBaseBean = mainBaseBeanList.get(this.getLayoutPosition());
            // For the more view the gate is skipped even when the shop list is null; for other ids
            // a null list short-circuits the || before size() is called.
            if (v.getId() != R.id.main_mall_preferential_more && (mainBaseBean.getShopList() == null || mainBaseBean.getShopList().size() < 4))
                return;
            // The four entry containers map to shop indices 0, 1, 2 and 3 in that order.
            switch (v.getId()) {
                case R.id.main_mall_preferential_one_rl:
                    // The goods id goes under the literal key MAINMALLRECYCLE_GOODS_ID, while the
                    // more branch uses the public title constants.
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(0).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_two_rl:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(1).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_three_rl:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(2).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_four_rl:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(3).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_more:
                    // A fresh Intent here, not mIntent, so the title extras never end up on the
                    // shared goods-detail Intent.
                    Intent intent = new Intent(MyApplication.sContext, MallDispalyAtivity.class);
                    intent.putExtra(MAINMALLRECYCLE_TITLE_ID, mainBaseBeanList.get(this.getLayoutPosition()).getTitleId());
                    intent.putExtra(MAINMALLRECYCLE_TITLE_NAME, mainBaseBeanList.get(this.getLayoutPosition()).getModelName());
                    // The listing launch carries the section's title id and model name under the
                    // public constants, so other code can read them by those names.
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Row for title type "2": a section title and three entries, each with explain text, name, new
     * price and an image.
     */
    class MyHolderHot2 extends RecyclerView.ViewHolder {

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
            // Same ButterKnife binding as MyHolderHot1; any id missing from the hot_2 layout makes
            // this constructor throw.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Addresses entries 0 to 2, matching the three numbered view sets.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null || mainBaseBean.getShopList() == null)
                return;
            main_mall_hot.setText(mainBaseBean.getModelName());
            // All three entries are set only when the list has three or more; with two, only the
            // section title changes.
            if (mainBaseBean.getShopList().size() >= 3) {
                main_mall_hot_title_1.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_hot_name_1.setText(mainBaseBean.getShopList().get(0).getName());
                main_mall_hot_newprice_1.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_hot_title_2.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_hot_name_2.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_hot_newprice_2.setText(mainBaseBean.getShopList().get(1).getNewPrice());
                main_mall_hot_title_3.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_hot_name_3.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_hot_newprice_3.setText(mainBaseBean.getShopList().get(2).getNewPrice());
                ImageLoader.loadImage(requestManager, main_mall_hot_image_1, IMAGE_BASE_URL + mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager, main_mall_hot_image_2, IMAGE_BASE_URL + mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager, main_mall_hot_image_3, IMAGE_BASE_URL + mainBaseBean.getShopList().get(2).getImage());
            }
        }

        /**
         * Same scheme as MyHolderHot1's handler with three entries; the gate below uses the same
         * threshold of three as bindView.
         */
        @OnClick({R.id.main_mall_preferential_more_2, R.id.main_mall_hot_rl_1, R.id.main_mall_hot_rl_2, R.id.main_mall_hot_rl_3})
        public void onClick(View v) {
            // The layout position picks the bean at click time, so the handler reads the list as
            // it is then rather than as it was bound.
            MainBaseBean mainBaseBean = mainBaseBeanList.get(this.getLayoutPosition());
            // Example: a row whose shop list has two entries ignores taps on main_mall_hot_rl_1 to
            // rl_3, yet main_mall_preferential_more_2 still opens the listing with that row's
            // title id and model name.
            if (v.getId() != R.id.main_mall_preferential_more_2 && (mainBaseBean.getShopList() == null || mainBaseBean.getShopList().size() < 3))
                return;
            switch (v.getId()) {
                case R.id.main_mall_hot_rl_1:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(0).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_hot_rl_2:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(1).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_hot_rl_3:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(2).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_more_2:
                    Intent intent = new Intent(MyApplication.sContext, MallDispalyAtivity.class);
                    intent.putExtra(MAINMALLRECYCLE_TITLE_ID, mainBaseBeanList.get(this.getLayoutPosition()).getTitleId());
                    intent.putExtra(MAINMALLRECYCLE_TITLE_NAME, mainBaseBeanList.get(this.getLayoutPosition()).getModelName());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Row for title type "3": a section title and five entries, each with explain text, name, new
     * price shown in the price view, and an image.
     */
    class MyHolderHot3 extends RecyclerView.ViewHolder {

        @BindView(R.id.main_mall_like)
        TextView main_mall_like;
        @BindView(R.id.main_mall_like_title_1)
        TextView main_mall_like_title_1;
        @BindView(R.id.main_mall_like_title_2)
        TextView main_mall_like_title_2;
        @BindView(R.id.main_mall_like_title_3)
        TextView main_mall_like_title_3;
        @BindView(R.id.main_mall_like_title_4)
        TextView main_mall_like_title_4;
        @BindView(R.id.main_mall_like_title_5)
        TextView main_mall_like_title_5;
        @BindView(R.id.main_mall_like_price_1)
        TextView main_mall_like_price_1;
        @BindView(R.id.main_mall_like_price_2)
        TextView main_mall_like_price_2;
        @BindView(R.id.main_mall_like_price_3)
        TextView main_mall_like_price_3;
        @BindView(R.id.main_mall_like_price_4)
        TextView main_mall_like_price_4;
        @BindView(R.id.main_mall_like_price_5)
        TextView main_mall_like_price_5;
        @BindView(R.id.main_mall_like_name_1)
        TextView main_mall_like_name_1;
        @BindView(R.id.main_mall_like_name_2)
        TextView main_mall_like_name_2;
        @BindView(R.id.main_mall_like_name_3)
        TextView main_mall_like_name_3;
        @BindView(R.id.main_mall_like_name_4)
        TextView main_mall_like_name_4;
        @BindView(R.id.main_mall_like_name_5)
        TextView main_mall_like_name_5;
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

        /**
         * Binding throws here if the hot_3 layout lacks any of the twenty-one view ids or the six
         * click ids.
         */
        public MyHolderHot3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same early return as the other holders on a null bean or shop list.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null || mainBaseBean.getShopList() == null)
                return;
            main_mall_like.setText(mainBaseBean.getModelName());
            // Needs five entries; a list of four leaves every entry view as it was, since the fill
            // is all or nothing.
            if (mainBaseBean.getShopList().size() >= 5) {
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

                ImageLoader.loadImage(requestManager, main_mall_like_image_1, IMAGE_BASE_URL + mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager, main_mall_like_image_2, IMAGE_BASE_URL + mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager, main_mall_like_image_3, IMAGE_BASE_URL + mainBaseBean.getShopList().get(2).getImage());
                ImageLoader.loadImage(requestManager, main_mall_like_image_4, IMAGE_BASE_URL + mainBaseBean.getShopList().get(3).getImage());
                ImageLoader.loadImage(requestManager, main_mall_like_image_5, IMAGE_BASE_URL + mainBaseBean.getShopList().get(4).getImage());
            }
        }

        @OnClick({R.id.main_mall_like_one_rl, R.id.main_mall_like_one_rl_2, R.id.main_mall_like_one_rl_3, R.id.main_mall_like_one_rl_4, R.id.main_mall_like_one_rl_5, R.id.main_mall_preferential_more_3})
        public void onClick(View v) {
            MainBaseBean mainBaseBean = mainBaseBeanList.get(this.getLayoutPosition());
            // Five-entry gate, the same as in bindView, so indices 0 to 4 below stay within the
            // list checked here.
            if (v.getId() != R.id.main_mall_preferential_more_3 && (mainBaseBean.getShopList() == null || mainBaseBean.getShopList().size() < 5))
                return;
            switch (v.getId()) {
                case R.id.main_mall_like_one_rl:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(0).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_like_one_rl_2:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(1).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_like_one_rl_3:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(2).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_like_one_rl_4:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(3).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_like_one_rl_5:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(4).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_more_3:
                    Intent intent = new Intent(MyApplication.sContext, MallDispalyAtivity.class);
                    intent.putExtra(MAINMALLRECYCLE_TITLE_ID, mainBaseBeanList.get(this.getLayoutPosition()).getTitleId());
                    intent.putExtra(MAINMALLRECYCLE_TITLE_NAME, mainBaseBeanList.get(this.getLayoutPosition()).getModelName());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Row for any other title type: a section title and three entries with explain text, name, new
     * price and an image; the field set and fill logic mirror MyHolderHot2.
     */
    class MyHolderHot4 extends RecyclerView.ViewHolder {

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

        /**
         * Binding throws here if the hot_4 layout lacks any of the thirteen view ids or the four
         * click ids.
         */
        public MyHolderHot4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills entries 0 to 2 from one bean, under the same null rules as the other holders.
         */
        public void bindView(MainBaseBean mainBaseBean, int position) {
            if (mainBaseBean == null || mainBaseBean.getShopList() == null)
                return;
            main_mall_new.setText(mainBaseBean.getModelName());
            // Three-entry threshold, as in MyHolderHot2; the section title above is set
            // regardless.
            if (mainBaseBean.getShopList().size() >= 3) {
                main_mall_new_title_1.setText(mainBaseBean.getShopList().get(0).getExplain());
                main_mall_new_name_1.setText(mainBaseBean.getShopList().get(0).getName());
                main_mall_new_price_1.setText(mainBaseBean.getShopList().get(0).getNewPrice());
                main_mall_new_title_2.setText(mainBaseBean.getShopList().get(1).getExplain());
                main_mall_new_name_2.setText(mainBaseBean.getShopList().get(1).getName());
                main_mall_new_price_2.setText(mainBaseBean.getShopList().get(1).getNewPrice());
                main_mall_new_title_3.setText(mainBaseBean.getShopList().get(2).getExplain());
                main_mall_new_name_3.setText(mainBaseBean.getShopList().get(2).getName());
                main_mall_new_price_3.setText(mainBaseBean.getShopList().get(2).getNewPrice());
                ImageLoader.loadImage(requestManager, main_mall_new_image_1, IMAGE_BASE_URL + mainBaseBean.getShopList().get(0).getImage());
                ImageLoader.loadImage(requestManager, main_mall_new_image_2, IMAGE_BASE_URL + mainBaseBean.getShopList().get(1).getImage());
                ImageLoader.loadImage(requestManager, main_mall_new_image_3, IMAGE_BASE_URL + mainBaseBean.getShopList().get(2).getImage());
            }
        }

        @OnClick({R.id.main_mall_new_rl_1, R.id.main_mall_new_rl_2, R.id.main_mall_new_rl_3, R.id.main_mall_preferential_more_4})
        public void onClick(View v) {
            MainBaseBean mainBaseBean = mainBaseBeanList.get(this.getLayoutPosition());
            // For a null or short list only main_mall_preferential_more_4 gets through; the three
            // entry ids return here.
            if (v.getId() != R.id.main_mall_preferential_more_4 && (mainBaseBean.getShopList() == null || mainBaseBean.getShopList().size() < 3))
                return;
            switch (v.getId()) {
                case R.id.main_mall_new_rl_1:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(0).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_new_rl_2:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(1).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_new_rl_3:
                    mIntent.setClass(MyApplication.sContext, GoodsDetailsActivity.class);
                    mIntent.putExtra("MAINMALLRECYCLE_GOODS_ID", mainBaseBean.getShopList().get(2).getGoodsId());
                    mContext.startActivity(mIntent);
                    break;
                case R.id.main_mall_preferential_more_4:
                    // Fresh Intent carrying the row's title id and model name, as in the other
                    // three holders.
                    Intent intent = new Intent(MyApplication.sContext, MallDispalyAtivity.class);
                    intent.putExtra(MAINMALLRECYCLE_TITLE_ID, mainBaseBeanList.get(this.getLayoutPosition()).getTitleId());
                    intent.putExtra(MAINMALLRECYCLE_TITLE_NAME, mainBaseBeanList.get(this.getLayoutPosition()).getModelName());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Compares the bean's title type string with "1", "2" and "3" in turn; equals is called on the
     * literal, so a null type falls through to HOT_4 like any other value. Example: "3" gives
     * HOT_3 and the hot_3 layout, while "03" or "4" gives HOT_4.
     */
    @Override
    public int getItemViewType(int position) {
        return "1".equals(mainBaseBeanList.get(position).getTitleType()) ? HOT_1 : "2".equals(mainBaseBeanList.get(position).getTitleType()) ? HOT_2 : "3".equals(mainBaseBeanList.get(position).getTitleType()) ? HOT_3 : HOT_4;
    }

    /**
     * Row count is the list size; each bean is one row, however many shop entries it holds.
     */
    @Override
    public int getItemCount() {
        return mainBaseBeanList.size();
    }

}
