/*
 * Carries one goods line between screens by writing itself into an Android Parcel and rebuilding
 * itself from one. writeToParcel and the Parcel constructor form a pair that handles the same
 * eight fields in the same order: six strings, then an int, then a double. The setters let a line
 * be filled field by field before it is packed.
 */
package com.evvinia.tourist.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods line handed to the confirm-order and review screens: goods and SKU id, cover, name,
 * text, the SKU specs as a JSON text, count and price. It travels in a Bundle, so it is
 * Parcelable.
 */
public class ShopDownOrderGoodsBean implements Parcelable {

    private String goodsId;
    private String goodsSkuId;
    private String img;
    private String name;
    private String content;
    /**
     * Kept as raw JSON text rather than parsed, so it crosses the parcel as a single string.
     */
    private String specsList;
    private int num;
    private double price;

    public ShopDownOrderGoodsBean() {
    }

    /**
     * A Parcel has no field names, so reads must follow the write order exactly: swapping two
     * readString calls silently swaps goodsId and goodsSkuId.
     */
    protected ShopDownOrderGoodsBean(Parcel in) {
        goodsId = in.readString();
        goodsSkuId = in.readString();
        img = in.readString();
        name = in.readString();
        content = in.readString();
        specsList = in.readString();
        num = in.readInt();
        price = in.readDouble();
    }

    /**
     * The platform finds this field by its name CREATOR when unpacking; renaming it or making it
     * non-static breaks rebuilding this type.
     */
    public static final Creator<ShopDownOrderGoodsBean> CREATOR = new Creator<ShopDownOrderGoodsBean>() {
        @Override
        public ShopDownOrderGoodsBean createFromParcel(Parcel in) {
            return new ShopDownOrderGoodsBean(in);
        }

        @Override
        public ShopDownOrderGoodsBean[] newArray(int size) {
            return new ShopDownOrderGoodsBean[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(goodsSkuId);
        dest.writeString(img);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(specsList);
        dest.writeInt(num);
        dest.writeDouble(price);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpecsList() {
        return specsList;
    }

    public void setSpecsList(String specsList) {
        this.specsList = specsList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
