/*
 * Base AppCompatActivity whose onCreate only delegates to the superclass, leaving a shared place
 * for subclasses to extend.
 */
package com.norretra.work91_guangzhou.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class CoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
