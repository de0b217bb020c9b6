/*
 * Stores 38 String slots: 24 number-named ones from one to twenty_four, and 14 is-prefixed ones
 * grouped under fourteen, fifteen, sixteen and seventeen (two, four, four and four slots). Each
 * slot has a plain getter and setter. Nothing links a number-named slot to its is-prefixed group,
 * so setting fourteen leaves isfourteen_one and isfourteen_two as they were. The values are free
 * text with null as the unset state, and no fixed value set is enforced.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so Java serialization derives one from the class shape; adding or
 * removing a slot changes it and makes copies serialized earlier unreadable.
 */
public class PreCheckboxBean implements Serializable {
    /**
     * Every slot starts null and holds whatever String is set, including empty text.
     */
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private String seven;
    private String eight;
    private String nine;
    private String ten;
    private String eleven;
    private String twelve;
    private String thirteen;
    private String fourteen;
    private String fifteen;
    private String sixteen;
    private String seventeen;
    private String eighteen;
    private String nineteen;
    private String twenty;
    /**
     * The underscore is part of the field and accessor names, as in getTwenty_one and
     * setTwenty_one, so callers must use these names exactly.
     */
    private String twenty_one;
    private String twenty_two;
    private String twenty_three;
    private String twenty_four;
    /**
     * The is-prefixed group slots use suffixes from _one up to _two for fourteen and up to _four
     * for the other three groups, 14 slots in all.
     */
    private String isfourteen_one;
    private String isfourteen_two;
    private String isfifteen_one;
    private String isfifteen_two;
    private String isfifteen_three;
    private String isfifteen_four;
    private String issixteen_one;
    private String issixteen_two;
    private String issixteen_three;
    private String issixteen_four;
    private String isseventeen_one;
    private String isseventeen_two;
    private String isseventeen_three;
    private String isseventeen_four;

    /**
     * Prints only the 24 number-named slots; the 14 is-prefixed slots are left out. For example,
     * with one set to "1", this prints PreCheckboxBean{one='1', two='null', ...}, and setting
     * isfifteen_two does not change the output.
     */
    @Override
    public String toString() {
        return "PreCheckboxBean{" +
                "one='" + one + '\'' +
                ", two='" + two + '\'' +
                ", three='" + three + '\'' +
                ", four='" + four + '\'' +
                ", five='" + five + '\'' +
                ", six='" + six + '\'' +
                ", seven='" + seven + '\'' +
                ", eight='" + eight + '\'' +
                ", nine='" + nine + '\'' +
                ", ten='" + ten + '\'' +
                ", eleven='" + eleven + '\'' +
                ", twelve='" + twelve + '\'' +
                ", thirteen='" + thirteen + '\'' +
                ", fourteen='" + fourteen + '\'' +
                ", fifteen='" + fifteen + '\'' +
                ", sixteen='" + sixteen + '\'' +
                ", seventeen='" + seventeen + '\'' +
                ", eighteen='" + eighteen + '\'' +
                ", nineteen='" + nineteen + '\'' +
                ", twenty='" + twenty + '\'' +
                ", twenty_one='" + twenty_one + '\'' +
                ", twenty_two='" + twenty_two + '\'' +
                ", twenty_three='" + twenty_three + '\'' +
                ", twenty_four='" + twenty_four + '\'' +
                '}';
    }

    /**
     * The getters are in alphabetical order, so the is-prefixed ones sit between getFourteen and
     * getNine rather than at the end.
     */
    public String getEight() {
        return eight;
    }

    public String getEighteen() {
        return eighteen;
    }

    public String getEleven() {
        return eleven;
    }

    public String getFifteen() {
        return fifteen;
    }

    public String getFive() {
        return five;
    }

    public String getFour() {
        return four;
    }

    public String getFourteen() {
        return fourteen;
    }

    /**
     * Group accessors are named get plus the field name, as in getIsfifteen_four; there is no
     * separate boolean-style getter.
     */
    public String getIsfifteen_four() {
        return isfifteen_four;
    }

    public String getIsfifteen_one() {
        return isfifteen_one;
    }

    public String getIsfifteen_three() {
        return isfifteen_three;
    }

    public String getIsfifteen_two() {
        return isfifteen_two;
    }

    public String getIsfourteen_one() {
        return isfourteen_one;
    }

    public String getIsfourteen_two() {
        return isfourteen_two;
    }

    public String getIsseventeen_four() {
        return isseventeen_four;
    }

    public String getIsseventeen_one() {
        return isseventeen_one;
    }

    public String getIsseventeen_three() {
        return isseventeen_three;
    }

    public String getIsseventeen_two() {
        return isseventeen_two;
    }

    public String getIssixteen_four() {
        return issixteen_four;
    }

    public String getIssixteen_one() {
        return issixteen_one;
    }

    public String getIssixteen_three() {
        return issixteen_three;
    }

    public String getIssixteen_two() {
        return issixteen_two;
    }

    public String getNine() {
        return nine;
    }

    public String getNineteen() {
        return nineteen;
    }

    public String getOne() {
        return one;
    }

    public String getSeven() {
        return seven;
    }

    public String getSeventeen() {
        return seventeen;
    }

    public String getSix() {
        return six;
    }

    public String getSixteen() {
        return sixteen;
    }

    public String getTen() {
        return ten;
    }

    public String getThirteen() {
        return thirteen;
    }

    public String getThree() {
        return three;
    }

    public String getTwelve() {
        return twelve;
    }

    public String getTwenty() {
        return twenty;
    }

    public String getTwenty_four() {
        return twenty_four;
    }

    public String getTwenty_one() {
        return twenty_one;
    }

    public String getTwenty_three() {
        return twenty_three;
    }

    public String getTwenty_two() {
        return twenty_two;
    }

    public String getTwo() {
        return two;
    }

    /**
     * The setters store the argument as given; passing null returns a slot to its unset state.
     */
    public void setEight(String eight) {
        this.eight = eight;
    }

    public void setEighteen(String eighteen) {
        this.eighteen = eighteen;
    }

    public void setEleven(String eleven) {
        this.eleven = eleven;
    }

    public void setFifteen(String fifteen) {
        this.fifteen = fifteen;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public void setFourteen(String fourteen) {
        this.fourteen = fourteen;
    }

    /**
     * An is-prefixed setter changes only its own slot; the group's number-named field, here
     * fifteen, is untouched.
     */
    public void setIsfifteen_four(String isfifteen_four) {
        this.isfifteen_four = isfifteen_four;
    }

    public void setIsfifteen_one(String isfifteen_one) {
        this.isfifteen_one = isfifteen_one;
    }

    public void setIsfifteen_three(String isfifteen_three) {
        this.isfifteen_three = isfifteen_three;
    }

    public void setIsfifteen_two(String isfifteen_two) {
        this.isfifteen_two = isfifteen_two;
    }

    public void setIsfourteen_one(String isfourteen_one) {
        this.isfourteen_one = isfourteen_one;
    }

    public void setIsfourteen_two(String isfourteen_two) {
        this.isfourteen_two = isfourteen_two;
    }

    public void setIsseventeen_four(String isseventeen_four) {
        this.isseventeen_four = isseventeen_four;
    }

    public void setIsseventeen_one(String isseventeen_one) {
        this.isseventeen_one = isseventeen_one;
    }

    public void setIsseventeen_three(String isseventeen_three) {
        this.isseventeen_three = isseventeen_three;
    }

    public void setIsseventeen_two(String isseventeen_two) {
        this.isseventeen_two = isseventeen_two;
    }

    public void setIssixteen_four(String issixteen_four) {
        this.issixteen_four = issixteen_four;
    }

    public void setIssixteen_one(String issixteen_one) {
        this.issixteen_one = issixteen_one;
    }

    public void setIssixteen_three(String issixteen_three) {
        this.issixteen_three = issixteen_three;
    }

    public void setIssixteen_two(String issixteen_two) {
        this.issixteen_two = issixteen_two;
    }

    public void setNine(String nine) {
        this.nine = nine;
    }

    public void setNineteen(String nineteen) {
        this.nineteen = nineteen;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    public void setSeventeen(String seventeen) {
        this.seventeen = seventeen;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public void setSixteen(String sixteen) {
        this.sixteen = sixteen;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public void setThirteen(String thirteen) {
        this.thirteen = thirteen;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public void setTwelve(String twelve) {
        this.twelve = twelve;
    }

    public void setTwenty(String twenty) {
        this.twenty = twenty;
    }

    public void setTwenty_four(String twenty_four) {
        this.twenty_four = twenty_four;
    }

    public void setTwenty_one(String twenty_one) {
        this.twenty_one = twenty_one;
    }

    public void setTwenty_three(String twenty_three) {
        this.twenty_three = twenty_three;
    }

    public void setTwenty_two(String twenty_two) {
        this.twenty_two = twenty_two;
    }

    public void setTwo(String two) {
        this.two = two;
    }
}
