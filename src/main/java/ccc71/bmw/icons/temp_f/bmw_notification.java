/*
 * Turns a battery broadcast's extras into a whole-degree Fahrenheit reading and a matching
 * drawable: prepareData fills the inherited text, level and icon fields, and getIcon builds the
 * drawable name from the reading.
 */
package ccc71.bmw.icons.temp_f;

import android.content.Context;
import android.content.Intent;

import ccc71.at.icons.notification;
import ccc71.at.icons.preferences;

public class bmw_notification extends notification {

	@Override
	protected void prepareData(Context context, Intent intent, boolean use_temp_f) {
		text = intent.getStringExtra("text");
		//"temp" is in tenths of a degree Celsius.
		int currentBatteryTemp = intent.getIntExtra("temp", 0);
        /*
        ! C = (5/9)*(F-32)
        !
        ! (9/5)*C + 32 = F
        */
		currentBatteryTemp = (currentBatteryTemp * 9) / 50;
		// Integer division truncates before the offset is added, e.g. 251 tenths becomes 2259 / 50
		// = 45, so the level is 77.
		level = currentBatteryTemp + 32;
		int batteryPlugged = intent.getIntExtra("plugged", 0);
        icon = getIcon(context, level, batteryPlugged != 0);
	}
	
	@Override
	protected String formatData(Context c, int temp) {
    	return temp + "°F";
	}
	
	/**
	 * Readings are clamped to 50–140 first, so a plugged-in reading of 77 looks up
	 * "<prefix>_levelc77".
	 */
	private int getIcon(Context c, int currentTemp, boolean charging) {
		if (currentTemp > 140)
			currentTemp = 140;
		else if (currentTemp < 50)
			currentTemp = 50;
		
		String name = preferences.getVariantPrefix(c) + "_level";
		if (charging) 
			name += "c";
		name += currentTemp;
		
	    // getIdentifier returns 0 when no drawable has that name.
	    return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

}
