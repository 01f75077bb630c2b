/*
 * Mutable request record mapped to and from the Realtime Database by property name: each getter
 * and setter pair matches a public field, so every field becomes one stored key. Keep stops code
 * shrinking from renaming the members this name-based mapping relies on, and keys read back that
 * have no field here are ignored.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

// One withdraw request, as written to Withdraws/<push> and WithDrawHistory/<push>.
@IgnoreExtraProperties
@Keep
public class WithDrawModelM {

    public String name;
    public String email;
    public String phone;
    /**
     * Whole-coin counts held as int; a record read back without these keys leaves them at 0.
     */
    public int coins;
    public int cashBackCoins;
    public String status;
    public String method;
    public String userId;
    /**
     * The amount is held as text, unlike the integer coin fields.
     */
    public String money;
    /**
     * Date and time are plain strings; nothing here parses or checks their format.
     */
    public String date;
    public String time;
    /**
     * Holds a database key inside the record body, so a record read back carries it alongside its
     * other fields.
     */
    public String pushID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCashBackCoins() {
        return cashBackCoins;
    }

    public void setCashBackCoins(int cashBackCoins) {
        this.cashBackCoins = cashBackCoins;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }
}
