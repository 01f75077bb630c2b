/*
 * Gson model for the nested pelratia_rewards object of an offer, with cpm, anchor, requirements
 * and description stored as strings under their JSON keys. Gson builds it through the empty
 * constructor; the four-argument constructor and the setters assign values as given, without
 * checks.
 */
package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class pelratia_rewards {

    @SerializedName("cpm")
    public String cpm;
    /**
     * anchor and requirements share key names with top-level offer fields but hold separate
     * values, reachable only through this object.
     */
    @SerializedName("anchor")
    public String anchor;
    @SerializedName("requirements")
    public String requirements;
    @SerializedName("description")
    public String description;

    public pelratia_rewards() {}

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public pelratia_rewards(String cpm, String anchor, String requirements, String description) {
        this.cpm = cpm;
        this.anchor = anchor;
        this.requirements = requirements;
        this.description = description;
    }
}
