/*
 * Fetches the current weather for the device's location on a background thread and stores the
 * results in the "SETTING" shared preferences, where the widget code reads them. The constructor
 * sets WEATHER_SUCCESS to false. checkWeather then takes the network provider's cached location,
 * geocodes it to a city and requests the weather XML for that city. It saves today's condition,
 * the temperatures and a chosen icon resource. If any step of that main path throws, the catch
 * path sends the request again using the last CITY that an earlier run saved. getWeatherImage maps
 * the condition text and the hour to a drawable, and Save_Widget stores that drawable and redraws
 * the widgets unless it is the plain frame.
 */
package ts.util;

import java.net.URLEncoder;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;

import ts.util.network.TSWebSingle;

/**
 * Each instance holds one preferences editor. The constructor, the worker thread and Save_Widget
 * all commit through it, so a key written in one step can be read back by the catch path later in
 * the same run or in a later run.
 */
public class WeatherThread {
    
    private final String    TAG = "WeatherThread";
    /**
     * Holds the last icon that checkWeather chose. It starts as the frame drawable, which
     * Save_Widget treats as nothing to save.
     */
    private int             iResId = R.drawable.weather_widget_frame;
    
    private SharedPreferences pref = null;
    /**
     * Created once in the constructor and reused for every write. Each group of puts ends with
     * commit, which writes synchronously.
     */
    private SharedPreferences.Editor edit = null;
    
    private Context mContext = null;
    /**
     * These four are fields, not locals, and the worker thread sets them. A second checkWeather
     * call on the same object shares them, and address in particular keeps its value between runs.
     */
    private LocationManager locationManager;
    private String provider;
    private Location location;
    private Address address;
    
    /**
     * The settings file is opened here so that WEATHER_SUCCESS reads false from construction until
     * a run of checkWeather sets it.
     */
    public WeatherThread( Context context, int iX, int iY ) {
        mContext = context;
        
        // Read SharedPrefernce
        pref = mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        edit = pref.edit();
        
        // 성공 여부 Reset
        edit.putBoolean("WEATHER_SUCCESS", false);
        edit.commit();
    }
    
    /**
     * - Weahter 업데이트
     */
    public void checkWeather() {
        
        // Each call starts a new thread, so checkWeather returns at once and callers see the
        // outcome only through the stored preferences.
        Thread thread = new Thread( new Runnable (){

            @Override
            public void run() {
                // Receives the drawable picked by getWeatherImage before it is copied into iResId.
                int iResult = 0;
                TSLog.v( TAG, this, "checkWeather() START !!" );
                
                try {
                    
                    // Only the network provider is consulted, and the fix it has already cached is
                    // read first.
                    locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                    provider = LocationManager.NETWORK_PROVIDER;
                    
                    location = locationManager.getLastKnownLocation(provider);
                    
                    // When no cached fix exists, updates are requested at 1000 ms or 5 m of
                    // movement. The listener ignores every callback, and the location is read
                    // again right away without waiting for one.
                    if (location == null) {
                        locationManager.requestLocationUpdates( provider, 1000, 5, new LocationListener() {
                            
                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {
                            }
                            
                            @Override
                            public void onProviderEnabled(String provider) {
                            }
                            
                            @Override
                            public void onProviderDisabled(String provider) {
                            }
                            
                            @Override
                            public void onLocationChanged(Location location) {
                            }
                        });
                        
                        location = locationManager.getLastKnownLocation(provider);
                    }
                    
                    // If location is still null here, this call throws and control goes to the
                    // outer catch, which depends on a city saved earlier.
                    double Latitude = location.getLatitude();
                    double Longitude = location.getLongitude();
                    
                    // Locale.US asks the geocoder for English names, and the locality from it
                    // becomes the weather query below.
                    Geocoder geocoder = new Geocoder( mContext.getApplicationContext(), Locale.US );
                    
                    List<Address> list_address = geocoder.getFromLocation(Latitude, Longitude, 1);
                    
                    // At most one address is requested. CITY is committed as soon as a match comes
                    // back, before any network call, so the catch path can reuse it even if the
                    // fetch below fails.
                    if ( list_address.size() > 0 ) {
                        address = list_address.get(0);
                        
                        edit.putString( "CITY", address.getLocality() );
                        edit.commit();
                        
                        TSLog.v( TAG, this, "A getCountryName() : " + address.getCountryName() );
                        TSLog.v( TAG, this, "A getLocality() : " + address.getLocality() );
                        TSLog.v( TAG, this, "A getLocale() : " + address.getLocale() );
                    }
                    
                    // Reads the address field, not the list. With an empty result it uses the
                    // address from an earlier run on this object, and if there was none it throws
                    // into the outer catch.
                    String name = address.getLocality();
                    
                    // The city is URL-encoded with the platform default charset, so a name such as
                    // New York goes into the query as New+York.
                    String strUrl = "http://www.google.com/ig/api?weather=" + URLEncoder.encode( name ) + "&hl=en";
                    
                    TSWebSingle web = new TSWebSingle();
                    
                    String strXML = web.getHttpResponse( strUrl );
                    
                    // wParse is given true for tag-plus-attribute keys such as "condition data",
                    // and is called without it for the "forecast_conditions" element, whose text
                    // is parsed again below.
                    String strValue = web.wParse( strXML, "condition data", true );
                    
                    // Today's condition is committed before the forecast block runs, so it stays
                    // stored even when the forecast parse fails.
                    edit.putString( "WEATHER_TODAY", strValue );
                    edit.commit();
                    
                    // 예보 실패는 무시하고 계속 진행한다.
                    try {
                        // Low, high and forecast condition are read from this sub-document, not
                        // from the whole XML.
                        String strForecast_condition = web.wParse( strXML, "forecast_conditions" );
                        
                        // The country of the app's configured locale, not of the located address,
                        // decides whether temperatures are converted.
                        String strCountry = mContext.getResources().getConfiguration().locale.getCountry();
                        
                        TSLog.v( TAG, this, "strXML : " + strXML );
                        TSLog.v( TAG, this, "strCountry : " + strCountry );
                        TSLog.v( TAG, this, "strForecast : " + strForecast_condition );
                        // Integer.parseInt throws NumberFormatException on a missing or
                        // non-numeric value. That lands in the inner catch before any put below,
                        // so TEMPERATURE and the forecast keys keep their previous values.
                        int Temperature = Integer.parseInt( web.wParse( strXML, "temp_f data", true ) );
                        int ForecastLowTemperature = Integer.parseInt( web.wParse( strForecast_condition, "low data", true ) );
                        int ForecastHighTemperature = Integer.parseInt( web.wParse( strForecast_condition, "high data", true ) );
                        
                        float f = (float) 0;
                        float f_adjust = (float) 0;
                        // Any country other than US gets Celsius by (F - 32) * 5/9. The int cast
                        // truncates toward zero, so 77 F becomes 25, 50 F becomes 10 and 30 F
                        // (-1.1) becomes -1.
                        if ( !strCountry.equalsIgnoreCase( "US" ) ) {
                            f = (float) Temperature;
                            f_adjust = (f-32)*(float)(5.0f/9.0f);
                            Temperature = (int) f_adjust;
                            
                            
                            f = (float) ForecastLowTemperature;
                            f_adjust = (f-32)*(float)(5.0f/9.0f);
                            ForecastLowTemperature = (int) f_adjust;
                            
                            f = (float) ForecastHighTemperature;
                            f_adjust = (f-32)*(float)(5.0f/9.0f);
                            ForecastHighTemperature = (int) f_adjust;
                        }
                        
                        // A failure in any of the three parses above happens before these puts, so
                        // none of the four keys changes in that case.
                        edit.putInt( "TEMPERATURE", Temperature );
                        
                        edit.putString( "FORECAST_WEATHER", web.wParse( strForecast_condition, "condition data", true ) );
                        edit.putInt( "FORECAST_LOW_TEMPERATURE", ForecastLowTemperature );
                        edit.putInt( "FORECAST_HIGH_TEMPERATURE", ForecastHighTemperature );
                        edit.commit();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    
                    // The hour comes from the device clock in the default time zone, from 0 to 23,
                    // and picks the day or night icon.
                    int iHour = Integer.parseInt( new SimpleDateFormat( "HH" ).format( new Date( System.currentTimeMillis() ) ) );
                    
                    TSLog.v( TAG, this, "HOUR : " + iHour );
                    
                    // 날씨 문자열에 맞는 이미지를 고른다.
                    iResult = getWeatherImage( iHour, strValue );
                    // If the condition matched none of the known strings, this is the frame, and
                    // Save_Widget then stores nothing and leaves the widgets as they were.
                    iResId = iResult;
                    
                    // 저장
                    Save_Widget(iResId);
                    
                    // Set only after the icon has been saved. After an exception, the catch path
                    // sets it only if its own request gets a response.
                    edit.putBoolean( "WEATHER_SUCCESS", true );
                    edit.commit();
                    TSLog.v( TAG, this, "1. FINISH !!" );
                } catch (Exception e) {
                    // Reached when anything in the main path throws, for example a null location,
                    // a failed geocode or a failed fetch. Forecast failures do not come here
                    // because the inner catch handles them. CITY and WEATHER_TODAY may already
                    // have been committed by this point.
                    e.printStackTrace();
                    
                    TSDelay.Delay( TAG, 100L );
                    
                    // "NULL" is the default returned when no city has ever been committed, and it
                    // serves as the marker that there is nothing to retry with.
                    String strCity = pref.getString( "CITY", "NULL" );
                    TSLog.v( TAG, this, "strCity : " + strCity );
                    
                    if( strCity.equalsIgnoreCase( "NULL" ) ) {
                        TSLog.v( TAG, this, "3. NOTHING TO DO FINISH !!" );
                        
                        // Passing the frame makes Save_Widget skip both the write and the widget
                        // redraw, so the previously stored icon stays.
                        Save_Widget( R.drawable.weather_widget_frame );
                        return;
                    }
                    
                    // Same query as the main path, built from the stored city instead of a fresh
                    // geocode.
                    String strUrl = "http://www.google.com/ig/api?weather=" + URLEncoder.encode( strCity ) + "&hl=en";
                    TSLog.v( TAG, this, "url : " + strUrl );

                    TSWebSingle web = new TSWebSingle();
                    // Starts as null, so the success flag below can tell whether getHttpResponse
                    // returned before anything threw.
                    String strXML = null;
                    
                    // The fetch and the forecast parse share one try, so a failed fetch skips all
                    // temperature keys. The today condition and icon steps after this block still
                    // run.
                    try {
                        strXML = web.getHttpResponse( strUrl );
                        
                        String strForecast_condition = web.wParse( strXML, "forecast_conditions" );
                        
                        String strCountry = mContext.getResources().getConfiguration().locale.getCountry();
                        
                        TSLog.v( TAG, this, "strXML : " + strXML );
                        TSLog.v( TAG, this, "strCountry : " + strCountry );
                        TSLog.v( TAG, this, "strForecast : " + strForecast_condition );
                        int Temperature = Integer.parseInt( web.wParse( strXML, "temp_f data", true ) );
                        int ForecastLowTemperature = Integer.parseInt( web.wParse( strForecast_condition, "low data", true ) );
                        int ForecastHighTemperature = Integer.parseInt( web.wParse( strForecast_condition, "high data", true ) );
                        
                        float f = (float) 0;
                        float f_adjust = (float) 0;
                        // Same conversion as the main path. For example, 212 F becomes 100 and 32
                        // F becomes 0.
                        if ( !strCountry.equalsIgnoreCase( "US" ) ) {
                            f = (float) Temperature;
                            f_adjust = (f-32)*(float)(5.0f/9.0f);
                            Temperature = (int) f_adjust;
                            
                            
                            f = (float) ForecastLowTemperature;
                            f_adjust = (f-32)*(float)(5.0f/9.0f);
                            ForecastLowTemperature = (int) f_adjust;
                            
                            f = (float) ForecastHighTemperature;
                            f_adjust = (f-32)*(float)(5.0f/9.0f);
                            ForecastHighTemperature = (int) f_adjust;
                        }
                        
                        edit.putInt( "TEMPERATURE", Temperature );
                        
                        edit.putString( "FORECAST_WEATHER", web.wParse( strForecast_condition, "condition data", true ) );
                        edit.putInt( "FORECAST_LOW_TEMPERATURE", ForecastLowTemperature );
                        edit.putInt( "FORECAST_HIGH_TEMPERATURE", ForecastHighTemperature );
                        edit.commit();
                        
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        TSLog.v( TAG, this, "Network access was failed ! f" );
                    }
                    
                    // Runs even when the fetch failed and strXML is still null. Whatever wParse
                    // returns is committed to WEATHER_TODAY before the null check below, and that
                    // check changes only the local value.
                    String strValue = web.wParse( strXML, "condition data", true );
                    
                    edit.putString( "WEATHER_TODAY", strValue );
                    edit.commit();
                    
                    // getWeatherImage calls equalsIgnoreCase on its argument. The empty string
                    // used here matches no condition and yields the frame.
                    if( strValue == null ) {
                        strValue = "";
                    }
                    
                    TSLog.v( TAG, this, "strXML : " + strXML );
                    TSLog.v( TAG, this, "strValue : " + strValue );
                    int iHour = Integer.parseInt( new SimpleDateFormat( "HH" ).format( new Date( System.currentTimeMillis() ) ) );
                    
                    TSLog.v( TAG, this, "HOUR : " + iHour );
                    
                    // 날씨 문자열에 맞는 이미지를 고른다.
                    iResult = getWeatherImage( iHour, strValue );
                    // For an empty or unknown condition this is the frame, so Save_Widget leaves
                    // the stored icon and the widgets unchanged.
                    iResId = iResult;
                    
                    // 저장
                    Save_Widget(iResId);
                    
                    // In this path the flag is set true only when the fetch above returned a
                    // response. The early "NULL" city return also leaves it false.
                    edit.putBoolean( "WEATHER_SUCCESS", strXML != null );
                    edit.commit();
                    TSLog.v( TAG, this, "2. FINISH !!" );
                    
                    return;
                }
            }

        } );
        
        // No reference to the thread is kept, so nothing in this class joins or cancels it.
        thread.start();
        
    }
    
    /**
     * Runs on the worker thread, so the widget refresh below also runs there.
     */
    private void Save_Widget( int iResId ) {
        // The frame is treated as no result. In that case neither WEATHER nor the widgets change,
        // and the last good icon remains.
        if( iResId != R.drawable.weather_widget_frame ) {
            
            edit.putInt( "WEATHER", iResId );
            edit.commit();
            
            // Called after the commit, so the new WEATHER value is already stored when the widgets
            // are rebuilt.
            WidgetGame_1x1.initWidgetAll(mContext, true);
        }
    }
    
    // 대략적으로 getWeatherImage 이름을 받아서 이미지 매칭을 한다.
    private int getWeatherImage( int iHour, String strXML ) {
        
        // The frame is the default, returned for any text not listed below, including the empty
        // string. Matching is on the whole string and ignores case: "light rain" matches, but
        // "Light Rain Showers" does not.
        int iRes = R.drawable.weather_widget_frame;
        
        // TODO : Support Language Here
        if( strXML.equalsIgnoreCase( "Clear" ) ) { // 맑음
            // Day is hours 6 through 19. For example, Clear at 19 gives the day icon, while at 20
            // or at 5 it gives the night icon.
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_clear;
            } else {
                iRes = R.drawable.weather_night_icon_clear;
            }
        } else if( strXML.equalsIgnoreCase( "Sunny" ) ) { // 무조건 좋음
            // There is no night sunny icon in use, so Sunny at night shows the clear night icon.
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_sunny;
            } else {
                iRes = R.drawable.weather_night_icon_clear;
            }
        } else if( strXML.equalsIgnoreCase( "Partly Sunny" ) ) { // 맑음
            // Partly Sunny and Mostly Sunny show the clear icons, not the sunny one.
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_clear;
            } else {
                iRes = R.drawable.weather_night_icon_clear;
            }
        } else if( strXML.equalsIgnoreCase( "Mostly Sunny" ) ) { // 맑음
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_clear;
            } else {
                iRes = R.drawable.weather_night_icon_clear;
            }
        } else if( strXML.equalsIgnoreCase( "Cloudy" ) ) { // 약간 흐림
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_cloudy;
            } else {
                iRes = R.drawable.weather_night_icon_cloudy;
            }
        } else if( strXML.equalsIgnoreCase( "Partly Cloudy" ) ) { // 구름 약게
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_cloudy_partly;
            } else {
                iRes = R.drawable.weather_night_icon_cloudy_partly;
            }
        } else if( strXML.equalsIgnoreCase( "Mostly Cloudy" ) ) { // 대체로 흐림
            // Mostly Cloudy shares the plain cloudy icons. Partly Cloudy has its own pair, and
            // Overcast has another.
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_cloudy;
            } else {
                iRes = R.drawable.weather_night_icon_cloudy;
            }
        } else if( strXML.equalsIgnoreCase( "Overcast" ) ) { // 흐린
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_cloudy_overcast;
            } else {
                iRes = R.drawable.weather_night_icon_cloudy_overcast;
            }
        } else if( strXML.equalsIgnoreCase( "Rain" ) ) { // 비
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_rain;
            } else {
                iRes = R.drawable.weather_night_icon_rain;
            }
        } else if( strXML.equalsIgnoreCase( "Rain and Snow" ) ) { // 진눈개비
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_rain_snow;
            } else {
                iRes = R.drawable.weather_night_icon_snow_rain;
            }
        } else if( strXML.equalsIgnoreCase( "Light Rain" ) ) { // 약한 비
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_rain_light;
            } else {
                iRes = R.drawable.weather_night_icon_rain_light;
            }
        } else if( strXML.equalsIgnoreCase( "Showers" ) ) { // 소나기 
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_shower;
            } else {
                iRes = R.drawable.weather_night_icon_shower;
            }
        } else if( strXML.equalsIgnoreCase( "Storm" ) ) { // 폭풍 
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_storm;
            } else {
                iRes = R.drawable.weather_night_icon_storm;
            }
        } else if( strXML.equalsIgnoreCase( "Thunderstorm" ) ) { // 뇌우
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_thunderstorm;
            } else {
                iRes = R.drawable.weather_night_icon_thunderstorm;
            }
        } else if( strXML.equalsIgnoreCase( "Snow" ) ) { // 눈
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_snow;
            } else {
                iRes = R.drawable.weather_night_icon_snow;
            }
        } else if( strXML.equalsIgnoreCase( "Light Snow" ) ) { // 약한 눈내림
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_snow_light;
            } else {
                iRes = R.drawable.weather_night_icon_snow_light;
            }
        } else if( strXML.equalsIgnoreCase( "Snow Showers" ) ) { // 눈소나기
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_snow_showers;
            } else {
                iRes = R.drawable.weather_night_icon_snow_showers;
            }
        } else if( strXML.equalsIgnoreCase( "Hail" ) ) { // 우박
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_hail;
            } else {
                iRes = R.drawable.weather_night_icon_hail;
            }
        } else if( strXML.equalsIgnoreCase( "Chance of TStorm" ) ) { // 예상되는 뇌우
            // The Chance of and Scattered entries reuse plain icons. Chance of TStorm and both
            // Scattered thunderstorm spellings show thunderstorm, Chance of Rain shows rain,
            // Chance of Snow shows snow, and Scattered Showers shows shower.
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_thunderstorm;
            } else {
                iRes = R.drawable.weather_night_icon_thunderstorm;
            }
        } else if( strXML.equalsIgnoreCase( "Chance of Snow" ) ) { // 예상되는 눈내림
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_snow;
            } else {
                iRes = R.drawable.weather_night_icon_snow;
            }
        } else if( strXML.equalsIgnoreCase( "Chance of Storm" ) ) { // 예상되는 폭풍
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_storm;
            } else {
                iRes = R.drawable.weather_night_icon_storm;
            }
        } else if( strXML.equalsIgnoreCase( "Chance of Rain" ) ) { // 비올 가능성
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_rain;
            } else {
                iRes = R.drawable.weather_night_icon_rain;
            }
        } else if( strXML.equalsIgnoreCase( "Scattered Thunderstorms" ) ) { // 한때 뇌우
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_thunderstorm;
            } else {
                iRes = R.drawable.weather_night_icon_thunderstorm;
            }
        } else if( strXML.equalsIgnoreCase( "Scattered Showers" ) ) { // 한때 소나기
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_shower;
            } else {
                iRes = R.drawable.weather_night_icon_shower;
            }
        } else if( strXML.equalsIgnoreCase( "Dust" ) ) { // 먼지
            // Dust, Fog, Mist and Smoke ignore the hour. Fog, Mist and Smoke share the fog icon,
            // while Haze has its own day and night pair.
            iRes = R.drawable.weather_icon_dust;
        } else if( strXML.equalsIgnoreCase( "Fog" ) ) { // 안개
            iRes = R.drawable.weather_icon_fog;
        } else if( strXML.equalsIgnoreCase( "Mist" ) ) { // 흐림
            iRes = R.drawable.weather_icon_fog;
        } else if( strXML.equalsIgnoreCase( "Haze" ) ) { // 안개
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_haze;
            } else {
                iRes = R.drawable.weather_night_icon_haze;
            }
        } else if( strXML.equalsIgnoreCase( "Smoke" ) ) { // 안개
            iRes = R.drawable.weather_icon_fog;
        } else if( strXML.equalsIgnoreCase( "Flurries" ) ) { // 눈내림
            // Flurries reuses the snow showers icons, Freezing Drizzle reuses hail and Sleet
            // reuses light rain.
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_snow_showers;
            } else {
                iRes = R.drawable.weather_night_icon_snow_showers;
            }
        } else if( strXML.equalsIgnoreCase( "Freezing Drizzle" ) ) { // 눈비
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_hail;
            } else {
                iRes = R.drawable.weather_night_icon_hail;
            }
        } else if( strXML.equalsIgnoreCase( "Sleet" ) ) { // 진눈깨비
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_rain_light;
            } else {
                iRes = R.drawable.weather_night_icon_rain_light;
            }
        } else if( strXML.equalsIgnoreCase( "Icy" ) ) { // 얼음
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_icy;
            } else {
                iRes = R.drawable.weather_night_icon_icy;
            }
        } else if( strXML.equalsIgnoreCase( "Scattered T-Storms" ) ) { // 한때 뇌우
            if( iHour > 5 && iHour < 20 ) { 
                iRes = R.drawable.weather_icon_thunderstorm;
            } else {
                iRes = R.drawable.weather_night_icon_thunderstorm;
            }
        }

        // The caller compares this id with the frame to decide whether Save_Widget stores it.
        return iRes;
    }
}
