/*
 * A plain holder of three strings of a day's almanac advice, set through the constructor and read
 * through getters; the fields are public, so code can also change them directly.
 */
package com.daldato.calendar.ui.huangli.db.entity;

/** The day's 吉神宜趋 (favonian), 胎神 (fetus) and 凶神宜忌 (terrible). */
public class advices {
    public String favonian;
    public String fetus;
    public String terrible;

    public advices(String favonian, String fetus, String terrible) {
        this.favonian = favonian;
        this.fetus = fetus;
        this.terrible = terrible;
    }

    public String getFavonian() {
        return favonian;
    }

    public String getFetus() {
        return fetus;
    }

    public String getTerrible() {
        return terrible;
    }
}
