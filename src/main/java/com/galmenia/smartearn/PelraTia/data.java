/*
 * Gson model for one offer in the offer list response, with each field tied to its JSON key by
 * SerializedName. Nested objects map to lockers, pelratia_rewards and creatives. The getters and
 * setters expose the fields without any checks or copying. @Keep keeps the class and its members
 * through code shrinking, which the reflective Gson mapping depends on.
 */
package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class data {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("anchor")
    public String anchor;
    @SerializedName("requirements")
    public String requirements;
    /**
     * epc and payout hold numeric values as text, exactly as received, so any arithmetic needs the
     * caller to parse them first.
     */
    @SerializedName("epc")
    public String epc;
    @SerializedName("type")
    public String type;
    @SerializedName("payout")
    public String payout;
    @SerializedName("click_url")
    public String click_url;
    @SerializedName("preview_url")
    public String preview_url;
    /**
     * Primitive booleans default to false when the key is absent, so a missing flag cannot be told
     * apart from an explicit false.
     */
    @SerializedName("multiple_conversions_allowed")
    public boolean multiple_conversions_allowed;
    @SerializedName("mobile_only")
    public boolean mobile_only;
    /**
     * The list fields start as empty lists. Because a no-argument constructor exists, Gson keeps
     * these when a key is missing, while an explicit JSON null replaces them with null.
     */
    @SerializedName("user_agent")
    public ArrayList<String> user_agent = new ArrayList<>();
    @SerializedName("categories")
    public ArrayList<String> categories = new ArrayList<>();
    @SerializedName("tools")
    public ArrayList<String> tools = new ArrayList<>();
    @SerializedName("countries")
    public List<String> countries = new ArrayList<>();
    /**
     * Nested objects are null whenever the response omits them.
     */
    @SerializedName("creatives")
    public creatives creatives;
    @SerializedName("lockers")
    public lockers lockers;
    @SerializedName("pelratia_rewards")
    public pelratia_rewards pelratia_rewards;

    /**
     * Gson creates instances through this constructor, which is what keeps the list initialisers
     * above in effect.
     */
    public data() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public boolean isMultiple_conversions_allowed() {
        return multiple_conversions_allowed;
    }

    public void setMultiple_conversions_allowed(boolean multiple_conversions_allowed) {
        this.multiple_conversions_allowed = multiple_conversions_allowed;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this object.
     */
    public ArrayList<String> getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(ArrayList<String> user_agent) {
        this.user_agent = user_agent;
    }

    public boolean isMobile_only() {
        return mobile_only;
    }

    public void setMobile_only(boolean mobile_only) {
        this.mobile_only = mobile_only;
    }

    public creatives getCreatives() {
        return creatives;
    }

    public void setCreatives(creatives creatives) {
        this.creatives = creatives;
    }

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public ArrayList<String> getTools() {
        return tools;
    }

    public void setTools(ArrayList<String> tools) {
        this.tools = tools;
    }

    public lockers getLockers() {
        return lockers;
    }

    public void setLockers(lockers lockers) {
        this.lockers = lockers;
    }

    public pelratia_rewards getPelratia_rewards() {
        return pelratia_rewards;
    }

    public void setPelratia_rewards(pelratia_rewards pelratia_rewards) {
        this.pelratia_rewards = pelratia_rewards;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayout() {
        return payout;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    /**
     * Sets every field as passed, in an order that differs from the declaration order. Lists are
     * stored by reference, and null arguments replace the empty-list defaults.
     */
    public data(int id, String name, String anchor, String requirements, boolean multiple_conversions_allowed, ArrayList<String> user_agent,
                boolean mobile_only, creatives creatives, String epc, ArrayList<String> categories, ArrayList<String> tools,
                lockers lockers, pelratia_rewards pelratia_rewards, List<String> countries, String type, String payout,
                String click_url, String preview_url) {
        this.id = id;
        this.name = name;
        this.anchor = anchor;
        this.requirements = requirements;
        this.multiple_conversions_allowed = multiple_conversions_allowed;
        this.user_agent = user_agent;
        this.mobile_only = mobile_only;
        this.creatives = creatives;
        this.epc = epc;
        this.categories = categories;
        this.tools = tools;
        this.lockers = lockers;
        this.pelratia_rewards = pelratia_rewards;
        this.countries = countries;
        this.type = type;
        this.payout = payout;
        this.click_url = click_url;
        this.preview_url = preview_url;
    }


}
