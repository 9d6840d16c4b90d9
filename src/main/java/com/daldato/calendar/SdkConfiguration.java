/*
 * Holds the SDK settings that CalendarSDK.init receives: country, city, coordinates, OAID, channel
 * and the debug flag. They are built through the nested Builder, whose setters write straight into
 * one instance and return the builder for chaining. build() turns a null channel or OAID into an
 * empty string and returns that same instance. Setters called after build therefore still change
 * the configuration already returned.
 */
package com.daldato.calendar;

public class SdkConfiguration {

    public String country;
    public String city;
    public String longitude;
    public String latitude;
    public String oaid;
    public String channel;
    public boolean debug;

    public SdkConfiguration() {

    }

    public boolean isDebug() {
        return debug;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getOaid() {
        return oaid;
    }

    public String getChannel() {
        return channel;
    }

    public static class Builder {
        /**
         * Created once in the constructor and returned by every build() call; the builder never
         * copies it.
         */
        public SdkConfiguration configuration;


        public Builder() {
            configuration = new SdkConfiguration();
        }

        public Builder setCountry(String country) {
            configuration.country = country;
            return this;
        }

        public Builder setCity(String city) {
            configuration.city = city;
            return this;
        }


        public Builder setLongitude(String longitude) {
            configuration.longitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            configuration.latitude = latitude;
            return this;
        }

        public Builder setOaid(String oaid) {
            configuration.oaid = oaid;
            return this;
        }

        public Builder setChannel(String channel) {
            configuration.channel = channel;
            return this;
        }
        public Builder setDebug(boolean debug) {
            configuration.debug = debug;
            return this;
        }

        public SdkConfiguration build() {
            // Only channel and OAID get defaults; country, city, longitude and latitude can stay
            // null.
            if (configuration.channel == null) {
                configuration.channel = "";
            }
            if (configuration.oaid == null) {
                configuration.oaid = "";
            }
            return configuration;
        }
    }
}
