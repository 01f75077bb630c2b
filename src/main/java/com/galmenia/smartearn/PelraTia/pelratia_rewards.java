package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import c.f.d.b0.b_2;

@Keep
public class pelratia_rewards {

    @b_2("cpm")
    public String cpm;
    @b_2("anchor")
    public String anchor;
    @b_2("requirements")
    public String requirements;
    @b_2("description")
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
