/*
 * Hosts three comment lists for a store (all, positive and negative) in one FrameLayout and
 * switches between them with a RadioGroup. onCreateView builds fragList in index order 0 to 2,
 * reusing child fragments the child FragmentManager already holds, and then shows index 0. Each
 * radio change sets mFragIndex and calls turnToFrag, which hides the other added children and
 * shows or adds the selected one. Children are hidden rather than removed, so their loaded data
 * and page state survive switching.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.shop_comment_list_all)
    RadioButton shopCommentListAll;
    @BindView(R.id.shop_comment_list_good)
    RadioButton shopCommentListGood;
    @BindView(R.id.shop_comment_list_bad)
    RadioButton shopCommentListBad;
    @BindView(R.id.shop_comment_list_rg)
    RadioGroup shopCommentListRg;
    @BindView(R.id.shop_comment_list_fram)
    FrameLayout shopCommentListFram;

    /**
     * A fragment's position in this list is the index that mFragIndex selects, and restoredOr's
     * tags follow the same numbering.
     */
    private List<Fragment> fragList;
    private Gson mGson;
    private int mFragIndex;//fragment切换下标【0代表全部、1代表好评、2代表差评】

    private String storeId;//商铺id
    private String two;

    public static CommentFragment newInstance(String storeId, String two) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("one", storeId);
        args.putString("two", two);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each new view starts on the all-comments child, whichever child was shown before the
        // view was destroyed.
        mFragIndex = 0;
        fragList = new ArrayList<>();
        //添加所有评论到集合中
        fragList.add(restoredOr(0, CommentAllFragment.newInstance(storeId, "2")));
        //添加好评集合到指定集合中
        fragList.add(restoredOr(1, CommentPositiveFragment.newInstance(storeId, "2")));
        //添加差评集合到指定集合中
        fragList.add(restoredOr(2, CommentNegativeFragment.newInstance(storeId, "2")));
        //Fragment 切换
        turnToFrag();
        //点击切换
        shopCommentListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Ids other than the three buttons leave mFragIndex unchanged, so turnToFrag just
                // re-shows the current child. For example, tapping the bad-review button sets 2,
                // hides whichever of 0 and 1 are added, and on its first showing adds the negative
                // list with tag "comment_2".
                switch (checkedId) {
                    case R.id.shop_comment_list_all:
                        mFragIndex = 0;
                        XToastUtils.showShort("全部评论");
                        break;
                    case R.id.shop_comment_list_bad:
                        mFragIndex = 2;
                        XToastUtils.showShort("差评");
                        break;
                    case R.id.shop_comment_list_good:
                        mFragIndex = 1;
                        XToastUtils.showShort("好评");
                        break;
                }
                turnToFrag();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //每个 fragment 中都有一个ButterKnife，释放
        unbinder.unbind();
    }

    /**
     * Looks up a child by the tag turnToFrag gives it, so a child manager that still holds earlier
     * children hands them back instead of a duplicate being added. The freshly created fragment is
     * used only when no such tag exists.
     */
    private Fragment restoredOr(int index, Fragment created) {
        Fragment restored = getChildFragmentManager().findFragmentByTag("comment_" + index);
        return restored != null ? restored : created;
    }

    /**
     * 切换Fragment
     */
    public void turnToFrag() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Only added fragments are hidden; children that were never shown are skipped until
        // selected.
        Fragment willShowFragment = fragList.get(mFragIndex);
        for (Fragment fragment : fragList) {
            if (fragment != willShowFragment && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (willShowFragment.isAdded()) {
            transaction.show(willShowFragment);
        } else {
            // The tag must stay "comment_" plus the index so that restoredOr can find it later.
            transaction.add(R.id.shop_comment_list_fram, willShowFragment, "comment_" + mFragIndex);
        }
        // Allows committing even after the host state has been saved; the change may then be lost
        // if the host is restored.
        transaction.commitAllowingStateLoss();
    }
}
