/*
 * On each message it receives, this handler finds the device's coarse position through the network
 * location provider and turns it into an English city name with Geocoder. It fetches a weather XML
 * response for that city through TSWebSingle, and getWeatherImage picks a day or night drawable
 * from the "condition data" value and the current hour. Save_Widget stores that drawable id under
 * "WEATHER" in the "SETTING" preferences and rebuilds the widgets through
 * WidgetGame_1x1.initWidgetAll. The last resolved city is kept under "CITY" in the same
 * preferences, so when the first attempt throws NullPointerException or IOException, the request
 * is repeated with that stored city.
 */
package ts.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;

import ts.util.network.TSWebSingle;

public class WeatherHandler extends Handler {

	private final String TAG = "WeatherHandler";
	
	/**
	 * Supplies the location service, the preferences, string resources and the Toast context.
	 */
	private Context mContext = null;
	
	private LocationManager locationManager;
	private String provider;
	private Location location;
	private Address address;

	/**
	 * Starts as the frame drawable and is overwritten by each call to getWeatherImage.
	 */
	private int iResId = R.drawable.weather_widget_frame;

	/**
	 * Opened once in the constructor; handleMessage and Save_Widget share this one editor for
	 * every commit.
	 */
	private SharedPreferences pref;
	private SharedPreferences.Editor edit;

	/**
	 * Opens the "SETTING" preferences in private mode (0). The widget id and item count arguments
	 * are not stored.
	 */
	public WeatherHandler(Context context, int appWidgetId, int itemCount){
		TSLog.v(TAG, this, "WeatherHandler CREATED !");
		mContext = context;		
		
		pref = this.mContext.getSharedPreferences("SETTING", 0);
		edit = pref.edit();
	}

	/**
	 * The message's fields are not read, so any delivered message triggers one full refresh.
	 */
	@Override
    public void handleMessage(Message msg) {
		
		String strValue;
		
		TSLog.v(TAG, this, "mHandlerWeather -- START !! --" );
		
		// A successful pass ends at the return below. Either catch falls through to the
		// stored-city path after the catch blocks.
		try{
			locationManager = (LocationManager)mContext.getSystemService( Context.LOCATION_SERVICE );

			// used network provider - get coarse location information
			// geocoding network is possibility to return null -- catching Exception
			provider = LocationManager.NETWORK_PROVIDER;
			// This is null when the provider has no cached fix.
			location = locationManager.getLastKnownLocation(provider);
			if( location == null ){
				// The listener asks for updates at least 1000 ms and 5 m apart, and removes itself
				// on its first fix. The location is read again right away without waiting for it,
				// so a still-null value makes getLatitude throw NullPointerException, and the
				// stored-city path runs.
				locationManager.requestLocationUpdates(provider, 1000, 5, new LocationListener() {
					public void onStatusChanged(String provider, int status, Bundle extras) {}
					public void onProviderEnabled(String provider) {}
					public void onProviderDisabled(String provider) {}
					public void onLocationChanged(Location location) {
						locationManager.removeUpdates(this);
					}
				});
				location = locationManager.getLastKnownLocation(provider);
			} // end if()

			double dLatitude = location.getLatitude();
			double dLongitude = location.getLongitude();

			// Locale.US keeps city names in English for the weather request.
			Geocoder gc = new Geocoder(mContext.getApplicationContext(), Locale.US);
			// Asks for at most one address, so only index 0 is ever used.
			List<Address> la = gc.getFromLocation(dLatitude, dLongitude, 1);
			// If Geocoder returns no address, this literal text "null" stays as the city and is
			// sent in the request.
			String strCity = "null";
			if( la.size() > 0 ){
				address = la.get(0);				
				
				// A null locality makes this call throw NullPointerException, which moves control
				// to the stored-city path.
				if( ! address.getLocality().equalsIgnoreCase("null") ){
					strCity = address.getLocality();
					// Saving the city here is what lets a later failed run fall back to it.
					edit.putString("CITY", strCity);
					edit.commit();
	            } // end if()
				else{
					strCity = pref.getString("CITY", "NO");
	            } // end else()
				TSLog.v(TAG, this, "A getCountryName() : " + address.getCountryName());
				TSLog.v(TAG, this, "A getLocality() : " + address.getLocality()); // CITY NAME
				TSLog.v(TAG, this, "A getLocale() : " + address.getLocale());
			} // end if()

			// UTF-8 form encoding turns a name such as "New York" into "New+York".
			String strRequest = "http://www.google.com/ig/api?weather=" + URLEncoder.encode(strCity, "UTF-8") + "&hl=en";
			TSWebSingle wParser = new TSWebSingle();
			String strXML = wParser.getHttpResponse( strRequest );
			// The result may be null. If it is, the first equalsIgnoreCase inside getWeatherImage
			// throws NullPointerException and the catch below takes over.
			strValue = wParser.wParse( strXML, "condition data", true );

			TSLog.v(TAG, this, "strXML : " + strXML );
			TSLog.v(TAG, this, "strValue : " + strValue );

			// "HH" yields the 24-hour clock hour in the default time zone, for example "07" parses
			// to 7.
			SimpleDateFormat sdfNow = new SimpleDateFormat("HH");
			Date currentTime_1 = new Date( System.currentTimeMillis() );
			int iHOUR = Integer.parseInt(sdfNow.format(currentTime_1));
			TSLog.v(TAG, this, "HOUR : " + iHOUR );

			iResId = this.getWeatherImage( iHOUR, strValue);
			
			Save_Widget(iResId);
			// Returning here keeps the stored-city path below from running a second time.
			return;

		} // end try
		catch( NullPointerException enull ){
			enull.printStackTrace();
			try { Thread.sleep(100); } 
    		catch (InterruptedException e) { e.printStackTrace(); }
		} // end catch()
		catch( IOException e ){
			e.printStackTrace();
			try { Thread.sleep(100); } 
    		catch (InterruptedException ie) { ie.printStackTrace(); }
		} // end catch()

		/**********************************************************************/
		// NETWORK IS FAILED
		/**********************************************************************/
		String strCity = pref.getString("CITY", "NO");
		// "NO" is the default, meaning no city has ever been saved.
		TSLog.v(TAG, this, "strCity : " + strCity );
		
        if( strCity.equalsIgnoreCase("NO") == false ) {
			// This single-argument encode uses the platform default charset rather than naming
			// UTF-8.
			String strRequest = "http://www.google.com/ig/api?weather=" + URLEncoder.encode(strCity) + "&hl=en";
			TSWebSingle wParser = new TSWebSingle();
			String strXML = null;
			try {
				// On failure strXML stays null, a long toast reports the network error, and
				// parsing still proceeds.
				strXML = wParser.getHttpResponse( strRequest );
			} catch (IOException e) {
				e.printStackTrace();
				TSLog.v(TAG, this, "Network access was failed ! f" );
				Toast.makeText(mContext, R.string.message_network_connect_fail, Toast.LENGTH_LONG).show();
			} // end catch()
			strValue = wParser.wParse( strXML, "condition data", true );
			// An empty value matches no condition, so getWeatherImage returns the frame and
			// Save_Widget stores nothing.
			if( strValue == null )
	    		strValue = "";
			
			TSLog.v(TAG, this, "strXML : " + strXML );
			TSLog.v(TAG, this, "strValue : " + strValue );

			SimpleDateFormat sdfNow = new SimpleDateFormat("HH");
			Date currentTime_1 = new Date( System.currentTimeMillis() );
			int iHOUR = Integer.parseInt(sdfNow.format(currentTime_1));
			TSLog.v(TAG, this, "HOUR : " + iHOUR );

			iResId = this.getWeatherImage( iHOUR, strValue);
			
			Save_Widget(iResId);	
        } // end if()
        else{
        	// INIT. WIDGET WEATHER
        	Save_Widget(R.drawable.weather_widget_frame);
        	// Save_Widget above stores nothing for the frame id, so this toast is the only visible
        	// effect when no city is stored.
        	Toast.makeText(mContext, mContext.getResources().getString(R.string.weather_not_information), Toast.LENGTH_SHORT).show();
        } // end else()
				
	}

	/**
	 * The frame drawable acts as "no result": for it nothing is written and no widget is rebuilt,
	 * so the previous "WEATHER" value stays.
	 */
	private void Save_Widget(int iResId){
		if( iResId != R.drawable.weather_widget_frame ){
			edit.putInt("WEATHER", iResId );
			edit.commit();
			
			// Runs after commit() so the new "WEATHER" value is already written when the widgets
			// are rebuilt.
			WidgetGame_1x1.initWidgetAll( mContext, true );
		} // end if()
	}
	
	/**
	 * Compares the condition text case-insensitively against a fixed set of phrases and returns
	 * the first match. Most phrases have a day and a night drawable, and several phrases share
	 * one. A null strValue throws NullPointerException at the first comparison.
	 */
	private int getWeatherImage(int iHour, String strValue){
		
		TSLog.v(TAG, this, "setWeatherImage() > VALUE : " + strValue);

		if( strValue.equalsIgnoreCase("Clear") == true ){
			// Daytime is hours 6 through 19: hour 5 gives the night icon, 19 gives the day icon
			// and 20 gives the night icon again.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_clear;
			else
				return R.drawable.weather_night_icon_clear;
		} // end if()
		else if( strValue.equalsIgnoreCase("Sunny") == true ){
			// At night "Sunny" uses the same drawable as "Clear".
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_sunny;
			else
				return R.drawable.weather_night_icon_clear;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Partly Sunny") == true ){
			// "Partly Sunny" and "Mostly Sunny" reuse the clear-sky icons rather than the sunny
			// ones.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_clear;
			else
				return R.drawable.weather_night_icon_clear;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Mostly Sunny") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_clear;
			else
				return R.drawable.weather_night_icon_clear;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Cloudy") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_cloudy;
			else
				return R.drawable.weather_night_icon_cloudy;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Partly Cloudy") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_cloudy_partly;
			else
				return R.drawable.weather_night_icon_cloudy_partly;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Mostly Cloudy") == true ){
			// "Mostly Cloudy" shares the plain cloudy icons, while "Partly Cloudy" has its own.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_cloudy;
			else
				return R.drawable.weather_night_icon_cloudy;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Overcast") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_cloudy_overcast;
			else 
				return R.drawable.weather_night_icon_cloudy_overcast;
		} // end else if()

		/**********************************************************************/
		else if( strValue.equalsIgnoreCase("Rain") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_rain;
			else
				return R.drawable.weather_night_icon_rain;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Rain and Snow") == true ){
			// The night drawable's name lists snow before rain, unlike the day one.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_rain_snow;
			else
				return R.drawable.weather_night_icon_snow_rain;
		} // end else if()
		else if( strValue.equalsIgnoreCase("Light Rain") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_rain_light;
			else
				return R.drawable.weather_night_icon_rain_light;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Showers") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_shower;
			else
				return R.drawable.weather_night_icon_shower;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Storm") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_storm;
			else
				return R.drawable.weather_night_icon_storm;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Thunderstorm") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_thunderstorm;
			else
				return R.drawable.weather_night_icon_thunderstorm;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Snow") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_snow;
			else
				return R.drawable.weather_night_icon_snow;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Light Snow") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_snow_light;
			else
				return R.drawable.weather_night_icon_snow_light;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Snow Showers") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_snow_showers;
			else
				return R.drawable.weather_night_icon_snow_showers;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Hail") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_hail;
			else
				return R.drawable.weather_night_icon_hail;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Chance of TStorm") == true ){
			// The "Chance of ..." conditions reuse the icons of the matching definite condition.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_thunderstorm;
			else
				return R.drawable.weather_night_icon_thunderstorm;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Chance of Snow") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_snow;
			else
				return R.drawable.weather_night_icon_snow;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Chance of Storm") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_storm;
			else 
				return R.drawable.weather_night_icon_storm;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Chance of Rain") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_rain;
			else
				return R.drawable.weather_night_icon_rain;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Scattered Thunderstorms") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_thunderstorm;
			else
				return R.drawable.weather_night_icon_thunderstorm;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Scattered Showers") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_shower;
			else
				return R.drawable.weather_night_icon_shower;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Dust") == true ){
			// Dust, Fog, Mist and Smoke return one drawable regardless of the hour.
			return R.drawable.weather_icon_dust;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Fog") == true ){
			return R.drawable.weather_icon_fog;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Mist") == true ){
			return R.drawable.weather_icon_fog;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Haze") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_haze;
			else
				return R.drawable.weather_night_icon_haze;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Smoke") == true ){
			return R.drawable.weather_icon_fog;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Flurries") == true ){
			// Flurries share the snow-showers icons.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_snow_showers;
			else
				return R.drawable.weather_night_icon_snow_showers;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Freezing Drizzle") == true ){
			// Freezing drizzle reuses the hail icons.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_hail;
			else
				return R.drawable.weather_night_icon_hail;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Sleet") == true ){
			// Sleet reuses the light-rain icons.
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_rain_light;
			else
				return R.drawable.weather_night_icon_rain_light;
		} // end else if()

		else if( strValue.equalsIgnoreCase("Icy") == true ){
			if( iHour > 5 && iHour < 20 )
				return R.drawable.weather_icon_icy;
			else
				return R.drawable.weather_night_icon_icy;
		} // end else if()

		// unknown condition: the frame is not saved to the widget
		return R.drawable.weather_widget_frame;
	}

} // end class();
