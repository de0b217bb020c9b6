/*
 * Shows a goods item's comments in three tabs (all, good, bad), each a fragment built for the
 * goods id passed in the intent. initView reads that id, builds the fragment list and shows tab 0.
 * initEvent maps each radio button to an index in mFragIndex and then calls turnToFrag, which
 * swaps the visible fragment inside the frame. mFragIndex and mCurrentFrag are the state shared by
 * the listener and turnToFrag. Without an id no list is built and a short toast appears, so later
 * tab changes do nothing.
 */
package com.Symevia.activity.newmall.activity;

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
import com.Symevia.activity.newmall.frag.comment.CommentAllFragment;
import com.Symevia.activity.newmall.frag.comment.CommentBadFragment;
import com.Symevia.activity.newmall.frag.comment.CommentGoodFragment;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentListActivity extends NewBaseAct {
    @BindView(R.id.item_comment_list_head_rg)
    RadioGroup item_comment_list_head_rg;
    @BindView(R.id.comment_list_fram)
    FrameLayout comment_list_fram;

    /**
     * Null until the first switch, so that switch has nothing to hide.
     */
    private Fragment mCurrentFrag;//当前frag
    /**
     * Index into fragList: 0 is all, 1 is good, 2 is bad; it must be set before each turnToFrag
     * call.
     */
    private int mFragIndex;
    private List<Fragment> fragList;

    private String goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_list_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        item_comment_list_head_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside the three cases leaves mFragIndex as it was, so turnToFrag
                // hides and shows the same tab again.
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

    @Override
    public void initView() {
        Intent intent = getIntent();
        // An absent or empty id skips fragment setup entirely, leaving fragList null.
        if (intent != null && !StringUtils.isEmpty(intent.getStringExtra("ActGoodsDetailsCommentAdapter_id"))) {
            goodsId = intent.getStringExtra("ActGoodsDetailsCommentAdapter_id");
            mFragIndex = 0;
            // The list order must match the indices set in initEvent.
            fragList = new ArrayList<>(Arrays.asList(
                    CommentAllFragment.newInstance(goodsId),
                    CommentGoodFragment.newInstance(goodsId),
                    CommentBadFragment.newInstance(goodsId)));
            reuseRestoredFragments(fragList);

            turnToFrag();
        } else {
            XToastUtils.showShort("出现异常");
        }

    }

    @OnClick({R.id.iv_commentlistgoback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is bound to this handler, and it closes the screen.
            case R.id.iv_commentlistgoback:
                finish();
                break;
        }
    }

    /**
     * Does nothing while fragList is unset. It hides the current tab and shows the next one, adding it on
     * first use. Each fragment is added only once and keeps its state across switches.
     */
    public void turnToFrag() {
        if (fragList == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // mFragIndex must stay within 0..2 to match the three list entries.
        Fragment nextFrag = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            transaction.hide(mCurrentFrag);
        }

        if (nextFrag.isAdded()) {
            transaction.show(nextFrag);
        } else {
            // The tag is the index as text, e.g. "1" for the good tab, so each tab gets a distinct
            // tag.
            transaction.add(R.id.comment_list_fram, nextFrag, String.valueOf(mFragIndex));
        }

        // Lets the switch go through even after the activity state has been saved, at the cost of
        // losing this change if the state is restored.
        transaction.commitAllowingStateLoss();
        // Set right after scheduling, so the next switch hides this fragment even if the commit
        // has not run yet.
        mCurrentFrag = nextFrag;
    }

}
