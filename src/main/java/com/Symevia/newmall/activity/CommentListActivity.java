/*
 * Shows a goods item's comments in three tabs (all, good, bad) whose fragments share one frame.
 * The goods id comes from the launching intent, and initView builds or restores the fragments.
 * Each radio-button change sets mFragIndex and calls turnToFrag, which hides the current fragment
 * and shows or adds the chosen one. Fragments are tagged by index so they can be found again after
 * the activity is recreated.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newmall.frag.comment.CommentAllFragment;
import com.Symevia.newmall.frag.comment.CommentBadFragment;
import com.Symevia.newmall.frag.comment.CommentGoodFragment;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>商品评论</p>
 */

public class CommentListActivity extends NewBaseAct {

    @BindView(R.id.item_comment_list_head_rg)
    RadioGroup item_comment_list_head_rg;
    @BindView(R.id.comment_list_fram)
    FrameLayout comment_list_fram;

    /**
     * Fragment currently in the frame; null until the first turnToFrag, so that call hides
     * nothing.
     */
    private Fragment mCurrentFrag;
    /**
     * Fragments in tab order: 0 all, 1 good, 2 bad. Stays null when the intent lacks a goods id,
     * which makes turnToFrag return at once.
     */
    private List<Fragment> fragList;
    private int mFragIndex;

    private String goodsId;

    @Override
    protected int setLayout() {
        return R.layout.act_comment_list_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null && !StringUtils.isEmpty(intent.getStringExtra("ActGoodsDetailsCommentAdapter_id"))) {
            goodsId = intent.getStringExtra("ActGoodsDetailsCommentAdapter_id");
            mFragIndex = 0;
            // Fresh instances for all three tabs, all bound to the same goods id; each is used
            // only where the manager holds no fragment with the matching tag.
            List<Fragment> created = new ArrayList<>(Arrays.asList(new NewBaseFragment[]{CommentAllFragment.newInstance(goodsId), CommentGoodFragment.newInstance(goodsId), CommentBadFragment.newInstance(goodsId)}));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction restoreFt = fm.beginTransaction();
            fragList = new ArrayList<>();
            for (int i = 0; i < created.size(); i++) {
                // The tag matches the one turnToFrag gives on add, e.g. index 2 gives
                // comment_frag_2, so a fragment kept by the manager is reused instead of added
                // twice.
                Fragment restored = fm.findFragmentByTag("comment_frag_" + i);
                if (restored != null) {
                    // Restored fragments may still be visible; hiding them here lets turnToFrag
                    // show only the selected one.
                    restoreFt.hide(restored);
                }
                fragList.add(restored != null ? restored : created.get(i));
            }
            restoreFt.commitAllowingStateLoss();
            // mFragIndex is 0 here, so the all-comments tab is shown first.
            turnToFrag();
        } else{
            XToastUtils.showShort("出现异常");
        }
    }

    @OnClick({R.id.iv_commentlistgoback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_commentlistgoback:
                this.finish();
                break;
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void initEvent() {
        item_comment_list_head_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three buttons leaves mFragIndex unchanged, so the current tab
                // is shown again.
                switch (checkedId) {
                    case R.id.item_comment_list_head_all:
                        mFragIndex = 0;
                        break;
                    case R.id.item_comment_list_head_good:
                        mFragIndex = 1;
                        break;
                    case R.id.item_comment_list_head_bad:
                        mFragIndex = 2;
                        break;
                }
                turnToFrag();
            }
        });
    }


    public void turnToFrag() {
        if (fragList == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // If this is already mCurrentFrag, it is hidden and shown in the same transaction and
        // stays visible.
        Fragment toFragment = fragList.get(mFragIndex);
        //隐藏当前Fragment
        if (mCurrentFrag != null) {
            ft.hide(mCurrentFrag);
        }
        //判断需要显示的Fragment是否已经被添加到Activity中
        if (toFragment.isAdded()) {
            ft.show(toFragment);
        } else {
            // First display of this tab; the tag records its index so initView can find it after
            // recreation.
            ft.add(R.id.comment_list_fram, toFragment, "comment_frag_" + mFragIndex);
        }
        //提交事务
        ft.commitAllowingStateLoss();
        //修改当前Fragment
        mCurrentFrag = toFragment;
    }

}
