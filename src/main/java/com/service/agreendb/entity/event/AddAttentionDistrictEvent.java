/*
 * Wraps one AttentionCityEntity so that it can travel as a single event object; the entity is held
 * by reference and the setter can replace it.
 */
package com.service.agreendb.entity.event;

import com.service.agreendb.entity.AttentionCityEntity;

public class AddAttentionDistrictEvent {
    public AttentionCityEntity attentionCityEntity;

    public AddAttentionDistrictEvent(AttentionCityEntity attentionCityEntity) {
        this.attentionCityEntity = attentionCityEntity;
    }

    public AttentionCityEntity getAttentionCityEntity() {
        return attentionCityEntity;
    }

    public void setAttentionCityEntity(AttentionCityEntity attentionCityEntity) {
        this.attentionCityEntity = attentionCityEntity;
    }
}
