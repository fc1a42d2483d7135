/*
 * Describes a client device in both directions: LoginRequest sends it under "PhysicalDevice", and
 * LoginResponse reads one back under the same key. Gson fills the private fields reflectively when
 * parsing. The nested Builder writes them directly when a request is assembled, since a nested
 * class may set its outer class's private fields. Absent values keep Java's defaults: null for the
 * strings and 0 for the long codes.
 */
package com.zalnono.f1.net.model.login;

import com.google.gson.annotations.SerializedName;

public final class PhysicalDevice {
    @SerializedName("AddDate")
    private String addDate;
    /**
     * SilentLoginRequest sends AuthenticationKey again, together with DeviceId, under the same
     * JSON names.
     */
    @SerializedName("AuthenticationKey")
    private String authenticationKey;
    @SerializedName("DeviceId")
    private String deviceId;
    /**
     * The codes are primitive longs, so an absent key and an explicit 0 look the same after
     * parsing.
     */
    @SerializedName("DeviceTypeCode")
    private long deviceTypeCode;
    @SerializedName("DeviceTypeName")
    private String deviceTypeName;
    @SerializedName("Id")
    private long id;
    @SerializedName("ModDate")
    private String modDate;
    @SerializedName("PhysicalDeviceTypeCode")
    private long physicalDeviceTypeCode;
    @SerializedName("SerialNumber")
    private String serialNumber;
    /**
     * The numeric Status and the textual StatusName arrive as separate keys, and nothing here
     * keeps them consistent.
     */
    @SerializedName("Status")
    private long status;
    @SerializedName("StatusName")
    private String statusName;

    public String getAddDate() {
        return addDate;
    }

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public long getId() {
        return id;
    }

    public String getModDate() {
        return modDate;
    }

    public long getPhysicalDeviceTypeCode() {
        return physicalDeviceTypeCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public long getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Each with-method stores its value and returns the same builder, so calls chain in any order;
     * fields never set stay null or 0 in the built device.
     */
    public static class Builder {
        private String addDate;
        private String authenticationKey;
        private String deviceId;
        private long deviceTypeCode;
        private String deviceTypeName;
        private long id;
        private String modDate;
        private long physicalDeviceTypeCode;
        private String serialNumber;
        private long status;
        private String statusName;

        public Builder withAddDate(String addDate) {
            this.addDate = addDate;
            return this;
        }

        public Builder withAuthenticationKey(String authenticationKey) {
            this.authenticationKey = authenticationKey;
            return this;
        }

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder withDeviceTypeCode(long deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
            return this;
        }

        public Builder withDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
            return this;
        }

        public Builder withId(long id) {
            this.id = id;
            return this;
        }

        public Builder withModDate(String modDate) {
            this.modDate = modDate;
            return this;
        }

        public Builder withPhysicalDeviceTypeCode(long physicalDeviceTypeCode) {
            this.physicalDeviceTypeCode = physicalDeviceTypeCode;
            return this;
        }

        public Builder withSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Builder withStatus(long status) {
            this.status = status;
            return this;
        }

        public Builder withStatusName(String statusName) {
            this.statusName = statusName;
            return this;
        }

        /**
         * Copies the builder's current values into a new instance on each call, so one builder can
         * produce several devices, and later with-calls leave devices already built unchanged.
         */
        public PhysicalDevice build() {
            PhysicalDevice physicalDevice = new PhysicalDevice();
            physicalDevice.addDate = addDate;
            physicalDevice.authenticationKey = authenticationKey;
            physicalDevice.deviceId = deviceId;
            physicalDevice.deviceTypeCode = deviceTypeCode;
            physicalDevice.deviceTypeName = deviceTypeName;
            physicalDevice.id = id;
            physicalDevice.modDate = modDate;
            physicalDevice.physicalDeviceTypeCode = physicalDeviceTypeCode;
            physicalDevice.serialNumber = serialNumber;
            physicalDevice.status = status;
            physicalDevice.statusName = statusName;
            return physicalDevice;
        }
    }
}
