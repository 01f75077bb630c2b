/*
 * Data holder for one game entry. Firebase Realtime Database can read it through its public
 * fields, getters and no-argument constructor, and Gson can read it through the @SerializedName
 * keys. Every field is a String, including creation_date, gStatus and gPlayed, so no parsing or
 * validation happens here.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
@Keep
public class GameModel {


    @SerializedName("gID")
    public String gID;

    @SerializedName("gname")
    public String gname;

    @SerializedName("gUrl")
    public String gUrl;

    @SerializedName("gDesc")
    public String gDesc;

    @SerializedName("category")
    public String category;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("small_wall")
    public String small_wall;

    @SerializedName("wall")
    public String wall;

    /**
     * Gson uses the key "gPlayer" for this field, which differs from the field name and from its
     * getgPlayed/setgPlayed accessors.
     */
    @SerializedName("gPlayer")
    public String gPlayed;

    @SerializedName("gStatus")
    public String gStatus;

    @SerializedName("creation_date")
    public String creation_date;

    /**
     * No-argument constructor needed by Firebase's mapper and by code that fills the fields one by
     * one.
     */
    public GameModel() {
    }

    public String getgID() {
        return gID;
    }

    public void setgID(String gID) {
        this.gID = gID;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getgUrl() {
        return gUrl;
    }

    public void setgUrl(String gUrl) {
        this.gUrl = gUrl;
    }

    public String getgDesc() {
        return gDesc;
    }

    public void setgDesc(String gDesc) {
        this.gDesc = gDesc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSmall_wall() {
        return small_wall;
    }

    public void setSmall_wall(String small_wall) {
        this.small_wall = small_wall;
    }

    public String getWall() {
        return wall;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }

    public String getgPlayed() {
        return gPlayed;
    }

    public void setgPlayed(String gPlayed) {
        this.gPlayed = gPlayed;
    }

    public String getgStatus() {
        return gStatus;
    }

    public void setgStatus(String gStatus) {
        this.gStatus = gStatus;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    /**
     * Arguments follow field order, and since all eleven are Strings, the compiler cannot catch
     * two swapped arguments.
     */
    public GameModel(String gID, String gname, String gUrl, String gDesc, String category, String thumbnail, String small_wall, String wall, String gPlayed, String gStatus, String creation_date) {
        this.gID = gID;
        this.gname = gname;
        this.gUrl = gUrl;
        this.gDesc = gDesc;
        this.category = category;
        this.thumbnail = thumbnail;
        this.small_wall = small_wall;
        this.wall = wall;
        this.gPlayed = gPlayed;
        this.gStatus = gStatus;
        this.creation_date = creation_date;
    }
}
