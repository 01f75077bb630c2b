/*
 * Plain data holder for one user's account record, mapped by Firebase Realtime Database.
 * @IgnoreExtraProperties lets stored keys with no matching field be skipped instead of warned
 * about. @Keep stops code shrinking from removing or renaming the members that the mapper finds by
 * reflection. Fields are public and also have getters and setters, and nothing here checks their
 * values or ties them to one another.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class Earn {

    public String name;
    public String email;
    /**
     * Both coin counters are int, so each is capped at 2,147,483,647.
     */
    public int coins;
    public String uid;

    public int lifeTimeEarning;

    public boolean rated;
    public boolean referred;
    public boolean disabled;

    /**
     * Date and time are kept as free strings, and no format is enforced here.
     */
    public String date;
    public String time;

    public String referredBy;

    /**
     * The mapper builds instances through this no-argument constructor and then fills in the
     * fields.
     */
    public Earn() {

    }


    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getCoins() {
        return coins;
    }

    public String getUid() {
        return uid;
    }

    public int getLifeTimeEarning() {
        return lifeTimeEarning;
    }

    public boolean isRated() {
        return rated;
    }

    public boolean isReferred() {
        return referred;
    }

    public String getDate() {
        return date;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String getTime() {
        return time;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public void setLifeTimeEarning(int lifeTimeEarning) {
        this.lifeTimeEarning = lifeTimeEarning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Arguments follow field order, and the three booleans sit between lifeTimeEarning and date,
     * so a caller that mixes up their order silently swaps the flags.
     */
    public Earn(String name, String email, int coins, String uid, int lifeTimeEarning, boolean rated, boolean referred, boolean disabled, String date, String time, String referredBy) {
        this.name = name;
        this.email = email;
        this.coins = coins;
        this.uid = uid;
        this.lifeTimeEarning = lifeTimeEarning;
        this.rated = rated;
        this.referred = referred;
        this.disabled = disabled;
        this.date = date;
        this.time = time;
        this.referredBy = referredBy;
    }
}
