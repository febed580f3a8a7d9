// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves:
// one reported position, as LocationClient builds it from the stub.location.* settings.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String province, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Null unless the client's option asked for the address. */
    public String getProvince() {
        return province;
    }

    /** Null unless the client's option asked for the address. */
    public String getCity() {
        return city;
    }

    /** Null unless the client's option asked for the address. */
    public String getAddrStr() {
        return addrStr;
    }
}
