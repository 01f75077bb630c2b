/*
 * Firebase-mapped pair of a notice text and a flag for whether it has been noticed.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class NoticeModel {

    public String text;
    public boolean isNoticed;


    public NoticeModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isNoticed() {
        return isNoticed;
    }

    public void setNoticed(boolean noticed) {
        isNoticed = noticed;
    }

    /**
     * isNoticed keeps its default of false with this constructor.
     */
    public NoticeModel(String text) {
        this.text = text;
    }

    public NoticeModel(String text, boolean isNoticed) {
        this.text = text;
        this.isNoticed = isNoticed;
    }
}
