package com.jaldatec.module.weather.modules.waterDetail.mvp.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One typhoon: its number and names, and its track, the points it passed in time order.
 */
public class TyphoonSingle {
    public String code;
    public String name;
    public String enName;
    public List<TrackPoint> points = new ArrayList<>();

    /** The latest point of the track, or null when there is none. */
    public TrackPoint getLatestPoint() {
        return points == null || points.isEmpty() ? null : points.get(points.size() - 1);
    }

    /** The point of the track with the strongest wind, or null when there is none. */
    public TrackPoint getStrongestPoint() {
        TrackPoint strongest = null;
        if (points != null) {
            for (TrackPoint point : points) {
                if (strongest == null || point.power > strongest.power) {
                    strongest = point;
                }
            }
        }
        return strongest;
    }

    /** A point of the track: when and where, its strength (name and wind force), pressure and move. */
    public static class TrackPoint {
        public String time;
        public double lon;
        public double lat;
        public String strong;
        public int power;
        public int speed;
        public int pressure;
        public String moveDir;
        public int moveSpeed;
    }
}
