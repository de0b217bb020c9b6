/*
 * Shows a list of contacts with each one's name and ID card. Row 0 uses a separate layout and
 * holder, and every later row uses the normal layout. Both holders read the same list at the
 * unshifted position, so the first row shows list element 0 in a different layout rather than
 * adding an extra row.
 */
package com.Symevia.newteam.adapter.regist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.bean.registratbean.EContactsBean;

import java.util.List;

public class ChoosePeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EContactsBean> eContactsBeanlist;

    /**
     * onCreateViewHolder tests only for TYPE_NORMALS, so any other view type, including this one,
     * builds the first-row holder.
     */
    private final static int TYPE_HEADERS = 1;
    private final static int TYPE_NORMALS = 2;

    public ChoosePeopleAdapter(List<EContactsBean> eContactsBeanlist) {
        this.eContactsBeanlist = eContactsBeanlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMALS:
                // The row is inflated with the application context, and the parent supplies only
                // layout params because attachToRoot is false.
                View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosepeopleservice, parent, false);
                holder = new MyHolder(view);
                break;
            default:
                View moren = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_defaultcontainerservice, parent, false);
                holder = new MoRenHolder(moren);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Both branches index with the raw position. With 3 contacts, row 0 shows contact 0 in
            // the first-row layout and rows 1 and 2 show contacts 1 and 2.
            myHolder.bindview(eContactsBeanlist.get(position));
        } else if (holder instanceof MoRenHolder) {
            MoRenHolder moRenHolder = (MoRenHolder) holder;
            moRenHolder.bindview(eContactsBeanlist.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the first-row type, and every other position is a normal row.
        if (position == 0) {
            return TYPE_HEADERS;
        } else {
            return TYPE_NORMALS;
        }
    }

    @Override
    public int getItemCount() {
        // No row is added for a header. An empty list shows nothing, not even the first-row
        // layout.
        return eContactsBeanlist.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jiuzhenrenname)
        TextView tv_jiuzhenrenname;
        @BindView(R.id.tv_jiuzhenidcard)
        TextView tv_jiuzhenidcard;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindview(EContactsBean eContactsBean) {
            // The element is not checked for null, so a null contact throws NullPointerException
            // when bound.
            tv_jiuzhenrenname.setText(eContactsBean.getContactName());
            tv_jiuzhenidcard.setText(eContactsBean.getContactIdcard());
        }
    }


    /**
     * Binds the same two ids as MyHolder, so item_defaultcontainerservice must also contain both
     * or construction throws.
     */
    class MoRenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jiuzhenrenname)
        TextView tv_jiuzhenrenname;
        @BindView(R.id.tv_jiuzhenidcard)
        TextView tv_jiuzhenidcard;

        public MoRenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindview(EContactsBean eContactsBean) {
            tv_jiuzhenrenname.setText(eContactsBean.getContactName());
            tv_jiuzhenidcard.setText(eContactsBean.getContactIdcard());
        }
    }

}
