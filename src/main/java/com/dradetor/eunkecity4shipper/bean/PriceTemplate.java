/*
 * Holds a pricing table and converts it to and from JSON with Gson. The table has three tiers,
 * suffixed 1, 2 and 8, and each tier has a starting price, a starting distance and a unit price.
 * It also holds two carry-service prices and a text description. DEFAULT supplies built-in values,
 * parseFromJson builds an instance from a JSON string, and toJson writes one back. Both JSON
 * methods build a Gson with HTML escaping disabled, so characters such as < > & in the description
 * stay literal.
 */
package com.dradetor.eunkecity4shipper.bean;

import com.dradetor.eunkecity4shipper.api.BaseBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class PriceTemplate extends BaseBean {
    /**
     * Arguments map in constructor order. For example, startingPrice1 = 35, startingPrice2 = 55,
     * startingPrice8 = 100, all three starting distances = 5, unitPrice1 = 3, unitPrice2 = 4,
     * unitPrice8 = 5, carryWithLiftPrice = 50, carryWithoutPrice = 10, and the description is
     * empty. Every reference to DEFAULT sees this same object, so a setter called on it is visible
     * everywhere it is used.
     */
    public static final PriceTemplate DEFAULT = new PriceTemplate(
    35d,55d,100d,5d,5d,5d,3d,4d,5d,50,10,""
            );

    private double startingPrice1;
    private double startingPrice2;
    private double startingPrice8;

    private double startingDistance1;
    private double startingDistance2;
    private double startingDistance8;

    private double unitPrice1;
    private double unitPrice2;
    private double unitPrice8;

    private int carryWithLiftPrice;
    /**
     * In both toJson and parseFromJson the JSON key is carryWithoutLiftPrice, not the field name.
     * Renaming the field leaves the JSON unchanged, but dropping the annotation would change the
     * key.
     */
    @SerializedName("carryWithoutLiftPrice")
    private int carryWithoutPrice;
    private String carryServiceIllustrate;

    /**
     * Gson creates instances through this constructor, and any field missing from the JSON keeps
     * its Java default of 0 or null.
     */
    public PriceTemplate() {
    }

    /**
     * Parameters follow field order: the three starting prices, then the three starting distances,
     * then the three unit prices, then the two carry prices and the description.
     */
    public PriceTemplate(double startingPrice1, double startingPrice2, double startingPrice8,
        double startingDistance1, double startingDistance2, double startingDistance8,
        double unitPrice1, double unitPrice2, double unitPrice8,
        int carryWithLiftPrice, int carryWithoutPrice, String carryServiceIllustrate) {
        this.startingPrice1 = startingPrice1;
        this.startingPrice2 = startingPrice2;
        this.startingPrice8 = startingPrice8;
        this.startingDistance1 = startingDistance1;
        this.startingDistance2 = startingDistance2;
        this.startingDistance8 = startingDistance8;
        this.unitPrice1 = unitPrice1;
        this.unitPrice2 = unitPrice2;
        this.unitPrice8 = unitPrice8;

        this.carryWithLiftPrice = carryWithLiftPrice;
        this.carryWithoutPrice = carryWithoutPrice;
        this.carryServiceIllustrate = carryServiceIllustrate;
    }

    public double getStartingPrice1() {
        return startingPrice1;
    }

    public void setStartingPrice1(double startingPrice1) {
        this.startingPrice1 = startingPrice1;
    }

    public double getStartingPrice2() {
        return startingPrice2;
    }

    public void setStartingPrice2(double startingPrice2) {
        this.startingPrice2 = startingPrice2;
    }

    public double getStartingPrice8() {
        return startingPrice8;
    }

    public void setStartingPrice8(double startingPrice8) {
        this.startingPrice8 = startingPrice8;
    }

    public double getStartingDistance1() {
        return startingDistance1;
    }

    public void setStartingDistance1(double startingDistance1) {
        this.startingDistance1 = startingDistance1;
    }

    public double getStartingDistance2() {
        return startingDistance2;
    }

    public void setStartingDistance2(double startingDistance2) {
        this.startingDistance2 = startingDistance2;
    }

    public double getStartingDistance8() {
        return startingDistance8;
    }

    public void setStartingDistance8(double startingDistance8) {
        this.startingDistance8 = startingDistance8;
    }

    public double getUnitPrice1() {
        return unitPrice1;
    }

    public void setUnitPrice1(double unitPrice1) {
        this.unitPrice1 = unitPrice1;
    }

    public double getUnitPrice2() {
        return unitPrice2;
    }

    public void setUnitPrice2(double unitPrice2) {
        this.unitPrice2 = unitPrice2;
    }

    public double getUnitPrice8() {
        return unitPrice8;
    }

    public void setUnitPrice8(double unitPrice8) {
        this.unitPrice8 = unitPrice8;
    }

    public int getCarryWithLiftPrice() {
        return carryWithLiftPrice;
    }

    public void setCarryWithLiftPrice(int carryWithLiftPrice) {
        this.carryWithLiftPrice = carryWithLiftPrice;
    }

    public int getCarryWithoutPrice() {
        return carryWithoutPrice;
    }

    public void setCarryWithoutPrice(int carryWithoutPrice) {
        this.carryWithoutPrice = carryWithoutPrice;
    }

    public String getCarryServiceIllustrate() {
        return carryServiceIllustrate;
    }

    public void setCarryServiceIllustrate(String carryServiceIllustrate) {
        this.carryServiceIllustrate = carryServiceIllustrate;
    }

    /**
     * Builds a new Gson on each call. The output uses the annotated key carryWithoutLiftPrice and
     * leaves HTML characters unescaped.
     */
    public String toJson() {
        Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();
        return gson.toJson(this);
    }

    /**
     * Gson returns null for null input and throws JsonSyntaxException for malformed JSON. It
     * ignores unknown keys, and any key left out keeps the field default.
     */
    public static PriceTemplate parseFromJson(String jsonStr) {
        Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();
        return gson.fromJson(jsonStr, PriceTemplate.class);
    }

    /**
     * Lists all twelve fields in declaration order and quotes only the description.
     */
    @Override
    public String toString() {
        return "PriceTemplate{" +
            "startingPrice1=" + startingPrice1 +
            ", startingPrice2=" + startingPrice2 +
            ", startingPrice8=" + startingPrice8 +
            ", startingDistance1=" + startingDistance1 +
            ", startingDistance2=" + startingDistance2 +
            ", startingDistance8=" + startingDistance8 +
            ", unitPrice1=" + unitPrice1 +
            ", unitPrice2=" + unitPrice2 +
            ", unitPrice8=" + unitPrice8 +
            ", carryWithLiftPrice=" + carryWithLiftPrice +
            ", carryWithoutPrice=" + carryWithoutPrice +
            ", carryServiceIllustrate='" + carryServiceIllustrate + '\'' +
            '}';
    }
}
