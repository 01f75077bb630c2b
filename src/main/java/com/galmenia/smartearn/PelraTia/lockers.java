/*
 * Gson model for the nested lockers object of an offer, holding three epc figures as strings under
 * their JSON keys. Gson uses the no-argument constructor; the three-argument constructor and the
 * setters assign values unchanged.
 */
package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class lockers {

    /**
     * Nothing here is initialised, so an absent key leaves its field null.
     */
    @SerializedName("epc")
    public String epc;
    @SerializedName("desktop_average_epc")
    public String desktop_average_epc;
    @SerializedName("mobile_average_epc")
    public String mobile_average_epc;

    public lockers(){
    }

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public String getDesktop_average_epc() {
        return desktop_average_epc;
    }

    public void setDesktop_average_epc(String desktop_average_epc) {
        this.desktop_average_epc = desktop_average_epc;
    }

    public String getMobile_average_epc() {
        return mobile_average_epc;
    }

    public void setMobile_average_epc(String mobile_average_epc) {
        this.mobile_average_epc = mobile_average_epc;
    }

    public lockers(String epc, String desktop_average_epc, String mobile_average_epc) {
        this.epc = epc;
        this.desktop_average_epc = desktop_average_epc;
        this.mobile_average_epc = mobile_average_epc;
    }
}
