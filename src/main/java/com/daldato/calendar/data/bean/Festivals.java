/*
 * Holds three maps, each from a string key to a list of Festival entries, through plain getters
 * and setters. The setters store the given map directly without copying it, and each map stays
 * null until it is set.
 */
package com.daldato.calendar.data.bean;

import java.util.List;
import java.util.Map;

public class Festivals {

    public Map<String, List<Festival>> L;

    public Map<String, List<Festival>> S;

    public Map<String, List<Festival>> W;

    public Map<String, List<Festival>> getL() {
        return L;
    }

    public Map<String, List<Festival>> getS() {
        return S;
    }

    public Map<String, List<Festival>> getW() {
        return W;
    }

    public void setL(Map<String, List<Festival>> L) {
        this.L = L;
    }

    public void setS(Map<String, List<Festival>> S) {
        this.S = S;
    }

    public void setW(Map<String, List<Festival>> W) {
        this.W = W;
    }
}
