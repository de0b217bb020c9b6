/*
 * Holds one second-level category, with its id and name, together with the list of third-level
 * categories under it. Each nested entry carries its own id, name and image address, matching the
 * sample array in the note above.
 */
package com.Symevia.newmall.bean;

import java.util.List;

public class ThirdMoreCategoryBean {

    /**
     * secondClassId : 二级分类id
     * secondClassName : 二级分类名称
     * threeClassList : [{"threeClassId":"三级分类id","threeClassName":"二级分类名称","threeClassImage":"商品图片地址"}]
     */

    private String secondClassId;
    private String secondClassName;
    /**
     * This list stays null until it is set, so callers should check for null before iterating. The
     * getter returns the stored list itself, not a copy.
     */
    private List<ThreeClassListBean> threeClassList;

    public String getSecondClassId() {
        return secondClassId;
    }

    public void setSecondClassId(String secondClassId) {
        this.secondClassId = secondClassId;
    }

    public String getSecondClassName() {
        return secondClassName;
    }

    public void setSecondClassName(String secondClassName) {
        this.secondClassName = secondClassName;
    }

    public List<ThreeClassListBean> getThreeClassList() {
        return threeClassList;
    }

    public void setThreeClassList(List<ThreeClassListBean> threeClassList) {
        this.threeClassList = threeClassList;
    }

    /**
     * As a static nested class, each entry can be created on its own, without an enclosing
     * ThirdMoreCategoryBean instance.
     */
    public static class ThreeClassListBean {
        /**
         * threeClassId : 三级分类id
         * threeClassName : 二级分类名称
         * threeClassImage : 商品图片地址
         */

        private String threeClassId;
        private String threeClassName;
        /**
         * This image address is plain text and is not checked or resolved here, so it is used
         * exactly as it was set.
         */
        private String threeClassImage;

        public String getThreeClassId() {
            return threeClassId;
        }

        public void setThreeClassId(String threeClassId) {
            this.threeClassId = threeClassId;
        }

        public String getThreeClassName() {
            return threeClassName;
        }

        public void setThreeClassName(String threeClassName) {
            this.threeClassName = threeClassName;
        }

        public String getThreeClassImage() {
            return threeClassImage;
        }

        public void setThreeClassImage(String threeClassImage) {
            this.threeClassImage = threeClassImage;
        }
    }
}
