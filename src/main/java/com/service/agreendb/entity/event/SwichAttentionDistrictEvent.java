/*
 * Wraps one AttentionCityEntity as a single event object, held by reference, and the setter can
 * swap it for another entity after construction.
 */
package com.service.agreendb.entity.event;

import com.service.agreendb.entity.AttentionCityEntity;

public class SwichAttentionDistrictEvent {
    public AttentionCityEntity attentionCityEntity;

    public SwichAttentionDistrictEvent(AttentionCityEntity attentionCityEntity) {
        this.attentionCityEntity = attentionCityEntity;
    }

    public AttentionCityEntity getAttentionCityEntity() {
        return attentionCityEntity;
    }

    public void setAttentionCityEntity(AttentionCityEntity attentionCityEntity) {
        this.attentionCityEntity = attentionCityEntity;
    }
}
