/*
 * Mirrors a nested response: the top object holds result, which holds pregnancyList. Each entry is
 * a record with id, creation date, way and finish flag as strings. Any level is null until filled,
 * so callers must check result and the list before iterating.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.util.List;

/**
 * 妊娠随访记录列表(followupDetailList, type=2)
 */
public class PregnancyBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<PregnancyListBean> pregnancyList;

        public List<PregnancyListBean> getPregnancyList() {
            return pregnancyList;
        }

        public static class PregnancyListBean {
            private String id;
            private String createDate;
            //0 电话 1 上门 2 随访App 3 用户App 4 微信公众号
            private String way;
            //0 未完成 1 已完成
            private String finish;

            public String getId() {
                return id;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getWay() {
                return way;
            }

            public String getFinish() {
                return finish;
            }
        }
    }
}
