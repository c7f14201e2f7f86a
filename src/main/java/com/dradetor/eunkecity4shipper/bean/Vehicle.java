/*
 * Holds a vehicle's type code, cargo dimensions, load and passenger capacity, certificate status,
 * plate number, and image and licence strings, and passes them between Android components as a
 * Parcelable. The type codes are single bits (1, 2, 4 and 8), and parseTextId turns one code into
 * a string resource id for display. writeToParcel and the Parcel constructor must agree field for
 * field on order and type. VehicleCreator rebuilds instances through that constructor.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.api.BaseBean;

public class Vehicle extends BaseBean implements Parcelable {
    /**
     * 车类型 - 面包车
     */
    public static final int VEHICLE_TYPE_MINIBUS = 1;

    /**
     * 车类型 - 大面包车
     */
    public static final int VEHICLE_TYPE_BUS = 1 << 1;

    /**
     * 车类型 - 依维柯
     */
    public static final int VEHICLE_TYPE_IVECO = 1 << 2;

    /**
     * 车类型 - 箱式货车
     */
    public static final int VEHICLE_TYPE_VAN = 1 << 3;

    /**
     * 证件已认证
     */
    public static final int VEHICLE_CERTIFICATE_VERIFIED = 1;

    /**
     * parseTextId compares carType with switch cases, so it must hold exactly one VEHICLE_TYPE
     * bit. A combination such as 1 | 4 = 5 maps to no text.
     */
    private int carType;

    private float sizeLength;
    private float sizeHeight;
    private float sizeWidth;

    private float carryCapacity;
    private int personCapacity;

    /**
     * A value of 1 means verified, per VEHICLE_CERTIFICATE_VERIFIED, and this class declares no
     * other status constant.
     */
    private int certificateVerifyStatus;

    private String plateNumber;
    private String vehicleImage;
    private String vehicleLicence;
    private String vehicleLicenceImage;

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public float getSizeLength() {
        return sizeLength;
    }

    public void setSizeLength(float sizeLength) {
        this.sizeLength = sizeLength;
    }

    public float getSizeHeight() {
        return sizeHeight;
    }

    public void setSizeHeight(float sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public float getSizeWidth() {
        return sizeWidth;
    }

    public void setSizeWidth(float sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    public float getCarryCapacity() {
        return carryCapacity;
    }

    public void setCarryCapacity(float carryCapacity) {
        this.carryCapacity = carryCapacity;
    }

    public int getPersonCapacity() {
        return personCapacity;
    }

    public void setPersonCapacity(int personCapacity) {
        this.personCapacity = personCapacity;
    }

    public int getCertificateVerifyStatus() {
        return certificateVerifyStatus;
    }

    public void setCertificateVerifyStatus(int certificateVerifyStatus) {
        this.certificateVerifyStatus = certificateVerifyStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public String getVehicleLicence() {
        return vehicleLicence;
    }

    public void setVehicleLicence(String vehicleLicence) {
        this.vehicleLicence = vehicleLicence;
    }

    public String getVehicleLicenceImage() {
        return vehicleLicenceImage;
    }

    public void setVehicleLicenceImage(String vehicleLicenceImage) {
        this.vehicleLicenceImage = vehicleLicenceImage;
    }

    @Override
    public String toString() {
        return "Vehicle{" +
            "carType=" + carType +
            ", sizeLength=" + sizeLength +
            ", sizeHeight=" + sizeHeight +
            ", sizeWidth=" + sizeWidth +
            ", carryCapacity=" + carryCapacity +
            ", personCapacity=" + personCapacity +
            ", certificateVerifyStatus=" + certificateVerifyStatus +
            ", plateNumber='" + plateNumber + '\'' +
            ", vehicleImage='" + vehicleImage + '\'' +
            ", vehicleLicence='" + vehicleLicence + '\'' +
            ", vehicleLicenceImage='" + vehicleLicenceImage + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written for a null Parcel. Otherwise the order is: int carType, three floats
        // for length, height and width, float carryCapacity, int personCapacity, int status, then
        // the four strings.
        if (null != dest) {
            dest.writeInt(carType);

            dest.writeFloat(sizeLength);
            dest.writeFloat(sizeHeight);
            dest.writeFloat(sizeWidth);

            dest.writeFloat(carryCapacity);
            dest.writeInt(personCapacity);

            dest.writeInt(certificateVerifyStatus);

            // writeString accepts null and readString gives null back, so unset strings survive
            // the round trip.
            dest.writeString(plateNumber);
            dest.writeString(vehicleImage);
            dest.writeString(vehicleLicence);
            dest.writeString(vehicleLicenceImage);
        }
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new VehicleCreator();

    /**
     * Must mirror writeToParcel exactly. Reading out of order shifts later values, so swapping the
     * sizeHeight and sizeWidth reads would silently swap those two floats.
     */
    public Vehicle(Parcel in) {
        carType = in.readInt();

        sizeLength = in.readFloat();
        sizeHeight = in.readFloat();
        sizeWidth = in.readFloat();

        carryCapacity = in.readFloat();
        personCapacity = in.readInt();

        certificateVerifyStatus = in.readInt();

        plateNumber = in.readString();

        vehicleImage = in.readString();
        vehicleLicence = in.readString();
        vehicleLicenceImage = in.readString();
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed for plain construction.
     */
    public Vehicle() {
    }

    /**
     * Maps one type code to its R.string id: 1 gives vehicle_type_minibus, 2 gives bus, 4 gives
     * iveco and 8 gives van. Any other value, including 0 or combined bits such as 3, returns 0,
     * which is not a valid Android resource id. Callers must check for 0 before looking the id up.
     */
    public static int parseTextId(int vehicleType) {
        switch (vehicleType) {
            case VEHICLE_TYPE_MINIBUS:
                return R.string.vehicle_type_minibus;
            case VEHICLE_TYPE_BUS:
                return R.string.vehicle_type_bus;
            case VEHICLE_TYPE_IVECO:
                return R.string.vehicle_type_iveco;
            case VEHICLE_TYPE_VAN:
                return R.string.vehicle_type_van;
            default:
                return 0;
        }
    }
}
