/*
 * Holds one question's details: a time, a rate string, four single image fields, a list of image
 * paths and a list of replies, each a nested ListBean. image1 and image2 are typed String but
 * image3 and image4 Object, so reading the last two as text needs a cast or toString. listImage
 * and a reply's symeviaId have getters but no setters, so in code only reflection can fill them.
 */
package com.Symevia.activity.newteam.bean.newsbean;

import java.util.List;

public class QuestionParticularBean {

    private String image2;
    private String questionTime;
    private String image1;
    private String diseaseRate;
    private Object image4;
    private Object image3;
    /**
     * Replies to the question, in the order the list holds them; null until setList is called or
     * the field is filled in.
     */
    private List<ListBean> list;
    /**
     * The question's pictures (paths under the app service), as the thumbnails and the pager show them.
     */
    private List<String> listImage;

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getDiseaseRate() {
        return diseaseRate;
    }

    public void setDiseaseRate(String diseaseRate) {
        this.diseaseRate = diseaseRate;
    }

    public Object getImage4() {
        return image4;
    }

    public void setImage4(Object image4) {
        this.image4 = image4;
    }

    public Object getImage3() {
        return image3;
    }

    public void setImage3(Object image3) {
        this.image3 = image3;
    }

    public List<String> getListImage() {
        return listImage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One reply entry: its content and time plus the symeviaName, symeviaImage and symeviaId
     * values as they come.
     */
    public static class ListBean {

        private String symeviaName;
        private String replyContent;
        private String replyTime;
        private String symeviaImage;
        private String symeviaId;

        /**
         * Read-only here: with no setter it stays null unless filled by reflection.
         */
        public String getSymeviaId() {
            return symeviaId;
        }

        public String getSymeviaName() {
            return symeviaName;
        }

        public void setSymeviaName(String symeviaName) {
            this.symeviaName = symeviaName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getSymeviaImage() {
            return symeviaImage;
        }

        public void setSymeviaImage(String symeviaImage) {
            this.symeviaImage = symeviaImage;
        }
    }
}
