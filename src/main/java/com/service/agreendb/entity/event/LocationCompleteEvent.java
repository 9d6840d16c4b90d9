/*
 * Carries the AttentionCityEntity for a finished location lookup as one event object; with the
 * no-argument constructor the entity stays null until setLocationAttentionCity is called.
 */
package com.service.agreendb.entity.event;

import com.service.agreendb.entity.AttentionCityEntity;

public class LocationCompleteEvent {

    public AttentionCityEntity locationAttentionCity;

    public LocationCompleteEvent(AttentionCityEntity locationAttentionCity) {
        this.locationAttentionCity = locationAttentionCity;
    }

    public LocationCompleteEvent() {
    }

    public AttentionCityEntity getLocationAttentionCity() {
        return locationAttentionCity;
    }

    public void setLocationAttentionCity(AttentionCityEntity locationAttentionCity) {
        this.locationAttentionCity = locationAttentionCity;
    }
}
