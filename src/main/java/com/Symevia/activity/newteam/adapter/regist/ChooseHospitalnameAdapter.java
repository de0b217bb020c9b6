/*
 * Shows a list of hospitals plus one extra footer row whose look follows a load status, and
 * highlights the search text in each name. When a row is tapped, the hospital is recorded in a
 * local history table and sent back to the calling activity. The adapter holds the list, the
 * search text, the status and a cast reference to the host activity, and both view holders read
 * these from the outer instance. Callers change the footer through updateLoadStatus, which rebinds
 * the rows; setmStatus stores the value without doing so.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.db.History;
import com.Symevia.activity.db.HistoryDao;
import com.Symevia.activity.newteam.activity.registration.BookingRegisterActivity;
import com.Symevia.activity.newteam.activity.registration.ChooseHospitalnameActivity;
import com.Symevia.activity.newteam.bean.registratbean.ChooseHospitalBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ChooseHospitalnameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<ChooseHospitalBean> chooseHospitalBeanList;
    private ChooseHospitalnameActivity chooseHospitalnameActivity;
    private String searchText;

    //底部加载的状态值
    private int mStatus = LOAD_PULL_TO;
    //上拉加载更多
    public static final int LOAD_PULL_TO = 1;
    //正在加载中
    public static final int LOAD_MORE = 0;
    //加载到底部
    public static final int LOAD_NONE = 2;
    /**
     * Hides the footer the same way as LOAD_PULL_TO.
     */
    public static final int LOAD_END = 3;

    //底部foot的类型
    public static final int TYPE_NORMAL = 2;
    /**
     * These are the view types returned by getItemViewType; only the last position gets TYPE_FOOT.
     */
    public static final int TYPE_FOOT = 3;

    /**
     * The context must be a ChooseHospitalnameActivity, because it is cast here and later used to
     * set the result and finish; any other context throws ClassCastException.
     */
    public ChooseHospitalnameAdapter(Context mcontext, List<ChooseHospitalBean> chooseHospitalBeanList, String searchText) {
        this.mcontext = mcontext;
        this.chooseHospitalBeanList = chooseHospitalBeanList;
        this.chooseHospitalnameActivity = (ChooseHospitalnameActivity) this.mcontext;
        this.searchText = searchText;
    }

    /*更新底部刷新的显示条*/
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        // Rebinding every row reaches the footer, whose bindView reads mStatus.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot beyond the data is always kept for the footer, so an empty list still shows one
        // row.
        return chooseHospitalBeanList.size() + 1;
    }

    //这里判断item类型 分别是常规类型和底部刷新的类型
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 5 hospitals the count is 6, and position 5 is
        // TYPE_FOOT.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * This does not notify the adapter, so a visible footer keeps its old look until it is next
     * bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not by view type; a MyHolder position is always below
        // the list size, so get(position) stays in range.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(this.chooseHospitalBeanList.get(position));
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than TYPE_NORMAL gets a footer holder, and inflation uses the
        // application context rather than the parent's.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosehospitalname, parent, false);
            viewHolder = new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            viewHolder = new FootHolder(view);
        }
        return viewHolder;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hospital_name)
        TextView tv_hospital_name;
        @BindView(R.id.tv_hospital_local)
        TextView tv_hospital_local;
        @BindView(R.id.tv_hospital_local_emp)
        TextView tv_hospital_local_emp;

        /**
         * ButterKnife fills the annotated fields and wires onClick through the generated binding
         * for this class.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ChooseHospitalBean bean) {
            // A null bean leaves the row's views showing whatever an earlier bind set.
            if (bean == null)
                return;
            // Colours the first occurrence of searchText in the name green. For name "ABCDE" and searchText
            // "BC", index is 1 and length is 2, giving "A", "BC" and "DE".
            if (bean.getHospitalName() != null && bean.getHospitalName().contains(searchText)) {
                int index = bean.getHospitalName().indexOf(searchText);
                int length = searchText.length();

                String before = bean.getHospitalName().substring(0, index);
                String s = bean.getHospitalName().substring(index, index + length);
                String after = bean.getHospitalName().substring(index + length, bean.getHospitalName().length());

                // Only the matched part is wrapped in the font tag; the text before and after it
                // goes into the HTML unchanged.
                Spanned spanned = Html.fromHtml(before + "<font color=#39D167>" + s + "</font>" + after);
                tv_hospital_name.setText(spanned);
            } else {
                tv_hospital_name.setText(bean.getHospitalName());
            }
            tv_hospital_local.setText(bean.getHospitalNature());
            tv_hospital_local_emp.setText(bean.getAbbreviation());
        }

        @OnClick(R.id.rel_hospital)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel_hospital://医院
                    // getLayoutPosition maps the tapped row back to the list entry at that index.
                    ChooseHospitalBean bean = chooseHospitalBeanList.get(getLayoutPosition());

                    History history = new History(null, bean.getCityName(), bean.getHospitalName(), bean.getHospitalId(), bean.getLongitude(),
                            bean.getLatitude(), bean.getAbbreviation(), bean.getHospitalNature(), bean.getHospitalAddress());

                    // Rows already saved for this hospital id are deleted first, so after the
                    // insert the table holds one entry for it, built from the current bean.
                    QueryBuilder<History> builder = MyApplication.getInstance().getDaoSession().getHistoryDao().queryBuilder();
                    WhereCondition condition = HistoryDao.Properties.HospitalId.eq(bean.getHospitalId());
                    List<History> historyList = builder.where(condition).build().list();

                    if (historyList != null && historyList.size() > 0) {
                        for (int i = 0; i < historyList.size(); i++) {
                            MyApplication.getInstance().getDaoSession().delete(historyList.get(i));
                        }
                    }
                    MyApplication.getInstance().getDaoSession().insertOrReplace(history);

                    // The extras carry the chosen hospital's fields under these keys, and the code
                    // that reads them must use the same names.
                    Intent intent = new Intent();
                    intent.putExtra("hospitalname", bean.getHospitalName());
                    intent.putExtra("hospitalid", bean.getHospitalId());
                    intent.putExtra("hospitalgradle", bean.getHospitalNature());
                    intent.putExtra("hospitallocal", bean.getAbbreviation());
                    intent.putExtra("hospitalcityname", bean.getCityName());
                    intent.putExtra("longitude", bean.getLongitude());//经度
                    intent.putExtra("latitude", bean.getLatitude());//纬度
                    intent.putExtra("hospitaladdress",bean.getHospitalAddress());//医院地址
                    // The result is delivered under the BOOKING_HOSPITAL result code, and finish
                    // closes this screen so the result reaches the caller.
                    chooseHospitalnameActivity.setResult(BookingRegisterActivity.BOOKING_HOSPITAL, intent);
                    chooseHospitalnameActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 底部加载的ViewHolder.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            // The footer's look depends on the status. LOAD_MORE shows the spinner and a loading
            // message, LOAD_NONE shows only a no-more-data message, and LOAD_PULL_TO and LOAD_END
            // hide the whole row. Any other value leaves the views as an earlier bind set them.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    // Visibility is set again each time because the same holder may have been
                    // hidden under an earlier status.
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    // There is no break here, so LOAD_PULL_TO goes on to hide the whole row, just
                    // like LOAD_END.
                    view_footer_progress.setVisibility(View.GONE);
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
