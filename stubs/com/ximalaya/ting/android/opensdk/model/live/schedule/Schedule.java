package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/** Stand-in for a scheduled live programme of the music content SDK (not served here). */
public class Schedule extends PlayableModel {
    public Program relatedProgram = new Program();

    public Program getRelatedProgram() {
        return relatedProgram;
    }

    public static class Program {
        public String programName;
        public String backPicUrl;

        public String getProgramName() {
            return programName;
        }

        public String getBackPicUrl() {
            return backPicUrl;
        }
    }
}
