/*
 * An AppCompatActivity whose onCreate only defers to the superclass, with no layout or state of
 * its own.
 */
package com.component.statistic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class StatisticActivity extends AppCompatActivity{


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

}
