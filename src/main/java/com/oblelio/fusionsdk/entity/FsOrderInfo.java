/*
 * Mutable order the game fills before pay: a bill number, the amount as an int and a goods name.
 * Fields start as null or 0.
 */
package com.oblelio.fusionsdk.entity;

public class FsOrderInfo {

    private String fsBillNo;
    private int payMoney;
    private String goodsName;

    public String getFsBillNo() {
        return fsBillNo;
    }

    public void setFsBillNo(String fsBillNo) {
        this.fsBillNo = fsBillNo;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
