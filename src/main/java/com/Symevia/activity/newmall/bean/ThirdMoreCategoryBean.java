/*
 * Models a two-level category branch: a second-level class with an id and a name, which owns a
 * list of ThreeClassListBean children, each with its own id, image and name. The parent-child link
 * exists only through that list. Children hold no reference back to their parent, so a child moved
 * between lists needs no other update.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class ThirdMoreCategoryBean {


    private String secondClassId;
    private String secondClassName;
    /**
     * This list is null until setThreeClassList runs. It is returned by reference, so edits to it
     * change this bean's children.
     */
    private List<ThreeClassListBean> threeClassList;

    public String getSecondClassId() {
        return secondClassId;
    }

    public String getSecondClassName() {
        return secondClassName;
    }

    public List<ThreeClassListBean> getThreeClassList() {
        return threeClassList;
    }

    public void setSecondClassId(String secondClassId) {
        this.secondClassId = secondClassId;
    }

    public void setSecondClassName(String secondClassName) {
        this.secondClassName = secondClassName;
    }

    public void setThreeClassList(List<ThreeClassListBean> threeClassList) {
        this.threeClassList = threeClassList;
    }

    /**
     * The class is static, so children can be built and added to a list without any
     * ThirdMoreCategoryBean instance.
     */
    public static class ThreeClassListBean {

        private String threeClassId;
        private String threeClassImage;
        private String threeClassName;

        public String getThreeClassId() {
            return threeClassId;
        }

        public String getThreeClassImage() {
            return threeClassImage;
        }

        public String getThreeClassName() {
            return threeClassName;
        }

        public void setThreeClassId(String threeClassId) {
            this.threeClassId = threeClassId;
        }

        public void setThreeClassImage(String threeClassImage) {
            this.threeClassImage = threeClassImage;
        }

        public void setThreeClassName(String threeClassName) {
            this.threeClassName = threeClassName;
        }
    }
}
