package com.Symevia.activity.newteam.adapter.pastbaradapter;

import com.Symevia.activity.newteam.bean.postbarbean.OnePostBaeBean;

import java.util.List;

/**
 * 专区帖子里的图片: the pictures of a post in one forum's list.
 */
public class OnePostBarPostPicAdapter extends PostBarPostPicAdapter {
    public OnePostBarPostPicAdapter(List<OnePostBaeBean.ResultList1Bean.List0Bean> list) {
        super(list);
    }
}
