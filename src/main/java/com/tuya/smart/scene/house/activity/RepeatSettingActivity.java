/*
 * Shows the seven weekday names as a multiple-choice list, pre-checked from the mask passed in
 * EXTRA_REPEAT. When the screen finishes, it writes the checked rows back as a new mask in a
 * RESULT_OK result.
 */
package com.tuya.smart.scene.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * Chooses the days a scene repeats on; leaving the screen returns the seven-character 0/1 mask,
 * Sunday first.
 */
public class RepeatSettingActivity extends AppCompatActivity {
    public static final String EXTRA_REPEAT = "repeat";
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // getWeekdays() leaves index 0 empty and puts Sunday at 1, so copying indices 1 to 8 gives
        // seven names, Sunday first, matching mask positions 0 to 6.
        String[] days = Arrays.copyOfRange(DateFormatSymbols.getInstance().getWeekdays(), 1, 8);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, days));
        String repeat = getIntent().getStringExtra(EXTRA_REPEAT);
        for (int i = 0; i < days.length; i++) {
            // Row i is checked when character i is '1', so "1000001" checks Sunday and Saturday. A
            // missing extra or a mask shorter than seven characters throws here.
            mListView.setItemChecked(i, repeat.charAt(i) == '1');
        }
        setContentView(mListView);
    }

    @Override
    public void finish() {
        // finish() builds the result on every exit, a back press included, so the caller always
        // gets RESULT_OK and a seven-character mask.
        StringBuilder repeat = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            repeat.append(mListView.isItemChecked(i) ? '1' : '0');
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_REPEAT, repeat.toString()));
        super.finish();
    }
}
